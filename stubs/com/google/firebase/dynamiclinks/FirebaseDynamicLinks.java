/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links,
 * not served). createDynamicLink() builds links locally (see DynamicLink.Builder). A pending
 * link is read from the launching intent's data: while the Uri carries a "link" query
 * parameter, that parameter is the link (so an app link wrapped in a dynamic link, even twice,
 * comes out as the app link); an intent without data has no pending link (null).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    @NonNull
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null) {
            return Tasks.forResult(null);
        }
        for (int depth = 0; depth < 8 && link.isHierarchical() && link.getQueryParameter("link") != null; depth++) {
            link = Uri.parse(link.getQueryParameter("link"));
        }
        return Tasks.forResult(new PendingDynamicLinkData(link));
    }
}
