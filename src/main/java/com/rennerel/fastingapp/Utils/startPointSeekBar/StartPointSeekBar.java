/*
 * Maps a double value in [absoluteMin, absoluteMax] to an x between the track ends, which sit one
 * thumb radius inside the padding. Every setter and touch passes values through clamp, so value
 * stays in range. onDraw converts both the start point and value with valueToX, and onTouchEvent
 * goes the other way with xToValue before notifying the listener.
 */
package com.rennerel.fastingapp.Utils.startPointSeekBar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar over a range of doubles (setAbsoluteMinMaxValue). The bar is filled from
 * its start point (0 when the range holds 0, else the minimum) to the thumb. Dragging the thumb
 * reports each new value to the listener; setProgress moves the thumb without reporting.
 */
public class StartPointSeekBar extends View {

    /**
     * Called on each touch event that moves the thumb, including the final ACTION_UP, with the
     * clamped value.
     */
    public interface OnSeekBarChangeListener {
        void onOnSeekBarValueChange(StartPointSeekBar bar, double value);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private double absoluteMin = 0;
    private double absoluteMax = 100;
    private double value = 0;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        fillPaint.set(trackPaint);
        fillPaint.setColor(Color.parseColor("#2196F3"));
        thumbPaint.setColor(Color.parseColor("#2196F3"));
    }

    public void setAbsoluteMinMaxValue(double absoluteMin, double absoluteMax) {
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        // Re-clamps the held value so shrinking the range can't leave the thumb outside it.
        value = clamp(value);
        invalidate();
    }

    public void setProgress(double value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * If min exceeds max, Math.max wins and every value becomes absoluteMin.
     */
    private double clamp(double v) {
        return Math.max(absoluteMin, Math.min(absoluteMax, v));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /**
     * Linear map: with left 10, right 290 and range 0 to 100, value 25 lands at 10 + 0.25 * 280 =
     * 80; an empty or inverted range puts everything at the left end.
     */
    private float valueToX(double v) {
        if (absoluteMax <= absoluteMin) {
            return left();
        }
        return (float) (left() + (v - absoluteMin) / (absoluteMax - absoluteMin) * (right() - left()));
    }

    private double xToValue(float x) {
        // A view too narrow for the track maps every touch to the minimum instead of dividing by
        // zero or by a negative span.
        if (right() <= left()) {
            return absoluteMin;
        }
        return clamp(absoluteMin + (x - left()) / (right() - left()) * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        // clamp(0) is the in-range value nearest 0: for -10..10 the fill starts mid-track, for
        // 20..80 at 20, and for -50..-10 at -10, the maximum.
        double startPoint = clamp(0);
        canvas.drawLine(valueToX(startPoint), y, valueToX(value), y, fillPaint);
        canvas.drawCircle(valueToX(value), y, thumbRadius, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once the thumb is
                    // touched.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap moves the thumb there
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                value = xToValue(event.getX());
                invalidate();
                if (listener != null) {
                    listener.onOnSeekBarValueChange(this, value);
                }
                return true;
            default:
                // Other actions such as ACTION_CANCEL leave value unchanged.
                return super.onTouchEvent(event);
        }
    }
}
