/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only what the app calls. */
package com.github.mikephil.charting.animation;

/** Animation phase of a chart. The app starts no animation, so the data is always fully shown. */
public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
