/*
 * Binds the popup_reminder layout: five required child views plus the RelativeLayout root are
 * located once and kept in final fields for callers. Callers either inflate through the static
 * factories, which forward to bind, or pass an existing tree straight to bind; either path ends in
 * the same id checks and the same exception for an absent view.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class PopupReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout kgLayout;

  /**
   * Looked up under the root by its own id, separately from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout realtiveLayoutPopup;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View view;

  @NonNull
  public final NumberPicker wekklyNumberPicker;

  private PopupReminderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout kgLayout,
      @NonNull RelativeLayout realtiveLayoutPopup, @NonNull Button saveButton,
      @NonNull View view, @NonNull NumberPicker wekklyNumberPicker) {
    this.rootView = rootView;
    this.kgLayout = kgLayout;
    this.realtiveLayoutPopup = realtiveLayoutPopup;
    this.saveButton = saveButton;
    this.view = view;
    this.wekklyNumberPicker = wekklyNumberPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups guard the constructor in the order kg_layout, realtive_layout_popup,
    // save_button, view, wekkly_number_picker; the break leaves id at the first one that returned
    // null, so a layout lacking save_button reports save_button even if later ids are also absent.
    missingId: {
      id = R.id.kg_layout;
      LinearLayout kgLayout = ViewBindings.findChildViewById(rootView, id);
      if (kgLayout == null) {
        break missingId;
      }

      id = R.id.realtive_layout_popup;
      RelativeLayout realtiveLayoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (realtiveLayoutPopup == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wekkly_number_picker;
      NumberPicker wekklyNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (wekklyNumberPicker == null) {
        break missingId;
      }

      // Every lookup succeeded here, so each @NonNull field receives a non-null view; the cast of
      // rootView still throws if the root is not a RelativeLayout.
      return new PopupReminderBinding((RelativeLayout) rootView, kgLayout, realtiveLayoutPopup,
          saveButton, view, wekklyNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
