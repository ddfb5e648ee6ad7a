/*
 * Maps a layout whose root is a RelativeLayout onto twelve typed child views: two ImageViews, a
 * nested RelativeLayout, a LinearLayout, a CardView and seven TextViews. Callers reach bind either
 * directly with an inflated view or through the inflate overloads, which inflate the resource,
 * optionally add it to a parent, and pass the root on. bind checks the children one ID at a time
 * and constructs the holder only when all twelve resolved, so the public fields are never null on
 * a built instance.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutPrematureErrorBinding implements ViewBinding {
  /**
   * rootView stays private and is exposed through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icFirst;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final CardView realtiveLayoutPopup;

  @NonNull
  public final TextView tvAcci;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvLabelSec;

  @NonNull
  public final TextView tvMotivation;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvToday;

  private LayoutPrematureErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icFirst,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layout,
      @NonNull LinearLayout llOperation, @NonNull CardView realtiveLayoutPopup,
      @NonNull TextView tvAcci, @NonNull TextView tvApp, @NonNull TextView tvLabelSec,
      @NonNull TextView tvMotivation, @NonNull TextView tvOther, @NonNull TextView tvPlan,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.icFirst = icFirst;
    this.ivClose = ivClose;
    this.layout = layout;
    this.llOperation = llOperation;
    this.realtiveLayoutPopup = realtiveLayoutPopup;
    this.tvAcci = tvAcci;
    this.tvApp = tvApp;
    this.tvLabelSec = tvLabelSec;
    this.tvMotivation = tvMotivation;
    this.tvOther = tvOther;
    this.tvPlan = tvPlan;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrematureErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrematureErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root rather than parent, while a
    // non-null parent still shapes its layout params. addView below does the attaching and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.layout_premature_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrematureErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ic_first;
      // Each lookup searches below rootView's children, never rootView itself. A view carrying the
      // right ID but a different class fails the typed assignment with ClassCastException instead
      // of reaching the missing-view path.
      ImageView icFirst = ViewBindings.findChildViewById(rootView, id);
      if (icFirst == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      // llOperation is the only LinearLayout bound here; if the layout changes this view's class,
      // this local type and the field must change together.
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.realtive_layout_popup;
      CardView realtiveLayoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (realtiveLayoutPopup == null) {
        break missingId;
      }

      id = R.id.tv_acci;
      TextView tvAcci = ViewBindings.findChildViewById(rootView, id);
      if (tvAcci == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_label_sec;
      TextView tvLabelSec = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSec == null) {
        break missingId;
      }

      id = R.id.tv_motivation;
      TextView tvMotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivation == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast then still requires rootView to
      // be a RelativeLayout.
      return new LayoutPrematureErrorBinding((RelativeLayout) rootView, icFirst, ivClose, layout,
          llOperation, realtiveLayoutPopup, tvAcci, tvApp, tvLabelSec, tvMotivation, tvOther, tvPlan,
          tvToday);
    }
    // Example: if tv_plan is absent, the ten lookups before it have succeeded, id holds
    // R.id.tv_plan, and tv_today is never searched. A second missing view only shows up after this
    // one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
