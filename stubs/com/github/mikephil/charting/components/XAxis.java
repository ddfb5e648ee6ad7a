/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.components;

/** The x axis, with its labels on top or at the bottom of the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Keeps the outermost labels inside the chart instead of cutting them at its edge. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    /** Range from the data's x extent widened by pad and the spaces, unless the ends are fixed. */
    public void calculate(float dataMin, float dataMax, float pad) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - pad - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + pad + mSpaceMax;
        if (max - min <= 0) {
            min -= 0.5f;
            max += 0.5f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
