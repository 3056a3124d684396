/*
 * Exposes six views of R.layout.mall_integral_dialog_layout, a Button, four TextViews and a
 * RecyclerView, as final fields set once when the binding is built. Every inflate overload
 * finishes in ViewDataBinding.inflateInternal with that layout id, while bind wraps a tree already
 * inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to those that take one.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;

public abstract class MallIntegralDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dialogTips;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView integralCount;

  @NonNull
  public final TextView notNeedView;

  @NonNull
  public final RecyclerView singleFlow;

  /**
   * Parameters follow the alphabetical field order, which the subclass must match; the four
   * TextViews share a type, so swapping two would compile yet bind the wrong view.
   */
  public MallIntegralDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView dialogTips, TextView dialogTitle,
      TextView integralCount, TextView notNeedView, RecyclerView singleFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.dialogTips = dialogTips;
    this.dialogTitle = dialogTitle;
    this.integralCount = integralCount;
    this.notNeedView = notNeedView;
    this.singleFlow = singleFlow;
  }

  @NonNull
  public static MallIntegralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallIntegralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default component; root and attachToRoot decide whether the inflated tree is added
    // to the parent or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallIntegralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallIntegralDialogLayoutBinding>inflateInternal(inflater, R.layout.mall_integral_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallIntegralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root.
    return ViewDataBinding.<MallIntegralDialogLayoutBinding>inflateInternal(inflater, R.layout.mall_integral_dialog_layout, null, false, component);
  }

  public static MallIntegralDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallIntegralDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (MallIntegralDialogLayoutBinding)bind(component, view, R.layout.mall_integral_dialog_layout);
  }
}
