/*
 * Inflates the water_intake_widget_square layout and binds a ProgressBar, two TextViews and the
 * root LinearLayout. inflate feeds bind, which checks the three children in order and hands them
 * to the private constructor. If one is not found, bind throws with the resource name of the first
 * missing child.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class WaterIntakeWidgetSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drinkClickSquare;

  @NonNull
  public final TextView drinkWaterSquare;

  @NonNull
  public final ProgressBar progressBarSquare;

  /**
   * Holds the same object as rootView, so this field and getRoot() refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout waterIntakeViewsSquare;

  private WaterIntakeWidgetSquareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drinkClickSquare, @NonNull TextView drinkWaterSquare,
      @NonNull ProgressBar progressBarSquare, @NonNull LinearLayout waterIntakeViewsSquare) {
    this.rootView = rootView;
    this.drinkClickSquare = drinkClickSquare;
    this.drinkWaterSquare = drinkWaterSquare;
    this.progressBarSquare = progressBarSquare;
    this.waterIntakeViewsSquare = waterIntakeViewsSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterIntakeWidgetSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterIntakeWidgetSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.water_intake_widget_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterIntakeWidgetSquareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.drink_click_square;
      TextView drinkClickSquare = ViewBindings.findChildViewById(rootView, id);
      if (drinkClickSquare == null) {
        break missingId;
      }

      id = R.id.drink_water_square;
      TextView drinkWaterSquare = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterSquare == null) {
        break missingId;
      }

      id = R.id.progress_bar_square;
      ProgressBar progressBarSquare = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSquare == null) {
        break missingId;
      }

      // Taken from rootView directly instead of looked up, since findChildViewById only searches
      // descendants and would not match the root. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout waterIntakeViewsSquare = (LinearLayout) rootView;

      return new WaterIntakeWidgetSquareBinding((LinearLayout) rootView, drinkClickSquare,
          drinkWaterSquare, progressBarSquare, waterIntakeViewsSquare);
    }
    // Only reached by a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
