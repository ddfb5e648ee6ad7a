package com.rennerel.fastingapp;

public interface testFasting2 {
    /**
     * Called when App has reloaded the finished fasts into its lists.
     */
    void onFastsReloaded();
}
