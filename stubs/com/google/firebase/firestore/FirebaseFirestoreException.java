/*
 * Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Firebase Firestore, not
 * served): the error a failed read, write or listener reports.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
