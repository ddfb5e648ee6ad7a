/*
 * Binds the alternate-day plan layout to forty-one typed public fields, one per child view with an
 * id, plus the RelativeLayout root. Most views come in triples suffixed One, Two and Three (cards,
 * back and previous images, fast, fast-hours and progress-bar containers, number pickers, progress
 * bars and day and fast text), alongside single views such as layoutMain, tvSave and txtTitle.
 * Both inflate overloads create the tree and pass it to bind, which resolves every id in a fixed
 * sequence and runs the private constructor only if all are found. The first absent id ends bind
 * with a NullPointerException that names it, so no partly filled binding is ever returned.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityAlternateDayPlanBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the very view bind was given, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in alphabetical order of name, so each triple runs One, Three, Two; code
   * that pairs views across triples should match them by suffix, never by position in this list or
   * in the constructor.
   */
  @NonNull
  public final CardView cvDayOne;

  @NonNull
  public final CardView cvDayThree;

  @NonNull
  public final CardView cvDayTwo;

  /**
   * Six image views form two triples, back and previous, each with its own id; like the cards they
   * are declared in the order One, Three, Two.
   */
  @NonNull
  public final ImageView ivBackOne;

  @NonNull
  public final ImageView ivBackThree;

  @NonNull
  public final ImageView ivBackTwo;

  @NonNull
  public final ImageView ivPreviousOne;

  @NonNull
  public final ImageView ivPreviousThree;

  @NonNull
  public final ImageView ivPreviousTwo;

  /**
   * There are thirteen RelativeLayout fields besides the root, all of the same type, so the
   * compiler cannot catch one being passed or used in place of another.
   */
  @NonNull
  public final RelativeLayout layoutFastHoursOne;

  @NonNull
  public final RelativeLayout layoutFastHoursThree;

  @NonNull
  public final RelativeLayout layoutFastHoursTwo;

  @NonNull
  public final RelativeLayout layoutFastOne;

  @NonNull
  public final RelativeLayout layoutFastThree;

  @NonNull
  public final RelativeLayout layoutFastTwo;

  /**
   * layoutFriday, layoutMain and layoutMonday sit between the triples only because declarations
   * follow alphabetical order.
   */
  @NonNull
  public final RelativeLayout layoutFriday;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMonday;

  @NonNull
  public final RelativeLayout layoutProgressBarOne;

  @NonNull
  public final RelativeLayout layoutProgressBarThree;

  @NonNull
  public final RelativeLayout layoutProgressBarTwo;

  @NonNull
  public final RelativeLayout layoutWednesday;

  /**
   * Held as NumberPicker rather than View, so picker methods such as setMinValue and getValue are
   * callable without a cast.
   */
  @NonNull
  public final NumberPicker numberPickerOne;

  @NonNull
  public final NumberPicker numberPickerThree;

  @NonNull
  public final NumberPicker numberPickerTwo;

  /**
   * Typed as ProgressBar so setProgress and setMax are available directly; this class never sets
   * their range or value.
   */
  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final ProgressBar progressBarThree;

  @NonNull
  public final ProgressBar progressBarTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDayThree;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final TextView tvFastHourOne;

  @NonNull
  public final TextView tvFastHourThree;

  @NonNull
  public final TextView tvFastHourTwo;

  @NonNull
  public final TextView tvFastTimeOne;

  @NonNull
  public final TextView tvFastTimeThree;

  @NonNull
  public final TextView tvFastTimeTwo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtTitle;

  /**
   * Its forty-two parameters must stay in the same order as the arguments passed at the end of
   * bind; because many neighbours share a type, for example the three CardViews, swapping two
   * compiles cleanly and silently binds each field to the other's view.
   */
  private ActivityAlternateDayPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDayOne, @NonNull CardView cvDayThree, @NonNull CardView cvDayTwo,
      @NonNull ImageView ivBackOne, @NonNull ImageView ivBackThree, @NonNull ImageView ivBackTwo,
      @NonNull ImageView ivPreviousOne, @NonNull ImageView ivPreviousThree,
      @NonNull ImageView ivPreviousTwo, @NonNull RelativeLayout layoutFastHoursOne,
      @NonNull RelativeLayout layoutFastHoursThree, @NonNull RelativeLayout layoutFastHoursTwo,
      @NonNull RelativeLayout layoutFastOne, @NonNull RelativeLayout layoutFastThree,
      @NonNull RelativeLayout layoutFastTwo, @NonNull RelativeLayout layoutFriday,
      @NonNull RelativeLayout layoutMain, @NonNull RelativeLayout layoutMonday,
      @NonNull RelativeLayout layoutProgressBarOne, @NonNull RelativeLayout layoutProgressBarThree,
      @NonNull RelativeLayout layoutProgressBarTwo, @NonNull RelativeLayout layoutWednesday,
      @NonNull NumberPicker numberPickerOne, @NonNull NumberPicker numberPickerThree,
      @NonNull NumberPicker numberPickerTwo, @NonNull ProgressBar progressBarOne,
      @NonNull ProgressBar progressBarThree, @NonNull ProgressBar progressBarTwo,
      @NonNull TextView tvCancel, @NonNull TextView tvDayOne, @NonNull TextView tvDayThree,
      @NonNull TextView tvDayTwo, @NonNull TextView tvFastHourOne,
      @NonNull TextView tvFastHourThree, @NonNull TextView tvFastHourTwo,
      @NonNull TextView tvFastTimeOne, @NonNull TextView tvFastTimeThree,
      @NonNull TextView tvFastTimeTwo, @NonNull TextView tvSave, @NonNull TextView txtPro,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cvDayOne = cvDayOne;
    this.cvDayThree = cvDayThree;
    this.cvDayTwo = cvDayTwo;
    this.ivBackOne = ivBackOne;
    this.ivBackThree = ivBackThree;
    this.ivBackTwo = ivBackTwo;
    this.ivPreviousOne = ivPreviousOne;
    this.ivPreviousThree = ivPreviousThree;
    this.ivPreviousTwo = ivPreviousTwo;
    this.layoutFastHoursOne = layoutFastHoursOne;
    this.layoutFastHoursThree = layoutFastHoursThree;
    this.layoutFastHoursTwo = layoutFastHoursTwo;
    this.layoutFastOne = layoutFastOne;
    this.layoutFastThree = layoutFastThree;
    this.layoutFastTwo = layoutFastTwo;
    this.layoutFriday = layoutFriday;
    this.layoutMain = layoutMain;
    this.layoutMonday = layoutMonday;
    this.layoutProgressBarOne = layoutProgressBarOne;
    this.layoutProgressBarThree = layoutProgressBarThree;
    this.layoutProgressBarTwo = layoutProgressBarTwo;
    this.layoutWednesday = layoutWednesday;
    this.numberPickerOne = numberPickerOne;
    this.numberPickerThree = numberPickerThree;
    this.numberPickerTwo = numberPickerTwo;
    this.progressBarOne = progressBarOne;
    this.progressBarThree = progressBarThree;
    this.progressBarTwo = progressBarTwo;
    this.tvCancel = tvCancel;
    this.tvDayOne = tvDayOne;
    this.tvDayThree = tvDayThree;
    this.tvDayTwo = tvDayTwo;
    this.tvFastHourOne = tvFastHourOne;
    this.tvFastHourThree = tvFastHourThree;
    this.tvFastHourTwo = tvFastHourTwo;
    this.tvFastTimeOne = tvFastTimeOne;
    this.tvFastTimeThree = tvFastTimeThree;
    this.tvFastTimeTwo = tvFastTimeTwo;
    this.tvSave = tvSave;
    this.txtPro = txtPro;
    this.txtTitle = txtTitle;
  }

  /**
   * The covariant return type lets callers use the root as a RelativeLayout without casting it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's own layout_
   * attributes are dropped and nothing is attached.
   */
  @NonNull
  public static ActivityAlternateDayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlternateDayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent,
    // which is what bind must receive; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_alternate_day_plan, parent, false);
    // Needs a non-null parent; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; each lookup searches the descendants of rootView, and a
   * view whose id matches but whose class does not fit the local's type throws ClassCastException
   * at the assignment instead of reaching the missing-view path.
   */
  @NonNull
  public static ActivityAlternateDayPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and the first absent one stops the sequence: if
      // cv_day_two and tv_save were both absent, the exception would name cv_day_two.
      id = R.id.cv_day_one;
      CardView cvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (cvDayOne == null) {
        break missingId;
      }

      id = R.id.cv_day_three;
      CardView cvDayThree = ViewBindings.findChildViewById(rootView, id);
      if (cvDayThree == null) {
        break missingId;
      }

      id = R.id.cv_day_two;
      CardView cvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (cvDayTwo == null) {
        break missingId;
      }

      id = R.id.iv_back_one;
      ImageView ivBackOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOne == null) {
        break missingId;
      }

      id = R.id.iv_back_three;
      ImageView ivBackThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBackThree == null) {
        break missingId;
      }

      id = R.id.iv_back_two;
      ImageView ivBackTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTwo == null) {
        break missingId;
      }

      id = R.id.iv_previous_one;
      ImageView ivPreviousOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousOne == null) {
        break missingId;
      }

      id = R.id.iv_previous_three;
      ImageView ivPreviousThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousThree == null) {
        break missingId;
      }

      id = R.id.iv_previous_two;
      ImageView ivPreviousTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousTwo == null) {
        break missingId;
      }

      // The fast-hours containers are checked before the fast containers because their ids sort
      // first; the order matters only for which id an error names.
      id = R.id.layout_fast_hours_one;
      RelativeLayout layoutFastHoursOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastHoursOne == null) {
        break missingId;
      }

      id = R.id.layout_fast_hours_three;
      RelativeLayout layoutFastHoursThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastHoursThree == null) {
        break missingId;
      }

      id = R.id.layout_fast_hours_two;
      RelativeLayout layoutFastHoursTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastHoursTwo == null) {
        break missingId;
      }

      id = R.id.layout_fast_one;
      RelativeLayout layoutFastOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastOne == null) {
        break missingId;
      }

      id = R.id.layout_fast_three;
      RelativeLayout layoutFastThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastThree == null) {
        break missingId;
      }

      id = R.id.layout_fast_two;
      RelativeLayout layoutFastTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastTwo == null) {
        break missingId;
      }

      id = R.id.layout_friday;
      RelativeLayout layoutFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriday == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_monday;
      RelativeLayout layoutMonday = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonday == null) {
        break missingId;
      }

      id = R.id.layout_progressBar_one;
      RelativeLayout layoutProgressBarOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarOne == null) {
        break missingId;
      }

      id = R.id.layout_progressBar_three;
      RelativeLayout layoutProgressBarThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarThree == null) {
        break missingId;
      }

      id = R.id.layout_progressBar_two;
      RelativeLayout layoutProgressBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBarTwo == null) {
        break missingId;
      }

      id = R.id.layout_wednesday;
      RelativeLayout layoutWednesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutWednesday == null) {
        break missingId;
      }

      // The picker type is enforced here: if numberPicker_one belonged to a plain TextView, the
      // implicit cast on assignment would throw ClassCastException, which bind does not catch.
      id = R.id.numberPicker_one;
      NumberPicker numberPickerOne = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerOne == null) {
        break missingId;
      }

      id = R.id.numberPicker_three;
      NumberPicker numberPickerThree = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerThree == null) {
        break missingId;
      }

      id = R.id.numberPicker_two;
      NumberPicker numberPickerTwo = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerTwo == null) {
        break missingId;
      }

      id = R.id.progressBar_one;
      ProgressBar progressBarOne = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOne == null) {
        break missingId;
      }

      id = R.id.progressBar_three;
      ProgressBar progressBarThree = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThree == null) {
        break missingId;
      }

      id = R.id.progressBar_two;
      ProgressBar progressBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      TextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_three;
      TextView tvDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThree == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      TextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      // tv_fast_hour_* and tv_fast_time_* are separate ids with separate fields; the hour views
      // come first in the lookup sequence.
      id = R.id.tv_fast_hour_one;
      TextView tvFastHourOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFastHourOne == null) {
        break missingId;
      }

      id = R.id.tv_fast_hour_three;
      TextView tvFastHourThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFastHourThree == null) {
        break missingId;
      }

      id = R.id.tv_fast_hour_two;
      TextView tvFastHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastHourTwo == null) {
        break missingId;
      }

      id = R.id.tv_fast_time_one;
      TextView tvFastTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_fast_time_three;
      TextView tvFastTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTimeThree == null) {
        break missingId;
      }

      id = R.id.tv_fast_time_two;
      TextView tvFastTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFastTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all forty-one children were found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast only now, so
      // a tree whose root is not a RelativeLayout fails with ClassCastException only after every
      // child lookup has passed.
      return new ActivityAlternateDayPlanBinding((RelativeLayout) rootView, cvDayOne, cvDayThree,
          cvDayTwo, ivBackOne, ivBackThree, ivBackTwo, ivPreviousOne, ivPreviousThree,
          ivPreviousTwo, layoutFastHoursOne, layoutFastHoursThree, layoutFastHoursTwo,
          layoutFastOne, layoutFastThree, layoutFastTwo, layoutFriday, layoutMain, layoutMonday,
          layoutProgressBarOne, layoutProgressBarThree, layoutProgressBarTwo, layoutWednesday,
          numberPickerOne, numberPickerThree, numberPickerTwo, progressBarOne, progressBarThree,
          progressBarTwo, tvCancel, tvDayOne, tvDayThree, tvDayTwo, tvFastHourOne,
          tvFastHourThree, tvFastHourTwo, tvFastTimeOne, tvFastTimeThree, tvFastTimeTwo, tvSave,
          txtPro, txtTitle);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName renders it
    // as package:id/entry, for example ending in :id/txt_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reusing the label's name for this local is legal because labels and variables live in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
