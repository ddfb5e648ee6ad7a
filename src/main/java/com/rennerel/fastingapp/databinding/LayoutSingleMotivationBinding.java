/*
 * Holds typed references to the views of the layout_single_motivation layout: a RelativeLayout
 * root with an image, a card, a nested RelativeLayout and three text views. Both inflate overloads
 * end in bind, and bind can also be called on a view tree that is already inflated. bind resolves
 * the six children by id and builds the holder only when all of them are found. Otherwise it
 * throws, naming the first missing id.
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

public final class LayoutSingleMotivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMotivation;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView realtiveLayoutPopup;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSec;

  /**
   * Private, so instances come only from bind, which has already null-checked each view.
   */
  private LayoutSingleMotivationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMotivation, @NonNull RelativeLayout layout,
      @NonNull CardView realtiveLayoutPopup, @NonNull TextView tvOk, @NonNull TextView tvOne,
      @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.ivMotivation = ivMotivation;
    this.layout = layout;
    this.realtiveLayoutPopup = realtiveLayoutPopup;
    this.tvOk = tvOk;
    this.tvOne = tvOne;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // false here and done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_single_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleMotivationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the view that failed.
    missingId: {
      id = R.id.iv_motivation;
      ImageView ivMotivation = ViewBindings.findChildViewById(rootView, id);
      if (ivMotivation == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // The root is cast unchecked: a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new LayoutSingleMotivationBinding((RelativeLayout) rootView, ivMotivation, layout,
          realtiveLayoutPopup, tvOk, tvOne, tvSec);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing tv_sec
    // gives a message ending in id/tv_sec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
