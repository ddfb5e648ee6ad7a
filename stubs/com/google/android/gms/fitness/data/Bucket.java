/*
 * Stand-in for com.google.android.gms.fitness.data.Bucket (Google Fit, not served): the readings
 * of one time slice of an aggregated read.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Bucket {
    private final long startMillis;
    private final List<DataSet> dataSets;

    Bucket(long startMillis, List<DataSet> dataSets) {
        this.startMillis = startMillis;
        this.dataSets = dataSets;
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    @NonNull
    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
