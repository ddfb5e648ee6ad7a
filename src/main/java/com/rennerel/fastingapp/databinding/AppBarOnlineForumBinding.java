/*
 * Binds the app_bar_online_forum layout, whose root is a Toolbar carrying a title TextView and a
 * Button. bind fills three fields: two come from ID lookups under the root, and toolbarTop is the
 * root itself. The same Toolbar object is therefore reachable through both toolbarTop and getRoot.
 * A missing title or button stops bind with a NullPointerException that names the ID.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class AppBarOnlineForumBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarTitle2;

  /**
   * Holds the same reference as rootView, so changes made through one are visible through the
   * other.
   */
  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final Button toolbarTrack;

  private AppBarOnlineForumBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle2,
      @NonNull Toolbar toolbarTop, @NonNull Button toolbarTrack) {
    this.rootView = rootView;
    this.toolbarTitle2 = toolbarTitle2;
    this.toolbarTop = toolbarTop;
    this.toolbarTrack = toolbarTrack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarOnlineForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarOnlineForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. Attaching, when requested, is done with addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_online_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarOnlineForumBinding bind(@NonNull View rootView) {
    int id;
    // Only two IDs can trigger the break. toolbarTop is taken by a cast instead of a lookup, so a
    // root that is not a Toolbar throws a ClassCastException rather than the missing-view
    // exception.
    missingId: {
      id = R.id.toolbar_title2;
      TextView toolbarTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle2 == null) {
        break missingId;
      }

      // The root view itself is the top toolbar.
      Toolbar toolbarTop = (Toolbar) rootView;

      id = R.id.toolbar_track;
      Button toolbarTrack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrack == null) {
        break missingId;
      }

      return new AppBarOnlineForumBinding((Toolbar) rootView, toolbarTitle2, toolbarTop,
          toolbarTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
