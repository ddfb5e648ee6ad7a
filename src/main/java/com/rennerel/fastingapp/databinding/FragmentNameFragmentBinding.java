/*
 * Binds the name-entry layout: an EditText for the username, a continue TextView, and the root
 * RelativeLayout, which is exposed twice. inflate passes the inflated root to bind. bind fails
 * with a NullPointerException naming the first missing id, and otherwise returns a holder whose
 * final fields never change.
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

public final class FragmentNameFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EditText edtUsername;

  /**
   * Public alias of the root, filled from a cast of the root view rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvContinue;

  private FragmentNameFragmentBinding(@NonNull RelativeLayout rootView_,
      @NonNull EditText edtUsername, @NonNull RelativeLayout rootView,
      @NonNull TextView tvContinue) {
    this.rootView_ = rootView_;
    this.edtUsername = edtUsername;
    this.rootView = rootView;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      // This cast runs after the username lookup. So if edt_username is missing, that id is
      // reported before a non-RelativeLayout root could throw ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      return new FragmentNameFragmentBinding((RelativeLayout) rootView, edtUsername, layout,
          tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
