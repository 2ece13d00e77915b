// Stand-in for MPAndroidChart's Easing (library not served here): the easing curve the project passes to animateY.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

object Easing {

    fun interface EasingFunction : TimeInterpolator

    @JvmField
    val EaseInOutQuad = EasingFunction { input ->
        var t = input * 2f
        if (t < 1f) {
            0.5f * t * t
        } else {
            t -= 1f
            -0.5f * (t * (t - 2f) - 1f)
        }
    }
}
