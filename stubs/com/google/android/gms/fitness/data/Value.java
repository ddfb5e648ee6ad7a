/*
 * Stand-in for com.google.android.gms.fitness.data.Value (Google Fit, not served): one field's
 * value in a reading, printed as its number.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class Value {
    private final Number value;

    Value(Number value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
