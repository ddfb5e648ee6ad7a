/*
 * Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served): a
 * bucket kept in memory, one per running Application. Uploaded bytes are kept by path.
 */
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.firebase.StandInApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private static Object instanceApp;

    final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage() {
    }

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        Object app = StandInApp.context();
        if (instance == null || app != instanceApp) {
            instance = new FirebaseStorage();
            instanceApp = app;
        }
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
