// Stand-in for StfalconImageViewer's ImageViewerView (library not served here): a black RelativeLayout holding the
// pager of images (fields imagesPager and imagesAdapter, which callers read by reflection) and the overlay on top.
package com.stfalcon.imageviewer.viewer.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.viewer.adapter.ImagesPagerAdapter

/**
 * Only pages images on a black background with the overlay above them; the library's view also
 * handles swipe-to-dismiss and the open and close transition animations.
 */
class ImageViewerView<T>(context: Context) : RelativeLayout(context) {

    private val imagesPager = MultiTouchViewPager(context)
    private var imagesAdapter: ImagesPagerAdapter<T>? = null

    val currentPosition: Int
        get() = imagesPager.currentItem

    init {
        setBackgroundColor(Color.BLACK)
        addView(imagesPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setImages(images: List<T>, startPosition: Int, imageLoader: ImageLoader<T>) {
        imagesAdapter = ImagesPagerAdapter(context, images, imageLoader).also { imagesPager.adapter = it }
        imagesPager.setCurrentItem(startPosition, false)
    }

    fun setImageChangeListener(listener: OnImageChangeListener?) {
        if (listener == null) return
        imagesPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = listener.onImageChange(position)
        })
    }

    fun setOverlayView(view: View?) {
        if (view != null) addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
