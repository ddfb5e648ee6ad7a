/*
 * Wraps a view tree inflated from layout_maual_fast and gives typed, non-null fields for its child
 * views, so callers do not have to look them up by id. Both inflate overloads end in bind. bind
 * looks up every id under the root in a fixed order and calls the private constructor only when
 * all of them are found. Otherwise it throws a NullPointerException that names the first absent
 * id. The fields are final and tied to one root, so a newly inflated layout needs a new binding
 * from inflate or bind.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * layout's child views.
 */
public final class LayoutMaualFastBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to RelativeLayout, and is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. The NonNull promise holds
   * because bind reaches the constructor only after every lookup has returned a non-null view.
   */
  @NonNull
  public final EditText edtManualPlanName;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final RelativeLayout layoutDeleteFast;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RelativeLayout layoutFiveOne;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFriday;

  @NonNull
  public final LinearLayout layoutMonday;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSaturday;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final RelativeLayout layoutStartFast;

  @NonNull
  public final LinearLayout layoutSunday;

  @NonNull
  public final LinearLayout layoutThursday;

  @NonNull
  public final LinearLayout layoutTuesday;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutWednesday;

  @NonNull
  public final LinearLayout llThemeOne;

  @NonNull
  public final LinearLayout llThemeTwo;

  /**
   * This is the imported third-party NumberPicker, not android.widget.NumberPicker, so the
   * layout's view with this id must be of that library class.
   */
  @NonNull
  public final NumberPicker numberPickerHours;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the app's own SingleDateAndTimePicker, so the view behind this id must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SingleDateAndTimePicker singleDateAndTimePicker;

  /**
   * The eight theme views are held only as plain View, so callers get View methods on them and
   * must cast for anything more specific.
   */
  @NonNull
  public final View themeEight;

  @NonNull
  public final View themeFive;

  @NonNull
  public final View themeFour;

  @NonNull
  public final View themeOne;

  @NonNull
  public final View themeSeven;

  @NonNull
  public final View themeSix;

  @NonNull
  public final View themeThree;

  @NonNull
  public final View themeTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCharacterLeft;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartLabel;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance, and it only stores its arguments. The
   * parameter order must match the call at the end of bind: neighbouring parameters often share a
   * type, such as the long run of TextViews, so a swap there would still compile and silently bind
   * the wrong views.
   */
  private LayoutMaualFastBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtManualPlanName, @NonNull LinearLayout layoutDays,
      @NonNull RelativeLayout layoutDeleteFast, @NonNull RelativeLayout layoutFive,
      @NonNull RelativeLayout layoutFiveOne, @NonNull RelativeLayout layoutFour,
      @NonNull LinearLayout layoutFriday, @NonNull LinearLayout layoutMonday,
      @NonNull RelativeLayout layoutOne, @NonNull LinearLayout layoutSaturday,
      @NonNull RelativeLayout layoutSix, @NonNull RelativeLayout layoutStartFast,
      @NonNull LinearLayout layoutSunday, @NonNull LinearLayout layoutThursday,
      @NonNull LinearLayout layoutTuesday, @NonNull RelativeLayout layoutTwo,
      @NonNull LinearLayout layoutWednesday, @NonNull LinearLayout llThemeOne,
      @NonNull LinearLayout llThemeTwo, @NonNull NumberPicker numberPickerHours,
      @NonNull ScrollView scrollView, @NonNull SingleDateAndTimePicker singleDateAndTimePicker,
      @NonNull View themeEight, @NonNull View themeFive, @NonNull View themeFour,
      @NonNull View themeOne, @NonNull View themeSeven, @NonNull View themeSix,
      @NonNull View themeThree, @NonNull View themeTwo, @NonNull TextView tvCancel,
      @NonNull TextView tvCharacterLeft, @NonNull TextView tvFriday, @NonNull TextView tvHours,
      @NonNull TextView tvMonday, @NonNull TextView tvSaturday, @NonNull TextView tvSave,
      @NonNull TextView tvStartLabel, @NonNull TextView tvSunday, @NonNull TextView tvTheme,
      @NonNull TextView tvThursday, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTuesday, @NonNull TextView tvWednesday, @NonNull TextView txtPro,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtManualPlanName = edtManualPlanName;
    this.layoutDays = layoutDays;
    this.layoutDeleteFast = layoutDeleteFast;
    this.layoutFive = layoutFive;
    this.layoutFiveOne = layoutFiveOne;
    this.layoutFour = layoutFour;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutOne = layoutOne;
    this.layoutSaturday = layoutSaturday;
    this.layoutSix = layoutSix;
    this.layoutStartFast = layoutStartFast;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutTwo = layoutTwo;
    this.layoutWednesday = layoutWednesday;
    this.llThemeOne = llThemeOne;
    this.llThemeTwo = llThemeTwo;
    this.numberPickerHours = numberPickerHours;
    this.scrollView = scrollView;
    this.singleDateAndTimePicker = singleDateAndTimePicker;
    this.themeEight = themeEight;
    this.themeFive = themeFive;
    this.themeFour = themeFour;
    this.themeOne = themeOne;
    this.themeSeven = themeSeven;
    this.themeSix = themeSix;
    this.themeThree = themeThree;
    this.themeTwo = themeTwo;
    this.tvCancel = tvCancel;
    this.tvCharacterLeft = tvCharacterLeft;
    this.tvFriday = tvFriday;
    this.tvHours = tvHours;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSave = tvSave;
    this.tvStartLabel = tvStartLabel;
    this.tvSunday = tvSunday;
    this.tvTheme = tvTheme;
    this.tvThursday = tvThursday;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.txtPro = txtPro;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type, which Java allows as a
   * covariant override of ViewBinding's View-returning getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore give it no layout parameters,
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutMaualFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build layout parameters suited to that container for
   * the root.
   */
  @NonNull
  public static LayoutMaualFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. LayoutInflater returns the parent instead of the new
    // view when it attaches, and bind needs the layout's own root to search and cast.
    View root = inflater.inflate(R.layout.layout_maual_fast, parent, false);
    // A caller that passes true must also pass a non-null parent, because the root is added to it
    // here.
    if (attachToParent) {
      // Appends the root as the last child of parent, keeping the layout parameters the inflater
      // built from it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from the same layout. rootView must be a
   * RelativeLayout whose subtree holds every id below, and each call builds a new binding.
   */
  @NonNull
  public static LayoutMaualFastBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, while the success path returns from
    // inside it. Reaching the code after the block therefore always means a view was missing, with
    // id still holding its id.
    missingId: {
      // Lookups run sorted by field name, the same order as the constructor's parameters. Worked
      // case: if only numberPickerHours is absent, the 19 lookups before it succeed, id becomes
      // R.id.numberPickerHours, the null check breaks, and the message names numberPickerHours.
      id = R.id.edt_manual_plan_name;
      // The generic result is cast to the local's declared type on assignment. A view found under
      // the id but of the wrong class throws ClassCastException here instead of producing null.
      EditText edtManualPlanName = ViewBindings.findChildViewById(rootView, id);
      if (edtManualPlanName == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_delete_fast;
      RelativeLayout layoutDeleteFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteFast == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_five_one;
      RelativeLayout layoutFiveOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiveOne == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_friday;
      LinearLayout layoutFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriday == null) {
        break missingId;
      }

      id = R.id.layout_monday;
      LinearLayout layoutMonday = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonday == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_saturday;
      LinearLayout layoutSaturday = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaturday == null) {
        break missingId;
      }

      id = R.id.layout_six;
      RelativeLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layout_start_fast;
      RelativeLayout layoutStartFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartFast == null) {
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

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_wednesday;
      LinearLayout layoutWednesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutWednesday == null) {
        break missingId;
      }

      id = R.id.ll_theme_one;
      LinearLayout llThemeOne = ViewBindings.findChildViewById(rootView, id);
      if (llThemeOne == null) {
        break missingId;
      }

      id = R.id.ll_theme_two;
      LinearLayout llThemeTwo = ViewBindings.findChildViewById(rootView, id);
      if (llThemeTwo == null) {
        break missingId;
      }

      id = R.id.numberPickerHours;
      NumberPicker numberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerHours == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.singleDateAndTimePicker;
      SingleDateAndTimePicker singleDateAndTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (singleDateAndTimePicker == null) {
        break missingId;
      }

      // The theme lookups accept any view class, since the locals are plain View.
      id = R.id.theme_eight;
      View themeEight = ViewBindings.findChildViewById(rootView, id);
      if (themeEight == null) {
        break missingId;
      }

      id = R.id.theme_five;
      View themeFive = ViewBindings.findChildViewById(rootView, id);
      if (themeFive == null) {
        break missingId;
      }

      id = R.id.theme_four;
      View themeFour = ViewBindings.findChildViewById(rootView, id);
      if (themeFour == null) {
        break missingId;
      }

      id = R.id.theme_one;
      View themeOne = ViewBindings.findChildViewById(rootView, id);
      if (themeOne == null) {
        break missingId;
      }

      id = R.id.theme_seven;
      View themeSeven = ViewBindings.findChildViewById(rootView, id);
      if (themeSeven == null) {
        break missingId;
      }

      id = R.id.theme_six;
      View themeSix = ViewBindings.findChildViewById(rootView, id);
      if (themeSix == null) {
        break missingId;
      }

      id = R.id.theme_three;
      View themeThree = ViewBindings.findChildViewById(rootView, id);
      if (themeThree == null) {
        break missingId;
      }

      id = R.id.theme_two;
      View themeTwo = ViewBindings.findChildViewById(rootView, id);
      if (themeTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_character_left;
      TextView tvCharacterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterLeft == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      // The id is spelled tv_Hours with a capital H. R.id names are case sensitive, so renaming it
      // in the layout means changing this line as well.
      id = R.id.tv_Hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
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

      id = R.id.tv_start_label;
      TextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every constructor argument is non-null.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even though every child lookup has already passed.
      return new LayoutMaualFastBinding((RelativeLayout) rootView, edtManualPlanName, layoutDays,
          layoutDeleteFast, layoutFive, layoutFiveOne, layoutFour, layoutFriday, layoutMonday,
          layoutOne, layoutSaturday, layoutSix, layoutStartFast, layoutSunday, layoutThursday,
          layoutTuesday, layoutTwo, layoutWednesday, llThemeOne, llThemeTwo, numberPickerHours,
          scrollView, singleDateAndTimePicker, themeEight, themeFive, themeFour, themeOne,
          themeSeven, themeSix, themeThree, themeTwo, tvCancel, tvCharacterLeft, tvFriday, tvHours,
          tvMonday, tvSaturday, tvSave, tvStartLabel, tvSunday, tvTheme, tvThursday, tvTime,
          tvTitle, tvTuesday, tvWednesday, txtPro, txtTitle);
    }
    // Only the first missing id in the lookup order above is named, so other missing ids stay
    // unreported until this one is restored. getResourceName gives the full form, e.g.
    // com.rennerel.fastingapp:id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, e.g. Missing required
    // view with ID: followed by the package and id/layout_days.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
