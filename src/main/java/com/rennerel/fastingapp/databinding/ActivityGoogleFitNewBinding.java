/*
 * Turns the inflated activity_google_fit_new layout into one object that holds typed references to
 * nine of its views. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view tree to bind. Both paths end in bind, which finds each view by id and
 * hands them all to the private constructor. The instance keeps no other state and changes nothing
 * once built.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * A view binding class for the activity layout file activity_google_fit_new.xml.
 * Provides direct access to the views in the layout, using binding references instead of findViewById in Activities.
 */
public final class ActivityGoogleFitNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to RelativeLayout, so
   * a tree whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSynch;

  @NonNull
  public final TextView dateLastSync;

  @NonNull
  public final TextView fitContain;

  @NonNull
  public final TextView fitText;

  @NonNull
  public final Button fitbitButton;

  /**
   * Holds the binding built over the header view by AppBarOnlineForumBinding.bind, not the raw
   * view itself.
   */
  @NonNull
  public final AppBarOnlineForumBinding header;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final ImageView topImage;

  private ActivityGoogleFitNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSynch, @NonNull TextView dateLastSync, @NonNull TextView fitContain,
      @NonNull TextView fitText, @NonNull Button fitbitButton,
      @NonNull AppBarOnlineForumBinding header, @NonNull ImageView image1,
      @NonNull TextView lastSync, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.buttonSynch = buttonSynch;
    this.dateLastSync = dateLastSync;
    this.fitContain = fitContain;
    this.fitText = fitText;
    this.fitbitButton = fitbitButton;
    this.header = header;
    this.image1 = image1;
    this.lastSync = lastSync;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleFitNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleFitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // always left to the inflater as false and done by addView below.
    View root = inflater.inflate(R.layout.activity_google_fit_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleFitNewBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break out of the labeled block it still names
    // the view that was missing.
    int id;
    // Lookups run in a fixed order and the first null ends the block: if fit_text is absent,
    // button_synch, date_last_sync and fit_contain resolve, the fourth lookup returns null, id
    // stays R.id.fit_text and no later view is searched.
    missingId: {
      id = R.id.button_synch;
      Button buttonSynch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSynch == null) {
        break missingId;
      }

      id = R.id.date_last_sync;
      TextView dateLastSync = ViewBindings.findChildViewById(rootView, id);
      if (dateLastSync == null) {
        break missingId;
      }

      id = R.id.fit_contain;
      TextView fitContain = ViewBindings.findChildViewById(rootView, id);
      if (fitContain == null) {
        break missingId;
      }

      id = R.id.fit_text;
      TextView fitText = ViewBindings.findChildViewById(rootView, id);
      if (fitText == null) {
        break missingId;
      }

      id = R.id.fitbit_button;
      Button fitbitButton = ViewBindings.findChildViewById(rootView, id);
      if (fitbitButton == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view is wrapped here, before the remaining lookups run, and that wrapper
      // is what the constructor receives.
      AppBarOnlineForumBinding binding_header = AppBarOnlineForumBinding.bind(header);

      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.last_sync;
      TextView lastSync = ViewBindings.findChildViewById(rootView, id);
      if (lastSync == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new ActivityGoogleFitNewBinding((RelativeLayout) rootView, buttonSynch, dateLastSync,
          fitContain, fitText, fitbitButton, binding_header, image1, lastSync, topImage);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message for the example above ends in id/fit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
