/*
 * Binds a RelativeLayout-rooted layout holding a single WebView to one typed field. inflate
 * creates the view tree and passes it to bind, which looks up webview1 and either builds the
 * binding or throws with that id's resource name.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityFitbitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webview1;

  /**
   * Private; bind calls it only after webview1 was found.
   */
  private ActivityFitbitBinding(@NonNull RelativeLayout rootView, @NonNull WebView webview1) {
    this.rootView = rootView;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_fitbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitbitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.webview1;
      // The view under webview1 must really be a WebView, or this assignment throws
      // ClassCastException. The binding configures nothing on it, such as settings or a loaded
      // page.
      WebView webview1 = ViewBindings.findChildViewById(rootView, id);
      if (webview1 == null) {
        break missingId;
      }

      // The root cast runs after the child check, so a root that is not a RelativeLayout gives
      // ClassCastException.
      return new ActivityFitbitBinding((RelativeLayout) rootView, webview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
