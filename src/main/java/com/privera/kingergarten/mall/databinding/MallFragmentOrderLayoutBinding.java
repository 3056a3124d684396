/*
 * Gives typed access to a layout that holds a MagicIndicator and a ViewPager, so callers get both
 * views from final fields instead of looking them up by id. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.mall_fragment_order_layout, while the bind
 * overloads wrap a view tree that already exists. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it. The concrete
 * subclass finds the two views and hands them to the constructor.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privera.kingergarten.mall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MallFragmentOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the subclass with the views it found in the inflated tree; _localFieldCount tells
   * the base class how many observable fields it must watch.
   */
  public MallFragmentOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MallFragmentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallFragmentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallFragmentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallFragmentOrderLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_order_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallFragmentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<MallFragmentOrderLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_order_layout, null, false, component);
  }

  public static MallFragmentOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallFragmentOrderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MallFragmentOrderLayoutBinding)bind(component, view, R.layout.mall_fragment_order_layout);
  }
}
