/*
 * Stand-in for com.google.android.gms.fitness.data.DataPoint (Google Fit, not served): one
 * reading. No reading is ever produced here, since access is never granted.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Map;

public final class DataPoint {
    private final DataType dataType;
    private final Map<Field, Value> values;

    DataPoint(DataType dataType, Map<Field, Value> values) {
        this.dataType = dataType;
        this.values = values;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    @NonNull
    public Value getValue(@NonNull Field field) {
        return values.get(field);
    }
}
