/*
 * Binds the gender choice layout to seven typed views. inflate builds the tree and bind finds each
 * required view by id, in a fixed order. bind builds the object only when all seven are present;
 * otherwise it throws a NullPointerException carrying the name of the first missing id.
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

public final class GenderFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final RelativeLayout rlFemale;

  @NonNull
  public final RelativeLayout rlMale;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * Private, and called only by bind once every lookup is non-null, so no field of an instance is
   * ever null.
   */
  private GenderFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView femaleIcon,
      @NonNull ImageView maleIcon, @NonNull RelativeLayout rlFemale,
      @NonNull RelativeLayout rlMale, @NonNull TextView tvContinue, @NonNull TextView tvFemale,
      @NonNull TextView tvMale) {
    this.rootView = rootView;
    this.femaleIcon = femaleIcon;
    this.maleIcon = maleIcon;
    this.rlFemale = rlFemale;
    this.rlMale = rlMale;
    this.tvContinue = tvContinue;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root; if a parent is given, it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.gender_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id first lets the code after the block report exactly this id if the lookup
      // below comes back null.
      id = R.id.female_icon;
      // The result is cast to ImageView on assignment, so a view of another type with this id
      // throws ClassCastException rather than reaching the null check.
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.rl_female;
      RelativeLayout rlFemale = ViewBindings.findChildViewById(rootView, id);
      if (rlFemale == null) {
        break missingId;
      }

      id = R.id.rl_male;
      RelativeLayout rlMale = ViewBindings.findChildViewById(rootView, id);
      if (rlMale == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Needs the root given to bind to be a RelativeLayout; any other root type fails here with
      // ClassCastException, after all seven views were found.
      return new GenderFragmentBinding((RelativeLayout) rootView, femaleIcon, maleIcon, rlFemale,
          rlMale, tvContinue, tvFemale, tvMale);
    }
    // For example, "com.rennerel.fastingapp:id/tv_male" when only tvMale is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; for example, if rl_male and tv_male were both absent,
    // the message would name rl_male, because its check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
