/*
 * Declares the typed handle for the orders layout, exposing its back button, header container,
 * segment tab bar and ViewPager2 as final fields. It has no bindable variables. The inflate and
 * bind factories pass R.layout.activity_orders and, unless a component is given, the default
 * component to the data binding runtime, which builds the concrete binding and fills these fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.widget.tablayout.SegmentTabLayout;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout topNameLayout;

  @NonNull
  public final SegmentTabLayout orderTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass calls this with views taken from its bindings array; _localFieldCount is 0 here
   * because nothing in this layout is observed.
   */
  public ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, FrameLayout topNameLayout, SegmentTabLayout orderTabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topNameLayout = topNameLayout;
    this.orderTabLayout = orderTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in its component-only sibling; root is used as with
   * LayoutInflater and receives the view only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, R.layout.activity_orders, null, false, component);
  }

  public static ActivityOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_orders, because the binding the runtime returns is cast to
   * this type.
   */
  @Deprecated
  public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrdersBinding)bind(component, view, R.layout.activity_orders);
  }
}
