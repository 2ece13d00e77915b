// Stand-in for MPAndroidChart's PieData (library not served here): the one data set a pie chart shows.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet) {

    val yValueSum: Float
        get() = dataSet.entries.sumOf { it.value.toDouble() }.toFloat()
}
