/*
 * Binds the buddy_fragment layout, whose root is a RelativeLayout, to typed references to a share
 * icon, several nested layouts, a RecyclerView list and two text views. inflate creates the view
 * hierarchy and passes it to bind, and callers that already have the root view can call bind
 * directly. bind runs eight lookups in a fixed order and throws on the first missing child, naming
 * it by its resource name. The result gives fragment code one object with which to reach each of
 * these views without repeated searches.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class BuddyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icShareBuddy;

  /**
   * This view is found by searching the root's children under the id layout, so it is a separate
   * view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llNodate;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RecyclerView rvBuddylist;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtLable;

  /**
   * The constructor is private, and bind is the only caller, passing it eight children that have
   * all been checked as non-null.
   */
  private BuddyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icShareBuddy,
      @NonNull RelativeLayout layout, @NonNull LinearLayout llNodate,
      @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlList,
      @NonNull RecyclerView rvBuddylist, @NonNull TextView txtBack, @NonNull TextView txtLable) {
    this.rootView = rootView;
    this.icShareBuddy = icShareBuddy;
    this.layout = layout;
    this.llNodate = llNodate;
    this.rlDetail = rlDetail;
    this.rlList = rlList;
    this.rvBuddylist = rvBuddylist;
    this.txtBack = txtBack;
    this.txtLable = txtLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuddyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuddyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params, because the flag is always false;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.buddy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuddyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run from ic_share_buddy through txt_lable, so when several views are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.ic_share_buddy;
      ImageView icShareBuddy = ViewBindings.findChildViewById(rootView, id);
      if (icShareBuddy == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_nodate;
      LinearLayout llNodate = ViewBindings.findChildViewById(rootView, id);
      if (llNodate == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rv_buddylist;
      RecyclerView rvBuddylist = ViewBindings.findChildViewById(rootView, id);
      if (rvBuddylist == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_lable;
      TextView txtLable = ViewBindings.findChildViewById(rootView, id);
      if (txtLable == null) {
        break missingId;
      }

      // Unlike the picker bindings, this one has no field for the root, and the cast requires the
      // layout's root to be a RelativeLayout.
      return new BuddyFragmentBinding((RelativeLayout) rootView, icShareBuddy, layout, llNodate,
          rlDetail, rlList, rvBuddylist, txtBack, txtLable);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // com.rennerel.fastingapp:id/txt_lable when the label view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
