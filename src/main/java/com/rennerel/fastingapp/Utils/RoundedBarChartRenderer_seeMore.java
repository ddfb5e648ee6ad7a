package com.rennerel.fastingapp.Utils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer for the see-more charts. The bars have the same rounded shape as on the analytics
 * screen, so it draws them the same way.
 */
public class RoundedBarChartRenderer_seeMore extends RoundedBarChartRenderer {

    public RoundedBarChartRenderer_seeMore(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
