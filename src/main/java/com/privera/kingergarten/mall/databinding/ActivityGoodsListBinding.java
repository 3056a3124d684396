/*
 * Holds typed references to the six views of the goods list layout, together with the static entry
 * points that create or attach a binding for that layout. Each inflate overload ends up in
 * ViewDataBinding.inflateInternal with R.layout.activity_goods_list. When the caller gives no
 * binding component, DataBindingUtil.getDefaultComponent() is used. bind attaches to a view that
 * has already been inflated instead of inflating a new one. A concrete subclass finds the view
 * instances and passes them to the constructor, which stores them in final fields so callers can
 * reach each view without a lookup by id.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品列表页面
 */
public abstract class ActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topNameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backIcon;

  /**
   * The argument order is fixed: a subclass must pass the views in exactly this order, or each
   * final field would hold a view of the wrong role.
   */
  public ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topNameLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      TabLayout tabLayout, TextView titleText, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNameLayout = topNameLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.backIcon = backIcon;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null parent and attachToRoot false. The
    // returned root view is therefore detached, and the caller must set it as content or add it to
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout params for the inflated root. With attachToRoot true
    // the inflated tree is also added to that parent.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, component);
  }

  public static ActivityGoodsListBinding bind(@NonNull View view) {
    // Uses the default component, so a view bound here gets the same component as views created by
    // the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for the view. The
    // cast assumes the mapper returns an instance of this type for activity_goods_list.
    return (ActivityGoodsListBinding)bind(component, view, R.layout.activity_goods_list);
  }
}
