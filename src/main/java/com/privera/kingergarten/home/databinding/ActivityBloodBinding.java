/*
 * Gives typed access to the activity_blood layout. Six blood-type text views and a header are
 * exposed as final fields, and two bindable variables hold what the layout binds to: a click
 * handler and a BabyInfoViewModel. The setters are abstract, and ActivityBloodBindingImpl
 * implements them by recording which variable changed and scheduling a rebind. Every static
 * inflate and bind overload ends in a ViewDataBinding call keyed on R.layout.activity_blood, and
 * the shorter overloads fill in DataBindingUtil's default component.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.info.BloodActivity;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;

public abstract class ActivityBloodBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvO;

  @NonNull
  public final TextView tvAB;

  @NonNull
  public final TextView tvRhPositive;

  @NonNull
  public final TextView tvRhNegative;

  @NonNull
  public final CommonHeaderView headerView;

  /**
   * Written only through setProxy. The click callbacks read this field when a view is tapped, so
   * it may stay null until the activity supplies a handler.
   */
  @Bindable
  public BloodActivity.BloodClickHandler mProxy;

  /**
   * Source of the selected-state observables. It may be null, in which case every selected flag
   * binds as false.
   */
  @Bindable
  public BabyInfoViewModel mBabyInfoViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * views passed in are already resolved from the inflated tree.
   */
  public ActivityBloodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvA, TextView tvB, TextView tvO, TextView tvAB, TextView tvRhPositive,
      TextView tvRhNegative, CommonHeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvO = tvO;
    this.tvAB = tvAB;
    this.tvRhPositive = tvRhPositive;
    this.tvRhNegative = tvRhNegative;
    this.headerView = headerView;
  }

  public abstract void setProxy(@Nullable BloodActivity.BloodClickHandler proxy);

  @Nullable
  public BloodActivity.BloodClickHandler getProxy() {
    return mProxy;
  }

  public abstract void setBabyInfoViewModel(@Nullable BabyInfoViewModel babyInfoViewModel);

  @Nullable
  public BabyInfoViewModel getBabyInfoViewModel() {
    return mBabyInfoViewModel;
  }

  @NonNull
  public static ActivityBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBloodBinding>inflateInternal(inflater, R.layout.activity_blood, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree is left unattached for the caller to place.
    return ViewDataBinding.<ActivityBloodBinding>inflateInternal(inflater, R.layout.activity_blood, null, false, component);
  }

  public static ActivityBloodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBloodBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_blood, because the cast assumes the base call returns this
    // layout's binding type.
    return (ActivityBloodBinding)ViewDataBinding.bind(component, view, R.layout.activity_blood);
  }
}
