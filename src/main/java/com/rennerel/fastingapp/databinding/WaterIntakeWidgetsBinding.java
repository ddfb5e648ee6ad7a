/*
 * Inflates the water_intake_widgets layout and binds three TextViews, a ProgressBar, a nested
 * LinearLayout and the root LinearLayout to final fields. Either inflate overload ends in bind,
 * which resolves the five children in declaration order. bind reuses the root itself for
 * waterIntakeViews and builds the instance only when every lookup succeeded.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class WaterIntakeWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drinkClick;

  @NonNull
  public final TextView drinkWater;

  @NonNull
  public final LinearLayout linearHorizontal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView waterGoal;

  /**
   * The root view itself, set from the same reference as rootView.
   */
  @NonNull
  public final LinearLayout waterIntakeViews;

  private WaterIntakeWidgetsBinding(@NonNull LinearLayout rootView, @NonNull TextView drinkClick,
      @NonNull TextView drinkWater, @NonNull LinearLayout linearHorizontal,
      @NonNull ProgressBar progressBar, @NonNull TextView waterGoal,
      @NonNull LinearLayout waterIntakeViews) {
    this.rootView = rootView;
    this.drinkClick = drinkClick;
    this.drinkWater = drinkWater;
    this.linearHorizontal = linearHorizontal;
    this.progressBar = progressBar;
    this.waterGoal = waterGoal;
    this.waterIntakeViews = waterIntakeViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterIntakeWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterIntakeWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root, not the parent, for bind.
    View root = inflater.inflate(R.layout.water_intake_widgets, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterIntakeWidgetsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing: drink_click is
      // checked first and water_goal last.
      id = R.id.drink_click;
      TextView drinkClick = ViewBindings.findChildViewById(rootView, id);
      if (drinkClick == null) {
        break missingId;
      }

      id = R.id.drink_water;
      TextView drinkWater = ViewBindings.findChildViewById(rootView, id);
      if (drinkWater == null) {
        break missingId;
      }

      id = R.id.linear_horizontal;
      LinearLayout linearHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (linearHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.water_goal;
      TextView waterGoal = ViewBindings.findChildViewById(rootView, id);
      if (waterGoal == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below rootView; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout waterIntakeViews = (LinearLayout) rootView;

      return new WaterIntakeWidgetsBinding((LinearLayout) rootView, drinkClick, drinkWater,
          linearHorizontal, progressBar, waterGoal, waterIntakeViews);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
