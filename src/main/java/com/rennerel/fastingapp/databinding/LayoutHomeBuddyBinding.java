/*
 * Binds one buddy item layout: a user picture, a live marker with its image, the user and fast
 * name texts, and two containers. inflate creates the views from the layout resource and gives the
 * root to bind. bind looks up each of the seven children by id in field order and constructs the
 * binding only if every one is present. Otherwise it throws, naming the first id with no view.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHomeBuddyBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiveText;

  @NonNull
  public final CircleImageView ivUserPic;

  /**
   * This field is typed as a plain View, so any widget class under the live id is accepted with no
   * cast failure.
   */
  @NonNull
  public final View live;

  @NonNull
  public final RelativeLayout rlBuddyitem;

  @NonNull
  public final LinearLayout rlPic;

  @NonNull
  public final TextView txtFastname;

  @NonNull
  public final TextView txtUsername;

  /**
   * Only bind calls this private constructor, after all seven lookups have returned non-null
   * views.
   */
  private LayoutHomeBuddyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLiveText,
      @NonNull CircleImageView ivUserPic, @NonNull View live, @NonNull RelativeLayout rlBuddyitem,
      @NonNull LinearLayout rlPic, @NonNull TextView txtFastname, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.ivLiveText = ivLiveText;
    this.ivUserPic = ivUserPic;
    this.live = live;
    this.rlBuddyitem = rlBuddyitem;
    this.rlPic = rlPic;
    this.txtFastname = txtFastname;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.layout_home_buddy, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBuddyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Breaking out skips the constructor call, and id still holds the failed lookup for the
    // message below.
    missingId: {
      id = R.id.iv_live_text;
      ImageView ivLiveText = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveText == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      CircleImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.live;
      // Besides a null check, each typed lookup above and below can throw ClassCastException when
      // its view is of another class.
      View live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.rl_buddyitem;
      RelativeLayout rlBuddyitem = ViewBindings.findChildViewById(rootView, id);
      if (rlBuddyitem == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      LinearLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.txt_fastname;
      TextView txtFastname = ViewBindings.findChildViewById(rootView, id);
      if (txtFastname == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutHomeBuddyBinding((RelativeLayout) rootView, ivLiveText, ivUserPic, live,
          rlBuddyitem, rlPic, txtFastname, txtUsername);
    }
    // Maps the failing id to its full package:type/entry name so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
