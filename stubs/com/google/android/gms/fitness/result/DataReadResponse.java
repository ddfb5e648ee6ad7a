/*
 * Stand-in for com.google.android.gms.fitness.result.DataReadResponse (Google Fit, not served):
 * the buckets of a history read.
 */
package com.google.android.gms.fitness.result;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

public class DataReadResponse {
    private final List<Bucket> buckets;

    DataReadResponse(List<Bucket> buckets) {
        this.buckets = buckets;
    }

    @NonNull
    public List<Bucket> getBuckets() {
        return buckets;
    }
}
