/*
 * Binds the activity_know_it_see_more layout into one object with typed references to four of its
 * views: an ImageView, a RelativeLayout, a RecyclerView and a TextView. Both inflate methods
 * inflate the layout and pass the result to bind, which looks each view up by id in turn and
 * throws on the first one that is missing. Nothing here sets up the views beyond finding them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * A view binding class for the activity layout file activity_know_it_see_more.xml.
 * Provides direct access to the views in the layout, using binding references instead of findViewById in Activities.
 */
public final class ActivityKnowItSeeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutMain;

  /**
   * Only found and stored; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvKnowItList;

  @NonNull
  public final TextView tvKnowItTitle;

  private ActivityKnowItSeeMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutMain, @NonNull RecyclerView rvKnowItList,
      @NonNull TextView tvKnowItTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutMain = layoutMain;
    this.rvKnowItList = rvKnowItList;
    this.tvKnowItTitle = tvKnowItTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowItSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowItSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true, addView below attaches the
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_know_it_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowItSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order iv_back, layout_main, rv_know_it_list, tv_know_it_title; if
    // rv_know_it_list is absent, the first two resolve, id stays R.id.rv_know_it_list and the
    // title is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.rv_know_it_list;
      RecyclerView rvKnowItList = ViewBindings.findChildViewById(rootView, id);
      if (rvKnowItList == null) {
        break missingId;
      }

      id = R.id.tv_know_it_title;
      TextView tvKnowItTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowItTitle == null) {
        break missingId;
      }

      return new ActivityKnowItSeeMoreBinding((RelativeLayout) rootView, ivBack, layoutMain,
          rvKnowItList, tvKnowItTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // missing id, so the example above ends in id/rv_know_it_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
