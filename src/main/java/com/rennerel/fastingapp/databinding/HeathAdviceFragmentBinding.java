/*
 * Binds the health advice layout to six typed views. inflate builds the tree, and bind resolves
 * each view by id in a fixed order. bind returns a holder only when all six views exist; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class HeathAdviceFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvHealthAdvice;

  @NonNull
  public final TextView tvIUnderstand;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so every field is
   * non-null for the life of the instance.
   */
  private HeathAdviceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDoctor, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutMain, @NonNull TextView text1, @NonNull TextView tvHealthAdvice,
      @NonNull TextView tvIUnderstand) {
    this.rootView = rootView;
    this.ivDoctor = ivDoctor;
    this.layout = layout;
    this.layoutMain = layoutMain;
    this.text1 = text1;
    this.tvHealthAdvice = tvHealthAdvice;
    this.tvIUnderstand = tvIUnderstand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeathAdviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeathAdviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of parent, while any given parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.heath_advice_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeathAdviceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before the lookup lets the code after the block report it if the view below
      // is null.
      id = R.id.iv_doctor;
      // The result is cast to ImageView on assignment, so a non-ImageView with this id throws
      // ClassCastException instead of being treated as missing.
      ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      // R.id.layout and R.id.text1 come from com.rennerel.fastingapp.R, not android.R, so the
      // layout must declare them as its own ids.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_health_advice;
      TextView tvHealthAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthAdvice == null) {
        break missingId;
      }

      id = R.id.tv_i_understand;
      TextView tvIUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvIUnderstand == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root given to bind must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new HeathAdviceFragmentBinding((RelativeLayout) rootView, ivDoctor, layout, layoutMain,
          text1, tvHealthAdvice, tvIUnderstand);
    }
    // For example, "com.rennerel.fastingapp:id/tv_i_understand" when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_doctor and layout were both missing, the message would name iv_doctor, because it is
    // checked first and the checks stop at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
