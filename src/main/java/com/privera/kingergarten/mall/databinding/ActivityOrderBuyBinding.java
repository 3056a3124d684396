/*
 * Holds typed references to the twelve views of the cart checkout layout, plus two bindable
 * variables: a CartBuyViewModel and the activity's ClickProxy. The getters read these public
 * fields directly. The setters are abstract, so storing a value and any rebinding it causes are
 * left to the concrete subclass. The static inflate overloads pass R.layout.activity_order_buy to
 * ViewDataBinding.inflateInternal, using DataBindingUtil.getDefaultComponent() when no component
 * is given, and bind attaches to an already inflated view. Callers would typically inflate first
 * and then set both variables before the binding is used.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.OrderBuyActivity;
import com.privera.kingergarten.mall.viewmodel.state.CartBuyViewModel;

/**
 * 购物车下单页面
 */
public abstract class ActivityOrderBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView remarkText;

  /**
   * Bindable gives this property an id in the data binding framework, used when changes to it are
   * notified.
   */
  @Bindable
  public CartBuyViewModel mViewModel;

  /**
   * The click proxy type is nested in OrderBuyActivity, which ties this binding to that activity's
   * handler class.
   */
  @Bindable
  public OrderBuyActivity.ClickProxy mClickHandler;

  /**
   * All twelve views arrive in this fixed order. A subclass that passes them out of order would
   * put views into the wrong fields.
   */
  public ActivityOrderBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView priceText, LinearLayout addressLayout,
      LinearLayout goodsLayout, TextView totalText, TextView couponText, TextView payText,
      FrameLayout bottomLayout, RecyclerView goodsList, NestedScrollView scrollView,
      LinearLayout remarkLayout, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.priceText = priceText;
    this.addressLayout = addressLayout;
    this.goodsLayout = goodsLayout;
    this.totalText = totalText;
    this.couponText = couponText;
    this.payText = payText;
    this.bottomLayout = bottomLayout;
    this.goodsList = goodsList;
    this.scrollView = scrollView;
    this.remarkLayout = remarkLayout;
    this.remarkText = remarkText;
  }

  /**
   * Accepts null, as the annotation allows. How the value is stored is up to the subclass.
   */
  public abstract void setViewModel(@Nullable CartBuyViewModel viewModel);

  @Nullable
  public CartBuyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this is abstract. The subclass decides how the handler reaches the views.
   */
  public abstract void setClickHandler(@Nullable OrderBuyActivity.ClickProxy clickHandler);

  @Nullable
  public OrderBuyActivity.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When the parent is non-null it provides layout params. attachToRoot decides whether the
    // inflated tree is added to it.
    return ViewDataBinding.<ActivityOrderBuyBinding>inflateInternal(inflater, R.layout.activity_order_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBuyBinding>inflateInternal(inflater, R.layout.activity_order_buy, null, false, component);
  }

  public static ActivityOrderBuyBinding bind(@NonNull View view) {
    // Binds with the default component, in line with the parameterless inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper pick the binding class, and the cast expects this type for
    // activity_order_buy.
    return (ActivityOrderBuyBinding)bind(component, view, R.layout.activity_order_buy);
  }
}
