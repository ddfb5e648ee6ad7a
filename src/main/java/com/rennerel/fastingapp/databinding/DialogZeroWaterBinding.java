/*
 * Wraps the dialog_zero_water layout, exposing its RelativeLayout root and four required children
 * as final fields. Inflating always ends in bind, which finds each child by ID and either returns
 * a complete binding or throws a NullPointerException naming the first absent ID.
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

public final class DialogZeroWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout, so the element with ID rl_progress must be a LinearLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabelSec;

  @NonNull
  public final TextView txtOk;

  private DialogZeroWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlProgress, @NonNull TextView txtLabel, @NonNull TextView txtLabelSec,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.txtLabel = txtLabel;
    this.txtLabelSec = txtLabelSec;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZeroWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZeroWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zero_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZeroWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error below can name the missing view.
    int id;
    // Lookups run in this order: if txt_label and txt_ok are both absent, the break at txt_label
    // leaves id there and only txt_label is reported.
    missingId: {
      id = R.id.rl_progress;
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_label_sec;
      TextView txtLabelSec = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSec == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and the argument order must match the
      // constructor's.
      return new DialogZeroWaterBinding((RelativeLayout) rootView, rlProgress, txtLabel,
          txtLabelSec, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
