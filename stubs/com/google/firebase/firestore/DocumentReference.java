/*
 * Stand-in for com.google.firebase.firestore.DocumentReference (Firebase Firestore, not served):
 * reads, writes (set, set with merge, update, delete) and listens to one document of the
 * in-memory database. Writes apply at once; the returned Task is already complete and calls its
 * listeners on the main thread, as play-services-tasks does.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return Paths.last(path);
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, Paths.check(path + "/" + collectionPath, true));
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.store.get(path));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return write(data, false);
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        return write(data, options.merge);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(Object data, boolean merge) {
        Store store = firestore.store;
        synchronized (store) {
            Map<String, Object> fields = data instanceof Map ? (Map<String, Object>) data : Mapper.serialize(data);
            Map<String, Object> target = merge && store.raw(path) != null ? Values.copyMap(store.raw(path)) : new HashMap<>();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                apply(target, e.getKey(), e.getValue(), merge);
            }
            store.put(path, target);
        }
        store.changed();
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> update(@NonNull Map<String, Object> data) {
        Store store = firestore.store;
        synchronized (store) {
            if (store.raw(path) == null) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            Map<String, Object> target = Values.copyMap(store.raw(path));
            for (Map.Entry<String, Object> e : data.entrySet()) {
                updateField(target, e.getKey(), e.getValue());
            }
            store.put(path, target);
        }
        store.changed();
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> update(@NonNull String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put(field, value);
        // Firestore throws IllegalArgumentException when the field names and values after the
        // first pair do not come in pairs; this loop instead drops an unpaired trailing argument
        // without error.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    @NonNull
    public Task<Void> delete() {
        firestore.store.remove(path);
        firestore.store.changed();
        return Tasks.forResult(null);
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<DocumentSnapshot> listener) {
        Store.Watch w = new Store.Watch(firestore.store) {
            private boolean first = true;
            private Map<String, Object> last;

            @Override
            void check() {
                final DocumentSnapshot snap = snapshot();
                Map<String, Object> now = snap.data;
                if (!first && (last == null ? now == null : now != null && Values.same(last, now))) return;
                first = false;
                last = now;
                store.post(() -> listener.onEvent(snap, null));
            }
        };
        firestore.store.watches.add(w);
        w.check();
        return w;
    }

    /** Dotted keys of update() name nested fields; the value replaces what is at that path. */
    @SuppressWarnings("unchecked")
    private static void updateField(Map<String, Object> target, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> cur = target;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = (Map<String, Object>) next;
        }
        apply(cur, parts[parts.length - 1], value, false);
    }

    /** Puts one written value into target, applying FieldValue markers and (for merge) nested maps. */
    @SuppressWarnings("unchecked")
    private static void apply(Map<String, Object> target, String key, Object value, boolean merge) {
        if (value instanceof FieldValue.ArrayUnion) {
            Object old = target.get(key);
            List<Object> list = old instanceof List ? new ArrayList<>((List<Object>) old) : new ArrayList<>();
            for (Object el : ((FieldValue.ArrayUnion) value).elements) {
                Object v = Values.normalize(el);
                if (!Values.containsSame(list, v)) list.add(v);
            }
            target.put(key, list);
        } else if (value instanceof FieldValue.ArrayRemove) {
            Object old = target.get(key);
            List<Object> list = old instanceof List ? new ArrayList<>((List<Object>) old) : new ArrayList<>();
            for (Object el : ((FieldValue.ArrayRemove) value).elements) {
                Values.removeSame(list, Values.normalize(el));
            }
            target.put(key, list);
        } else if (value instanceof FieldValue.Increment) {
            Object old = target.get(key);
            long by = ((FieldValue.Increment) value).by;
            target.put(key, old instanceof Double ? (Object) ((Double) old + by)
                    : old instanceof Long ? (Object) ((Long) old + by) : (Object) by);
        } else if (value instanceof Map) {
            Object old = target.get(key);
            Map<String, Object> sub = merge && old instanceof Map ? (Map<String, Object>) old : new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                apply(sub, String.valueOf(e.getKey()), e.getValue(), merge);
            }
            target.put(key, sub);
        } else {
            target.put(key, Values.normalize(value));
        }
    }
}
