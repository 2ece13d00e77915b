// Stand-in for MPAndroidChart's PieDataSet (library not served here): the slices with their colours and how their
// values are drawn. Sizes are in dp, as in the library.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieDataSet(val entries: List<PieEntry>, val label: String?) {

    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
    var valueTextSize = 17f
    var valueTextColor = Color.BLACK
    var sliceSpace = 0f
    var selectionShift = 18f
    private var drawValues = true

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun isDrawValuesEnabled() = drawValues

    fun getColor(index: Int) = colors[index % colors.size]
}
