/*
 * Maps a layout whose root is a RelativeLayout onto fourteen typed child views: five ImageViews,
 * five nested RelativeLayouts and four TextViews. The two inflate overloads inflate the resource,
 * optionally add it to a parent and pass the root to bind, which may also be called on a view
 * inflated elsewhere. bind resolves the children by ID in a fixed order and builds the holder only
 * after all fourteen resolved; otherwise it throws, naming the first ID that failed.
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

public final class LayoutShareFastBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, whose RelativeLayout return type lets callers
   * skip a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivShareToMore;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout llLink;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCopyAppLink;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShownUrl;

  private LayoutShareFastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivScreenshot,
      @NonNull ImageView ivShareToMore, @NonNull ImageView ivWhatsapp,
      @NonNull RelativeLayout layoutFive, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutTwo,
      @NonNull RelativeLayout llLink, @NonNull TextView tvClose, @NonNull TextView tvCopyAppLink,
      @NonNull TextView tvShare, @NonNull TextView tvShownUrl) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivScreenshot = ivScreenshot;
    this.ivShareToMore = ivShareToMore;
    this.ivWhatsapp = ivWhatsapp;
    this.layoutFive = layoutFive;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.llLink = llLink;
    this.tvClose = tvClose;
    this.tvCopyAppLink = tvCopyAppLink;
    this.tvShare = tvShare;
    this.tvShownUrl = tvShownUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes produce no layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, which bind depends on. When
    // attachToParent is true the add happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_facebook;
      // findChildViewById walks rootView's children in order and returns the first match below
      // them, never rootView itself; with duplicate IDs the earlier child subtree wins.
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_share_to_more;
      ImageView ivShareToMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareToMore == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.ll_link;
      // llLink is bound as a RelativeLayout; a view of another class under ll_link fails this
      // assignment with ClassCastException rather than raising the missing-view error.
      RelativeLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_copy_app_link;
      TextView tvCopyAppLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAppLink == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shown_url;
      // tv_shown_url is the last lookup, so its absence is reported only when the other thirteen
      // views exist.
      TextView tvShownUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShownUrl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast still requires the root
      // itself to be a RelativeLayout.
      return new LayoutShareFastBinding((RelativeLayout) rootView, ivFacebook, ivInstagram,
          ivScreenshot, ivShareToMore, ivWhatsapp, layoutFive, layoutOne, layoutThree, layoutTwo,
          llLink, tvClose, tvCopyAppLink, tvShare, tvShownUrl);
    }
    // Example: if layout_three is absent, the seven lookups before it succeeded, id holds
    // R.id.layout_three, and the six later IDs go unchecked until it is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
