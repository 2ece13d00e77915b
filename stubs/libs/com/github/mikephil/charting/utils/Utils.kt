// Stand-in for MPAndroidChart's Utils (library not served here): dp to pixels with the system display density.
package com.github.mikephil.charting.utils

import android.content.res.Resources

object Utils {

    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
