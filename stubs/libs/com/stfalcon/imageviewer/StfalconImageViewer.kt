// Stand-in for StfalconImageViewer (library not served here): a full-screen, swipeable viewer of images loaded by
// the caller's ImageLoader, with a start position, an image change listener and an overlay view. Its dialog is
// kept in the field `dialog`, which callers read by reflection.
package com.stfalcon.imageviewer

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

class StfalconImageViewer<T>(context: Context, builderData: BuilderData<T>) {

    private val dialog = ImageViewerDialog(context, builderData)

    fun show() {
        dialog.show()
    }

    fun currentPosition(): Int = dialog.currentPosition

    fun updateTransitionImage(imageView: ImageView?) {
        dialog.updateTransitionImage(imageView)
    }

    class Builder<T>(private val context: Context, images: List<T>, imageLoader: ImageLoader<T>) {

        private val data = BuilderData(images, imageLoader)

        fun withStartPosition(position: Int) = apply { data.startPosition = position }

        fun withImageChangeListener(listener: OnImageChangeListener) = apply { data.imageChangeListener = listener }

        fun withTransitionFrom(imageView: ImageView?) = apply { data.transitionView = imageView }

        fun withHiddenStatusBar(value: Boolean) = apply { data.shouldStatusBarHide = value }

        fun withOverlayView(view: View?) = apply { data.overlayView = view }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(context, data).also { it.show() }
    }
}
