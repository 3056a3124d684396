/*
 * Abstract binding for activity_baby_list that exposes the list and header views as public final
 * fields and declares no bindable variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_baby_list, substituting
 * DataBindingUtil's default component when none is passed; the subclass does the view lookup.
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

public abstract class ActivityBabyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * The subclass passes 0 as _localFieldCount, since this layout observes nothing.
   */
  public ActivityBabyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyListBinding>inflateInternal(inflater, R.layout.activity_baby_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyListBinding>inflateInternal(inflater, R.layout.activity_baby_list, null, false, component);
  }

  public static ActivityBabyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_baby_list inflation.
    return (ActivityBabyListBinding)bind(component, view, R.layout.activity_baby_list);
  }
}
