/*
 * Holds typed references to the views of the last-meal-time layout: a RelativeLayout root, a
 * SingleDateAndTimePicker and a continue TextView. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id and either builds the holder or throws.
 * Callers may also call bind directly on a view they inflated themselves. Every field is final, so
 * an instance stays tied to the view tree it was built from.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;

public final class FragmentLastMealTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SingleDateAndTimePicker singleDateAndTimePicker;

  @NonNull
  public final TextView tvContinue;

  private FragmentLastMealTimeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleDateAndTimePicker singleDateAndTimePicker, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.singleDateAndTimePicker = singleDateAndTimePicker;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastMealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastMealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and attaching is done by hand below. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_last_meal_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastMealTimeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      // Lookups run in field order, so the first missing id is the one reported.
      id = R.id.singleDateAndTimePicker;
      SingleDateAndTimePicker singleDateAndTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (singleDateAndTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new FragmentLastMealTimeFragmentBinding((RelativeLayout) rootView,
          singleDateAndTimePicker, tvContinue);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
