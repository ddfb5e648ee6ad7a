/*
 * Keeps references to the views of the dialog_step layout: image, text and container views plus
 * two SwitchButton toggles under a RelativeLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. The root is stored twice, once privately for getRoot and
 * once as the public rlMain. rlMain is taken by casting the root instead of by an id lookup.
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
import com.suke.widget.SwitchButton;

/**
 * Bindings for {@code R.layout.dialog_step}.
 */
public final class DialogStepBinding implements ViewBinding {
    /**
     * Private copy of the root returned by getRoot; it refers to the same object as rlMain.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final ImageView ivFitbit;
    @NonNull public final ImageView ivFitbitChk;
    @NonNull public final ImageView ivGooglefit;
    @NonNull public final ImageView ivGooglefitChk;
    @NonNull public final LinearLayout llChoiceOption;
    @NonNull public final LinearLayout llOption;
    @NonNull public final RelativeLayout rlFitbit;
    @NonNull public final RelativeLayout rlFitbitSel;
    @NonNull public final RelativeLayout rlGooglefit;
    @NonNull public final RelativeLayout rlGooglefitSel;
    /**
     * Same object as rootView; bind gets it by casting the root, not by an id lookup, so it is
     * never null-checked.
     */
    @NonNull public final RelativeLayout rlMain;
    @NonNull public final RelativeLayout rlStep;
    /**
     * SwitchButton comes from the com.suke.widget library. The views with sw_fitbit and
     * sw_googlefit must be of that class, or bind's assignment throws ClassCastException.
     */
    @NonNull public final SwitchButton swFitbit;
    @NonNull public final SwitchButton swGooglefit;
    @NonNull public final TextView txtFitbit;
    @NonNull public final TextView txtFitbitChk;
    @NonNull public final TextView txtGooglefit;
    @NonNull public final TextView txtGooglefitChk;
    @NonNull public final TextView txtStep;
    @NonNull public final TextView txtStepIcon;
    @NonNull public final TextView txtStepValue;
    @NonNull public final TextView txtTitle;

