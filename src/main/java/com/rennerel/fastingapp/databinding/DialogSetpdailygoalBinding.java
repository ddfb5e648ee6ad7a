/*
 * Keeps the views of the dialog_setpdailygoal layout: a NumberPicker and four TextViews under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each view by id in turn.
 * bind builds the holder only when all are found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * Bindings for {@code R.layout.dialog_setpdailygoal}.
 */
public final class DialogSetpdailygoalBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    /**
     * The only non-text child. bind's assignment throws ClassCastException if the view with
     * np_step_goal is not a NumberPicker.
     */
    @NonNull public final NumberPicker npStepGoal;
    @NonNull public final TextView txtClose;
    @NonNull public final TextView txtSave;
    @NonNull public final TextView txtStepCalculation;
    @NonNull public final TextView txtTitle;

    private DialogSetpdailygoalBinding(
            @NonNull RelativeLayout rootView,
            @NonNull NumberPicker npStepGoal,
            @NonNull TextView txtClose,
            @NonNull TextView txtSave,
            @NonNull TextView txtStepCalculation,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.npStepGoal = npStepGoal;
        this.txtClose = txtClose;
        this.txtSave = txtSave;
        this.txtStepCalculation = txtStepCalculation;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetpdailygoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so XML layout params on the root are not applied until
        // the root is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetpdailygoalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView below rather than by the inflater, which on attach would
        // return the parent instead of the new root that bind requires.
        View root = inflater.inflate(R.layout.dialog_setpdailygoal, parent, false);
        // A true attachToParent with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetpdailygoalBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the latest lookup. For example, if txt_step_calculation is
        // absent, the three lookups before it succeed, the break leaves id at
        // R.id.txt_step_calculation, and the exception message carries that resource name.
        missingId: {
            id = R.id.np_step_goal;
            NumberPicker npStepGoal = ViewBindings.findChildViewById(rootView, id);
            if (npStepGoal == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txt_save;
            TextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txt_step_calculation;
            TextView txtStepCalculation = ViewBindings.findChildViewById(rootView, id);
            if (txtStepCalculation == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded. The cast fails with
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new DialogSetpdailygoalBinding((RelativeLayout) rootView, npStepGoal, txtClose,
                    txtSave, txtStepCalculation, txtTitle);
        }
        // The resource name comes from the id left by the failed lookup, so the message points at
        // the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
