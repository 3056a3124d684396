/*
 * Holds typed references to the three views of the logistics layout: a back icon, a top frame and
 * a list. It also gives static factories for the layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.activity_logistics, defaulting to
 * DataBindingUtil.getDefaultComponent() when no component is given, and bind attaches to a view
 * that is already inflated. A subclass supplies the views through the constructor.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;

/**
 * 物流页面
 */
public abstract class ActivityLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout topNameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass must supply the views in this order: back icon, top frame, list.
   */
  public ActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, FrameLayout topNameLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.topNameLayout = topNameLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and the root is not attached, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only matters when it is non-null: it provides layout params, and with
    // attachToRoot true it also receives the inflated tree.
    return ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, null, false, component);
  }

  public static ActivityLogisticsBinding bind(@NonNull View view) {
    // Uses the default component, the same one the parameterless inflate path uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives which binding class the mapper builds, and the cast expects it to be
    // this one.
    return (ActivityLogisticsBinding)bind(component, view, R.layout.activity_logistics);
  }
}
