/*
 * Holds typed references to the dialog_rate layout: an ImageView and four TextViews under a
 * LinearLayout root. inflate turns the resource into a detached view tree, optionally adds it to
 * parent, then defers to bind. bind resolves iv_done, txt_first_label, txt_notnow, txt_proceed and
 * txt_sec_label in that order. It builds the binding only when all five are found.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TextView txtFirstLabel;

  @NonNull
  public final TextView txtNotnow;

  @NonNull
  public final TextView txtProceed;

  @NonNull
  public final TextView txtSecLabel;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDone,
      @NonNull TextView txtFirstLabel, @NonNull TextView txtNotnow, @NonNull TextView txtProceed,
      @NonNull TextView txtSecLabel) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.txtFirstLabel = txtFirstLabel;
    this.txtNotnow = txtNotnow;
    this.txtProceed = txtProceed;
    this.txtSecLabel = txtSecLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
    // declared by the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view leaves the block with id set to the lookup that failed. For instance, if
    // txt_notnow is absent, iv_done and txt_first_label were found, but txt_proceed and
    // txt_sec_label were never searched.
    missingId: {
      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.txt_first_label;
      TextView txtFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstLabel == null) {
        break missingId;
      }

      id = R.id.txt_notnow;
      TextView txtNotnow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotnow == null) {
        break missingId;
      }

      id = R.id.txt_proceed;
      TextView txtProceed = ViewBindings.findChildViewById(rootView, id);
      if (txtProceed == null) {
        break missingId;
      }

      id = R.id.txt_sec_label;
      TextView txtSecLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSecLabel == null) {
        break missingId;
      }

      return new DialogRateBinding((LinearLayout) rootView, ivDone, txtFirstLabel, txtNotnow,
          txtProceed, txtSecLabel);
    }
    // getResourceName needs id to belong to these resources. An unknown id makes it throw its own
    // exception in place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
