package com.rennerel.fastingapp.Utils.progressWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.rennerel.fastingapp.R;

/**
 * The fasting clock's wheel. The ring and its animated arc are drawn by a ProgressWheelwater that
 * fills this view and reads the same ProgressWheel attributes; setPercentage is the arc's sweep in
 * degrees (360 is a full fasting window).
 */
public class ProgressWheel extends FrameLayout {

    private static final float DEFAULT_BAR_WIDTH = 24f;

    private final ProgressWheelwater wheel;
    private float barWidth = DEFAULT_BAR_WIDTH;

    public ProgressWheel(Context context) {
        super(context);
        wheel = new ProgressWheelwater(context);
        addWheel();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barWidth = a.getDimension(R.styleable.ProgressWheel_barwidth, DEFAULT_BAR_WIDTH);
        a.recycle();
        wheel = new ProgressWheelwater(context, attrs);
        // The id, background and padding of the layout belong to this view, not to the wheel.
        wheel.setId(View.NO_ID);
        wheel.setBackground(null);
        wheel.setPadding(0, 0, 0, 0);
        addWheel();
    }

    private void addWheel() {
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPercentage(int percentage) {
        wheel.setPercentage(percentage);
    }

    /**
     * The width the ring's bar takes inside the view's edge, in pixels: markers placed on a circle
     * this much smaller than the view stay clear of the bar.
     */
    public float getExtraPadding() {
        return barWidth + getPaddingLeft();
    }
}
