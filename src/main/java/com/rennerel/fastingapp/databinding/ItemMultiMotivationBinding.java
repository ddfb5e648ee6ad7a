/*
 * Binds one item_multi_motivation layout to typed fields: a RelativeLayout root holding a CardView
 * and two TextViews. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind finds the three children by id and throws a NullPointerException naming the first one
 * absent. Otherwise it builds the binding through the private constructor.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ItemMultiMotivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id card_item_ as written, trailing underscore included.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSec;

  private ItemMultiMotivationBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardItem,
      @NonNull TextView tvOne, @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.tvOne = tvOne;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-based LayoutParams while
    // inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_multi_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiMotivationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // The order is card_item_, tv_one, tv_sec; a missing earlier view hides any later missing ones
    // from the error.
    missingId: {
      id = R.id.card_item_;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemMultiMotivationBinding((RelativeLayout) rootView, cardItem, tvOne, tvSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
