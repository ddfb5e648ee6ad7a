/*
 * Stand-in for com.google.android.gms.fitness.data.DataType (Google Fit, not served): the data
 * types the app names, with their fields.
 */
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "steps");
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative", "steps");
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", "activity");
    public static final DataType AGGREGATE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", "calories");
    public static final DataType TYPE_SPEED = new DataType("com.google.speed", "speed");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", "distance");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", "weight");
    public static final DataType AGGREGATE_WEIGHT_SUMMARY = new DataType("com.google.weight.summary", "average", "max", "min");

    private final String name;
    private final List<Field> fields;

    private DataType(String name, String... fieldNames) {
        this.name = name;
        Field[] f = new Field[fieldNames.length];
        for (int i = 0; i < f.length; i++) {
            // Each type makes its own Field objects, and Field here has no equals, so the two step
            // types' "steps" fields are not equal. Google Fit shares Field constants between
            // types.
            f[i] = new Field(fieldNames[i]);
        }
        this.fields = Collections.unmodifiableList(Arrays.asList(f));
    }

    @NonNull
    public List<Field> getFields() {
        return fields;
    }

    @NonNull
    @Override
    public String toString() {
        // Gives only the bare name here, such as com.google.weight; Google Fit's own text also
        // lists the fields.
        return name;
    }
}
