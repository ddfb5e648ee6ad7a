/*
 * Binds the six child views of a fast-details layout, one background image and five text views, to
 * typed final fields. inflate turns the layout resource into views and passes the root to bind.
 * bind checks each required id in turn and either returns a complete binding or throws naming the
 * first id that is missing. Callers then read the fields directly instead of searching the tree
 * again.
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

public final class LayoutFastsDetailsBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFastBackground;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFastDetails;

  @NonNull
  public final TextView tvFastsSubtitle;

  @NonNull
  public final TextView tvFastsTitle;

  @NonNull
  public final TextView tvStartFast;

  /**
   * This constructor is private and is only called by bind once every child has been found, so no
   * field is ever null.
   */
  private LayoutFastsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFastBackground, @NonNull TextView tvDescription,
      @NonNull TextView tvFastDetails, @NonNull TextView tvFastsSubtitle,
      @NonNull TextView tvFastsTitle, @NonNull TextView tvStartFast) {
    this.rootView = rootView;
    this.ivFastBackground = ivFastBackground;
    this.tvDescription = tvDescription;
    this.tvFastDetails = tvFastDetails;
    this.tvFastsSubtitle = tvFastsSubtitle;
    this.tvFastsTitle = tvFastsTitle;
    this.tvStartFast = tvStartFast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, whereas true would return parent and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_fasts_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, carrying the id of the failed
    // lookup.
    missingId: {
      id = R.id.iv_fastBackground;
      ImageView ivFastBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFastBackground == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fast_details;
      TextView tvFastDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFastDetails == null) {
        break missingId;
      }

      id = R.id.tv_fasts_subtitle;
      TextView tvFastsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fasts_title;
      TextView tvFastsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastsTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_fast;
      TextView tvStartFast = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFast == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new LayoutFastsDetailsBinding((RelativeLayout) rootView, ivFastBackground,
          tvDescription, tvFastDetails, tvFastsSubtitle, tvFastsTitle, tvStartFast);
    }
    // Resolves the failing id to a package:type/entry name, so the message reads as a readable id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
