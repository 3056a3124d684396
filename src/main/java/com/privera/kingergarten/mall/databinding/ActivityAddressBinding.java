/*
 * Holds the address screen's views from R.layout.activity_address and its ClickHandler variable,
 * and offers static ways to create an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads cast the binding made
 * for an existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The concrete subclass supplies setListener and the view wiring.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.AddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addressTopNameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The implementing class reads this at click time. It stays null until setListener is called,
   * and while it is null, clicks do nothing.
   */
  @Bindable
  protected AddressActivity.ClickHandler listener;

  /**
   * The three views arrive already located by the subclass. _localFieldCount is the number of
   * observable slots the subclass registers.
   */
  public ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addressTopNameLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTopNameLayout = addressTopNameLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setListener(@Nullable AddressActivity.ClickHandler listener);

  @Nullable
  public AddressActivity.ClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view. The cast relies on view
    // coming from activity_address.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
