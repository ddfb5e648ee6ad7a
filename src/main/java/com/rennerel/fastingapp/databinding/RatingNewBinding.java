/*
 * Binds the rating_new layout, collecting eight required children, among them a platform RatingBar
 * and a third-party SimpleRatingBar, under a RelativeLayout root. Both inflate overloads produce
 * the view tree and funnel it to bind, which looks up each id in turn and calls the private
 * constructor only after all eight are found. The fields are final and public, so callers reach
 * views directly through the instance and the binding stays tied to one inflated tree.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.rennerel.fastingapp.R;

public final class RatingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView mayBeLaterTv;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Typed as SimpleRatingBar, so the assignment in bind checks the class of the view under
   * simple_rating_bar and throws ClassCastException for any other view class.
   */
  @NonNull
  public final SimpleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTile;

  private RatingNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivEmoji, @NonNull TextView mayBeLaterTv, @NonNull TextView proceed,
      @NonNull RatingBar ratingBar, @NonNull SimpleRatingBar simpleRatingBar,
      @NonNull TextView tvDescription, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivEmoji = ivEmoji;
    this.mayBeLaterTv = mayBeLaterTv;
    this.proceed = proceed;
    this.ratingBar = ratingBar;
    this.simpleRatingBar = simpleRatingBar;
    this.tvDescription = tvDescription;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the following if does it explicitly so that bind always receives
    // the layout root itself rather than parent, which is what the RelativeLayout cast expects.
    View root = inflater.inflate(R.layout.rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in declaration order from iv_arrow to tv_tile, each reassigning id first;
    // a break leaves id at the first missing one, so a layout lacking both rating_bar and tv_tile
    // reports rating_bar, because tv_tile is never reached.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.may_be_later_tv;
      TextView mayBeLaterTv = ViewBindings.findChildViewById(rootView, id);
      if (mayBeLaterTv == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.simple_rating_bar;
      SimpleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed, so every @NonNull field gets a non-null
      // view.
      return new RatingNewBinding((RelativeLayout) rootView, ivArrow, ivEmoji, mayBeLaterTv,
          proceed, ratingBar, simpleRatingBar, tvDescription, tvTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
