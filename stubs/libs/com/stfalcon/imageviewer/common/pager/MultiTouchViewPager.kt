// Stand-in for StfalconImageViewer's MultiTouchViewPager (library not served here): a ViewPager that leaves
// touches of two or more fingers to its page (a PhotoView zooming).
package com.stfalcon.imageviewer.common.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MultiTouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        ev.pointerCount == 1 && super.onInterceptTouchEvent(ev)
}
