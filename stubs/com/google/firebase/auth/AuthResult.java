/*
 * Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth, not served): what a
 * successful sign-in or link hands back; the app reads the user from FirebaseAuth instead.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
