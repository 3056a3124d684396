/*
 * Exposes typed references to the relation screen's list and header views, plus static factories
 * that inflate or bind R.layout.activity_relation. Each inflate or bind overload without a
 * component argument looks up DataBindingUtil's default component. It then delegates to the
 * deprecated overload that takes one, which hands the layout id to ViewDataBinding. The subclass
 * fills the two final view fields through the constructor, so callers can read them as soon as
 * inflate or bind returns.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;

public abstract class ActivityRelationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonHeaderView topBarView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must track; the subclass
   * shown here passes 0.
   */
  public ActivityRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonHeaderView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBarView = topBarView;
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add binding.getRoot() to a window or container itself.
    return ViewDataBinding.<ActivityRelationBinding>inflateInternal(inflater, R.layout.activity_relation, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRelationBinding>inflateInternal(inflater, R.layout.activity_relation, root, attachToRoot, bindingComponent);
  }

  public static ActivityRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an activity_relation layout, because
    // ViewDataBinding picks the binding class from that layout id.
    return (ActivityRelationBinding)bind(bindingComponent, view, R.layout.activity_relation);
  }
}
