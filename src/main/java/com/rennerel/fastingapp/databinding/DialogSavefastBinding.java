/*
 * Keeps direct references to the views of the dialog_savefast layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when every lookup returns
 * a view. The first id that is not found is named in a NullPointerException. The root stays
 * private and is exposed through getRoot, as ViewBinding requires.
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
 * Bindings for {@code R.layout.dialog_savefast}.
 */
public final class DialogSavefastBinding implements ViewBinding {
    /**
     * The inflated root itself, typed RelativeLayout because bind casts the root to that type
     * before storing it.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final ImageView helpImage;
    @NonNull public final LinearLayout llFastDate;
    @NonNull public final LinearLayout llFastshow;
    @NonNull public final RelativeLayout rlEnddateSave;
    @NonNull public final RelativeLayout rlPartone;
    @NonNull public final RelativeLayout rlParttwo;
    /**
     * Declared as LinearLayout, so the view carrying rl_progress in the layout must be a
     * LinearLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull public final LinearLayout rlProgress;
    @NonNull public final RelativeLayout rlStartdateSave;
    @NonNull public final TextView txtDelete;
    @NonNull public final TextView txtFast;
    @NonNull public final TextView txtFastend;
    @NonNull public final TextView txtFaststarted;
    @NonNull public final TextView txtGoalReachedDate;
    @NonNull public final TextView txtSave;
    @NonNull public final TextView txtShare;
    @NonNull public final TextView txtStartDate;
    @NonNull public final TextView txtStatus;
    @NonNull public final TextView txtWindowTitle;

    /**
     * Private, so instances come only from bind, which passes each argument after its null check;
     * the constructor itself stores them without checks.
     */
    private DialogSavefastBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView helpImage,
            @NonNull LinearLayout llFastDate,
            @NonNull LinearLayout llFastshow,
            @NonNull RelativeLayout rlEnddateSave,
            @NonNull RelativeLayout rlPartone,
            @NonNull RelativeLayout rlParttwo,
            @NonNull LinearLayout rlProgress,
            @NonNull RelativeLayout rlStartdateSave,
            @NonNull TextView txtDelete,
            @NonNull TextView txtFast,
            @NonNull TextView txtFastend,
            @NonNull TextView txtFaststarted,
            @NonNull TextView txtGoalReachedDate,
            @NonNull TextView txtSave,
            @NonNull TextView txtShare,
            @NonNull TextView txtStartDate,
            @NonNull TextView txtStatus,
            @NonNull TextView txtWindowTitle) {
        this.rootView = rootView;
        this.helpImage = helpImage;
        this.llFastDate = llFastDate;
        this.llFastshow = llFastshow;
        this.rlEnddateSave = rlEnddateSave;
        this.rlPartone = rlPartone;
        this.rlParttwo = rlParttwo;
        this.rlProgress = rlProgress;
        this.rlStartdateSave = rlStartdateSave;
        this.txtDelete = txtDelete;
        this.txtFast = txtFast;
        this.txtFastend = txtFastend;
        this.txtFaststarted = txtFaststarted;
        this.txtGoalReachedDate = txtGoalReachedDate;
        this.txtSave = txtSave;
        this.txtShare = txtShare;
        this.txtStartDate = txtStartDate;
        this.txtStatus = txtStatus;
        this.txtWindowTitle = txtWindowTitle;
    }

    /**
     * Returns the same root on every call; the narrower RelativeLayout return type is allowed as a
     * covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
     * against any container.
     */
    @NonNull
    public static DialogSavefastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSavefastBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true, because inflating
        // with attach would return the parent instead of the new root that bind needs. Passing
        // parent still lets the root's layout params be built for that parent.
        View root = inflater.inflate(R.layout.dialog_savefast, parent, false);
        // A true attachToParent needs a non-null parent; a null parent here ends in a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSavefastBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block serves as the one exit for every failed lookup. Its last statement
        // returns, so the code after the block runs only after a break.
        missingId: {
            id = R.id.help_image;
            // findChildViewById searches below the root, not the root itself, so none of these ids
            // can match the root view.
            ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
            if (helpImage == null) {
                break missingId;
            }

            id = R.id.ll_fast_date;
            LinearLayout llFastDate = ViewBindings.findChildViewById(rootView, id);
            if (llFastDate == null) {
                break missingId;
            }

            id = R.id.ll_fastshow;
            LinearLayout llFastshow = ViewBindings.findChildViewById(rootView, id);
            if (llFastshow == null) {
                break missingId;
            }

            id = R.id.rl_enddate_save;
            RelativeLayout rlEnddateSave = ViewBindings.findChildViewById(rootView, id);
            if (rlEnddateSave == null) {
                break missingId;
            }

            id = R.id.rl_partone;
            RelativeLayout rlPartone = ViewBindings.findChildViewById(rootView, id);
            if (rlPartone == null) {
                break missingId;
            }

            id = R.id.rl_parttwo;
            RelativeLayout rlParttwo = ViewBindings.findChildViewById(rootView, id);
            if (rlParttwo == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.rl_startdate_save;
            RelativeLayout rlStartdateSave = ViewBindings.findChildViewById(rootView, id);
            if (rlStartdateSave == null) {
                break missingId;
            }

            id = R.id.txt_delete;
            TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
                break missingId;
            }

            id = R.id.txt_fast;
            TextView txtFast = ViewBindings.findChildViewById(rootView, id);
            if (txtFast == null) {
                break missingId;
            }

            id = R.id.txt_fastend;
            TextView txtFastend = ViewBindings.findChildViewById(rootView, id);
            if (txtFastend == null) {
                break missingId;
            }

            id = R.id.txt_faststarted;
            TextView txtFaststarted = ViewBindings.findChildViewById(rootView, id);
            if (txtFaststarted == null) {
                break missingId;
            }

            id = R.id.txt_GoalReached_date;
            TextView txtGoalReachedDate = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalReachedDate == null) {
                break missingId;
            }

            id = R.id.txt_save;
            TextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txt_share;
            TextView txtShare = ViewBindings.findChildViewById(rootView, id);
            if (txtShare == null) {
                break missingId;
            }

            id = R.id.txt_startDate;
            TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
            if (txtStartDate == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_window_title;
            TextView txtWindowTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtWindowTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It
            // runs only after all lookups pass, so a missing view is reported before a wrong root
            // type.
            return new DialogSavefastBinding((RelativeLayout) rootView, helpImage, llFastDate,
                    llFastshow, rlEnddateSave, rlPartone, rlParttwo, rlProgress,
                    rlStartdateSave, txtDelete, txtFast, txtFastend, txtFaststarted,
                    txtGoalReachedDate, txtSave, txtShare, txtStartDate, txtStatus,
                    txtWindowTitle);
        }
        // getResourceName gives the package:type/entry form, so the message names the exact id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
