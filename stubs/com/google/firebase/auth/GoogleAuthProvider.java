/*
 * Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth, not served).
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // When both tokens are null, the credential here holds null; Firebase refuses a credential
        // with neither token.
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
