// Stand-in for MPAndroidChart's ViewPortHandler (library not served here): the chart's size and the rectangle
// left for the drawing once the legend has taken its place.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {

    val contentRect = RectF()
    var chartWidth = 0f
        private set
    var chartHeight = 0f
        private set

    fun setChartDimens(width: Float, height: Float) {
        chartWidth = width
        chartHeight = height
        restrainViewPort(0f, 0f, 0f, 0f)
    }

    fun restrainViewPort(offsetLeft: Float, offsetTop: Float, offsetRight: Float, offsetBottom: Float) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom)
    }
}
