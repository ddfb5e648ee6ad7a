/*
 * Stand-in for com.google.android.gms.fitness.request.DataReadRequest (Google Fit, not served):
 * what to read from the fitness history, over which time range and in which buckets.
 */
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    final List<DataType> dataTypes;
    final long startMillis;
    final long endMillis;
    final long bucketMillis;

    DataReadRequest(List<DataType> dataTypes, long startMillis, long endMillis, long bucketMillis) {
        this.dataTypes = dataTypes;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.bucketMillis = bucketMillis;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;

        @NonNull
        public Builder aggregate(@NonNull DataType inputDataType, @NonNull DataType outputDataType) {
            // The input type is ignored here, and only the output type is kept.
            dataTypes.add(outputDataType);
            return this;
        }

        @NonNull
        public Builder read(@NonNull DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        @NonNull
        public Builder bucketByTime(int duration, @NonNull TimeUnit timeUnit) {
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        @NonNull
        public Builder enableServerQueries() {
            // Does nothing here but return the builder.
            return this;
        }

        @NonNull
        public Builder setTimeRange(long start, long end, @NonNull TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        @NonNull
        public DataReadRequest build() {
            // Builds here with no data type and no valid time range, which Google Fit refuses.
            return new DataReadRequest(new ArrayList<>(dataTypes), startMillis, endMillis, bucketMillis);
        }
    }
}
