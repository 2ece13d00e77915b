// Stand-in for MPAndroidChart's Description (library not served here): the project only turns it off, and the
// stand-in chart draws no description text.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}
