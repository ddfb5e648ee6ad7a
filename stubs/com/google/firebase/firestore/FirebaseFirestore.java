/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase Firestore, not served):
 * the entry point to a working database kept in memory (see Store). One database per running
 * Application, so each Robolectric test starts from the seed alone.
 */
package com.google.firebase.firestore;

import com.google.firebase.StandInApp;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static Object instanceApp;

    final Store store = new Store();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        Object app = StandInApp.context();
        if (instance == null || app != instanceApp) {
            instance = new FirebaseFirestore();
            instanceApp = app;
            instance.store.loadSeed();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.check(collectionPath, true));
    }
}
