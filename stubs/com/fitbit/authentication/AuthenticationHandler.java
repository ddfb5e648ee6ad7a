// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.authentication;

public interface AuthenticationHandler {
    void onAuthFinished(AuthenticationResult result);
}
