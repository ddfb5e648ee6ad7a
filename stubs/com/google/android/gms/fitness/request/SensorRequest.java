/*
 * Stand-in for com.google.android.gms.fitness.request.SensorRequest (Google Fit, not served):
 * a request for live readings of one data source.
 */
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class SensorRequest {
    final DataSource dataSource;
    final DataType dataType;
    final long samplingMillis;

    SensorRequest(DataSource dataSource, DataType dataType, long samplingMillis) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.samplingMillis = samplingMillis;
    }

    public static final class Builder {
        private DataSource dataSource;
        private DataType dataType;
        private long samplingMillis;

        @NonNull
        public Builder setDataSource(@NonNull DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        @NonNull
        public Builder setDataType(@NonNull DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        @NonNull
        public Builder setSamplingRate(long interval, @NonNull TimeUnit timeUnit) {
            this.samplingMillis = timeUnit.toMillis(interval);
            return this;
        }

        @NonNull
        public SensorRequest build() {
            // Builds here with neither a source nor a type set, where Google Fit requires one of
            // them.
            return new SensorRequest(dataSource, dataType, samplingMillis);
        }
    }
}
