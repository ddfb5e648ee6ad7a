// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.authentication;

public final class AuthenticationResult {

    public enum Status {
        successful,
        dismissed
    }

    private final Status status;

    private AuthenticationResult(Status status) {
        this.status = status;
    }

    static AuthenticationResult dismissed() {
        return new AuthenticationResult(Status.dismissed);
    }

    public boolean isSuccessful() {
        return status == Status.successful;
    }
}
