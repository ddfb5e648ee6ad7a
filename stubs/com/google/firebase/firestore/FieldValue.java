/*
 * Stand-in for com.google.firebase.firestore.FieldValue (Firebase Firestore, not served): the
 * array union and array remove markers a write applies to the stored array, and the increment
 * marker it adds to the stored number.
 */
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new ArrayRemove(Arrays.asList(elements));
    }

    public static FieldValue increment(long by) {
        return new Increment(by);
    }

    static final class Increment extends FieldValue {
        final long by;

        Increment(long by) {
            this.by = by;
        }
    }

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<Object> elements) {
            this.elements = elements;
        }
    }

    static final class ArrayRemove extends FieldValue {
        final List<Object> elements;

        ArrayRemove(List<Object> elements) {
            this.elements = elements;
        }
    }
}
