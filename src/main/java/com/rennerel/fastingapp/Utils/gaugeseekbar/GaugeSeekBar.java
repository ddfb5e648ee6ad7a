/*
 * Draws a gauge in three layers on each frame: a full 270 degree track, a fill arc whose sweep is
 * that angle times the progress, and a small thumb circle at the fill's end. setProgress only
 * clamps, stores and invalidates. onDraw derives the arc's square bounds from the padded view size
 * every time, so a resize needs no extra call.
 */
package com.rennerel.fastingapp.Utils.gaugeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge: a 270 degree track open at the bottom, filled clockwise from its left end by the
 * progress (0 to 1), with a round thumb at the end of the fill.
 */
public class GaugeSeekBar extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 is the lower left and 135 + 270 = 405,
     * i.e. 45, the lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float barWidth;
    private float progress;

    public GaugeSeekBar(Context context) {
        this(context, null);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels; it is both the stroke width and the inset of the arc from the square's
        // edge.
        barWidth = 12 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(barWidth);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#4CAF50"));
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * progress runs from 0 (empty) to 1 (full); values outside are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // At two bar widths or less the inset bounds would be empty or inverted, so nothing is
        // drawn.
        if (size <= barWidth * 2) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + barWidth;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + barWidth;
        bounds.set(left, top, left + size - 2 * barWidth, top + size - 2 * barWidth);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float sweep = SWEEP_ANGLE * progress;
        canvas.drawArc(bounds, START_ANGLE, sweep, false, progressPaint);
        // Thumb centre on the arc's circle: at progress 0.5 the sweep is 135, the angle 270
        // degrees, cos 0 and sin -1, so the thumb sits at the top, since y grows downward.
        double angle = Math.toRadians(START_ANGLE + sweep);
        float radius = bounds.width() / 2;
        canvas.drawCircle((float) (bounds.centerX() + radius * Math.cos(angle)),
                (float) (bounds.centerY() + radius * Math.sin(angle)), barWidth / 3, thumbPaint);
    }
}
