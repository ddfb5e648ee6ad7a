/*
 * Gives typed access to the 28 child views of the dialog_watersetting layout plus its
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each child by ID in a fixed order and, only when all are found, calls the private
 * constructor, which stores them in public final fields. Callers read and change the views through
 * those fields, and the object holds no other state. A layout that lacks any listed ID, or has an
 * element of the wrong class for a field, makes bind throw instead of returning a partly filled
 * binding.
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
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;

public final class DialogWatersettingBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, after the cast that requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBottle;

  @NonNull
  public final ImageView icGlass;

  @NonNull
  public final ImageView ivBottleSelected;

  @NonNull
  public final ImageView ivGlassSelected;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final RelativeLayout rlBottle;

  @NonNull
  public final RelativeLayout rlCal;

  @NonNull
  public final RelativeLayout rlCup;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Typed as StartPointSeekBar, so the layout element with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final StartPointSeekBar seekBar;

  @NonNull
  public final TextView txtBottle;

  @NonNull
  public final TextView txtBottleval;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCup;

  @NonNull
  public final TextView txtDailygoal;

  @NonNull
  public final TextView txtGlass;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLiter;

  @NonNull
  public final TextView txtOunce;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSave;

  /**
   * Declared as plain View rather than TextView, so any view class with this ID is accepted.
   */
  @NonNull
  public final View txtSeparator;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtUnitval;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private DialogWatersettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBottle,
      @NonNull ImageView icGlass, @NonNull ImageView ivBottleSelected,
      @NonNull ImageView ivGlassSelected, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llUnit,
      @NonNull RelativeLayout rlBottle, @NonNull RelativeLayout rlCal,
      @NonNull RelativeLayout rlCup, @NonNull RelativeLayout rlShow,
      @NonNull RelativeLayout rlToolbar, @NonNull StartPointSeekBar seekBar,
      @NonNull TextView txtBottle, @NonNull TextView txtBottleval, @NonNull TextView txtCancel,
      @NonNull TextView txtCup, @NonNull TextView txtDailygoal, @NonNull TextView txtGlass,
      @NonNull TextView txtLabel, @NonNull TextView txtLiter, @NonNull TextView txtOunce,
      @NonNull TextView txtRestore, @NonNull TextView txtSave, @NonNull View txtSeparator,
      @NonNull TextView txtSize, @NonNull TextView txtUnit, @NonNull TextView txtUnitval) {
    // Only stores references; no view is read or changed during construction.
    this.rootView = rootView;
    this.icBottle = icBottle;
    this.icGlass = icGlass;
    this.ivBottleSelected = ivBottleSelected;
    this.ivGlassSelected = ivGlassSelected;
    this.llMain = llMain;
    this.llSize = llSize;
    this.llUnit = llUnit;
    this.rlBottle = rlBottle;
    this.rlCal = rlCal;
    this.rlCup = rlCup;
    this.rlShow = rlShow;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.txtBottle = txtBottle;
    this.txtBottleval = txtBottleval;
    this.txtCancel = txtCancel;
    this.txtCup = txtCup;
    this.txtDailygoal = txtDailygoal;
    this.txtGlass = txtGlass;
    this.txtLabel = txtLabel;
    this.txtLiter = txtLiter;
    this.txtOunce = txtOunce;
    this.txtRestore = txtRestore;
    this.txtSave = txtSave;
    this.txtSeparator = txtSeparator;
    this.txtSize = txtSize;
    this.txtUnit = txtUnit;
    this.txtUnitval = txtUnitval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, without looking it up again.
    return rootView;
  }

  @NonNull
  public static DialogWatersettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. The addView below does the attaching, and parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_watersetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so the lookups do not depend on
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogWatersettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error below can name the missing view.
    int id;
    // The checks run in the order listed, and the first null breaks out, so a layout missing both
    // rl_cal and txt_save reports only rl_cal.
    missingId: {
      id = R.id.ic_bottle;
      // findChildViewById searches the subtrees under rootView's children and returns null when
      // nothing matches. Its result is cast to the declared type on assignment, so a wrong element
      // class throws ClassCastException here rather than reaching the NullPointerException path.
      ImageView icBottle = ViewBindings.findChildViewById(rootView, id);
      if (icBottle == null) {
        break missingId;
      }

      id = R.id.ic_glass;
      ImageView icGlass = ViewBindings.findChildViewById(rootView, id);
      if (icGlass == null) {
        break missingId;
      }

      id = R.id.iv_bottle_selected;
      ImageView ivBottleSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBottleSelected == null) {
        break missingId;
      }

      id = R.id.iv_glass_selected;
      ImageView ivGlassSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivGlassSelected == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.rl_bottle;
      RelativeLayout rlBottle = ViewBindings.findChildViewById(rootView, id);
      if (rlBottle == null) {
        break missingId;
      }

      id = R.id.rl_cal;
      RelativeLayout rlCal = ViewBindings.findChildViewById(rootView, id);
      if (rlCal == null) {
        break missingId;
      }

      id = R.id.rl_cup;
      RelativeLayout rlCup = ViewBindings.findChildViewById(rootView, id);
      if (rlCup == null) {
        break missingId;
      }

      id = R.id.rl_show;
      RelativeLayout rlShow = ViewBindings.findChildViewById(rootView, id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // Same pattern as above; the assignment fails with ClassCastException if the element under
      // this ID is not a StartPointSeekBar.
      id = R.id.seekBar;
      StartPointSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txt_bottle;
      TextView txtBottle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottle == null) {
        break missingId;
      }

      id = R.id.txt_bottleval;
      TextView txtBottleval = ViewBindings.findChildViewById(rootView, id);
      if (txtBottleval == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_cup;
      TextView txtCup = ViewBindings.findChildViewById(rootView, id);
      if (txtCup == null) {
        break missingId;
      }

      id = R.id.txt_dailygoal;
      TextView txtDailygoal = ViewBindings.findChildViewById(rootView, id);
      if (txtDailygoal == null) {
        break missingId;
      }

      id = R.id.txt_glass;
      TextView txtGlass = ViewBindings.findChildViewById(rootView, id);
      if (txtGlass == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_liter;
      TextView txtLiter = ViewBindings.findChildViewById(rootView, id);
      if (txtLiter == null) {
        break missingId;
      }

      id = R.id.txt_ounce;
      TextView txtOunce = ViewBindings.findChildViewById(rootView, id);
      if (txtOunce == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_separator;
      // Accepts any view type, so unlike the lookups around it this one can fail only on absence,
      // never on class.
      View txtSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtSeparator == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txt_unitval;
      TextView txtUnitval = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitval == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextViews here would still
      // compile yet bind each field to the other's view. Keep this list in step with the
      // constructor's parameter order.
      return new DialogWatersettingBinding((RelativeLayout) rootView, icBottle, icGlass,
          ivBottleSelected, ivGlassSelected, llMain, llSize, llUnit, rlBottle, rlCal, rlCup,
          rlShow, rlToolbar, seekBar, txtBottle, txtBottleval, txtCancel, txtCup, txtDailygoal,
          txtGlass, txtLabel, txtLiter, txtOunce, txtRestore, txtSave, txtSeparator, txtSize,
          txtUnit, txtUnitval);
    }
    // Reached only after a break; getResourceName turns the recorded int ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
