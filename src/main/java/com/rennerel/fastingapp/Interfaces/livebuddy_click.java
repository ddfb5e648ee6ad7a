package com.rennerel.fastingapp.Interfaces;

/**
 * Listener type for taps on a buddy who is fasting now. The clock screen only keeps a field of
 * this type and calls nothing on it, so it declares no method.
 */
public interface livebuddy_click {
}
