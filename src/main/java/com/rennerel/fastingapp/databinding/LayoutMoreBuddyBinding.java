/*
 * Wraps a view tree inflated from layout_more_buddy and gives typed, non-null fields for its
 * thirteen child views. Both inflate overloads end in bind, which looks up each id under the root
 * in name order. It builds the binding through the private constructor only when every view is
 * found, and otherwise throws a NullPointerException that names the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public final class LayoutMoreBuddyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor. It is non-null because bind builds
   * an instance only after every lookup succeeds.
   */
  @NonNull
  public final CardView cvBuddy;

  @NonNull
  public final ImageView ivLiveText;

  /**
   * CircleImageView comes from an imported library, so the view behind iv_user_pic must be of that
   * class, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivUserPic;

  /**
   * Held only as a plain View, so callers have just the View methods on it.
   */
  @NonNull
  public final View live;

  /**
   * Typed RelativeLayout, so the view behind ll_buddyitem must be a RelativeLayout; changing that
   * view's class means changing this type.
   */
  @NonNull
  public final RelativeLayout llBuddyitem;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * A CustomGauge from an imported library rather than an Android ProgressBar, so the view behind
   * this id must be that gauge class.
   */
  @NonNull
  public final CustomGauge progressbar;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlProgressbar;

  @NonNull
  public final TextView txtHours;

  @NonNull
  public final TextView txtNotRunning;

  @NonNull
  public final TextView txtStartdate;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so bind is the only way to build an instance. Four TextView parameters sit side by
   * side, so their order must match bind's call exactly, since a swap would still compile.
   */
  private LayoutMoreBuddyBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBuddy,
      @NonNull ImageView ivLiveText, @NonNull CircleImageView ivUserPic, @NonNull View live,
      @NonNull RelativeLayout llBuddyitem, @NonNull LinearLayout llProfile,
      @NonNull CustomGauge progressbar, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlProgressbar, @NonNull TextView txtHours,
      @NonNull TextView txtNotRunning, @NonNull TextView txtStartdate, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.cvBuddy = cvBuddy;
    this.ivLiveText = ivLiveText;
    this.ivUserPic = ivUserPic;
    this.live = live;
    this.llBuddyitem = llBuddyitem;
    this.llProfile = llProfile;
    this.progressbar = progressbar;
    this.rlProfile = rlProfile;
    this.rlProgressbar = rlProgressbar;
    this.txtHours = txtHours;
    this.txtNotRunning = txtNotRunning;
    this.txtStartdate = txtStartdate;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no layout parameters, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed because an attaching inflater returns the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_more_buddy, parent, false);
    // Passing true requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreBuddyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Failed lookups break out of this labelled block, so code after it runs only when a view is
    // missing.
    missingId: {
      // Worked case: if only txt_hours is absent, the nine lookups before it succeed, id becomes
      // R.id.txt_hours, and the exception names txt_hours.
      id = R.id.cv_buddy;
      CardView cvBuddy = ViewBindings.findChildViewById(rootView, id);
      if (cvBuddy == null) {
        break missingId;
      }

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
      View live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.ll_buddyitem;
      RelativeLayout llBuddyitem = ViewBindings.findChildViewById(rootView, id);
      if (llBuddyitem == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CustomGauge progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rl_progressbar;
      RelativeLayout rlProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressbar == null) {
        break missingId;
      }

      id = R.id.txt_hours;
      TextView txtHours = ViewBindings.findChildViewById(rootView, id);
      if (txtHours == null) {
        break missingId;
      }

      id = R.id.txt_notRunning;
      TextView txtNotRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtNotRunning == null) {
        break missingId;
      }

      id = R.id.txt_startdate;
      TextView txtStartdate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartdate == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutMoreBuddyBinding((RelativeLayout) rootView, cvBuddy, ivLiveText, ivUserPic,
          live, llBuddyitem, llProfile, progressbar, rlProfile, rlProgressbar, txtHours,
          txtNotRunning, txtStartdate, txtUsername);
    }
    // Gives the full name, e.g. com.rennerel.fastingapp:id/txt_username, so the message shows
    // which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the prefix and the resource name,
    // not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
