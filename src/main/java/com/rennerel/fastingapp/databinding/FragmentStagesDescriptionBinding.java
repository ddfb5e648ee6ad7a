/*
 * Binds the stage-description layout, whose three TextViews are looked up under a RelativeLayout
 * root. inflate passes the inflated root to bind. bind returns a holder with final fields, or
 * throws a NullPointerException naming the first absent id.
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

public final class FragmentStagesDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtQuetion;

  @NonNull
  public final TextView txtTime;

  private FragmentStagesDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDescription, @NonNull TextView txtQuetion, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtQuetion = txtQuetion;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStagesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStagesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the manual addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stages_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStagesDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, with id updated before each one. For example, if txt_quetion
      // is missing, the second lookup breaks, txt_time is never tried, and the message names
      // txt_quetion.
      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_quetion;
      TextView txtQuetion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuetion == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout; it is
      // reached only after all three lookups succeed.
      return new FragmentStagesDescriptionBinding((RelativeLayout) rootView, txtDescription,
          txtQuetion, txtTime);
    }
    // getResourceName converts the failed id into its package:type/name string so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
