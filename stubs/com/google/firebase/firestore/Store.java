/*
 * Part of the Firebase Firestore stand-in (not served): the database itself, in memory. Each
 * document is kept under its full path ("User_Data/uid/FastTracker/id"); a collection is every
 * document one level below its path. Writes apply at once; snapshot listeners are told of each
 * change on the main thread. Server content (what a new install finds there) comes from the
 * seed files com/google/firebase/firestore/firestore-seed*.json named in SEEDS, when they are on the
 * class path: each a JSON object of document path -> fields, where {"$date": epochMillis} stands
 * for a date.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Store {
    static final String[] SEEDS = {"firestore-seed.json", "firestore-seed-fasttype.json",
            "firestore-seed-knowit.json", "firestore-seed-task.json"};

    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    final List<Watch> watches = new CopyOnWriteArrayList<>();
    private Handler main;
    private final SecureRandom random = new SecureRandom();

    /** A snapshot listener: re-reads its target after each write and reports a change. */
    abstract static class Watch implements ListenerRegistration {
        final Store store;

        Watch(Store store) {
            this.store = store;
        }

        abstract void check();

        @Override
        public void remove() {
            store.watches.remove(this);
        }
    }

    synchronized Map<String, Object> get(String path) {
        return Values.copyMap(docs.get(path));
    }

    synchronized void put(String path, Map<String, Object> data) {
        docs.put(path, data);
    }

    synchronized Map<String, Object> raw(String path) {
        return docs.get(path);
    }

    synchronized void remove(String path) {
        docs.remove(path);
    }

    /** Documents directly in the collection at path, ordered by id, as (id, copied data). */
    synchronized List<Map.Entry<String, Map<String, Object>>> list(String collectionPath) {
        String prefix = collectionPath + "/";
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            String id = e.getKey().substring(prefix.length());
            if (id.indexOf('/') >= 0) continue;
            out.add(new java.util.AbstractMap.SimpleEntry<>(id, Values.copyMap(e.getValue())));
        }
        return out;
    }

    String newId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    /** After a write: every listener compares its target with what it last reported. */
    void changed() {
        for (Watch w : watches) {
            w.check();
        }
    }

    synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    void loadSeed() {
        for (String seed : SEEDS) loadSeed("com/google/firebase/firestore/" + seed);
    }

    private void loadSeed(String seed) {
        ClassLoader cl = Store.class.getClassLoader();
        InputStream in = cl == null ? null : cl.getResourceAsStream(seed);
        if (in == null) return;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
            JSONObject root = new JSONObject(bytes.toString("UTF-8"));
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String path = it.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = (Map<String, Object>) fromJson(root.getJSONObject(path));
                put(path, fields);
            }
        } catch (Exception e) {
            throw new RuntimeException("Bad Firestore seed " + seed, e);
        }
    }

    private static Object fromJson(Object v) throws Exception {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (o.length() == 1 && o.has("$date")) return new Date(o.getLong("$date"));
            HashMap<String, Object> m = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, fromJson(o.get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            ArrayList<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) l.add(fromJson(a.get(i)));
            return l;
        }
        return Values.normalize(v);
    }
}
