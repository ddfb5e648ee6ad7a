/*
 * Binds a RelativeLayout-rooted layout to seven typed views: one LinearLayout, two ImageView and
 * four Button fields. Both inflate overloads route through bind, which checks the ids in
 * field-name order and breaks out at the first missing one to throw with its resource name. A
 * binding is therefore built only when all seven exist. It holds just final references, and no
 * listener, image or text is set on any view here.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityFitbitPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityLay;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView fitImage;

  @NonNull
  public final Button fitbitConnect;

  @NonNull
  public final Button googleFitConnect;

  @NonNull
  public final Button installGoogleBv;

  @NonNull
  public final Button upgradePerminuBv;

  /**
   * Four parameters share the Button type and two share ImageView, so swapping such a pair still
   * compiles; the order must match the call in bind.
   */
  private ActivityFitbitPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityLay, @NonNull ImageView addButton, @NonNull ImageView fitImage,
      @NonNull Button fitbitConnect, @NonNull Button googleFitConnect,
      @NonNull Button installGoogleBv, @NonNull Button upgradePerminuBv) {
    this.rootView = rootView;
    this.activityLay = activityLay;
    this.addButton = addButton;
    this.fitImage = fitImage;
    this.fitbitConnect = fitbitConnect;
    this.googleFitConnect = googleFitConnect;
    this.installGoogleBv = installGoogleBv;
    this.upgradePerminuBv = upgradePerminuBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitbitPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitbitPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater give the root layout params from it, while attachToRoot
    // false keeps the returned view as the layout root that bind casts. If attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_fitbit_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitbitPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.activity_lay;
      // Each lookup checks the declared type on assignment, so an id that exists but names, say, a
      // TextView instead of this LinearLayout throws ClassCastException, not the missing-view
      // exception.
      LinearLayout activityLay = ViewBindings.findChildViewById(rootView, id);
      if (activityLay == null) {
        break missingId;
      }

      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.fit_image;
      ImageView fitImage = ViewBindings.findChildViewById(rootView, id);
      if (fitImage == null) {
        break missingId;
      }

      // The four Button lookups run back to back; if the first and third are both missing, only
      // the first is reported.
      id = R.id.fitbit_connect;
      Button fitbitConnect = ViewBindings.findChildViewById(rootView, id);
      if (fitbitConnect == null) {
        break missingId;
      }

      id = R.id.google_fit_connect;
      Button googleFitConnect = ViewBindings.findChildViewById(rootView, id);
      if (googleFitConnect == null) {
        break missingId;
      }

      id = R.id.install_google_bv;
      Button installGoogleBv = ViewBindings.findChildViewById(rootView, id);
      if (installGoogleBv == null) {
        break missingId;
      }

      id = R.id.upgrade_perminu_bv;
      Button upgradePerminuBv = ViewBindings.findChildViewById(rootView, id);
      if (upgradePerminuBv == null) {
        break missingId;
      }

      // The cast and the constructor call happen only when all seven checks have passed.
      return new ActivityFitbitPremiumBinding((RelativeLayout) rootView, activityLay, addButton,
          fitImage, fitbitConnect, googleFitConnect, installGoogleBv, upgradePerminuBv);
    }
    // For example, if only fit_image is missing, the message names
    // "com.rennerel.fastingapp:id/fit_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
