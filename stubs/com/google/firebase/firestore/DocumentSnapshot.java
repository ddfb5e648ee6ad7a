/*
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firebase Firestore, not served):
 * a copy of one document at the time it was read, with the typed getters the app calls and
 * toObject into the app's data models (see Mapper).
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    final DocumentReference ref;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference ref, Map<String, Object> data) {
        this.ref = ref;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    @NonNull
    public String getId() {
        return ref.getId();
    }

    @Nullable
    public Map<String, Object> getData() {
        return Values.copyMap(data);
    }

    @Nullable
    public Object get(@NonNull String field) {
        Object v = Values.read(data, field);
        return v == Values.MISSING ? null : Values.copy(v);
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v != null && !type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(v);
    }

    @Nullable
    public String getString(@NonNull String field) {
        return typed(field, String.class);
    }

    @Nullable
    public Long getLong(@NonNull String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    @Nullable
    public Boolean getBoolean(@NonNull String field) {
        return typed(field, Boolean.class);
    }

    @Nullable
    public Date getDate(@NonNull String field) {
        // Only a value already stored as a Date passes here, while the library keeps dates as
        // Timestamp and turns them into a Date in this getter.
        return typed(field, Date.class);
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : Mapper.deserialize(data, valueType);
    }
}
