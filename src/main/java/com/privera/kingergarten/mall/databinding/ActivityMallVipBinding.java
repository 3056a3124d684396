/*
 * Holds typed references to four views of the VIP layout: back icon, list, refresh layout and top
 * frame. It also provides the static inflate and bind entry points for R.layout.activity_mall_vip.
 * Each inflate overload reaches ViewDataBinding.inflateInternal, and
 * DataBindingUtil.getDefaultComponent() fills in when no component is passed. A subclass finds the
 * views and stores them through the constructor.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMallVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout topNameLayout;

  /**
   * The parameter order (icon, list, refresh layout, frame) must match what the subclass passes.
   */
  public ActivityMallVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      FrameLayout topNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.topNameLayout = topNameLayout;
  }

  @NonNull
  public static ActivityMallVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root view. Placing it is the caller's job.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent provides layout params. attachToRoot decides whether the inflated tree is
    // also added to that parent.
    return ViewDataBinding.<ActivityMallVipBinding>inflateInternal(inflater, R.layout.activity_mall_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMallVipBinding>inflateInternal(inflater, R.layout.activity_mall_vip, null, false, component);
  }

  public static ActivityMallVipBinding bind(@NonNull View view) {
    // Binds with the default component, in line with the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper uses the layout id to choose the binding class, and the cast relies on it being
    // this type.
    return (ActivityMallVipBinding)bind(component, view, R.layout.activity_mall_vip);
  }
}
