/*
 * Maps a layout whose root is a CardView onto a SwitchButton and two TextViews. The inflate
 * overloads inflate the resource, optionally attach it, and defer to bind, which finds the three
 * children by ID and throws on the first one missing.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.suke.widget.SwitchButton;

public final class LayoutRegularReminderBinding implements ViewBinding {
  /**
   * The root is a CardView here, so getRoot narrows to CardView and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvReminderDay;

  @NonNull
  public final TextView tvReminderTime;

  private LayoutRegularReminderBinding(@NonNull CardView rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvReminderDay,
      @NonNull TextView tvReminderTime) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvReminderDay = tvReminderDay;
    this.tvReminderTime = tvReminderTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegularReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegularReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, so bind gets
    // the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_regular_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegularReminderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.switchButton;
      // The search covers views below rootView, not rootView itself. A view under this ID that is
      // not a SwitchButton fails the typed assignment with ClassCastException.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_reminder_day;
      TextView tvReminderDay = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderDay == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      return new LayoutRegularReminderBinding((CardView) rootView, switchButton, tvReminderDay,
          tvReminderTime);
    }
    // Example: a missing tv_reminder_time is reported only after switchButton and tv_reminder_day
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
