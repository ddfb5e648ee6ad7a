/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Draws its bar data through its renderer, which setRenderer can replace. */
public class BarChart extends Chart<BarData> {
    private BarChartRenderer mRenderer;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, getAnimator(), getViewPortHandler());
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected float getXPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean isDrawnFromZero() {
        return true;
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        mRenderer.drawData(canvas);
    }
}
