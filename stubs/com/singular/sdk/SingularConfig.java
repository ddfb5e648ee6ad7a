// Stand-in for the Singular Android SDK (com.singular.sdk), which no registry here serves.
// Only the members this app calls. Every tag is accepted and dropped: nothing is sent anywhere.
package com.singular.sdk;

public final class SingularConfig {
    public SingularConfig(String apiKey, String secret) {
    }
}
