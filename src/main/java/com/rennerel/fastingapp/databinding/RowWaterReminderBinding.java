/*
 * Wraps the inflated row_water_reminder layout so callers reach its switch and title through typed
 * fields instead of repeated lookups. Callers either inflate the layout here, which hands the new
 * root to bind, or pass an already inflated view to bind directly. bind resolves each child id in
 * turn and builds the holder only when both are present.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class RowWaterReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch switchButton;

    @NonNull
    public final TextView txtTitle;

    private RowWaterReminderBinding(@NonNull LinearLayout rootView, @NonNull Switch switchButton, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.switchButton = switchButton;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowWaterReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowWaterReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false means parent only supplies layout parameters. The
        // addView below does any attaching, so attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.row_water_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowWaterReminderBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break reports the first view not found. For a row
        // lacking txtTitle, the exception names R.id.txtTitle.
        missingId:
        {
            id = R.id.switch_button;
            Switch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found. A root of
            // another class fails here with ClassCastException.
            return new RowWaterReminderBinding((LinearLayout) rootView, switchButton, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
