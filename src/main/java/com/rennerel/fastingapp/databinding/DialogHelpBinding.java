/*
 * Gives typed access to the dialog_help layout, whose root is a CardView holding another CardView,
 * card_help_okay, and two text views. inflate builds the tree without letting the inflater attach
 * it and passes it to bind. bind looks up card_help_okay, text_edit_one and text_edit_two in that
 * order, and constructs the binding only if all three exist.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardHelpOkay;

  @NonNull
  public final TextView textEditOne;

  @NonNull
  public final TextView textEditTwo;

  private DialogHelpBinding(@NonNull CardView rootView, @NonNull CardView cardHelpOkay,
      @NonNull TextView textEditOne, @NonNull TextView textEditTwo) {
    this.rootView = rootView;
    this.cardHelpOkay = cardHelpOkay;
    this.textEditOne = textEditOne;
    this.textEditTwo = textEditTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root; the narrower return type saves callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all of the validation. An inflated tree that lacks a required id therefore throws
    // here, after it may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.card_help_okay;
      CardView cardHelpOkay = ViewBindings.findChildViewById(rootView, id);
      if (cardHelpOkay == null) {
        break missingId;
      }

      id = R.id.text_edit_one;
      TextView textEditOne = ViewBindings.findChildViewById(rootView, id);
      if (textEditOne == null) {
        break missingId;
      }

      id = R.id.text_edit_two;
      TextView textEditTwo = ViewBindings.findChildViewById(rootView, id);
      if (textEditTwo == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView.
      return new DialogHelpBinding((CardView) rootView, cardHelpOkay, textEditOne, textEditTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
