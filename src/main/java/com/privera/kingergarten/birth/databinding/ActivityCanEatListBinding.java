/*
 * Declares the view fields of the activity_can_eat_list layout: a list, a SmartRefreshLayout
 * around it and a header. The inflate overloads that take no component pass DataBindingUtil's
 * default component to the deprecated ones. Those call inflateInternal with
 * R.layout.activity_can_eat_list, and bind casts the base bind result for a view already inflated
 * from that layout. No bindable variables are declared.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCanEatListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * _localFieldCount is how many observable slots the subclass watches;
   * ActivityCanEatListBindingImpl passes 0. The three views are stored as final fields for direct
   * access.
   */
  public ActivityCanEatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartLayout, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityCanEatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanEatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanEatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCanEatListBinding>inflateInternal(inflater, R.layout.activity_can_eat_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityCanEatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCanEatListBinding>inflateInternal(inflater, R.layout.activity_can_eat_list, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_can_eat_list layout for the id check in the
   * base bind to succeed.
   */
  public static ActivityCanEatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanEatListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityCanEatListBinding)bind(bindingComponent, view, R.layout.activity_can_eat_list);
  }
}
