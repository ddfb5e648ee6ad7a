/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * A chart with an x axis at the top or bottom and a y axis on each side. It keeps what it is given
 * and draws it plainly: grid lines, the data sets (drawn by the subclass against the left axis
 * range), axis lines and labels, the description, and the marker over the tapped entry. When the
 * visible x range is smaller than the axis range, the chart shows a window of it that a horizontal
 * drag scrolls. This stand-in does not zoom.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private Description mDescription = new Description();
    private IMarker mMarker;
    private final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private float mVisibleXRangeMax = Float.NaN;
    private float mViewLeftX = Float.NaN;
    private float mWindowLeft, mWindowRange;
    private float mDownX, mLastX;
    private boolean mDragging;

    protected final float mDensity;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(mDensity);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(mDensity);
        mLabelPaint.setColor(Color.BLACK);
        mValuePaint.setColor(Color.DKGRAY);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(9f * mDensity);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows its no-data text. */
    public void clear() {
        setData(null);
    }

    /**
     * The library recomputes the data's minimum and maximum and the chart's offsets here; this
     * stub only redraws, because onDraw recalculates the axes from the data on every draw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMax = range;
        invalidate();
    }

    /** The least range shown when zooming in; this chart does not zoom, so it changes nothing. */
    public void setVisibleXRangeMinimum(float range) {
    }

    /** Puts the left edge of the visible window at x (kept within the axis). */
    public void moveViewToX(float x) {
        mViewLeftX = x;
        invalidate();
    }

    /**
     * This stub ignores pinch zoom, double-tap zoom, scaling on either axis, scale minima and
     * zoom, unlike MPAndroidChart, which changes the view port scale with them; here the only
     * movement is the horizontal drag over a windowed x range.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    /** Extra x room on each side of the data when the x axis ends are not fixed. */
    protected abstract float getXPadding();

    /** Whether the values grow from 0 (bars), so that data never below 0 starts the axis at 0. */
    protected abstract boolean isDrawnFromZero();

    /** Draws the data sets; the canvas is clipped to the content area. */
    protected abstract void drawDataSets(Canvas canvas);

    /** Draws what sits on the data points, unclipped so it may overlap the content edge. */
    protected void drawPoints(Canvas canvas) {
    }

    /** Where the marker points for this entry, in pixels. */
    protected float[] getMarkerPosition(Entry e) {
        return new float[]{mViewPortHandler.valueToPixelX(e.getX()),
                mViewPortHandler.valueToPixelY(e.getY() * mAnimator.getPhaseY())};
    }

    /**
     * Unlike MPAndroidChart, which draws a legend by default, this stub never draws one.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mLabelPaint.setTextSize(12f * mDensity);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            mLabelPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            mLabelPaint.setColor(Color.BLACK);
            return;
        }
        float pad = 4f * mDensity;
        mXAxis.calculate(mData.getXMin(), mData.getXMax(), getXPadding());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax(), isDrawnFromZero());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax(), isDrawnFromZero());
        float[] leftLabels = mAxisLeft.getLabelValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        float[] rightLabels = mAxisRight.getLabelValues(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);

        float left = pad + (mAxisLeft.isEnabled() ? widest(mAxisLeft, leftLabels) + pad : 0f);
        float right = pad + (mAxisRight.isEnabled() ? widest(mAxisRight, rightLabels) + pad : 0f);
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        float xLabelHeight = mXAxis.isEnabled() ? mLabelPaint.getTextSize() + pad : 0f;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = 3f * pad + (xBottom ? 0f : xLabelHeight);
        float bottom = pad + (xBottom ? xLabelHeight : 0f);
        RectF content = new RectF(left, top, getWidth() - right, getHeight() - bottom);
        if (content.width() <= 0 || content.height() <= 0) return;

        // The visible x window.
        float xMin = mXAxis.mAxisMinimum, xMax = mXAxis.mAxisMaximum;
        mWindowRange = xMax - xMin;
        mWindowLeft = xMin;
        if (!Float.isNaN(mVisibleXRangeMax) && mVisibleXRangeMax > 0 && mVisibleXRangeMax < mWindowRange) {
            mWindowRange = mVisibleXRangeMax;
            float start = Float.isNaN(mViewLeftX) ? xMin : mViewLeftX;
            mWindowLeft = Math.max(xMin, Math.min(start, xMax - mWindowRange));
            mViewLeftX = mWindowLeft;
        }
        float xFrom = mWindowLeft, xTo = mWindowLeft + mWindowRange;
        mViewPortHandler.set(content, xFrom, xTo, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        float[] xLabels = mXAxis.getLabelValues(xFrom, xTo);

        // Grid lines and data, inside the content area.
        int saved = canvas.save();
        canvas.clipRect(content);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabels) {
                float x = mViewPortHandler.valueToPixelX(v);
                canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
            }
        }
        drawHorizontalGrid(canvas, mAxisLeft, leftLabels, content);
        drawHorizontalGrid(canvas, mAxisRight, rightLabels, content);
        drawDataSets(canvas);
        drawValues(canvas);
        canvas.restoreToCount(saved);
        drawPoints(canvas);

        // Axis lines.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = xBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mAxisLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mAxisLinePaint);
        }

        // Labels.
        if (mXAxis.isEnabled()) {
            mLabelPaint.setTextSize(mXAxis.getTextSize());
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            float y = xBottom ? content.bottom + pad + mLabelPaint.getTextSize() : content.top - pad;
            for (float v : xLabels) {
                String label = mXAxis.getFormattedLabel(v);
                float x = mViewPortHandler.valueToPixelX(v);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mLabelPaint.measureText(label) / 2f;
                    x = Math.max(half, Math.min(x, getWidth() - half));
                }
                canvas.drawText(label, x, y, mLabelPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mLabelPaint.setTextSize(mAxisLeft.getTextSize());
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : leftLabels) {
                canvas.drawText(mAxisLeft.getFormattedLabel(v), content.left - pad,
                        axisPixelY(mAxisLeft, v, content) + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            }
        }
        if (mAxisRight.isEnabled()) {
            mLabelPaint.setTextSize(mAxisRight.getTextSize());
            mLabelPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : rightLabels) {
                canvas.drawText(mAxisRight.getFormattedLabel(v), content.right + pad,
                        axisPixelY(mAxisRight, v, content) + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            }
        }
        if (mDescription != null && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mLabelPaint.setTextSize(8f * mDensity);
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), content.right - pad, content.bottom - pad, mLabelPaint);
        }

        if (mMarker != null && mHighlight != null && mHighlightEntry != null) {
            float[] pos = getMarkerPosition(mHighlightEntry);
            if (pos[0] >= content.left && pos[0] <= content.right) {
                mMarker.refreshContent(mHighlightEntry, mHighlight);
                mMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    private float widest(YAxis axis, float[] values) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float w = 0f;
        for (float v : values) w = Math.max(w, mLabelPaint.measureText(axis.getFormattedLabel(v)));
        return w;
    }

    private static float axisPixelY(AxisBase axis, float v, RectF content) {
        return content.bottom - (v - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * content.height();
    }

    private void drawHorizontalGrid(Canvas canvas, YAxis axis, float[] values, RectF content) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        for (float v : values) {
            float y = axisPixelY(axis, v, content);
            canvas.drawLine(content.left, y, content.right, y, mGridPaint);
        }
    }

    private void drawValues(Canvas canvas) {
        DecimalFormat format = new DecimalFormat("#.#");
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] pos = getMarkerPosition(set.getEntryForIndex(i));
                canvas.drawText(format.format(set.getEntryForIndex(i).getY()), pos[0], pos[1] - 3f * mDensity, mValuePaint);
            }
        }
    }

    /** A drag scrolls a windowed chart; a tap shows the marker over the nearest entry, or hides it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        RectF content = mViewPortHandler.getContentRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                boolean windowed = mWindowRange < mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
                if (mDragging && windowed && content.width() > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mViewLeftX = mWindowLeft - (event.getX() - mLastX) / content.width() * mWindowRange;
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            // Scrolling stops the moment the finger lifts, with no fling, unlike the library,
            // which keeps a drag moving and slows it down by default.
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    highlightNearest(event.getX());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightNearest(float px) {
        float x = mViewPortHandler.pixelToValueX(px);
        Entry best = null;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                }
            }
        }
        if (best == null || best == mHighlightEntry) {
            mHighlight = null;
            mHighlightEntry = null;
        } else {
            mHighlight = new Highlight();
            mHighlightEntry = best;
        }
        invalidate();
    }
}
