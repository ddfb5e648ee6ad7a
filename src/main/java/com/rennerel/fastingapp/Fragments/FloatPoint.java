package com.rennerel.fastingapp.Fragments;

/**
 * A point on the clock's dial path, in view pixels.
 */
public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
