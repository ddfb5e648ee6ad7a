/*
 * Holds typed references to the views of one layout with a RelativeLayout root, created either by
 * inflating that layout through an inflate overload or by binding an existing tree with bind. bind
 * looks up each required child ID in a fixed order and throws with the resource name of the first
 * one not found. Otherwise it builds an instance through the private constructor, and every field
 * is final from then on.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.rennerel.fastingapp.R;

public final class ActivityPixsterstoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final RelativeLayout llprogressbar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SegmentedProgressBar segmentedProgressbar;

  @NonNull
  public final View viewBack;

  @NonNull
  public final View viewNext;

  private ActivityPixsterstoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView ivShare,
      @NonNull ImageView ivShowImage, @NonNull RelativeLayout llprogressbar,
      @NonNull ProgressBar progressCircular, @NonNull SegmentedProgressBar segmentedProgressbar,
      @NonNull View viewBack, @NonNull View viewNext) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ivShare = ivShare;
    this.ivShowImage = ivShowImage;
    this.llprogressbar = llprogressbar;
    this.progressCircular = progressCircular;
    this.segmentedProgressbar = segmentedProgressbar;
    this.viewBack = viewBack;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPixsterstoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixsterstoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attaching is never left to the inflater, so root is always the
    // layout's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pixsterstories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPixsterstoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed here, since this is the root itself and not a child lookup. A root
      // of another type fails with ClassCastException at this cast before any ID is searched.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_showImage;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.llprogressbar;
      RelativeLayout llprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (llprogressbar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.segmented_progressbar;
      SegmentedProgressBar segmentedProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (segmentedProgressbar == null) {
        break missingId;
      }

      // These two are bound as plain View, so any view type carrying these IDs is accepted.
      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      return new ActivityPixsterstoriesBinding((RelativeLayout) rootView, activityMain, ivShare,
          ivShowImage, llprogressbar, progressCircular, segmentedProgressbar, viewBack, viewNext);
    }
    // Reached only through a break, with id still holding the first ID not found, which is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
