/*
 * Wraps the layout_trophy_deatil layout so callers reach its image, detail container and three
 * text views through final fields instead of repeated id lookups. inflate creates the tree from
 * the resource and hands it to bind; bind can also be given an already inflated root. bind checks
 * the five children in declaration order and throws on the first one missing, so a returned holder
 * never has a null field.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutTrophyDeatilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtLabel;

  private LayoutTrophyDeatilBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTrophy,
      @NonNull RelativeLayout rlDetail, @NonNull TextView tvOk, @NonNull TextView txtDetail,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.ivTrophy = ivTrophy;
    this.rlDetail = rlDetail;
    this.tvOk = tvOk;
    this.txtDetail = txtDetail;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrophyDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrophyDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false; when attaching is asked for, addView adds the
    // root as the parent's last child.
    View root = inflater.inflate(R.layout.layout_trophy_deatil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrophyDeatilBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // On a break, id still holds the id of the failed lookup, which the code after the block
    // reports.
    missingId: {
      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new LayoutTrophyDeatilBinding((RelativeLayout) rootView, ivTrophy, rlDetail, tvOk,
          txtDetail, txtLabel);
    }
    // For example, if txt_detail is absent, the message gives the full resource name ending in
    // id/txt_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
