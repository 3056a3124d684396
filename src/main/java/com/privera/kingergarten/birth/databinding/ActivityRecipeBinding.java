/*
 * Declares the binding type for the recipe layout, which holds two RecyclerViews, a FrameLayout, a
 * Group and a header view. Each inflate overload falls through to ViewDataBinding.inflateInternal
 * with R.layout.activity_recipe, and each bind overload falls through to ViewDataBinding.bind with
 * the same layout. When no component is given, DataBindingUtil.getDefaultComponent supplies it.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;

public abstract class ActivityRecipeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView parentRecyclerView;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Subclasses pass the views they located in the layout, and this constructor stores them in the
   * final fields.
   */
  public ActivityRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childRecyclerView, FrameLayout frameLayout, Group group,
      RecyclerView parentRecyclerView, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecyclerView = childRecyclerView;
    this.frameLayout = frameLayout;
    this.group = group;
    this.parentRecyclerView = parentRecyclerView;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path without a parent: the view is inflated with a null root and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated layout is added to root as its child.
    return ViewDataBinding.<ActivityRecipeBinding>inflateInternal(inflater, R.layout.activity_recipe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecipeBinding>inflateInternal(inflater, R.layout.activity_recipe, null, false, component);
  }

  /**
   * Wraps an already inflated recipe layout instead of inflating a new one.
   */
  public static ActivityRecipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecipeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecipeBinding)bind(component, view, R.layout.activity_recipe);
  }
}
