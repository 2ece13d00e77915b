// Stand-in for MPAndroidChart's Legend (library not served here): custom entries the chart draws as colour squares
// with labels, in rows centred at the top. Sizes are in dp, as in the library; the enums hold the values used.
package com.github.mikephil.charting.components

class Legend {

    enum class LegendVerticalAlignment { TOP }
    enum class LegendHorizontalAlignment { CENTER }
    enum class LegendOrientation { HORIZONTAL }

    var isEnabled = true
    var verticalAlignment = LegendVerticalAlignment.TOP
    var horizontalAlignment = LegendHorizontalAlignment.CENTER
    var orientation = LegendOrientation.HORIZONTAL
    var xEntrySpace = 6f
    var yEntrySpace = 0f
    var yOffset = 3f
    var textSize = 10f
    var formSize = 8f
    var entries: Array<LegendEntry?> = emptyArray()
        private set
    var isDrawInsideEnabled = false
        private set

    fun setDrawInside(value: Boolean) {
        isDrawInsideEnabled = value
    }

    fun setCustom(entries: Array<LegendEntry?>) {
        this.entries = entries
    }
}
