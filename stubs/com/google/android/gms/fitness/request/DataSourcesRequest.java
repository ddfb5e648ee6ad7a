/*
 * Stand-in for com.google.android.gms.fitness.request.DataSourcesRequest (Google Fit, not
 * served): which data sources to look for.
 */
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public final class DataSourcesRequest {
    final List<DataType> dataTypes;
    final int[] dataSourceTypes;

    DataSourcesRequest(List<DataType> dataTypes, int[] dataSourceTypes) {
        this.dataTypes = dataTypes;
        this.dataSourceTypes = dataSourceTypes;
    }

    public static final class Builder {
        private DataType[] dataTypes = new DataType[0];
        private int[] dataSourceTypes = new int[0];

        @NonNull
        public Builder setDataTypes(@NonNull DataType... dataTypes) {
            this.dataTypes = dataTypes;
            return this;
        }

        @NonNull
        public Builder setDataSourceTypes(@NonNull int... dataSourceTypes) {
            this.dataSourceTypes = dataSourceTypes;
            return this;
        }

        @NonNull
        public DataSourcesRequest build() {
            // Builds here even when no data type was set, which Google Fit refuses.
            return new DataSourcesRequest(Arrays.asList(dataTypes), dataSourceTypes);
        }
    }
}
