/*
 * Binds the activity_displayall layout, whose root is a RelativeLayout, to four typed child-view
 * fields. Inflation always ends in bind, which looks up rl_toolbar, rv_list, txt_cancel and
 * txt_label in that order. It builds the binding only when none of them is missing, and otherwise
 * throws naming the first absent id.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityDisplayallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtLabel;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivityDisplayallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvList,
      @NonNull TextView txtCancel, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
    this.rvList = rvList;
    this.txtCancel = txtCancel;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_displayall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // txtCancel and txtLabel are both TextView, so swapping them here would still compile; keep
      // this order matched to the constructor's parameters.
      return new ActivityDisplayallBinding((RelativeLayout) rootView, rlToolbar, rvList, txtCancel,
          txtLabel);
    }
    // With several views absent, the lookup order decides which is reported: if rl_toolbar and
    // txt_label are both gone, rl_toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
