/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's content area in pixels and the value window shown in it (x range, and y range of the
 * left axis, which the data is drawn against); maps values to pixels and back.
 */
public class ViewPortHandler {
    private final RectF mContent = new RectF();
    private float mXMin, mXMax = 1f, mYMin, mYMax = 1f;

    public void set(RectF content, float xMin, float xMax, float yMin, float yMax) {
        mContent.set(content);
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin;
        mYMax = yMax;
    }

    public RectF getContentRect() {
        return mContent;
    }

    public float valueToPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    public float valueToPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    public float pixelToValueX(float px) {
        return mXMin + (px - mContent.left) / mContent.width() * (mXMax - mXMin);
    }
}
