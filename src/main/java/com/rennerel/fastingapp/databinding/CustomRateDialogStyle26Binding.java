/*
 * Binds the custom_rate_dialog_style_26 layout: an image view, a title text view and two buttons
 * under a ConstraintLayout root. inflate creates the view tree, attaches it only when asked, and
 * routes it through bind. bind checks the four ids in field order, and the first absent one stops
 * the search and produces a NullPointerException with that id's resource name.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class CustomRateDialogStyle26Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final Button nobutton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button yesbutton;

  private CustomRateDialogStyle26Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView21, @NonNull Button nobutton, @NonNull TextView tvTitle,
      @NonNull Button yesbutton) {
    this.rootView = rootView;
    this.imageView21 = imageView21;
    this.nobutton = nobutton;
    this.tvTitle = tvTitle;
    this.yesbutton = yesbutton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRateDialogStyle26Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRateDialogStyle26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; addView below does it instead, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_rate_dialog_style_26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRateDialogStyle26Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.nobutton;
      // Both buttons are typed Button, so a view with this id of another class fails on assignment
      // with a ClassCastException.
      Button nobutton = ViewBindings.findChildViewById(rootView, id);
      if (nobutton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yesbutton;
      Button yesbutton = ViewBindings.findChildViewById(rootView, id);
      if (yesbutton == null) {
        break missingId;
      }

      // Reached only when all four views were found, so none of the stored fields is null.
      return new CustomRateDialogStyle26Binding((ConstraintLayout) rootView, imageView21, nobutton,
          tvTitle, yesbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
