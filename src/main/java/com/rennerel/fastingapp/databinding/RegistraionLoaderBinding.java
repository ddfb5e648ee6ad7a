/*
 * Binds the registraion_loader layout, keeping its RelativeLayout root and four required children:
 * a ProgressBar, an ImageView and two TextViews. The inflate factories create the tree and pass it
 * to bind, which finds every id before constructing; a single absent id aborts binding with a
 * NullPointerException naming it.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class RegistraionLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the view under R.id.circularProgressbar; a view of a different class at that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPercentage;

  private RegistraionLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressbar, @NonNull ImageView imageView, @NonNull TextView tv,
      @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.imageView = imageView;
    this.tv = tv;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistraionLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistraionLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params during inflation; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.registraion_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistraionLoaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each of the four lookups, so after a break it identifies the failing
    // one; with circularProgressbar and imageView present and tv missing, the error names tv.
    missingId: {
      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new RegistraionLoaderBinding((RelativeLayout) rootView, circularProgressbar, imageView,
          tv, tvPercentage);
    }
    // Reached only after a break, since the block otherwise returns; the resource name is resolved
    // through the Resources of the view passed to bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
