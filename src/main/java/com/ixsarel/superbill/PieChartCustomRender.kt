package com.ixsarel.superbill

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The outage schedule's pie renderer; the screen sizes and colours its entry label and centre
 * text paints (paintEntryLabels, paintCenterText).
 */
class PieChartCustomRender(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler)
