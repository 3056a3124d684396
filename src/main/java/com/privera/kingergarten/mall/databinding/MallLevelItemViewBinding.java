/*
 * Binds R.layout.mall_level_item_view to one GoodType variable instead of exposing views. The
 * variable lives in the @Bindable field mGoodType, subclasses implement setGoodType, and
 * getGoodType reads the field back. The inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id, and bind wraps a tree already inflated from it; overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.bean.GoodType;

public abstract class MallLevelItemViewBinding extends ViewDataBinding {
  @Bindable
  public GoodType mGoodType;

  /**
   * No view fields, so the constructor passes only the component, root and field count.
   */
  public MallLevelItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGoodType(@Nullable GoodType goodType);

  @Nullable
  public GoodType getGoodType() {
    // Returns null until a value is set, since nothing here assigns the field.
    return mGoodType;
  }

  @NonNull
  public static MallLevelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallLevelItemViewBinding>inflateInternal(inflater, R.layout.mall_level_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallLevelItemViewBinding>inflateInternal(inflater, R.layout.mall_level_item_view, null, false, component);
  }

  public static MallLevelItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallLevelItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallLevelItemViewBinding)bind(component, view, R.layout.mall_level_item_view);
  }
}
