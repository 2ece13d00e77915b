// Stand-in for MPAndroidChart's PieChart (library not served here): a View that draws its PieData through its
// renderer, a legend of custom entries in rows above the pie, or the no-data text while it has no data.
// Touch (highlight, rotation by drag) is not carried over: the project turns touch off.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val animator = ChartAnimator { invalidate() }
    val viewPortHandler = ViewPortHandler()
    var renderer = PieChartRenderer(this, animator, viewPortHandler)
    val legend = Legend()
    val description = Description()
    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }
    var centerText: CharSequence = ""
        set(value) {
            field = value
            invalidate()
        }
    /** Kept for the callers; the stand-in renderer draws the centre text unwrapped. */
    var centerTextRadiusPercent = 100f
    var isDrawHoleEnabled = true
    var isRotationEnabled = true
    var isTouchEnabled = true
        private set

    private var noDataText = "No chart data available."
    private val noDataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(247, 189, 51)
        textAlign = Paint.Align.CENTER
        textSize = Utils.convertDpToPixel(12f)
    }
    private val legendFormPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val legendLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setNoDataText(text: String) {
        noDataText = text
        invalidate()
    }

    fun setNoDataTextColor(color: Int) {
        noDataPaint.color = color
        invalidate()
    }

    fun setTouchEnabled(enabled: Boolean) {
        isTouchEnabled = enabled
    }

    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {
        animator.animateY(durationMillis, easing)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewPortHandler.setChartDimens(w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data == null) {
            canvas.drawText(noDataText, width / 2f, height / 2f, noDataPaint)
            return
        }
        val legendBottom = drawLegend(canvas)
        val top = if (legend.isDrawInsideEnabled) paddingTop.toFloat() else max(paddingTop.toFloat(), legendBottom)
        viewPortHandler.restrainViewPort(
            paddingLeft.toFloat(), top, paddingRight.toFloat(), paddingBottom.toFloat()
        )
        renderer.drawData(canvas)
        renderer.drawValues(canvas)
        renderer.drawExtras(canvas)
    }

    /** Draws the legend's entries in centred rows from the top; returns the bottom of the last row. */
    private fun drawLegend(canvas: Canvas): Float {
        val entries = legend.entries.filterNotNull()
        if (!legend.isEnabled || entries.isEmpty()) return 0f
        legendLabelPaint.textSize = Utils.convertDpToPixel(legend.textSize)
        val formSize = Utils.convertDpToPixel(legend.formSize)
        val formToText = Utils.convertDpToPixel(5f)
        val xSpace = Utils.convertDpToPixel(legend.xEntrySpace)
        val rowHeight = max(formSize, legendLabelPaint.fontSpacing)
        val available = (width - paddingLeft - paddingRight).toFloat()
        val widths = entries.map { formSize + formToText + legendLabelPaint.measureText(it.label ?: "") }
        val rows = mutableListOf(mutableListOf<Int>())
        var rowWidth = 0f
        for (i in entries.indices) {
            val add = if (rows.last().isEmpty()) widths[i] else xSpace + widths[i]
            if (rows.last().isNotEmpty() && rowWidth + add > available) {
                rows.add(mutableListOf(i))
                rowWidth = widths[i]
            } else {
                rows.last().add(i)
                rowWidth += add
            }
        }
        val ySpace = Utils.convertDpToPixel(legend.yEntrySpace)
        var y = paddingTop + Utils.convertDpToPixel(legend.yOffset)
        for (row in rows) {
            var x = paddingLeft + (available - row.sumOf { widths[it].toDouble() }.toFloat() - xSpace * (row.size - 1)) / 2f
            val middle = y + rowHeight / 2f
            for (i in row) {
                legendFormPaint.color = entries[i].formColor
                canvas.drawRect(x, middle - formSize / 2f, x + formSize, middle + formSize / 2f, legendFormPaint)
                val baseline = middle - (legendLabelPaint.ascent() + legendLabelPaint.descent()) / 2f
                canvas.drawText(entries[i].label ?: "", x + formSize + formToText, baseline, legendLabelPaint)
                x += widths[i] + xSpace
            }
            y += rowHeight + ySpace
        }
        return y - ySpace
    }
}
