/*
 * Holds typed references to the trophy popup layout's eight child views: two Lottie animation
 * views, a trophy image, a card container, an inner RelativeLayout and three text views. Both
 * inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * resolves every child by id in field order, and it only calls the private constructor once all
 * eight lookups succeed. If any lookup fails, bind throws with the missing id's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.fastingapp.R;

public final class LayoutGetTrophyBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, which must be a RelativeLayout, and getRoot returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view found for the id of the matching name under the root, and all
   * are non-null after construction.
   */
  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final RelativeLayout layout;

  /**
   * This field is a CardView, and a view under realtive_layout_popup of any other class fails the
   * cast in bind.
   */
  @NonNull
  public final CardView realtiveLayoutPopup;

  @NonNull
  public final TextView tvCollectTrophy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvYeah;

  /**
   * This constructor is only reached from bind after every lookup returned a view, which keeps
   * every field non-null.
   */
  private LayoutGetTrophyBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView1, @NonNull LottieAnimationView animationView2,
      @NonNull ImageView ivTrophy, @NonNull RelativeLayout layout,
      @NonNull CardView realtiveLayoutPopup, @NonNull TextView tvCollectTrophy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvYeah) {
    this.rootView = rootView;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.ivTrophy = ivTrophy;
    this.layout = layout;
    this.realtiveLayoutPopup = realtiveLayoutPopup;
    this.tvCollectTrophy = tvCollectTrophy;
    this.tvSubtitle = tvSubtitle;
    this.tvYeah = tvYeah;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetTrophyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetTrophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root for bind, while a given parent still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.layout_get_trophy, parent, false);
    // When this flag is true a null parent causes a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetTrophyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A break leaves this block with id naming the failed lookup, and the return inside runs only
    // when all eight are found.
    missingId: {
      id = R.id.animation_view1;
      LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      // This id is bound as a CircleImageView in LayoutFastHistoryBinding, but each bind searches
      // only its own root, so the two types do not clash.
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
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

      id = R.id.tv_collect_trophy;
      TextView tvCollectTrophy = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTrophy == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_yeah;
      TextView tvYeah = ViewBindings.findChildViewById(rootView, id);
      if (tvYeah == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new LayoutGetTrophyBinding((RelativeLayout) rootView, animationView1, animationView2,
          ivTrophy, layout, realtiveLayoutPopup, tvCollectTrophy, tvSubtitle, tvYeah);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
