/*
 * Wraps the view tree inflated from the activity_stagesdescription layout and exposes fourteen of
 * its child views as typed final fields, so callers reach them without their own ID lookups. Both
 * inflate overloads end in bind, which looks up each required ID under the root in a fixed order
 * and only then calls the private constructor. The first ID not found ends the lookup with a
 * NullPointerException naming it. An instance is therefore created only when every field refers to
 * a real view, and getRoot hands back the RelativeLayout at the top of the tree.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomViewPager;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class ActivityStagesdescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView centerCard;

  @NonNull
  public final CircularSeekBar circularSeekbar;

  @NonNull
  public final ImageView ivAutophagy;

  @NonNull
  public final ImageView ivBloodEqual;

  @NonNull
  public final ImageView ivBloodMinus;

  @NonNull
  public final ImageView ivBloodPlus;

  @NonNull
  public final ImageView ivCenterImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFatBurn;

  @NonNull
  public final ImageView ivKetosis;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout textLay;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores each reference
   * as given and does no checks of its own; it relies on bind having already rejected nulls.
   */
  private ActivityStagesdescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView centerCard, @NonNull CircularSeekBar circularSeekbar,
      @NonNull ImageView ivAutophagy, @NonNull ImageView ivBloodEqual,
      @NonNull ImageView ivBloodMinus, @NonNull ImageView ivBloodPlus,
      @NonNull ImageView ivCenterImage, @NonNull ImageView ivClose, @NonNull ImageView ivFatBurn,
      @NonNull ImageView ivKetosis, @NonNull RelativeLayout layout, @NonNull RelativeLayout textLay,
      @NonNull RelativeLayout topLay, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.centerCard = centerCard;
    this.circularSeekbar = circularSeekbar;
    this.ivAutophagy = ivAutophagy;
    this.ivBloodEqual = ivBloodEqual;
    this.ivBloodMinus = ivBloodMinus;
    this.ivBloodPlus = ivBloodPlus;
    this.ivCenterImage = ivCenterImage;
    this.ivClose = ivClose;
    this.ivFatBurn = ivFatBurn;
    this.ivKetosis = ivKetosis;
    this.layout = layout;
    this.textLay = textLay;
    this.topLay = topLay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStagesdescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build LayoutParams from, so the layout_ attributes on the
    // root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStagesdescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent is used only to build the root's
    // LayoutParams. Any attaching is done by hand below, so bind always receives the layout's own
    // root rather than the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_stagesdescription, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStagesdescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a failed check breaks out of this
    // labelled block to the throw below, so the exception names the first missing ID in this
    // order. For example, if center_card is found but circular_seekbar is not, id equals
    // R.id.circular_seekbar when the break runs, and the later IDs are never searched.
    missingId: {
      id = R.id.center_card;
      CardView centerCard = ViewBindings.findChildViewById(rootView, id);
      if (centerCard == null) {
        break missingId;
      }

      id = R.id.circular_seekbar;
      CircularSeekBar circularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_autophagy;
      ImageView ivAutophagy = ViewBindings.findChildViewById(rootView, id);
      if (ivAutophagy == null) {
        break missingId;
      }

      id = R.id.iv_blood_equal;
      ImageView ivBloodEqual = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodEqual == null) {
        break missingId;
      }

      id = R.id.iv_blood_minus;
      ImageView ivBloodMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodMinus == null) {
        break missingId;
      }

      id = R.id.iv_blood_plus;
      ImageView ivBloodPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPlus == null) {
        break missingId;
      }

      id = R.id.iv_centerImage;
      ImageView ivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fat_burn;
      ImageView ivFatBurn = ViewBindings.findChildViewById(rootView, id);
      if (ivFatBurn == null) {
        break missingId;
      }

      id = R.id.iv_ketosis;
      ImageView ivKetosis = ViewBindings.findChildViewById(rootView, id);
      if (ivKetosis == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_lay;
      RelativeLayout textLay = ViewBindings.findChildViewById(rootView, id);
      if (textLay == null) {
        break missingId;
      }

      id = R.id.top_lay;
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast assumes the layout's root is
      // a RelativeLayout.
      return new ActivityStagesdescriptionBinding((RelativeLayout) rootView, centerCard,
          circularSeekbar, ivAutophagy, ivBloodEqual, ivBloodMinus, ivBloodPlus, ivCenterImage,
          ivClose, ivFatBurn, ivKetosis, layout, textLay, topLay, viewPager);
    }
    // getResourceName turns the int ID into a full name such as
    // "com.rennerel.fastingapp:id/center_card" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than as a null binding, so callers never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
