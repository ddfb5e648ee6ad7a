/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a bar chart's data sets, each bar as a plain rectangle of the set's colour from 0 to its
 * value, barWidth x-units wide and centred on its x. Subclasses change how one data set is drawn.
 */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            IBarDataSet set = data.getDataSets().get(i);
            if (set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            c.drawRect(getBarRect(dataSet.getEntryForIndex(j)), mRenderPaint);
        }
    }

    /** The bar of this entry in pixels, top above bottom. */
    protected RectF getBarRect(BarEntry e) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        RectF r = new RectF(mViewPortHandler.valueToPixelX(e.getX() - half),
                mViewPortHandler.valueToPixelY(e.getY() * mAnimator.getPhaseY()),
                mViewPortHandler.valueToPixelX(e.getX() + half),
                mViewPortHandler.valueToPixelY(0f));
        r.sort();
        return r;
    }
}
