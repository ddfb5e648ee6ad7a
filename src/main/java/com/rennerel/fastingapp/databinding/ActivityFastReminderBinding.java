/*
 * Binds the activity_fast_reminder layout to thirty-one typed descendant views: container layouts,
 * a LinearLayout and TextView pair for each of seven weekdays, three NumberPicker widgets, a
 * RecyclerView and further TextView items. Both inflate overloads end in bind, which fetches the
 * children one at a time in alphabetical field-name order. It stops at the first absent id and
 * throws with that id's resource name. Only after all thirty-one lookups pass does bind cast the
 * root to RelativeLayout and call the private constructor, so every public field of a returned
 * binding refers to a view in the same tree. The binding holds no state beyond these final
 * references.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityFastReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layoutCancelSave;

  @NonNull
  public final LinearLayout layoutDays;

  /**
   * Each weekday has a LinearLayout field like this one and a matching TextView field (tvFriday).
   * bind fetches the layouts in one run and the text views in a later run, so both halves of every
   * day must exist.
   */
  @NonNull
  public final LinearLayout layoutFriday;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutMonday;

  @NonNull
  public final LinearLayout layoutNoReminder;

  @NonNull
  public final RelativeLayout layoutReminder;

  @NonNull
  public final RelativeLayout layoutReminderList;

  @NonNull
  public final LinearLayout layoutSaturday;

  @NonNull
  public final RelativeLayout layoutSetReminder;

  @NonNull
  public final LinearLayout layoutSunday;

  @NonNull
  public final LinearLayout layoutThursday;

  @NonNull
  public final LinearLayout layoutTuesday;

  @NonNull
  public final LinearLayout layoutWednesday;

  @NonNull
  public final LinearLayout llCal;

  /**
   * The three pickers are only located by the binding; no range, formatter or value is set on them
   * here.
   */
  @NonNull
  public final NumberPicker numberPickerAmPm;

  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final NumberPicker numberPickerMinutes;

  /**
   * Held as a plain RecyclerView; the binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRegularReminder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetReminder;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Takes thirty-two parameters: the root, then the thirty-one children in the order bind looks
   * them up. Twelve of them are TextView and ten are LinearLayout, so a misordered argument among
   * those still compiles; keep this list and the call in bind aligned.
   */
  private ActivityFastReminderBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull RelativeLayout layoutCancelSave, @NonNull LinearLayout layoutDays,
      @NonNull LinearLayout layoutFriday, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutMonday, @NonNull LinearLayout layoutNoReminder,
      @NonNull RelativeLayout layoutReminder, @NonNull RelativeLayout layoutReminderList,
      @NonNull LinearLayout layoutSaturday, @NonNull RelativeLayout layoutSetReminder,
      @NonNull LinearLayout layoutSunday, @NonNull LinearLayout layoutThursday,
      @NonNull LinearLayout layoutTuesday, @NonNull LinearLayout layoutWednesday,
      @NonNull LinearLayout llCal, @NonNull NumberPicker numberPickerAmPm,
      @NonNull NumberPicker numberPickerHours, @NonNull NumberPicker numberPickerMinutes,
      @NonNull RecyclerView rvRegularReminder, @NonNull TextView tvCancel,
      @NonNull TextView tvFriday, @NonNull TextView tvMonday, @NonNull TextView tvRepeat,
      @NonNull TextView tvSaturday, @NonNull TextView tvSave, @NonNull TextView tvSetReminder,
      @NonNull TextView tvSunday, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.label = label;
    this.layoutCancelSave = layoutCancelSave;
    this.layoutDays = layoutDays;
    this.layoutFriday = layoutFriday;
    this.layoutMain = layoutMain;
    this.layoutMonday = layoutMonday;
    this.layoutNoReminder = layoutNoReminder;
    this.layoutReminder = layoutReminder;
    this.layoutReminderList = layoutReminderList;
    this.layoutSaturday = layoutSaturday;
    this.layoutSetReminder = layoutSetReminder;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.llCal = llCal;
    this.numberPickerAmPm = numberPickerAmPm;
    this.numberPickerHours = numberPickerHours;
    this.numberPickerMinutes = numberPickerMinutes;
    this.rvRegularReminder = rvRegularReminder;
    this.tvCancel = tvCancel;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvRepeat = tvRepeat;
    this.tvSaturday = tvSaturday;
    this.tvSave = tvSave;
    this.tvSetReminder = tvSetReminder;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Returns the very RelativeLayout reference bind received, so the root and every field belong to
   * one view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. When
    // attachToParent is true the view is added afterwards, which needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fast_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must be handed this layout's root: the lookups search below rootView, and the final cast needs
   * rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivityFastReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.label;
      // The generic lookup result is cast to the declared local type on assignment, so an id that
      // resolves to a view of another class throws ClassCastException instead of breaking out.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_cancel_save;
      RelativeLayout layoutCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelSave == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_friday;
      LinearLayout layoutFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriday == null) {
        break missingId;
      }

      // The alphabetical order decides which id is reported when several are missing: with both
      // layout_main and tv_save absent, the error names layout_main.
      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_monday;
      LinearLayout layoutMonday = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonday == null) {
        break missingId;
      }

      id = R.id.layout_no_reminder;
      LinearLayout layoutNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReminder == null) {
        break missingId;
      }

      id = R.id.layout_reminder;
      RelativeLayout layoutReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminder == null) {
        break missingId;
      }

      id = R.id.layout_reminder_list;
      RelativeLayout layoutReminderList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminderList == null) {
        break missingId;
      }

      id = R.id.layout_saturday;
      LinearLayout layoutSaturday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaturday == null) {
        break missingId;
      }

      id = R.id.layout_set_reminder;
      RelativeLayout layoutSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetReminder == null) {
        break missingId;
      }

      id = R.id.layout_sunday;
      LinearLayout layoutSunday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunday == null) {
        break missingId;
      }

      id = R.id.layout_thursday;
      LinearLayout layoutThursday = ViewBindings.findChildViewById(rootView, id);
      if (layoutThursday == null) {
        break missingId;
      }

      id = R.id.layout_tuesday;
      LinearLayout layoutTuesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuesday == null) {
        break missingId;
      }

      id = R.id.layout_wednesday;
      LinearLayout layoutWednesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutWednesday == null) {
        break missingId;
      }

      id = R.id.ll_cal;
      LinearLayout llCal = ViewBindings.findChildViewById(rootView, id);
      if (llCal == null) {
        break missingId;
      }

      // Each picker is fetched as a NumberPicker; a view of another class under one of these ids
      // fails at this assignment.
      id = R.id.numberPickerAmPm;
      NumberPicker numberPickerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerAmPm == null) {
        break missingId;
      }

      id = R.id.numberPickerHours;
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.numberPickerMinutes;
      NumberPicker numberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMinutes == null) {
        break missingId;
      }

      // Absence here is reported only if every earlier lookup, from label through the three
      // pickers, already succeeded.
      id = R.id.rv_regular_reminder;
      RecyclerView rvRegularReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvRegularReminder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The day TextView lookups repeat the weekday set from the LinearLayout run, ordered by name
      // (Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday) rather than by calendar,
      // interleaved with tv_repeat, tv_save and tv_set_reminder.
      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set_reminder;
      TextView tvSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvSetReminder == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only when all thirty-one checks passed. The RelativeLayout cast comes last, so a
      // wrong root type surfaces as ClassCastException, not as the missing-view message.
      return new ActivityFastReminderBinding((RelativeLayout) rootView, label, layoutCancelSave,
          layoutDays, layoutFriday, layoutMain, layoutMonday, layoutNoReminder, layoutReminder,
          layoutReminderList, layoutSaturday, layoutSetReminder, layoutSunday, layoutThursday,
          layoutTuesday, layoutWednesday, llCal, numberPickerAmPm, numberPickerHours,
          numberPickerMinutes, rvRegularReminder, tvCancel, tvFriday, tvMonday, tvRepeat,
          tvSaturday, tvSave, tvSetReminder, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // Produces names like "com.rennerel.fastingapp:id/tv_save". The String local may share
    // the label's name because labels and variables are separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
