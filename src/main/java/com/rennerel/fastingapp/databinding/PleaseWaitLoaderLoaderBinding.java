/*
 * Binds the please_wait_loader_loader layout, holding references to its RelativeLayout root and
 * its two required children. inflate creates the tree and calls bind, which requires both children
 * by id and throws before construction if either is absent.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class PleaseWaitLoaderLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backView;

  /**
   * Typed as ProgressBar, so the generic lookup result in bind is checked against that class; a
   * view of another class under this id fails there with a ClassCastException.
   */
  @NonNull
  public final ProgressBar progressbar;

  private PleaseWaitLoaderLoaderBinding(@NonNull RelativeLayout rootView, @NonNull View backView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.backView = backView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PleaseWaitLoaderLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PleaseWaitLoaderLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.please_wait_loader_loader, parent, false);
    // Attachment is done here rather than by the inflater, so the root is added to parent before
    // bind runs; a null parent with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PleaseWaitLoaderLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new PleaseWaitLoaderLoaderBinding((RelativeLayout) rootView, backView, progressbar);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
