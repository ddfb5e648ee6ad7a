package com.rennerel.fastingapp.Utils;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer for the analytics charts: each bar is drawn as a rounded rectangle whose corners
 * have the radius given to setmRadius, in pixels. A radius of 0, the default, gives square bars.
 */
public class RoundedBarChartRenderer extends BarChartRenderer {
    private float mRadius;

    public RoundedBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            BarEntry entry = dataSet.getEntryForIndex(j);
            RectF bar = getBarRect(entry);
            // A bar of height 0 (a day without data) draws nothing.
            if (bar.height() <= 0) continue;
            c.drawRoundRect(bar, mRadius, mRadius, mRenderPaint);
        }
    }
}
