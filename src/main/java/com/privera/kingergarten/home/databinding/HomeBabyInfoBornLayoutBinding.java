/*
 * Declares the binding for home_baby_info_born_layout, with two bindable variables: a click
 * handler and a view model. The concrete subclass reads both when it rebinds. Each static inflate
 * and bind method uses the default binding component and returns the instance that the data
 * binding library creates for this layout id.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.BabyInfoActivity;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;

/**
 * Binding for home_baby_info_born_layout (BabyInfoActivity's ViewStub once born): the ClickProxy and the BabyInfoViewModel.
 */
public abstract class HomeBabyInfoBornLayoutBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can store what its setter receives. getEventHandler
   * returns the last value set, or null before any set.
   */
  @Bindable
  protected BabyInfoActivity.ClickProxy mEventHandler;

  @Bindable
  protected BabyInfoViewModel mViewModel;

  protected HomeBabyInfoBornLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setEventHandler(@Nullable BabyInfoActivity.ClickProxy eventHandler);

  @Nullable
  public BabyInfoActivity.ClickProxy getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable BabyInfoViewModel viewModel);

  @Nullable
  public BabyInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeBabyInfoBornLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HomeBabyInfoBornLayoutBinding>inflateInternal(inflater, R.layout.home_baby_info_born_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBabyInfoBornLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<HomeBabyInfoBornLayoutBinding>inflateInternal(inflater, R.layout.home_baby_info_born_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated home_baby_info_born_layout. The result is cast to
   * this type.
   */
  public static HomeBabyInfoBornLayoutBinding bind(@NonNull View view) {
    return (HomeBabyInfoBornLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_baby_info_born_layout);
  }
}
