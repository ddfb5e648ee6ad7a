/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx view binding runtime, not served):
 * a generated binding class hands back the root view of its layout.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
