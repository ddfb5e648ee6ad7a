/*
 * Wraps one inflated fast-history row so callers reach its eleven child views through typed fields
 * instead of repeated id lookups. Both inflate overloads turn the layout resource into a view tree
 * and then pass its root to bind. bind finds every required child by id in a fixed order, then
 * either builds the binding or throws with the name of the first id it could not find. All fields
 * are final, so a binding stays tied to the one tree it was built from.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFastHistoryBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child that bind found under the root for the id of the matching
   * name, and none is null once the constructor has run.
   */
  @NonNull
  public final CircleImageView ivFastEmoji;

  @NonNull
  public final CircleImageView ivTrophy;

  @NonNull
  public final RelativeLayout layoutFastTime;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvFastDate;

  @NonNull
  public final TextView tvFastName;

  @NonNull
  public final TextView tvFastStatus;

  @NonNull
  public final TextView tvFastTime;

  /**
   * The constructor is private, so bind is the only caller, and it calls this only after every
   * lookup has succeeded.
   */
  private LayoutFastHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivFastEmoji, @NonNull CircleImageView ivTrophy,
      @NonNull RelativeLayout layoutFastTime, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutOne, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlTime, @NonNull TextView tvFastDate, @NonNull TextView tvFastName,
      @NonNull TextView tvFastStatus, @NonNull TextView tvFastTime) {
    this.rootView = rootView;
    this.ivFastEmoji = ivFastEmoji;
    this.ivTrophy = ivTrophy;
    this.layoutFastTime = layoutFastTime;
    this.layoutMain = layoutMain;
    this.layoutOne = layoutOne;
    this.rlDetails = rlDetails;
    this.rlTime = rlTime;
    this.tvFastDate = tvFastDate;
    this.tvFastName = tvFastName;
    this.tvFastStatus = tvFastStatus;
    this.tvFastTime = tvFastTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_fast_history, parent, false);
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order, so only the first missing one is reported: if iv_trophy
   * and tv_fast_date were both absent, the message names iv_trophy.
   */
  @NonNull
  public static LayoutFastHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Any break leaves this labelled block with id still holding the failed lookup, and only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.iv_fast_emoji;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of giving null.
      CircleImageView ivFastEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivFastEmoji == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      CircleImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.layout_fast_time;
      RelativeLayout layoutFastTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastTime == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_fast_date;
      TextView tvFastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFastDate == null) {
        break missingId;
      }

      id = R.id.tv_fast_name;
      TextView tvFastName = ViewBindings.findChildViewById(rootView, id);
      if (tvFastName == null) {
        break missingId;
      }

      id = R.id.tv_fast_status;
      TextView tvFastStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFastStatus == null) {
        break missingId;
      }

      id = R.id.tv_fast_time;
      TextView tvFastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTime == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutFastHistoryBinding((RelativeLayout) rootView, ivFastEmoji, ivTrophy,
          layoutFastTime, layoutMain, layoutOne, rlDetails, rlTime, tvFastDate, tvFastName,
          tvFastStatus, tvFastTime);
    }
    // getResourceName yields the full package:type/entry form, so the message ends in something
    // like :id/iv_trophy rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
