// Stand-in for PhotoView (library not served here): an ImageView whose drawable is fitted and, while zoomable,
// zoomed and dragged by its PhotoViewAttacher.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    // Built lazily: the super constructor may set a drawable before this class's fields exist.
    private var _attacher: PhotoViewAttacher? = null
    val attacher: PhotoViewAttacher
        get() = _attacher ?: PhotoViewAttacher(this).also { _attacher = it }

    init {
        attacher.update()
    }

    fun setZoomable(zoomable: Boolean) {
        attacher.isZoomable = zoomable
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        attacher.update()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        attacher.update()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = attacher.onTouch(event) || super.onTouchEvent(event)
}
