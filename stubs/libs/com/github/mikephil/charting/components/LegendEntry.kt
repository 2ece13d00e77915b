// Stand-in for MPAndroidChart's LegendEntry (library not served here): a legend label with its colour square.
package com.github.mikephil.charting.components

import android.graphics.Color

class LegendEntry {
    var label: String? = null
    var formColor: Int = Color.BLACK
}
