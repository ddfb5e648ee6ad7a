/*
 * Holds typed references to the required views of the activity_premium_terms layout so callers
 * skip repeated id lookups. Instances come from the inflate overloads, which inflate the layout
 * and pass the result to bind, or from calling bind directly on a view tree that already exists.
 * bind resolves each child id in a fixed order and then either builds the holder or throws, naming
 * the first id it could not find. Every field is final, so the holder keeps pointing at the same
 * views for as long as the caller keeps it.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityPremiumTermsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it stores in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView back;

  /**
   * Points at the root layout itself rather than a child, because bind fills it by casting
   * rootView instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView pStFive;

  @NonNull
  public final TextView pStFour;

  @NonNull
  public final TextView pStOne;

  @NonNull
  public final TextView pStThree;

  @NonNull
  public final TextView pStTwo;

  @NonNull
  public final TextView pTOne;

  @NonNull
  public final TextView premiumSub;

  @NonNull
  public final TextView titleFive;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  /**
   * Private, so instances come only from bind, which has already checked that each child view was
   * found.
   */
  private ActivityPremiumTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appNameText, @NonNull TextView back,
      @NonNull ConstraintLayout main, @NonNull TextView pStFive, @NonNull TextView pStFour,
      @NonNull TextView pStOne, @NonNull TextView pStThree, @NonNull TextView pStTwo,
      @NonNull TextView pTOne, @NonNull TextView premiumSub, @NonNull TextView titleFive,
      @NonNull TextView titleFour, @NonNull TextView titleOne, @NonNull TextView titleThree,
      @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appNameText = appNameText;
    this.back = back;
    this.main = main;
    this.pStFive = pStFive;
    this.pStFour = pStFour;
    this.pStOne = pStOne;
    this.pStThree = pStThree;
    this.pStTwo = pStTwo;
    this.pTOne = pTOne;
    this.premiumSub = premiumSub;
    this.titleFive = titleFive;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout's own
    // root rather than parent; parent is still used to build the root's layout params. A true flag
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_premium_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumTermsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets a failed lookup skip the remaining lookups and the constructor call.
    // Ids are tried in name order, and id is set before each lookup, so it holds the id that
    // failed.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.p_st_five;
      TextView pStFive = ViewBindings.findChildViewById(rootView, id);
      if (pStFive == null) {
        break missingId;
      }

      id = R.id.p_st_four;
      TextView pStFour = ViewBindings.findChildViewById(rootView, id);
      if (pStFour == null) {
        break missingId;
      }

      id = R.id.p_st_one;
      TextView pStOne = ViewBindings.findChildViewById(rootView, id);
      if (pStOne == null) {
        break missingId;
      }

      id = R.id.p_st_three;
      TextView pStThree = ViewBindings.findChildViewById(rootView, id);
      if (pStThree == null) {
        break missingId;
      }

      id = R.id.p_st_two;
      TextView pStTwo = ViewBindings.findChildViewById(rootView, id);
      if (pStTwo == null) {
        break missingId;
      }

      id = R.id.p_t_one;
      TextView pTOne = ViewBindings.findChildViewById(rootView, id);
      if (pTOne == null) {
        break missingId;
      }

      id = R.id.premium_sub;
      TextView premiumSub = ViewBindings.findChildViewById(rootView, id);
      if (premiumSub == null) {
        break missingId;
      }

      id = R.id.title_five;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeeded.
      return new ActivityPremiumTermsBinding((ConstraintLayout) rootView, appIcon, appNameText,
          back, main, pStFive, pStFour, pStOne, pStThree, pStTwo, pTOne, premiumSub, titleFive,
          titleFour, titleOne, titleThree, titleTwo);
    }
    // Example: if app_icon is found but app_name_text is not, id still holds R.id.app_name_text,
    // and getResourceName turns it into the full name in package:id/app_name_text form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
