// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.api.loaders;

/** The outcome of one Fitbit request: a result, or the reason there is none. */
public final class ResourceLoaderResult<T> {

    public enum Status {
        SUCCESSFUL,
        LOGGED_OUT
    }

    private final Status status;
    private final T result;

    private ResourceLoaderResult(Status status, T result) {
        this.status = status;
        this.result = result;
    }

    public static <T> ResourceLoaderResult<T> onLoggedOut() {
        return new ResourceLoaderResult<>(Status.LOGGED_OUT, null);
    }

    public boolean isSuccessful() {
        return status == Status.SUCCESSFUL;
    }

    /** Null unless successful. */
    public T getResult() {
        return result;
    }
}
