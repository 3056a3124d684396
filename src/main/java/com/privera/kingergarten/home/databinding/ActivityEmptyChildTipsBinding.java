/*
 * Holds the typed views of the empty-child-tips layout and its single bindable variable, the
 * handler, and provides the static inflate and bind entry points for that layout. The short
 * overloads fill in DataBindingUtil's default component and funnel into the variants that pass
 * R.layout.activity_empty_child_tips to ViewDataBinding. setHandler is abstract so the concrete
 * binding can mark the handler dirty and schedule a rebind on each change, while getHandler just
 * reads the stored field.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.EmptyChildTipsActivity;

public abstract class ActivityEmptyChildTipsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Read by the concrete binding's click dispatch at click time, so a replaced handler takes
   * effect on the next click; it may be null, in which case clicks do nothing.
   */
  @Bindable
  public EmptyChildTipsActivity.ChildTypeNavigator mHandler;

  public ActivityEmptyChildTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, TextView tipsText, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tipsText = tipsText;
    this.topbarView = topbarView;
  }

  /**
   * The concrete binding stores the value in mHandler, sets its dirty bit, notifies BR.handler
   * observers and requests a rebind.
   */
  public abstract void setHandler(@Nullable EmptyChildTipsActivity.ChildTypeNavigator handler);

  @Nullable
  public EmptyChildTipsActivity.ChildTypeNavigator getHandler() {
    return mHandler;
  }

  public static ActivityEmptyChildTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmptyChildTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmptyChildTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false only borrows its layout params; the caller adds the
    // view itself.
    return ViewDataBinding.<ActivityEmptyChildTipsBinding>inflateInternal(inflater, R.layout.activity_empty_child_tips, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEmptyChildTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout params.
    return ViewDataBinding.<ActivityEmptyChildTipsBinding>inflateInternal(inflater, R.layout.activity_empty_child_tips, null, false, component);
  }

  public static ActivityEmptyChildTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmptyChildTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding made for the activity_empty_child_tips layout id is
    // this type.
    return (ActivityEmptyChildTipsBinding)bind(component, view, R.layout.activity_empty_child_tips);
  }
}
