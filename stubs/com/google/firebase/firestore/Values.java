/*
 * Part of the Firebase Firestore stand-in (not served): how values are stored, copied, compared
 * and ordered. Numbers are kept as Long or Double, dates as Date, maps as HashMap, arrays as
 * ArrayList, as the real client hands them back.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts written values to their stored form, hands readers deep copies, and compares values for
 * query matching and ordering, with some departures from the Firestore client.
 */
final class Values {
    private Values() {
    }

    /** Turns a value the app writes into the stored form (FieldValue markers are left to the caller). */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long || v instanceof Double) {
            return v;
        }
        // Short and Byte are widened to Long here, whereas the Firestore client's object mapper
        // rejects numbers of those types.
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        // A Character becomes a String here, while the Firestore client's mapper rejects
        // characters and asks for Strings.
        if (v instanceof Character || v instanceof Enum) {
            return v.toString();
        }
        if (v instanceof DocumentReference) {
            return v;
        }
        if (v instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        }
        if (v instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) {
                out.add(normalize(o));
            }
            return out;
        }
        // Arrays are turned into lists here, while the Firestore client's mapper refuses Java
        // arrays and asks for Lists.
        if (v.getClass().isArray()) {
            ArrayList<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) {
                out.add(normalize(Array.get(v, i)));
            }
            return out;
        }
        if (v instanceof FieldValue) {
            throw new IllegalArgumentException("FieldValue is not allowed here");
        }
        return Mapper.serialize(v);
    }

    /** Deep copy of a stored value, so readers never share state with the store. */
    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                out.add(copy(o));
            }
            return out;
        }
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> m) {
        return m == null ? null : (Map<String, Object>) copy(m);
    }

    /** Type order of Firestore: null, booleans, numbers, dates, strings, references, arrays, maps. */
    static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN after every number, while Firestore orders NaN before
                // all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Date) a).compareTo((Date) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
            case 6: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                // Maps fall back to hash-code order here, unlike Firestore, which orders maps by
                // comparing their keys and values in turn.
                return Integer.compare(a.hashCode(), b.hashCode());
        }
    }

    @SuppressWarnings("unchecked")
    static boolean same(Object a, Object b) {
        if (rank(a) != rank(b)) return false;
        if (a instanceof Number) return compare(a, b) == 0;
        if (a instanceof List) {
            List<Object> la = (List<Object>) a, lb = (List<Object>) b;
            if (la.size() != lb.size()) return false;
            for (int i = 0; i < la.size(); i++) if (!same(la.get(i), lb.get(i))) return false;
            return true;
        }
        if (a instanceof Map) {
            Map<String, Object> ma = (Map<String, Object>) a, mb = (Map<String, Object>) b;
            if (!ma.keySet().equals(mb.keySet())) return false;
            for (String k : ma.keySet()) if (!same(ma.get(k), mb.get(k))) return false;
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Reads a dotted field path ("a.b") out of a document's data; MISSING if absent. */
    static final Object MISSING = new Object();

    @SuppressWarnings("unchecked")
    static Object read(Map<String, Object> data, String field) {
        if (data == null) return MISSING;
        if (data.containsKey(field)) return data.get(field);
        Object cur = data;
        for (String part : field.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<String, Object>) cur).containsKey(part)) return MISSING;
            cur = ((Map<String, Object>) cur).get(part);
        }
        return cur;
    }

    static boolean containsSame(List<Object> list, Object v) {
        for (Object o : list) if (same(o, v)) return true;
        return false;
    }

    static void removeSame(List<Object> list, Object v) {
        for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
            if (same(it.next(), v)) it.remove();
        }
    }
}
