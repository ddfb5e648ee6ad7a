/*
 * Gives typed access to the maindashboard layout: a bottom navigation view, two FrameLayouts and a
 * nested RelativeLayout under a RelativeLayout root. Both inflate overloads end in bind, which
 * resolves the four children by id in the order they are declared and builds the holder only when
 * none is null. If one is missing, the exception names its resource id, and the children after it
 * are not checked.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.fastingapp.R;

public final class MaindashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final FrameLayout pager;

  private MaindashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainFrame,
      @NonNull RelativeLayout mainLay, @NonNull FrameLayout pager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainFrame = mainFrame;
    this.mainLay = mainLay;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaindashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaindashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by addView, so bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.maindashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaindashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      // main_lay is resolved after mainFrame, so when both are absent the message names mainFrame.
      id = R.id.main_lay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.pager;
      FrameLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException here rather than a
      // missing-id error.
      return new MaindashboardBinding((RelativeLayout) rootView, bottomNavigation, mainFrame,
          mainLay, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
