/*
 * Binds the total_meal_count_fragment layout into a holder with six TextView fields and a
 * RelativeLayout root. inflate creates the views and defers to bind. bind finds the six children
 * by id in a fixed order and calls the private constructor only when none is missing. The holder
 * stores references only; it neither reads nor sets any text.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class TotalMealCountFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvBreakfast;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvDinner;

    @NonNull
    public final TextView tvLunch;

    @NonNull
    public final TextView tvSetLabel;

    @NonNull
    public final TextView tvSnack;

    /**
     * The constructor is private; its six TextView arguments arrive from bind after the null
     * checks there.
     */
    private TotalMealCountFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBreakfast,
            @NonNull TextView tvContinue, @NonNull TextView tvDinner, @NonNull TextView tvLunch,
            @NonNull TextView tvSetLabel, @NonNull TextView tvSnack) {
        this.rootView = rootView;
        this.tvBreakfast = tvBreakfast;
        this.tvContinue = tvContinue;
        this.tvDinner = tvDinner;
        this.tvLunch = tvLunch;
        this.tvSetLabel = tvSetLabel;
        this.tvSnack = tvSnack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TotalMealCountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as inflate(inflater, null, false): the root gets no parent
        // layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalMealCountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. Attaching is done by
        // addView, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.total_meal_count_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalMealCountFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id, searches, and breaks out of this labeled block on a miss. With
        // tv_dinner and tv_snack both missing, the search ends at tv_dinner, and tv_lunch onward
        // are never looked up.
        missingId:
        {
            id = R.id.tv_breakfast;
            TextView tvBreakfast = ViewBindings.findChildViewById(rootView, id);
            if (tvBreakfast == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_dinner;
            TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
            if (tvDinner == null) {
                break missingId;
            }

            id = R.id.tv_lunch;
            TextView tvLunch = ViewBindings.findChildViewById(rootView, id);
            if (tvLunch == null) {
                break missingId;
            }

            // A view found under one of these ids but not of class TextView fails with
            // ClassCastException at the assignment. It never reaches the missing-id message.
            id = R.id.tv_setLabel;
            TextView tvSetLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSetLabel == null) {
                break missingId;
            }

            id = R.id.tv_snack;
            TextView tvSnack = ViewBindings.findChildViewById(rootView, id);
            if (tvSnack == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout happens only after all six lookups succeed. A
            // different root class throws ClassCastException here.
            return new TotalMealCountFragmentBinding((RelativeLayout) rootView, tvBreakfast, tvContinue,
                    tvDinner, tvLunch, tvSetLabel, tvSnack);
        }
        // The message carries the full resource name, e.g. "Missing required view with ID:
        // com.rennerel.fastingapp:id/tv_lunch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
