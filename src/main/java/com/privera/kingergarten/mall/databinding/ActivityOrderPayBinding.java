/*
 * Declares the typed handle for the order payment layout: one final field per widget the subclass
 * locates, plus two bindable variables, an OrderPayViewModel and a PayActionHandler. Callers get
 * an instance only through the inflate or bind factories. Every path reaches the data binding
 * runtime with R.layout.activity_order_pay and, unless a component is given, the default
 * component. The runtime builds the concrete binding, whose setters store the variables and
 * schedule a rebind.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.OrderPayActivity;
import com.privera.kingergarten.mall.viewmodel.state.OrderPayViewModel;

public abstract class ActivityOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topNameLayout;

  @NonNull
  public final TextView aliHintText;

  @NonNull
  public final ImageView aliIcon;

  @NonNull
  public final TextView aliTipsText;

  @NonNull
  public final TextView orderAmountText;

  @NonNull
  public final TextView payOrderTipsText;

  @NonNull
  public final TextView wechatHintText;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wechatTipsText;

  @NonNull
  public final View dividerView;

  /**
   * Written through setViewModel in the subclass, which also sets a dirty bit and requests a
   * rebind; assigning this public field directly changes what the getter returns but flags
   * nothing.
   */
  @Bindable
  public OrderPayViewModel mViewModel;

  /**
   * The subclass reads this at the moment a click fires, so while it is null every bound click
   * does nothing.
   */
  @Bindable
  public OrderPayActivity.PayActionHandler mHandler;

  @NonNull
  public final CheckBox aliCheckBox;

  @NonNull
  public final CheckBox wechatCheckBox;

  /**
   * The view parameters come in a different order from the field declarations, and the subclass
   * casts its array slots by position, so each argument must stay paired with its field.
   * _localFieldCount is how many observable fields the subclass may register: 3 for this screen.
   */
  public ActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topNameLayout, CheckBox aliCheckBox, TextView aliHintText, ImageView aliIcon,
      TextView aliTipsText, TextView orderAmountText, TextView payOrderTipsText,
      CheckBox wechatCheckBox, TextView wechatHintText, ImageView wechatIcon, TextView wechatTipsText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNameLayout = topNameLayout;
    this.aliCheckBox = aliCheckBox;
    this.aliHintText = aliHintText;
    this.aliIcon = aliIcon;
    this.aliTipsText = aliTipsText;
    this.orderAmountText = orderAmountText;
    this.payOrderTipsText = payOrderTipsText;
    this.wechatCheckBox = wechatCheckBox;
    this.wechatHintText = wechatHintText;
    this.wechatIcon = wechatIcon;
    this.wechatTipsText = wechatTipsText;
    this.dividerView = dividerView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; null is accepted and
   * binds a null title with both boxes unchecked.
   */
  public abstract void setViewModel(@Nullable OrderPayViewModel viewModel);

  public abstract void setHandler(@Nullable OrderPayActivity.PayActionHandler handler);

  @Nullable
  public OrderPayViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public OrderPayActivity.PayActionHandler getHandler() {
    return mHandler;
  }

  /**
   * Shortest factory: no parent, nothing attached, default component.
   */
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in its component-only sibling; inflateInternal inflates
   * R.layout.activity_order_pay and returns the binding made for it, adding the view to root only
   * when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, null, false, component);
  }

  /**
   * The view must have been inflated from activity_order_pay, because the result is cast to this
   * type.
   */
  public static ActivityOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderPayBinding)bind(component, view, R.layout.activity_order_pay);
  }
}
