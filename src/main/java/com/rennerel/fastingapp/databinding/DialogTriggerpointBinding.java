/*
 * Keeps the views of the dialog_triggerpoint layout: an ImageView, a LinearLayout and three
 * TextViews under a RelativeLayout root. Both inflate overloads end in bind. bind looks up each
 * view by id in order and either builds the holder or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * Bindings for {@code R.layout.dialog_triggerpoint}.
 */
public final class DialogTriggerpointBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final ImageView ivTrigger;
    /**
     * Typed LinearLayout, so the view with rl_continue must be a LinearLayout, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull public final LinearLayout rlContinue;
    @NonNull public final TextView txtAll;
    @NonNull public final TextView txtLabel;
    /** A TextView despite its "View" name. */
    @NonNull public final TextView txtView;

    private DialogTriggerpointBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivTrigger,
            @NonNull LinearLayout rlContinue,
            @NonNull TextView txtAll,
            @NonNull TextView txtLabel,
            @NonNull TextView txtView) {
        this.rootView = rootView;
        this.ivTrigger = ivTrigger;
        this.rlContinue = rlContinue;
        this.txtAll = txtAll;
        this.txtLabel = txtLabel;
        this.txtView = txtView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTriggerpointBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so XML layout params on the root stay unresolved until
        // the root is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTriggerpointBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches through the inflater, which would then return the parent; addView below
        // attaches the root instead, so bind still receives the root.
        View root = inflater.inflate(R.layout.dialog_triggerpoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTriggerpointBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the latest lookup. For example, if txt_label is absent, the three lookups
        // before it succeed, id is R.id.txt_label at the break, and the exception names that
        // resource.
        missingId: {
            id = R.id.iv_trigger;
            ImageView ivTrigger = ViewBindings.findChildViewById(rootView, id);
            if (ivTrigger == null) {
                break missingId;
            }

            id = R.id.rl_continue;
            LinearLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
            if (rlContinue == null) {
                break missingId;
            }

            id = R.id.txt_all;
            TextView txtAll = ViewBindings.findChildViewById(rootView, id);
            if (txtAll == null) {
                break missingId;
            }

            id = R.id.txt_label;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txt_view;
            TextView txtView = ViewBindings.findChildViewById(rootView, id);
            if (txtView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new DialogTriggerpointBinding((RelativeLayout) rootView, ivTrigger, rlContinue,
                    txtAll, txtLabel, txtView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
