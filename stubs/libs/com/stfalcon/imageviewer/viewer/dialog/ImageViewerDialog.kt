// Stand-in for StfalconImageViewer's ImageViewerDialog (library not served here): a full-screen dialog showing an
// ImageViewerView (field viewerView, which callers read by reflection); Back closes it. No open/close animation:
// the transition image is only kept.
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

class ImageViewerDialog<T>(context: Context, private val builderData: BuilderData<T>) {

    private val viewerView = ImageViewerView<T>(context)
    private val dialog = Dialog(
        context,
        if (builderData.shouldStatusBarHide) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
    )

    val currentPosition: Int
        get() = viewerView.currentPosition

    init {
        viewerView.setImages(builderData.images, builderData.startPosition, builderData.imageLoader)
        viewerView.setImageChangeListener(builderData.imageChangeListener)
        viewerView.setOverlayView(builderData.overlayView)
        dialog.setContentView(viewerView)
    }

    fun show() {
        dialog.show()
    }

    fun updateTransitionImage(imageView: ImageView?) {
        builderData.transitionView = imageView
    }
}
