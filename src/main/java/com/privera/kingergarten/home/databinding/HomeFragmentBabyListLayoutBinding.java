/*
 * Gives typed access to the baby list screen's views: a RecyclerView, a SmartRefreshLayout and a
 * CommonHeaderView. It declares no bindable variables, so callers fill these views through the
 * fields directly. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_fragment_baby_list_layout, and both bind overloads wrap a view already inflated
 * from that layout. The returned object is the subclass that looks up and fills the three fields.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBabyListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonHeaderView topBarView;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout observes data.
   */
  public HomeFragmentBabyListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      CommonHeaderView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBarView = topBarView;
  }

  /**
   * Uses the default binding component and no parent view, so the result is not attached anywhere.
   */
  @NonNull
  public static HomeFragmentBabyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static HomeFragmentBabyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is true, the new tree
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBabyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBabyListLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_baby_list_layout, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBabyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBabyListLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_baby_list_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static HomeFragmentBabyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if the view was inflated from home_fragment_baby_list_layout.
   */
  @Deprecated
  public static HomeFragmentBabyListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentBabyListLayoutBinding)bind(component, view, R.layout.home_fragment_baby_list_layout);
  }
}
