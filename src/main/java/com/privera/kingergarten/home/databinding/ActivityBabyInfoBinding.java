/*
 * Abstract binding for the activity_baby_info layout. It exposes seven id-bearing views as final
 * fields and two bindable variables, a BabyInfoViewModel and a BabyInfoActivity.ClickProxy. Each
 * variable has a getter and an abstract setter that a subclass implements. The inflate and bind
 * overloads follow the attention binding: each resolves to inflateInternal or bind with
 * R.layout.activity_baby_info, and the shorter forms pass the default component.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.BabyInfoActivity;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBabyInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Wraps a ViewStub whose layout is inflated later. Check isInflated before reading its root or
   * binding, because both stay null until then.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @Bindable
  public BabyInfoViewModel mViewModel;

  /**
   * Second bindable variable, holding the click callbacks for the layout. Read it through
   * getClickHandler and assign it through the abstract setClickHandler.
   */
  @Bindable
  public BabyInfoActivity.ClickProxy mClickHandler;

  /**
   * The views arrive already cast from the bound layout. _localFieldCount tells the
   * ViewDataBinding base how many observable fields the binding tracks.
   */
  public ActivityBabyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headImage, TextView titleText, ImageView backImage,
      NestedScrollView scrollView, SmartRefreshLayout refreshLayout,
      CommonHeaderView topbarView, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.titleText = titleText;
    this.backImage = backImage;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.topbarView = topbarView;
    this.viewStub = viewStub;
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyInfoBinding>inflateInternal(inflater, R.layout.activity_baby_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyInfoBinding>inflateInternal(inflater, R.layout.activity_baby_info, null, false, component);
  }

  public static ActivityBabyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBabyInfoBinding)bind(component, view, R.layout.activity_baby_info);
  }

  @Nullable
  public BabyInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BabyInfoViewModel viewModel);

  @Nullable
  public BabyInfoActivity.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(@Nullable BabyInfoActivity.ClickProxy clickHandler);
}
