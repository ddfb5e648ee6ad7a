/*
 * Wraps the root of the compare_table_layout resource, which exposes no child views, so binding
 * only checks and casts the root. Callers inflate the layout, optionally attaching it to a parent,
 * or bind a view they already have, and then reach the layout through getRoot.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennerel.fastingapp.R;

public final class CompareTableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CompareTableLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout parameters; attaching happens
    // below, which lets inflate and bind share one path.
    View root = inflater.inflate(R.layout.compare_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareTableLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CompareTableLayoutBinding((RelativeLayout) rootView);
  }
}
