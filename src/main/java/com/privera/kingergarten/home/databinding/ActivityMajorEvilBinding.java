/*
 * Exposes four views of the activity_major_evil layout as public final fields: a TextView, a
 * RecyclerView, a SmartRefreshLayout and a CommonHeaderView. Callers get an instance through the
 * static inflate and bind methods. When no DataBindingComponent is passed, these methods fill in
 * the default one, then hand the layout id to ViewDataBinding. The concrete subclass then passes
 * the located views to the constructor. No binding variables are declared, so the fields serve
 * only as direct view references.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMajorEvilBinding extends ViewDataBinding {
  @NonNull
  public final TextView majorAddTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * The views arrive already located in the inflated hierarchy, and _localFieldCount is how many
   * observable slots the subclass watches.
   */
  public ActivityMajorEvilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView majorAddTv, RecyclerView recyclerView, SmartRefreshLayout smartLayout,
      CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.majorAddTv = majorAddTv;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityMajorEvilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root element stay unresolved until
    // the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMajorEvilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMajorEvilBinding>inflateInternal(inflater, R.layout.activity_major_evil, null, false, component);
  }

  @NonNull
  public static ActivityMajorEvilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the hierarchy is added to root, yet the binding, not root, is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMajorEvilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMajorEvilBinding>inflateInternal(inflater, R.layout.activity_major_evil, root, attachToRoot, component);
  }

  public static ActivityMajorEvilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMajorEvilBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_major_evil layout for this cast to hold.
    return (ActivityMajorEvilBinding)bind(component, view, R.layout.activity_major_evil);
  }
}
