// Stand-in for MPAndroidChart's ChartAnimator (library not served here): animates the Y phase (0..1) the renderer
// multiplies slice angles by, calling the chart back on every frame.
package com.github.mikephil.charting.animation

import android.animation.ValueAnimator

class ChartAnimator(private val listener: ValueAnimator.AnimatorUpdateListener) {

    var phaseY = 1f
        private set

    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = easing
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseY = it.animatedValue as Float
                listener.onAnimationUpdate(it)
            }
        }.start()
    }
}
