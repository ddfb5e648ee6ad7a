/*
 * Inflates the water_fragment layout and binds its seventeen required descendants to public final
 * fields: a custom ProgressWheelwater, two ImageViews, five TextViews, and nested RelativeLayout
 * and LinearLayout containers. Control flows from either inflate overload into bind. bind looks
 * each child up by resource id and only then calls the private constructor, so a returned instance
 * never holds a null view. Callers reach the root through getRoot and the children through the
 * fields, and nothing is recomputed after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheelwater;

/**
 * Instances come only from bind, because the constructor is private. Field types follow the view
 * classes, not the name prefixes: llOperation is a RelativeLayout, while rlDetail and timer are
 * LinearLayouts.
 */
public final class WaterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout layoutScreenshot;

  @NonNull
  public final RelativeLayout llOperation;

  @NonNull
  public final LinearLayout llProgressDetails;

  @NonNull
  public final LinearLayout llWaterOperation;

  @NonNull
  public final RelativeLayout minusBottle;

  @NonNull
  public final RelativeLayout plusBottle;

  /**
   * Typed as ProgressWheelwater, so bind fails with a ClassCastException if the layout puts a
   * different view class under progressWheel_water.
   */
  @NonNull
  public final ProgressWheelwater progressWheelWater;

  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final RelativeLayout rlWaterLabel;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final TextView txtWaterCup;

  @NonNull
  public final TextView txtWaterFirstLabel;

  @NonNull
  public final TextView txtWaterLabel;

  @NonNull
  public final TextView txtWaterPercentage;

  @NonNull
  public final TextView txtWaterReminder;

  private WaterFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull RelativeLayout layoutScreenshot,
      @NonNull RelativeLayout llOperation, @NonNull LinearLayout llProgressDetails,
      @NonNull LinearLayout llWaterOperation, @NonNull RelativeLayout minusBottle,
      @NonNull RelativeLayout plusBottle, @NonNull ProgressWheelwater progressWheelWater,
      @NonNull LinearLayout rlDetail, @NonNull RelativeLayout rlWaterLabel,
      @NonNull LinearLayout timer, @NonNull TextView txtWaterCup,
      @NonNull TextView txtWaterFirstLabel, @NonNull TextView txtWaterLabel,
      @NonNull TextView txtWaterPercentage, @NonNull TextView txtWaterReminder) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layoutScreenshot = layoutScreenshot;
    this.llOperation = llOperation;
    this.llProgressDetails = llProgressDetails;
    this.llWaterOperation = llWaterOperation;
    this.minusBottle = minusBottle;
    this.plusBottle = plusBottle;
    this.progressWheelWater = progressWheelWater;
    this.rlDetail = rlDetail;
    this.rlWaterLabel = rlWaterLabel;
    this.timer = timer;
    this.txtWaterCup = txtWaterCup;
    this.txtWaterFirstLabel = txtWaterFirstLabel;
    this.txtWaterLabel = txtWaterLabel;
    this.txtWaterPercentage = txtWaterPercentage;
    this.txtWaterReminder = txtWaterReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; attach it yourself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater returns the layout
    // root itself rather than the parent. A non-null parent still supplies the root's layout
    // params, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.water_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a null result and a break it still holds the
      // id of that missing view. Reordering these blocks changes which missing id is reported when
      // several are absent.
      id = R.id.iv_minus;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when rootView is not a ViewGroup, so a bare view fails at iv_minus.
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layout_screenshot;
      RelativeLayout layoutScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      RelativeLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_progress_details;
      LinearLayout llProgressDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProgressDetails == null) {
        break missingId;
      }

      id = R.id.ll_water_operation;
      LinearLayout llWaterOperation = ViewBindings.findChildViewById(rootView, id);
      if (llWaterOperation == null) {
        break missingId;
      }

      id = R.id.minus_bottle;
      RelativeLayout minusBottle = ViewBindings.findChildViewById(rootView, id);
      if (minusBottle == null) {
        break missingId;
      }

      id = R.id.plus_bottle;
      RelativeLayout plusBottle = ViewBindings.findChildViewById(rootView, id);
      if (plusBottle == null) {
        break missingId;
      }

      id = R.id.progressWheel_water;
      ProgressWheelwater progressWheelWater = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelWater == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_water_label;
      RelativeLayout rlWaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlWaterLabel == null) {
        break missingId;
      }

      id = R.id.timer;
      LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.txt_water_cup;
      TextView txtWaterCup = ViewBindings.findChildViewById(rootView, id);
      if (txtWaterCup == null) {
        break missingId;
      }

      id = R.id.txt_water_first_label;
      TextView txtWaterFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWaterFirstLabel == null) {
        break missingId;
      }

      id = R.id.txt_water_label;
      TextView txtWaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtWaterLabel == null) {
        break missingId;
      }

      id = R.id.txt_water_percentage;
      TextView txtWaterPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtWaterPercentage == null) {
        break missingId;
      }

      id = R.id.txt_water_reminder;
      TextView txtWaterReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtWaterReminder == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new WaterFragmentBinding((RelativeLayout) rootView, ivMinus, ivPlus, layoutScreenshot,
          llOperation, llProgressDetails, llWaterOperation, minusBottle, plusBottle,
          progressWheelWater, rlDetail, rlWaterLabel, timer, txtWaterCup, txtWaterFirstLabel,
          txtWaterLabel, txtWaterPercentage, txtWaterReminder);
    }
    // Runs only after a break; getResourceName turns the saved int id into the full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
