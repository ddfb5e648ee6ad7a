/*
 * Wraps the views of the dialog_delete layout so callers reach them as typed fields instead of
 * repeated id lookups. Both inflate overloads end in bind. bind finds each required child by id in
 * a fixed order, then either builds the binding or throws, naming the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance, and its fields never
 * change afterwards.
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

public final class DialogDeleteBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the supplied root to
   * RelativeLayout, so a root of a different type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabelSec;

  @NonNull
  public final TextView txtOk;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private DialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rlProgress,
      @NonNull TextView txtCancel, @NonNull TextView txtLabel, @NonNull TextView txtLabelSec,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.txtCancel = txtCancel;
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
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with the parent's
    // layout params without adding it. Attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rl_progress;
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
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

      return new DialogDeleteBinding((RelativeLayout) rootView, rlProgress, txtCancel, txtLabel,
          txtLabelSec, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
