/*
 * Declares the typed binding for birth_encyclopedia_point_layout, exposing its RecyclerView and a
 * SmartRefreshLayout as final fields. No variables are declared, so the binding serves only for
 * view access. Instances come from the static inflate overloads or from bind on a view already
 * inflated from this layout, with the plain overloads supplying the default component.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.birth.R;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for birth_encyclopedia_point_layout: the views with ids, with no binding variables.
 */
public abstract class BirthEncyclopediaPointLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass must pass the list and then the refresh layout, matching these parameter types.
   */
  protected BirthEncyclopediaPointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BirthEncyclopediaPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthEncyclopediaPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id; with attachToRoot true, the view is also added to root.
    return ViewDataBinding.<BirthEncyclopediaPointLayoutBinding>inflateInternal(inflater, R.layout.birth_encyclopedia_point_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BirthEncyclopediaPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthEncyclopediaPointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<BirthEncyclopediaPointLayoutBinding>inflateInternal(inflater, R.layout.birth_encyclopedia_point_layout, null, false, component);
  }

  public static BirthEncyclopediaPointLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthEncyclopediaPointLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout; nothing is inflated.
    return (BirthEncyclopediaPointLayoutBinding)bind(component, view, R.layout.birth_encyclopedia_point_layout);
  }
}
