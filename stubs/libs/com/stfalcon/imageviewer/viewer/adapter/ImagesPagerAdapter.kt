// Stand-in for StfalconImageViewer's ImagesPagerAdapter (library not served here): one PhotoView page per image,
// filled by the image loader.
package com.stfalcon.imageviewer.viewer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * A new, always zoomable PhotoView for each page; the library's adapter recycles page views and
 * can turn zooming off.
 */
class ImagesPagerAdapter<T>(
    private val context: Context,
    private val images: List<T>,
    private val imageLoader: ImageLoader<T>
) : PagerAdapter() {

    override fun getCount() = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(context)
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageLoader.loadImage(photoView, images[position])
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`
}
