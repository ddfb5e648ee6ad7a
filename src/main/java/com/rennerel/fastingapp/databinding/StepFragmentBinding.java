/*
 * Collects typed references to the step_fragment layout: a RelativeLayout root, a
 * ProgressWheelstep view, four LinearLayout containers, a RelativeLayout named layoutScreenshot
 * and six text views. inflate builds the tree and passes its root to bind. bind searches the
 * twelve child ids one after another and constructs the holder only if all of them resolve. The
 * holder only stores these references; it sets no text and changes no view.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheelstep;

public final class StepFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutScreenshot;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final LinearLayout llProgressDetails;

    @NonNull
    public final ProgressWheelstep progressWheelStep;

    /**
     * This field is typed as LinearLayout, so the view with id rl_detail must be a LinearLayout.
     * Any other class makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout rlDetail;

    @NonNull
    public final LinearLayout timer;

    @NonNull
    public final TextView txtActive;

    @NonNull
    public final TextView txtConnect;

    @NonNull
    public final TextView txtDailygoal;

    @NonNull
    public final TextView txtStepData;

    @NonNull
    public final TextView txtStepFirstLabel;

    @NonNull
    public final TextView txtStepPercentage;

    /**
     * The constructor is private, so bind is the only caller. Every reference it receives has
     * passed bind's null check.
     */
    private StepFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutScreenshot,
            @NonNull LinearLayout llOperation, @NonNull LinearLayout llProgressDetails,
            @NonNull ProgressWheelstep progressWheelStep, @NonNull LinearLayout rlDetail,
            @NonNull LinearLayout timer, @NonNull TextView txtActive, @NonNull TextView txtConnect,
            @NonNull TextView txtDailygoal, @NonNull TextView txtStepData, @NonNull TextView txtStepFirstLabel,
            @NonNull TextView txtStepPercentage) {
        this.rootView = rootView;
        this.layoutScreenshot = layoutScreenshot;
        this.llOperation = llOperation;
        this.llProgressDetails = llProgressDetails;
        this.progressWheelStep = progressWheelStep;
        this.rlDetail = rlDetail;
        this.timer = timer;
        this.txtActive = txtActive;
        this.txtConnect = txtConnect;
        this.txtDailygoal = txtDailygoal;
        this.txtStepData = txtStepData;
        this.txtStepFirstLabel = txtStepFirstLabel;
        this.txtStepPercentage = txtStepPercentage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as inflate(inflater, null, false): a detached root, inflated
        // without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater. When attachToParent is
        // true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.step_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss, and id names that view. For example, if both txt_connect
        // and txt_dailygoal are absent, only txt_connect is reported, because it is checked first.
        missingId:
        {
            id = R.id.layout_screenshot;
            RelativeLayout layoutScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (layoutScreenshot == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.ll_progress_details;
            LinearLayout llProgressDetails = ViewBindings.findChildViewById(rootView, id);
            if (llProgressDetails == null) {
                break missingId;
            }

            id = R.id.progressWheel_step;
            // ProgressWheelstep is a custom class. The view under progressWheel_step must be that
            // class or a subclass for the assignment's cast to succeed.
            ProgressWheelstep progressWheelStep = ViewBindings.findChildViewById(rootView, id);
            if (progressWheelStep == null) {
                break missingId;
            }

            id = R.id.rl_detail;
            LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlDetail == null) {
                break missingId;
            }

            id = R.id.timer;
            LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.txt_active;
            TextView txtActive = ViewBindings.findChildViewById(rootView, id);
            if (txtActive == null) {
                break missingId;
            }

            id = R.id.txt_connect;
            TextView txtConnect = ViewBindings.findChildViewById(rootView, id);
            if (txtConnect == null) {
                break missingId;
            }

            id = R.id.txt_dailygoal;
            TextView txtDailygoal = ViewBindings.findChildViewById(rootView, id);
            if (txtDailygoal == null) {
                break missingId;
            }

            id = R.id.txt_step_data;
            TextView txtStepData = ViewBindings.findChildViewById(rootView, id);
            if (txtStepData == null) {
                break missingId;
            }

            id = R.id.txt_step_first_label;
            TextView txtStepFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtStepFirstLabel == null) {
                break missingId;
            }

            id = R.id.txt_step_percentage;
            TextView txtStepPercentage = ViewBindings.findChildViewById(rootView, id);
            if (txtStepPercentage == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all child lookups succeed. A different
            // root class fails here with ClassCastException, not with the missing-view message.
            return new StepFragmentBinding((RelativeLayout) rootView, layoutScreenshot, llOperation,
                    llProgressDetails, progressWheelStep, rlDetail, timer, txtActive, txtConnect,
                    txtDailygoal, txtStepData, txtStepFirstLabel, txtStepPercentage);
        }
        // getResourceName gives the full form, so the message reads like "Missing required view
        // with ID: com.rennerel.fastingapp:id/txt_connect".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
