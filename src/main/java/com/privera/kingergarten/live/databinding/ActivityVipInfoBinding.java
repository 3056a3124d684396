/*
 * Abstract binding for the VIP info layout: it holds the three views found by id and the two
 * bindable variables, and offers static factories. Every inflate variant ends in inflateInternal
 * with activity_vip_info, using the default binding component unless one is passed. bind wraps a
 * view that already exists. The setters are abstract, so the getters only reflect a value after a
 * subclass setter has stored it into mClickHandler or mViewModel.
 */
package com.privera.kingergarten.live.databinding;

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

import com.privera.kingergarten.live.R;
import com.privera.kingergarten.live.activity.VipInfoActivity;
import com.privera.kingergarten.live.viewmodel.state.VipViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVipInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout topNameLayout;

  @Bindable
  public VipInfoActivity.BackHandler mClickHandler;

  @Bindable
  public VipViewModel mViewModel;

  /**
   * Called by the subclass after its views are mapped. _localFieldCount is the number of
   * observable fields the subclass tracks, and the subclass passes 0.
   */
  public ActivityVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, FrameLayout topNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.topNameLayout = topNameLayout;
  }

  public abstract void setClickHandler(@Nullable VipInfoActivity.BackHandler clickHandler);

  @Nullable
  public VipInfoActivity.BackHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, supplying the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipInfoBinding>inflateInternal(inflater, R.layout.activity_vip_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container and the view is not attached.
    return ViewDataBinding.<ActivityVipInfoBinding>inflateInternal(inflater, R.layout.activity_vip_info, null, false, component);
  }

  public static ActivityVipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_vip_info. The lookup goes through the
    // registered mappers by that layout id.
    return (ActivityVipInfoBinding)bind(component, view, R.layout.activity_vip_info);
  }
}
