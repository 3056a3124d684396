/*
 * Declares the view fields of the activity_can_eat layout and the ways to inflate or bind it. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the deprecated overloads. Those call inflateInternal or the base bind with
 * R.layout.activity_can_eat and cast the result. No variables are declared, so the binding only
 * exposes recyclerView and topbarView.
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

public abstract class ActivityCanEatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * ActivityCanEatBindingImpl passes 0.
   */
  public ActivityCanEatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityCanEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCanEatBinding>inflateInternal(inflater, R.layout.activity_can_eat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityCanEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the layout is inflated detached and is not attached to anything.
    return ViewDataBinding.<ActivityCanEatBinding>inflateInternal(inflater, R.layout.activity_can_eat, null, false, bindingComponent);
  }

  /**
   * The view passed in must be the root of an inflated activity_can_eat layout, because the layout
   * id is checked against it.
   */
  public static ActivityCanEatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanEatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityCanEatBinding)bind(bindingComponent, view, R.layout.activity_can_eat);
  }
}
