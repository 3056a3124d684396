/*
 * Gives typed access to the body info list layout's RecyclerView and SmartRefreshLayout. No
 * bindable variables are declared, so callers configure both views through the fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_fragment_body_info_list_layout, and both bind overloads wrap a view already
 * inflated from that layout. The returned object is the subclass that fills the two fields.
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

import com.privera.kingergarten.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentBodyInfoListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass looks up both views and passes the number of observable fields it tracks.
   */
  public HomeFragmentBodyInfoListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Uses the default binding component and no parent, so the root is not attached.
   */
  @NonNull
  public static HomeFragmentBodyInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static HomeFragmentBodyInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBodyInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBodyInfoListLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_body_info_list_layout, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBodyInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBodyInfoListLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_body_info_list_layout, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static HomeFragmentBodyInfoListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from home_fragment_body_info_list_layout.
   */
  @Deprecated
  public static HomeFragmentBodyInfoListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentBodyInfoListLayoutBinding)bind(component, view, R.layout.home_fragment_body_info_list_layout);
  }
}
