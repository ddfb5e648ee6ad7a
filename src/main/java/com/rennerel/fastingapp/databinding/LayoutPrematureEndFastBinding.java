/*
 * Maps a layout whose root is a RelativeLayout onto seven typed child views: an ImageView, a
 * nested RelativeLayout, a CardView and four TextViews. The inflate overloads inflate the layout
 * resource, optionally add it to a parent, and hand the root to bind. bind resolves the children
 * by ID in a fixed order, so a holder exists only when every child was found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutPrematureEndFastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView realtiveLayoutPopup;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvYes;

  private LayoutPrematureEndFastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layout, @NonNull CardView realtiveLayoutPopup,
      @NonNull TextView tvNo, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
    this.realtiveLayoutPopup = realtiveLayoutPopup;
    this.tvNo = tvNo;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrematureEndFastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrematureEndFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs,
    // instead of parent; attaching is done by hand next.
    View root = inflater.inflate(R.layout.layout_premature_end_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrematureEndFastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches only beneath rootView's children, so the root's own ID never
      // matches; with duplicate IDs the first matching child subtree wins.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.realtive_layout_popup;
      CardView realtiveLayoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (realtiveLayoutPopup == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; otherwise a ClassCastException
      // follows even after all seven lookups succeeded.
      return new LayoutPrematureEndFastBinding((RelativeLayout) rootView, ivClose, layout,
          realtiveLayoutPopup, tvNo, tvOne, tvTwo, tvYes);
    }
    // getResourceName yields the full package:type/entry name. For example, a missing tv_two is
    // reported after the five earlier lookups passed, and tv_yes goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