    /**
     * Receives the root twice, as rootView and as rlMain; when called from bind, both parameters
     * hold the same reference.
     */
    private DialogStepBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivFitbit,
            @NonNull ImageView ivFitbitChk,
            @NonNull ImageView ivGooglefit,
            @NonNull ImageView ivGooglefitChk,
            @NonNull LinearLayout llChoiceOption,
            @NonNull LinearLayout llOption,
            @NonNull RelativeLayout rlFitbit,
            @NonNull RelativeLayout rlFitbitSel,
            @NonNull RelativeLayout rlGooglefit,
            @NonNull RelativeLayout rlGooglefitSel,
            @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlStep,
            @NonNull SwitchButton swFitbit,
            @NonNull SwitchButton swGooglefit,
            @NonNull TextView txtFitbit,
            @NonNull TextView txtFitbitChk,
            @NonNull TextView txtGooglefit,
            @NonNull TextView txtGooglefitChk,
            @NonNull TextView txtStep,
            @NonNull TextView txtStepIcon,
            @NonNull TextView txtStepValue,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.ivFitbit = ivFitbit;
        this.ivFitbitChk = ivFitbitChk;
        this.ivGooglefit = ivGooglefit;
        this.ivGooglefitChk = ivGooglefitChk;
        this.llChoiceOption = llChoiceOption;
        this.llOption = llOption;
        this.rlFitbit = rlFitbit;
        this.rlFitbitSel = rlFitbitSel;
        this.rlGooglefit = rlGooglefit;
        this.rlGooglefitSel = rlGooglefitSel;
        this.rlMain = rlMain;
        this.rlStep = rlStep;
        this.swFitbit = swFitbit;
        this.swGooglefit = swGooglefit;
        this.txtFitbit = txtFitbit;
        this.txtFitbitChk = txtFitbitChk;
        this.txtGooglefit = txtGooglefit;
        this.txtGooglefitChk = txtGooglefitChk;
        this.txtStep = txtStep;
        this.txtStepIcon = txtStepIcon;
        this.txtStepValue = txtStepValue;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root's XML layout params are ignored until the
        // root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStepBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent, while
        // bind needs the inflated root; attaching is done by addView below.
        View root = inflater.inflate(R.layout.dialog_step, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStepBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so after a break it names the view that failed. For
        // example, if sw_googlefit is missing, the twelve lookups before it succeed and the
        // exception names R.id.sw_googlefit.
        missingId: {
            id = R.id.iv_fitbit;
            // findChildViewById searches only below the root, so it never matches the root's own
            // id.
            ImageView ivFitbit = ViewBindings.findChildViewById(rootView, id);
            if (ivFitbit == null) {
                break missingId;
            }

            id = R.id.iv_fitbit_chk;
            ImageView ivFitbitChk = ViewBindings.findChildViewById(rootView, id);
            if (ivFitbitChk == null) {
                break missingId;
            }

            id = R.id.iv_googlefit;
            ImageView ivGooglefit = ViewBindings.findChildViewById(rootView, id);
            if (ivGooglefit == null) {
                break missingId;
            }

            id = R.id.iv_googlefit_chk;
            ImageView ivGooglefitChk = ViewBindings.findChildViewById(rootView, id);
            if (ivGooglefitChk == null) {
                break missingId;
            }

            id = R.id.ll_choice_option;
            LinearLayout llChoiceOption = ViewBindings.findChildViewById(rootView, id);
            if (llChoiceOption == null) {
                break missingId;
            }

            id = R.id.ll_option;
            LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.rl_fitbit;
            RelativeLayout rlFitbit = ViewBindings.findChildViewById(rootView, id);
            if (rlFitbit == null) {
                break missingId;
            }

            id = R.id.rl_fitbit_sel;
            RelativeLayout rlFitbitSel = ViewBindings.findChildViewById(rootView, id);
            if (rlFitbitSel == null) {
                break missingId;
            }

            id = R.id.rl_googlefit;
            RelativeLayout rlGooglefit = ViewBindings.findChildViewById(rootView, id);
            if (rlGooglefit == null) {
                break missingId;
            }

            id = R.id.rl_googlefit_sel;
            RelativeLayout rlGooglefitSel = ViewBindings.findChildViewById(rootView, id);
            if (rlGooglefitSel == null) {
                break missingId;
            }

            // rlMain is the root itself, not a child, and the child-only search could not find it,
            // so it is taken by cast. A root that is not a RelativeLayout throws
            // ClassCastException here, before the remaining lookups run, even if later views are
            // also missing.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.rl_step;
            RelativeLayout rlStep = ViewBindings.findChildViewById(rootView, id);
            if (rlStep == null) {
                break missingId;
            }

            id = R.id.sw_fitbit;
            SwitchButton swFitbit = ViewBindings.findChildViewById(rootView, id);
            if (swFitbit == null) {
                break missingId;
            }

            id = R.id.sw_googlefit;
            SwitchButton swGooglefit = ViewBindings.findChildViewById(rootView, id);
            if (swGooglefit == null) {
                break missingId;
            }

            id = R.id.txt_fitbit;
            TextView txtFitbit = ViewBindings.findChildViewById(rootView, id);
            if (txtFitbit == null) {
                break missingId;
            }

            id = R.id.txt_fitbit_chk;
            TextView txtFitbitChk = ViewBindings.findChildViewById(rootView, id);
            if (txtFitbitChk == null) {
                break missingId;
            }

            id = R.id.txt_googlefit;
            TextView txtGooglefit = ViewBindings.findChildViewById(rootView, id);
            if (txtGooglefit == null) {
                break missingId;
            }

            id = R.id.txt_googlefit_chk;
            TextView txtGooglefitChk = ViewBindings.findChildViewById(rootView, id);
            if (txtGooglefitChk == null) {
                break missingId;
            }

            id = R.id.txt_step;
            TextView txtStep = ViewBindings.findChildViewById(rootView, id);
            if (txtStep == null) {
                break missingId;
            }

            id = R.id.txt_step_icon;
            TextView txtStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtStepIcon == null) {
                break missingId;
            }

            id = R.id.txt_step_value;
            TextView txtStepValue = ViewBindings.findChildViewById(rootView, id);
            if (txtStepValue == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail, because the cast for rlMain already
            // succeeded.
            return new DialogStepBinding((RelativeLayout) rootView, ivFitbit, ivFitbitChk,
                    ivGooglefit, ivGooglefitChk, llChoiceOption, llOption, rlFitbit, rlFitbitSel,
                    rlGooglefit, rlGooglefitSel, rlMain, rlStep, swFitbit, swGooglefit, txtFitbit,
                    txtFitbitChk, txtGooglefit, txtGooglefitChk, txtStep, txtStepIcon,
                    txtStepValue, txtTitle);
        }
        // Turns the id left by the failed lookup into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
