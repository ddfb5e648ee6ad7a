/*
 * Stand-in for com.google.firebase.firestore.SetOptions (Firebase Firestore, not served).
 * merge(): set() merges the given fields into the stored document instead of replacing it.
 */
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
