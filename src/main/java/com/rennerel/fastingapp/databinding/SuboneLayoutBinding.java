/*
 * Declares the data-binding holder for subone_layout: six public view fields plus static factories
 * that hand the work to ViewDataBinding. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. Inflation ends
 * in inflateInternal with R.layout.subone_layout, and binding ends in ViewDataBinding's bind keyed
 * by the same layout id. The class is abstract; SuboneLayoutBindingImpl supplies the concrete
 * instance, passing 0 local fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennerel.fastingapp.R;

public abstract class SuboneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectedOtp;

  @NonNull
  public final RelativeLayout llOtp;

  @NonNull
  public final ConstraintLayout rlOtp;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvOtpPrice;

  @NonNull
  public final TextView tvUserNameTitle;

  protected SuboneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectedOtp, RelativeLayout llOtp, ConstraintLayout rlOtp, TextView tvOtp,
      TextView tvOtpPrice, TextView tvUserNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectedOtp = ivSelectedOtp;
    this.llOtp = llOtp;
    this.rlOtp = rlOtp;
    this.tvOtp = tvOtp;
    this.tvOtpPrice = tvOtpPrice;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @NonNull
  public static SuboneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the result joins root is decided by attachToRoot inside inflateInternal. This
    // overload adds no handling of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuboneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuboneLayoutBinding>inflateInternal(inflater, R.layout.subone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SuboneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuboneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path never has a parent, so the inflated view is always detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<SuboneLayoutBinding>inflateInternal(inflater, R.layout.subone_layout, null, false, component);
  }

  public static SuboneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuboneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is keyed by R.layout.subone_layout rather than by the view's class, and
    // returns a ViewDataBinding. It is narrowed to this type here.
    return (SuboneLayoutBinding)bind(component, view, R.layout.subone_layout);
  }
}
