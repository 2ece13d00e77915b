// Stand-in for MPAndroidChart's PieEntry (library not served here): one slice, its value and label.
package com.github.mikephil.charting.data

class PieEntry(val value: Float, val label: String?)
