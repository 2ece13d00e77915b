/*
 * Detects text size changes by comparing the size at each draw with the size seen at the previous
 * draw, and reports each change to the one listener set through setOnTextSizeChangedListener.
 */
package com.ixsarel.superbill.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that tells its listener when its (auto sized) text size changes.
 */
class SizeAwareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onTextSizeChangedListener: OnTextSizeChangedListener? = null
    /**
     * Starts at the size from construction, so a change made before the first draw is reported on
     * that draw.
     */
    private var lastTextSize: Float = textSize

    interface OnTextSizeChangedListener {
        fun onTextSizeChanged(view: SizeAwareTextView?, textSize: Float)
    }

    fun setOnTextSizeChangedListener(listener: OnTextSizeChangedListener?) {
        onTextSizeChangedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Equal sizes report nothing; with no listener set the new size is still recorded, so that
        // change is never reported later.
        if (lastTextSize != textSize) {
            lastTextSize = textSize
            onTextSizeChangedListener?.onTextSizeChanged(this, textSize)
        }
    }
}
