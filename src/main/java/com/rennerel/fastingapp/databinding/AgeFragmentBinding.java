/*
 * Binds the age_fragment layout, whose RelativeLayout root must contain an EditText and a
 * TextView, and exposes both as final fields. inflate creates the tree and passes it to bind,
 * which checks the age field first and the continue text second. bind throws a
 * NullPointerException naming whichever view is missing first, instead of returning a partial
 * binding.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class AgeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAge;

  @NonNull
  public final TextView tvContinue;

  private AgeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtAge,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.edtAge = edtAge;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the LayoutParams come from the parent. If
    // attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.age_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If edt_age is absent, the block is left at once with id still equal to R.id.edt_age, so
    // tv_continue is never looked up.
    missingId: {
      id = R.id.edt_age;
      EditText edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      return new AgeFragmentBinding((RelativeLayout) rootView, edtAge, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
