// Stand-in for MPAndroidChart's PieChartRenderer (library not served here): draws the pie's slices as plain arcs
// in the data set's colours (clockwise from the top, swept by the animator's Y phase), the hole, the slice values
// and entry labels at the middle of each slice's ring, and the centre text. Subclasses may override the draw calls.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

open class PieChartRenderer(
    protected val chart: PieChart,
    protected val animator: ChartAnimator,
    protected val viewPortHandler: ViewPortHandler
) {

    protected val paintRender = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    protected val paintHole = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    protected val paintValues = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    val paintEntryLabels = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = Utils.convertDpToPixel(13f)
    }
    val paintCenterText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = Utils.convertDpToPixel(12f)
    }

    /** The pie's centre, outer radius, hole radius and bounding box, set by [drawData]. */
    protected val center = PointF()
    protected var radius = 0f
    protected var holeRadius = 0f
    protected val circleBox = RectF()

    open fun drawData(c: Canvas) {
        val data = chart.data ?: return
        val dataSet = data.dataSet
        val rect = viewPortHandler.contentRect
        radius = min(rect.width(), rect.height()) / 2f - Utils.convertDpToPixel(dataSet.selectionShift)
        if (radius <= 0f) return
        holeRadius = if (chart.isDrawHoleEnabled) radius * HOLE_RADIUS_PERCENT / 100f else 0f
        center.set(rect.centerX(), rect.centerY())
        circleBox.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius)
        val sum = data.yValueSum
        if (sum <= 0f) return
        val gap = if (dataSet.entries.size > 1) Math.toDegrees(Utils.convertDpToPixel(dataSet.sliceSpace) / radius.toDouble()).toFloat() else 0f
        var angle = START_ANGLE
        for ((i, entry) in dataSet.entries.withIndex()) {
            val sweep = entry.value / sum * 360f * animator.phaseY
            if (sweep > gap) {
                paintRender.color = dataSet.getColor(i)
                c.drawArc(circleBox, angle + gap / 2f, sweep - gap, true, paintRender)
            }
            angle += sweep
        }
        if (chart.isDrawHoleEnabled) c.drawCircle(center.x, center.y, holeRadius, paintHole)
    }

    open fun drawValues(c: Canvas) {
        val data = chart.data ?: return
        val dataSet = data.dataSet
        val sum = data.yValueSum
        if (radius <= 0f || sum <= 0f) return
        paintValues.color = dataSet.valueTextColor
        paintValues.textSize = Utils.convertDpToPixel(dataSet.valueTextSize)
        val labelRadius = (radius + holeRadius) / 2f
        var angle = START_ANGLE
        for (entry in dataSet.entries) {
            val sweep = entry.value / sum * 360f * animator.phaseY
            val middle = Math.toRadians((angle + sweep / 2f).toDouble())
            val x = center.x + labelRadius * cos(middle).toFloat()
            var y = center.y + labelRadius * sin(middle).toFloat()
            if (dataSet.isDrawValuesEnabled()) {
                val value = if (entry.value % 1f == 0f) entry.value.toInt().toString() else entry.value.toString()
                c.drawText(value, x, baseline(y, paintValues), paintValues)
                y += paintValues.fontSpacing
            }
            if (entry.label != null) drawEntryLabel(c, entry.label, x, baseline(y, paintEntryLabels))
            angle += sweep
        }
    }

    /** Draws one slice's label with its baseline at [y]. */
    open fun drawEntryLabel(c: Canvas, label: String, x: Float, y: Float) {
        c.drawText(label, x, y, paintEntryLabels)
    }

    /** Draws the centre text, line by line, centred on the pie (the stand-in does not wrap it to a radius). */
    open fun drawExtras(c: Canvas) {
        val lines = chart.centerText.toString().split('\n')
        if (radius <= 0f || lines.all { it.isEmpty() }) return
        var y = center.y - paintCenterText.fontSpacing * (lines.size - 1) / 2f
        for (line in lines) {
            c.drawText(line, center.x, baseline(y, paintCenterText), paintCenterText)
            y += paintCenterText.fontSpacing
        }
    }

    /** The baseline that centres a line of [paint]'s text on [y]. */
    protected fun baseline(y: Float, paint: Paint) = y - (paint.ascent() + paint.descent()) / 2f

    companion object {
        private const val START_ANGLE = 270f
        private const val HOLE_RADIUS_PERCENT = 50f
    }
}
