/*
 * Keeps the single TextView of the dialog_update layout under a LinearLayout root. With only one
 * view to find, bind checks it directly instead of through a labeled block. If tv_update is
 * absent, bind throws a NullPointerException naming it.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * Bindings for {@code R.layout.dialog_update}.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvUpdate;

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater so it returns the new root rather than the parent;
        // attaching is done by addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        int id = R.id.tv_update;
        TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
        if (tvUpdate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new DialogUpdateBinding((LinearLayout) rootView, tvUpdate);
    }
}
