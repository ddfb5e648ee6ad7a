/*
 * Binds the layout_viewpager_review layout, whose RelativeLayout root contains an image and two
 * text views, to final fields. inflate produces the view tree and hands it to bind; bind also
 * accepts a root inflated elsewhere. Three children are found by id, and rlReview is the root
 * itself, the same object getRoot() returns. Any missing child aborts the bind with its resource
 * name in the exception.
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

public final class LayoutViewpagerReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStarts;

  @NonNull
  public final RelativeLayout rlReview;

  @NonNull
  public final TextView txtFastingDescription;

  @NonNull
  public final TextView txtFastingLabel;

  private LayoutViewpagerReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStarts, @NonNull RelativeLayout rlReview,
      @NonNull TextView txtFastingDescription, @NonNull TextView txtFastingLabel) {
    this.rootView = rootView;
    this.ivStarts = ivStarts;
    this.rlReview = rlReview;
    this.txtFastingDescription = txtFastingDescription;
    this.txtFastingLabel = txtFastingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpagerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; a true attachToParent is honored by addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_viewpager_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_starts;
      ImageView ivStarts = ViewBindings.findChildViewById(rootView, id);
      if (ivStarts == null) {
        break missingId;
      }

      // The root is taken as rlReview directly; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout rlReview = (RelativeLayout) rootView;

      id = R.id.txt_fasting_description;
      TextView txtFastingDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFastingDescription == null) {
        break missingId;
      }

      id = R.id.txt_fasting_label;
      TextView txtFastingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFastingLabel == null) {
        break missingId;
      }

      return new LayoutViewpagerReviewBinding((RelativeLayout) rootView, ivStarts, rlReview,
          txtFastingDescription, txtFastingLabel);
    }
    // id holds whichever lookup failed; for example, it is txt_fasting_label if the first two
    // lookups succeeded and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
