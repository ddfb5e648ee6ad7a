/*
 * Binds the activity_main_on_borading layout into one object with typed references to five of its
 * views: an ImageView, two RelativeLayouts, a FrameLayout and a ProgressBar. Both inflate methods
 * inflate the layout and call bind, and bind also accepts a tree inflated elsewhere. bind finds
 * each view by id in a fixed order and either builds the binding with all five or throws on the
 * first one missing.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * A view binding class for the activity layout file activity_main_on_borading.xml.
 * Provides direct access to the views in the layout, using binding references instead of findViewById in Activities.
 */
public final class ActivityMainOnBoradingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to RelativeLayout, so
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutSteps;

  /**
   * Only referenced here; this class places nothing inside the FrameLayout.
   */
  @NonNull
  public final FrameLayout mainLayFrame;

  /**
   * Only referenced here; no progress value or visibility is set on it by this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ActivityMainOnBoradingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutSteps, @NonNull FrameLayout mainLayFrame,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutProgress = layoutProgress;
    this.layoutSteps = layoutSteps;
    this.mainLayFrame = mainLayFrame;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOnBoradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOnBoradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root is never added twice; when attachToParent is true,
    // addView below attaches it, and parent must then be non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_main_on_borading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOnBoradingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view: if
    // main_lay_frame is absent, iv_back, layout_progress and layout_steps resolve, id stays
    // R.id.main_lay_frame and progressBar is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_steps;
      RelativeLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSteps == null) {
        break missingId;
      }

      id = R.id.main_lay_frame;
      FrameLayout mainLayFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainLayFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityMainOnBoradingBinding((RelativeLayout) rootView, ivBack, layoutProgress,
          layoutSteps, mainLayFrame, progressBar);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the example above yields a message ending in id/main_lay_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
