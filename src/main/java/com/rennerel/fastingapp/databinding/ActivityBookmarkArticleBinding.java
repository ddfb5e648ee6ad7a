/*
 * Wraps the activity_bookmark_article layout and hands out typed references to five views inside
 * it, so callers skip repeated id lookups. Both inflate overloads funnel into bind. bind resolves
 * every child by id in a fixed order and builds the binding through the private constructor only
 * after all five are found. A binding therefore exists only when every view is present. A failed
 * lookup stops bind at the first gap and throws with that id's resource name, and getRoot gives
 * back the same RelativeLayout that bind was handed.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.fastingapp.R;

public final class ActivityBookmarkArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewWeek;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rvBookmarkArticles;

  /**
   * Private, so bind is its only caller; it stores the views without checks and relies on bind
   * having already rejected every null.
   */
  private ActivityBookmarkArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewWeek, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlList,
      @NonNull RecyclerView rvBookmarkArticles) {
    this.rootView = rootView;
    this.animationViewWeek = animationViewWeek;
    this.layoutOne = layoutOne;
    this.rlEmpty = rlEmpty;
    this.rlList = rlList;
    this.rvBookmarkArticles = rvBookmarkArticles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is done by hand below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bookmark_article, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.animation_view_week;
      // findChildViewById is generic, so assigning its result to a LottieAnimationView throws
      // ClassCastException if the view under that id has another type; null means no match below
      // rootView.
      LottieAnimationView animationViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWeek == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rv_bookmark_articles;
      RecyclerView rvBookmarkArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarkArticles == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityBookmarkArticleBinding((RelativeLayout) rootView, animationViewWeek,
          layoutOne, rlEmpty, rlList, rvBookmarkArticles);
    }
    // Gives the full name. For example, if only rl_empty is missing, the message ends in
    // "com.rennerel.fastingapp:id/rl_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
