/*
 * Binds the physical_activity_fragment layout, exposing its RelativeLayout root and four required
 * TextViews as final fields. The inflate overloads create the tree and defer to bind, which must
 * find every child id before the constructor runs, so a partially bound instance is never
 * returned.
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

public final class PhysicalActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvHeavy;

  @NonNull
  public final TextView tvModerate;

  @NonNull
  public final TextView tvSedentary;

  private PhysicalActivityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContinue, @NonNull TextView tvHeavy, @NonNull TextView tvModerate,
      @NonNull TextView tvSedentary) {
    this.rootView = rootView;
    this.tvContinue = tvContinue;
    this.tvHeavy = tvHeavy;
    this.tvModerate = tvModerate;
    this.tvSedentary = tvSedentary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.physical_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalActivityFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the error lines with id still set to the failing
    // id; with tv_continue and tv_heavy present but tv_moderate absent, the thrown
    // NullPointerException names tv_moderate and tv_sedentary is never looked up.
    missingId: {
      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_heavy;
      TextView tvHeavy = ViewBindings.findChildViewById(rootView, id);
      if (tvHeavy == null) {
        break missingId;
      }

      id = R.id.tv_moderate;
      TextView tvModerate = ViewBindings.findChildViewById(rootView, id);
      if (tvModerate == null) {
        break missingId;
      }

      id = R.id.tv_sedentary;
      TextView tvSedentary = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentary == null) {
        break missingId;
      }

      return new PhysicalActivityFragmentBinding((RelativeLayout) rootView, tvContinue, tvHeavy,
          tvModerate, tvSedentary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
