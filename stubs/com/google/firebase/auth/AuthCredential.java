/*
 * Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served): a provider
 * token as handed over by the Google or Facebook sign-in; accepted as given.
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
