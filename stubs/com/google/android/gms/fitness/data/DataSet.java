/*
 * Stand-in for com.google.android.gms.fitness.data.DataSet (Google Fit, not served): the
 * readings of one data type.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.List;

public final class DataSet {
    private final List<DataPoint> dataPoints;

    DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    @NonNull
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
