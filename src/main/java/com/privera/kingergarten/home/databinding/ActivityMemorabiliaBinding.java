/*
 * Gives typed access to the activity_memorabilia layout, whose binding declares no view fields and
 * no variables, so the root view from getRoot is the only handle. The static inflate and bind
 * methods fill in the default DataBindingComponent when none is passed and delegate to
 * ViewDataBinding with this layout id.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.R;

public abstract class ActivityMemorabiliaBinding extends ViewDataBinding {
  /**
   * Only passes the component, root view and observable slot count up, and captures no views.
   */
  public ActivityMemorabiliaBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMemorabiliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemorabiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller adds
    // it, for example through setContentView.
    return ViewDataBinding.<ActivityMemorabiliaBinding>inflateInternal(inflater, R.layout.activity_memorabilia, null, false, component);
  }

  @NonNull
  public static ActivityMemorabiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemorabiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemorabiliaBinding>inflateInternal(inflater, R.layout.activity_memorabilia, root, attachToRoot, component);
  }

  public static ActivityMemorabiliaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorabiliaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_memorabilia layout.
    return (ActivityMemorabiliaBinding)bind(component, view, R.layout.activity_memorabilia);
  }
}
