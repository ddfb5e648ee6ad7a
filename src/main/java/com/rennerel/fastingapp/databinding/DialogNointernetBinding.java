/*
 * Binds the dialog_nointernet layout: a RelativeLayout root with rl_progress, txt_label,
 * txt_label_sec and txt_ok. Unlike the delete and enjoying bindings, it has no txt_cancel. Control
 * runs from either inflate overload into bind. bind checks the four children in the order the
 * fields are declared and hands them to the private constructor, so every field of a returned
 * binding is non-null.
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

public final class DialogNointernetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLabelSec;

  @NonNull
  public final TextView txtOk;

  private DialogNointernetBinding(@NonNull RelativeLayout rootView,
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
  public static DialogNointernetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the result stands alone until the caller
    // adds its root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNointernetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. Any view passed to bind directly must have the same ids and a
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_nointernet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNointernetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id at the lookup that failed; the code after the block turns it into the
    // exception message.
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

      return new DialogNointernetBinding((RelativeLayout) rootView, rlProgress, txtLabel,
          txtLabelSec, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
