/*
 * Stand-in for com.google.android.gms.fitness.data.Field (Google Fit, not served): a named value
 * of a data type.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
