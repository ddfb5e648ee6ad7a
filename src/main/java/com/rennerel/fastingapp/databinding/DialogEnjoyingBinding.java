/*
 * Holds typed references to the views of the dialog_enjoying layout. It has the same five child
 * ids as the delete dialog's binding but its own layout resource. Callers either inflate, or pass
 * an existing root to bind. bind resolves rl_progress, txt_cancel, txt_label, txt_label_sec and
 * txt_ok in that order and stops at the first one that is absent. The result is built once through
 * the private constructor.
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

public final class DialogEnjoyingBinding implements ViewBinding {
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

  private DialogEnjoyingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlProgress, @NonNull TextView txtCancel, @NonNull TextView txtLabel,
      @NonNull TextView txtLabelSec, @NonNull TextView txtOk) {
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
  public static DialogEnjoyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnjoyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enjoying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnjoyingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the id being tried. For example, if txt_label and txt_ok are both absent, only
    // txt_label is reported, because it is checked first.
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

      return new DialogEnjoyingBinding((RelativeLayout) rootView, rlProgress, txtCancel, txtLabel,
          txtLabelSec, txtOk);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws its
    // own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
