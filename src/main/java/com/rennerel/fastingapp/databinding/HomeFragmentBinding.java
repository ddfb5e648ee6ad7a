/*
 * Gives typed access to the views of the home_fragment layout, including a CustomViewPager from
 * the app's Utils package. inflate builds the tree from R.layout.home_fragment and optionally adds
 * it to a parent. bind then looks up thirteen child views by id before the private constructor
 * stores them in final fields. The first id not found ends binding with a NullPointerException
 * that names it.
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
import com.rennerel.fastingapp.Utils.CustomViewPager;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RelativeLayout rlFastData;

  @NonNull
  public final RelativeLayout rlFastLabel;

  @NonNull
  public final RelativeLayout rlFastingTitle;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvFastProgramme;

  @NonNull
  public final TextView tvFastingTitle;

  @NonNull
  public final TextView tvFastingUsers;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTrophy;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView txtPro;

  /**
   * bind assigns the generic lookup result straight to CustomViewPager, so a view of any other
   * class under id viewPager makes bind throw ClassCastException instead.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, after checking each view; the root and all thirteen child references are
   * stored unchanged.
   */
  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSettings,
      @NonNull RelativeLayout rlFastData, @NonNull RelativeLayout rlFastLabel,
      @NonNull RelativeLayout rlFastingTitle, @NonNull TextView tvClock,
      @NonNull TextView tvFastProgramme, @NonNull TextView tvFastingTitle,
      @NonNull TextView tvFastingUsers, @NonNull TextView tvStep, @NonNull TextView tvTrophy,
      @NonNull TextView tvWater, @NonNull TextView txtPro, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.rlFastData = rlFastData;
    this.rlFastLabel = rlFastLabel;
    this.rlFastingTitle = rlFastingTitle;
    this.tvClock = tvClock;
    this.tvFastProgramme = tvFastProgramme;
    this.tvFastingTitle = tvFastingTitle;
    this.tvFastingUsers = tvFastingUsers;
    this.tvStep = tvStep;
    this.tvTrophy = tvTrophy;
    this.tvWater = tvWater;
    this.txtPro = txtPro;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout root, the view every field was found under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller must add the
   * returned root to a container.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; a given parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order from iv_settings to viewPager, so if several ids are absent,
    // only the first in that order is reported.
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rl_fastData;
      RelativeLayout rlFastData = ViewBindings.findChildViewById(rootView, id);
      if (rlFastData == null) {
        break missingId;
      }

      id = R.id.rl_fast_label;
      RelativeLayout rlFastLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlFastLabel == null) {
        break missingId;
      }

      id = R.id.rl_fasting_title;
      RelativeLayout rlFastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFastingTitle == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_fast_programme;
      TextView tvFastProgramme = ViewBindings.findChildViewById(rootView, id);
      if (tvFastProgramme == null) {
        break missingId;
      }

      id = R.id.tv_fasting_title;
      TextView tvFastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_users;
      TextView tvFastingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingUsers == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_trophy;
      TextView tvTrophy = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophy == null) {
        break missingId;
      }

      id = R.id.tv_water;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the root given to bind
      // to be a RelativeLayout.
      return new HomeFragmentBinding((RelativeLayout) rootView, ivSettings, rlFastData, rlFastLabel,
          rlFastingTitle, tvClock, tvFastProgramme, tvFastingTitle, tvFastingUsers, tvStep,
          tvTrophy, tvWater, txtPro, viewPager);
    }
    // Example: if every view up to tv_water is found but txt_pro is not, id is R.id.txt_pro and
    // the message names that resource; viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
