/*
 * Exposes the body axis layout's tips text view and LineChart as typed fields for code that fills
 * the chart. The inflate overloads pass R.layout.home_fragment_body_axis_layout to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view of that layout.
 * The overloads without a component argument use DataBindingUtil's default component. No variables
 * are declared, so all data reaches the chart through the chart field.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class HomeFragmentBodyAxisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyInfoTips;

  @NonNull
  public final LineChart chart;

  /**
   * The subclass looks up both views and passes 0 for _localFieldCount, since nothing here is
   * observed.
   */
  public HomeFragmentBodyAxisLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyInfoTips, LineChart chart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyInfoTips = bodyInfoTips;
    this.chart = chart;
  }

  /**
   * No parent is given, so the returned root view is unattached.
   */
  @NonNull
  public static HomeFragmentBodyAxisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBodyAxisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBodyAxisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBodyAxisLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_body_axis_layout, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBodyAxisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBodyAxisLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_body_axis_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static HomeFragmentBodyAxisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view came from home_fragment_body_axis_layout.
   */
  @Deprecated
  public static HomeFragmentBodyAxisLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentBodyAxisLayoutBinding)bind(component, view, R.layout.home_fragment_body_axis_layout);
  }
}
