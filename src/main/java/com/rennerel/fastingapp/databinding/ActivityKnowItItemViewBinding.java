/*
 * Binds the activity_know_it_item_view layout into one object with typed references to sixteen of
 * its views: six ImageViews, four RelativeLayouts, two LinearLayouts, a ScrollView, two TextViews
 * and a WebView. Both inflate methods inflate the layout and then call bind, and bind is also
 * usable on a tree inflated elsewhere. bind either returns a binding whose every field is set or
 * throws on the first view it cannot find, so callers never see a partly filled instance.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * A view binding class for the activity layout file activity_know_it_item_view.xml.
 * Provides direct access to the views in the layout, using binding references instead of findViewById in Activities.
 */
public final class ActivityKnowItItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind requires the root to be a RelativeLayout
   * because of the cast made just before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivLandscapthumb;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThumbsDown;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final RelativeLayout layoutEnjoyFasting;

  @NonNull
  public final LinearLayout layoutFastThumbs;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThankYou;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView txtLink;

  /**
   * Required like every other view here; a layout without wv_description makes bind throw instead
   * of leaving this field null.
   */
  @NonNull
  public final WebView wvDescription;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already passed
   * its null check by the time it arrives.
   */
  private ActivityKnowItItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivLandscapthumb, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull ImageView ivThumbsDown, @NonNull ImageView ivThumbsUp,
      @NonNull RelativeLayout layoutEnjoyFasting, @NonNull LinearLayout layoutFastThumbs,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutOne,
      @NonNull LinearLayout layoutThankYou, @NonNull RelativeLayout layoutTwo,
      @NonNull ScrollView scrollView, @NonNull TextView tvLikeNumber, @NonNull TextView txtLink,
      @NonNull WebView wvDescription) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivLandscapthumb = ivLandscapthumb;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivThumbsDown = ivThumbsDown;
    this.ivThumbsUp = ivThumbsUp;
    this.layoutEnjoyFasting = layoutEnjoyFasting;
    this.layoutFastThumbs = layoutFastThumbs;
    this.layoutMain = layoutMain;
    this.layoutOne = layoutOne;
    this.layoutThankYou = layoutThankYou;
    this.layoutTwo = layoutTwo;
    this.scrollView = scrollView;
    this.tvLikeNumber = tvLikeNumber;
    this.txtLink = txtLink;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowItItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowItItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root is never added twice; when attachToParent is true
    // the addView below does it, and parent must then be non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_know_it_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowItItemViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out it still holds the id of the
    // view that was not found.
    int id;
    // The sixteen lookups run in a fixed order and stop at the first null: if iv_share is missing,
    // iv_bookmark, iv_landscapthumb and iv_like resolve, the fourth lookup returns null, id stays
    // R.id.iv_share and the other twelve are never searched.
    missingId: {
      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_landscapthumb;
      ImageView ivLandscapthumb = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapthumb == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumbs_down;
      ImageView ivThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsDown == null) {
        break missingId;
      }

      id = R.id.iv_thumbs_up;
      ImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.layout_enjoy_fasting;
      RelativeLayout layoutEnjoyFasting = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnjoyFasting == null) {
        break missingId;
      }

      id = R.id.layout_fast_thumbs;
      LinearLayout layoutFastThumbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastThumbs == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_thank_you;
      LinearLayout layoutThankYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutThankYou == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.wv_description;
      WebView wvDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvDescription == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast of rootView happens only here,
      // so a root of the wrong type surfaces as a ClassCastException only after every child was
      // found.
      return new ActivityKnowItItemViewBinding((RelativeLayout) rootView, ivBookmark,
          ivLandscapthumb, ivLike, ivShare, ivThumbsDown, ivThumbsUp, layoutEnjoyFasting,
          layoutFastThumbs, layoutMain, layoutOne, layoutThankYou, layoutTwo, scrollView,
          tvLikeNumber, txtLink, wvDescription);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name, so the message for the example above ends in id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
