/*
 * Binds the bottom_sheet_double_picker_bottom_sheet layout, a FrameLayout root with two Button
 * tabs, two SingleDateAndTimePicker views, their tab containers, a content layout and an OK
 * Button. Its shape matches BottomSheetDoublePickerBinding without the title views, and here
 * buttonOk is a Button rather than a TextView. bind takes the root as bottomSheetBackground,
 * resolves the other eight children in order and throws a NullPointerException naming the first
 * one absent. An instance therefore exists only with every field set.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;

public final class BottomSheetDoublePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout bottomSheetBackground;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonTab0;

  @NonNull
  public final Button buttonTab1;

  @NonNull
  public final SingleDateAndTimePicker pickerTab0;

  @NonNull
  public final SingleDateAndTimePicker pickerTab1;

  @NonNull
  public final LinearLayout sheetContentLayout;

  @NonNull
  public final FrameLayout tab0;

  @NonNull
  public final FrameLayout tab1;

  /**
   * Private and reached only from bind after all eight lookups succeed; it copies references
   * without checks.
   */
  private BottomSheetDoublePickerBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetBackground, @NonNull Button buttonOk,
      @NonNull Button buttonTab0, @NonNull Button buttonTab1,
      @NonNull SingleDateAndTimePicker pickerTab0, @NonNull SingleDateAndTimePicker pickerTab1,
      @NonNull LinearLayout sheetContentLayout, @NonNull FrameLayout tab0,
      @NonNull FrameLayout tab1) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.buttonOk = buttonOk;
    this.buttonTab0 = buttonTab0;
    this.buttonTab1 = buttonTab1;
    this.pickerTab0 = pickerTab0;
    this.pickerTab1 = pickerTab1;
    this.sheetContentLayout = sheetContentLayout;
    this.tab0 = tab0;
    this.tab1 = tab1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDoublePickerBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDoublePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching is done by addView below, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_double_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDoublePickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with a
    // ClassCastException rather than the missing-view message. After that, a break leaves id on
    // the failed ID: for example, a layout without tab1 reports R.id.tab1 after seven views were
    // found.
    missingId: {
      // The root view itself is the sheet background.
      FrameLayout bottomSheetBackground = (FrameLayout) rootView;

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.buttonTab0;
      Button buttonTab0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab0 == null) {
        break missingId;
      }

      id = R.id.buttonTab1;
      Button buttonTab1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTab1 == null) {
        break missingId;
      }

      id = R.id.picker_tab_0;
      SingleDateAndTimePicker pickerTab0 = ViewBindings.findChildViewById(rootView, id);
      if (pickerTab0 == null) {
        break missingId;
      }

      id = R.id.picker_tab_1;
      SingleDateAndTimePicker pickerTab1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerTab1 == null) {
        break missingId;
      }

      id = R.id.sheetContentLayout;
      LinearLayout sheetContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetContentLayout == null) {
        break missingId;
      }

      id = R.id.tab0;
      FrameLayout tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      // The same FrameLayout is passed as both rootView and bottomSheetBackground.
      return new BottomSheetDoublePickerBottomSheetBinding((FrameLayout) rootView,
          bottomSheetBackground, buttonOk, buttonTab0, buttonTab1, pickerTab0, pickerTab1,
          sheetContentLayout, tab0, tab1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing; the message carries the full resource name of
    // the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
