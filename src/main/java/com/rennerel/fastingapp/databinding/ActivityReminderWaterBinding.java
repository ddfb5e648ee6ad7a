/*
 * Holds typed references to the required views of the activity_reminder_water layout: two reminder
 * lists, a header, add and cancel controls and a switch. The inflate overloads inflate the layout
 * and pass the root to bind, and bind can also be called on a tree that is already inflated. bind
 * looks up each id in turn and either builds the holder or throws, naming the id it could not
 * resolve. getRoot returns the LinearLayout that bind cast from the root it was given.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityReminderWaterBinding implements ViewBinding {
  /**
   * Must be the same LinearLayout passed to bind; the cast before the constructor call enforces
   * that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout containLay;

  @NonNull
  public final RecyclerView customeReminderRv;

  @NonNull
  public final RecyclerView defaultReminderRv;

  @NonNull
  public final TextView headerChecks;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView rec;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final Switch switchCompleteWater;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtCancel;

  private ActivityReminderWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout containLay, @NonNull RecyclerView customeReminderRv,
      @NonNull RecyclerView defaultReminderRv, @NonNull TextView headerChecks,
      @NonNull RelativeLayout headerLayout, @NonNull TextView rec, @NonNull RelativeLayout rlAdd,
      @NonNull Switch switchCompleteWater, @NonNull TextView txtAdd, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.add = add;
    this.containLay = containLay;
    this.customeReminderRv = customeReminderRv;
    this.defaultReminderRv = defaultReminderRv;
    this.headerChecks = headerChecks;
    this.headerLayout = headerLayout;
    this.rec = rec;
    this.rlAdd = rlAdd;
    this.switchCompleteWater = switchCompleteWater;
    this.txtAdd = txtAdd;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate always returns the layout root; when the flag is
    // true the root is added to parent by hand, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_reminder_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderWaterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ids are tried in name order from add to txt_cancel; when several are missing, only the first
    // one reached is reported.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.contain_lay;
      LinearLayout containLay = ViewBindings.findChildViewById(rootView, id);
      if (containLay == null) {
        break missingId;
      }

      id = R.id.custome_reminder_rv;
      RecyclerView customeReminderRv = ViewBindings.findChildViewById(rootView, id);
      if (customeReminderRv == null) {
        break missingId;
      }

      id = R.id.default_reminder_rv;
      RecyclerView defaultReminderRv = ViewBindings.findChildViewById(rootView, id);
      if (defaultReminderRv == null) {
        break missingId;
      }

      id = R.id.header_checks;
      TextView headerChecks = ViewBindings.findChildViewById(rootView, id);
      if (headerChecks == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rec;
      TextView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.switch_complete_water;
      // The found view is cast to the platform Switch type, so a view of an unrelated class under
      // this id throws ClassCastException rather than the missing-view error.
      Switch switchCompleteWater = ViewBindings.findChildViewById(rootView, id);
      if (switchCompleteWater == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // Runs only after all eleven lookups have returned non-null views; the cast fails if the
      // layout root is not a LinearLayout.
      return new ActivityReminderWaterBinding((LinearLayout) rootView, add, containLay,
          customeReminderRv, defaultReminderRv, headerChecks, headerLayout, rec, rlAdd,
          switchCompleteWater, txtAdd, txtCancel);
    }
    // id holds the last id assigned, which is the one that failed; for example, a missing rl_add
    // gives a message ending in package:id/rl_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
