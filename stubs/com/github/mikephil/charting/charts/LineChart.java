/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its entries, with the entry's icon or else a dot at each point. */
public class LineChart extends Chart<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every data set is drawn with this one paint and its fixed 1.5 dp width, while the
        // library gives each LineDataSet its own line width.
        mLinePaint.setStrokeWidth(1.5f * mDensity);
    }

    @Override
    protected float getXPadding() {
        return 0f;
    }

    @Override
    protected boolean isDrawnFromZero() {
        return false;
    }

    @Override
    protected void drawDataSets(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            mLinePaint.setColor(set.getColor());
            float[] previous = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = getMarkerPosition(set.getEntryForIndex(i));
                if (previous != null) canvas.drawLine(previous[0], previous[1], p[0], p[1], mLinePaint);
                previous = p;
            }
        }
    }

    @Override
    protected void drawPoints(Canvas canvas) {
        int iconHalf = (int) (12f * mDensity);
        RectF content = mViewPortHandler.getContentRect();
        for (ILineDataSet set : mData.getDataSets()) {
            mLinePaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = getMarkerPosition(e);
                if (p[0] < content.left || p[0] > content.right) continue;
                Drawable icon = e.getIcon();
                if (icon != null) {
                    icon.setBounds((int) p[0] - iconHalf, (int) p[1] - iconHalf,
                            (int) p[0] + iconHalf, (int) p[1] + iconHalf);
                    icon.draw(canvas);
                } else {
                    // This draws a plain filled dot of fixed 4 dp radius, while the library takes
                    // the circle radius, colour and hole from the data set.
                    canvas.drawCircle(p[0], p[1], 4f * mDensity, mLinePaint);
                }
            }
        }
    }
}
