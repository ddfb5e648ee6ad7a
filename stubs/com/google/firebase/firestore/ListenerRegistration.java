/*
 * Stand-in for com.google.firebase.firestore.ListenerRegistration (Firebase Firestore, not
 * served): the handle addSnapshotListener returns. The app never removes a listener, so the
 * handle has no member.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
