/*
 * Gives typed access to the activity_calculate_pregnancy layout. Four text views and a header are
 * exposed as final fields, and one bindable click handler is held in mProxy. The setter is
 * abstract, so a subclass decides how a new handler is recorded and rebound. The inflate and bind
 * overloads pass R.layout.activity_calculate_pregnancy to ViewDataBinding, and the shorter forms
 * use DataBindingUtil's default component.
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
import com.privera.kingergarten.home.activity.CalculatePregnancyActivity;

public abstract class ActivityCalculatePregnancyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final CommonHeaderView headerView;

  /**
   * Starts null and is returned as is by getProxy.
   */
  @Bindable
  public CalculatePregnancyActivity.ClickHandler mProxy;

  /**
   * _localFieldCount sizes the base class's observable slots. The five views are already resolved
   * from the inflated tree.
   */
  public ActivityCalculatePregnancyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvA, TextView tvB, TextView tvC, TextView tvD,
      CommonHeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.headerView = headerView;
  }

  public abstract void setProxy(@Nullable CalculatePregnancyActivity.ClickHandler proxy);

  @Nullable
  public CalculatePregnancyActivity.ClickHandler getProxy() {
    return mProxy;
  }

  @NonNull
  public static ActivityCalculatePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalculatePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalculatePregnancyBinding>inflateInternal(inflater, R.layout.activity_calculate_pregnancy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalculatePregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalculatePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives an unattached tree.
    return ViewDataBinding.<ActivityCalculatePregnancyBinding>inflateInternal(inflater, R.layout.activity_calculate_pregnancy, null, false, component);
  }

  public static ActivityCalculatePregnancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalculatePregnancyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the cast assumes the base call returns this
    // layout's binding type.
    return (ActivityCalculatePregnancyBinding)ViewDataBinding.bind(component, view, R.layout.activity_calculate_pregnancy);
  }
}
