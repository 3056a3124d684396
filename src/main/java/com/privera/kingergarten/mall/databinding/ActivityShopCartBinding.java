/*
 * Declares the typed handle for the shopping cart layout: a shadow wrapper, a footer container, a
 * select-all checkbox and a SlideRecyclerView, plus a ShoppingCartViewModel and a
 * ShopCartActivity.ClickHandler as bindable variables. The generated subclass implements the
 * abstract setters, while the getters just return the stored fields. Instances come from the
 * inflate and bind factories. These resolve R.layout.activity_shop_cart with the default component
 * unless one is passed in.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.shadow.ShadowLayout;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.ShopCartActivity;
import com.privera.kingergarten.mall.viewmodel.state.ShoppingCartViewModel;
import com.privera.kingergarten.mall.widget.SlideRecyclerView;

public abstract class ActivityShopCartBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final SlideRecyclerView cartRecyclerView;

  /**
   * Set through setViewModel; the getter returns whatever was last stored, null until then.
   */
  @Bindable
  public ShoppingCartViewModel mViewModel;

  /**
   * Set through setHandler and stays null until a handler is supplied.
   */
  @Bindable
  public ShopCartActivity.ClickHandler mHandler;

  /**
   * The views come in the order the subclass reads them from its bindings array, and each is
   * stored unchanged.
   */
  public ActivityShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, FrameLayout footerLayout, CheckBox selectAllCheckBox,
      SlideRecyclerView cartRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.footerLayout = footerLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.cartRecyclerView = cartRecyclerView;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ShoppingCartViewModel viewModel);

  public abstract void setHandler(@Nullable ShopCartActivity.ClickHandler handler);

  @Nullable
  public ShoppingCartViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ShopCartActivity.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload funnels here or into its component-only sibling, which are the only
   * places the layout id is given for inflation.
   */
  @Deprecated
  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopCartBinding>inflateInternal(inflater, R.layout.activity_shop_cart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopCartBinding>inflateInternal(inflater, R.layout.activity_shop_cart, null, false, component);
  }

  /**
   * For a view already inflated from activity_shop_cart; the result is cast to this type.
   */
  public static ActivityShopCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopCartBinding)bind(component, view, R.layout.activity_shop_cart);
  }
}
