/*
 * Part of the Firebase Firestore stand-in (not served): checks slash-separated paths. A
 * collection path has an odd number of segments, a document path an even number.
 */
package com.google.firebase.firestore;

final class Paths {
    private Paths() {
    }

    static String check(String path, boolean collection) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("Path must be a non-empty string");
        String p = path.replaceAll("^/+|/+$", "");
        String[] parts = p.split("/", -1);
        for (String s : parts) {
            if (s.isEmpty()) throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        if ((parts.length % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document") + " reference. "
                    + (collection ? "Collection" : "Document") + " references must have an " + (collection ? "odd" : "even")
                    + " number of segments, but " + path + " has " + parts.length);
        }
        return p;
    }

    static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
