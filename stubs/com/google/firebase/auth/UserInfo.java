/*
 * Stand-in for com.google.firebase.auth.UserInfo (Firebase Auth, not served): one provider
 * entry of a user.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public interface UserInfo {
    @NonNull
    String getProviderId();
}
