/*
 * Stand-in for com.google.android.gms.fitness.data.DataSource (Google Fit, not served): where
 * readings of a data type come from.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public class DataSource {
    public static final int TYPE_RAW = 0;

    private final DataType dataType;

    DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }
}
