/*
 * Stand-in for com.google.firebase.firestore.Query (Firebase Firestore, not served): the filters
 * and ordering the app uses, run over a collection of the in-memory database. As in Firestore,
 * a filter or orderBy on a field leaves out documents without that field, values of another type
 * never match a comparison, array-contains needs an array holding the value, and ties (or no
 * ordering) go by document id.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;

    private static final class Filter {
        final String field;
        final String op;
        final Object value;

        Filter(String field, String op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        boolean matches(Map<String, Object> data) {
            Object v = Values.read(data, field);
            if (v == Values.MISSING) return false;
            if (op.equals("==")) return Values.same(v, value);
            if (op.equals("array-contains")) return v instanceof List && Values.containsSame((List<Object>) v, value);
            if (Values.rank(v) != Values.rank(value)) return false;
            int c = Values.compare(v, value);
            return op.equals(">=") ? c >= 0 : c <= 0;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
    }

    private Query with(Filter f, Order o) {
        List<Filter> fs = new ArrayList<>(filters);
        List<Order> os = new ArrayList<>(orders);
        if (f != null) fs.add(f);
        if (o != null) os.add(o);
        return new Query(firestore, collectionPath, fs, os);
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, Object value) {
        return with(new Filter(field, "==", Values.normalize(value)), null);
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, "array-contains", Values.normalize(value)), null);
    }

    @NonNull
    public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, ">=", Values.normalize(value)), null);
    }

    @NonNull
    public Query whereLessThanOrEqualTo(@NonNull String field, @NonNull Object value) {
        return with(new Filter(field, "<=", Values.normalize(value)), null);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        return with(null, new Order(field, direction == Direction.DESCENDING));
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < docs.size(); i++) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, docs.get(i)));
        }
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    /** The matching documents, in query order. */
    List<QueryDocumentSnapshot> run() {
        List<Order> order = new ArrayList<>(orders);
        if (order.isEmpty()) {
            for (Filter f : filters) {
                if (f.op.equals(">=") || f.op.equals("<=")) {
                    order.add(new Order(f.field, false));
                    break;
                }
            }
        }
        List<Map.Entry<String, Map<String, Object>>> rows = new ArrayList<>();
        // Firestore's backend refuses some queries, such as an equality filter combined with
        // orderBy on another field, until a composite index exists; this in-memory scan needs no
        // index and answers every such query.
        for (Map.Entry<String, Map<String, Object>> e : firestore.store.list(collectionPath)) {
            boolean ok = true;
            for (Filter f : filters) ok &= f.matches(e.getValue());
            for (Order o : order) ok &= Values.read(e.getValue(), o.field) != Values.MISSING;
            if (ok) rows.add(e);
        }
        rows.sort((a, b) -> {
            for (Order o : order) {
                int c = Values.compare(Values.read(a.getValue(), o.field), Values.read(b.getValue(), o.field));
                if (c != 0) return o.descending ? -c : c;
            }
            return a.getKey().compareTo(b.getKey());
        });
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : rows) {
            DocumentReference ref = new DocumentReference(firestore, collectionPath + "/" + e.getKey());
            out.add(new QueryDocumentSnapshot(ref, e.getValue()));
        }
        return out;
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<QuerySnapshot> listener) {
        Store.Watch w = new Store.Watch(firestore.store) {
            private boolean first = true;
            private LinkedHashMap<String, Map<String, Object>> last = new LinkedHashMap<>();

            @Override
            void check() {
                List<QueryDocumentSnapshot> docs = run();
                LinkedHashMap<String, Map<String, Object>> now = new LinkedHashMap<>();
                List<DocumentChange> changes = new ArrayList<>();
                for (QueryDocumentSnapshot d : docs) now.put(d.getId(), d.data);
                for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                    if (!now.containsKey(e.getKey())) {
                        DocumentReference ref = new DocumentReference(firestore, collectionPath + "/" + e.getKey());
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(ref, e.getValue())));
                    }
                }
                for (QueryDocumentSnapshot d : docs) {
                    Map<String, Object> old = last.get(d.getId());
                    if (old == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                    else if (!Values.same(old, d.data)) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
                }
                boolean moved = !new ArrayList<>(last.keySet()).equals(new ArrayList<>(now.keySet()));
                if (!first && changes.isEmpty() && !moved) return;
                first = false;
                last = now;
                final QuerySnapshot snap = new QuerySnapshot(docs, changes);
                store.post(() -> listener.onEvent(snap, null));
            }
        };
        firestore.store.watches.add(w);
        w.check();
        return w;
    }
}
