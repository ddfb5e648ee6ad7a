/*
 * Stand-in for com.google.firebase.firestore.CollectionReference (Firebase Firestore, not
 * served): a collection of the in-memory database, at any depth.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** A reference to a new document with a generated id (nothing is written yet). */
    @NonNull
    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath + "/" + firestore.store.newId());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, Paths.check(collectionPath + "/" + documentPath, false));
    }

    /** Writes data as a new document with a generated id. */
    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        DocumentReference ref = document();
        ref.set(data);
        return Tasks.forResult(ref);
    }
}
