/*
 * Stand-in for com.google.android.gms.fitness.request.OnDataPointListener (Google Fit, not
 * served): receives live sensor readings.
 */
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(@NonNull DataPoint dataPoint);
}
