/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.components;

/** A value axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    private float mSpaceTop = 10f, mSpaceBottom = 10f;

    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            mCustomAxisMin = false;
        }
    }

    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    /** Room below the lowest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    /**
     * Range from the data's y extent plus the spaces, unless the ends are fixed. With fromZero
     * (bars grow from 0) data that is never negative starts at 0.
     */
    public void calculate(float dataMin, float dataMax, boolean fromZero) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0) {
            max += 1f;
            if (!mCustomAxisMin && !(fromZero && min >= 0)) min -= 1f;
        }
        float range = Math.abs(max - min);
        if (!mCustomAxisMin) min = fromZero && dataMin >= 0 ? 0f : min - range / 100f * mSpaceBottom;
        if (!mCustomAxisMax) max += range / 100f * mSpaceTop;
        if (max <= min) max = min + 1f;
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
