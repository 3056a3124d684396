/*
 * Declares the food list screen's binding. It holds a root FrameLayout, titleText, a
 * SlideRecyclerView, the included search header's own binding and a SmartRefreshLayout, plus a
 * ClickProxy listener and a FoodListViewModel. The views come in through the constructor and are
 * final. The two setters are abstract, and the getters only return the stored fields. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_food_list, and the default component is filled in when the caller gives none.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.FoodListActivity;
import com.privera.kingergarten.campus.viewmodel.state.FoodListViewModel;
import com.privera.kingergarten.campus.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFoodListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SlideRecyclerView recyclerView;

  /**
   * Typed as the included header's binding rather than a plain View, so the header's own views and
   * variables are reached through it.
   */
  @NonNull
  public final CampusFoodListSearchHeaderviewBinding searchHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Writing this or mViewModel directly bypasses the setters, so nothing is flagged for rebinding.
   * Use setListener and setViewModel instead.
   */
  @Bindable
  public FoodListActivity.ClickProxy mListener;

  @Bindable
  public FoodListViewModel mViewModel;

  public ActivityFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, TextView titleText, SlideRecyclerView recyclerView,
      CampusFoodListSearchHeaderviewBinding searchHeader, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.searchHeader = searchHeader;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setListener(@Nullable FoodListActivity.ClickProxy listener);

  @Nullable
  public FoodListActivity.ClickProxy getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FoodListViewModel viewModel);

  @Nullable
  public FoodListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is inferred from the return type, so inflateInternal yields an
    // ActivityFoodListBinding.
    return inflateInternal(inflater, R.layout.activity_food_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add binding.getRoot() to a parent
    // itself.
    return inflateInternal(inflater, R.layout.activity_food_list, null, false, component);
  }

  public static ActivityFoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns for activity_food_list, so the view must have been inflated from
    // that layout.
    return (ActivityFoodListBinding) bind(component, view, R.layout.activity_food_list);
  }
}
