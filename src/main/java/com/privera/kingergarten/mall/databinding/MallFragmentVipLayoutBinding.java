/*
 * Gives typed access to a layout holding a RecyclerView and a SmartRefreshLayout through two final
 * fields filled once at construction. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.mall_fragment_vip_layout, and the bind overloads
 * wrap a tree that was already inflated from that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the versions that do.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MallFragmentVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Argument order must match these parameters; the subclass passes recyclerView first even though
   * it sits in a later slot of its bindings array.
   */
  public MallFragmentVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static MallFragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallFragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallFragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallFragmentVipLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_vip_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallFragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallFragmentVipLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_vip_layout, null, false, component);
  }

  public static MallFragmentVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallFragmentVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from mall_fragment_vip_layout; the layout id is passed so the
    // base can pick the matching binding class.
    return (MallFragmentVipLayoutBinding)bind(component, view, R.layout.mall_fragment_vip_layout);
  }
}
