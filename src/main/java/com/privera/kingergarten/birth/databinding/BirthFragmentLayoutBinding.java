/*
 * An abstract binding with two public view fields, the RecyclerView and the status bar View, both
 * filled once by the constructor. Its static inflate and bind methods take the default component
 * from DataBindingUtil when none is given. They hand this layout id to ViewDataBinding, whose
 * mapper returns the concrete subclass.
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
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for birth_fragment_layout: the views with ids, with no binding variables.
 */
public abstract class BirthFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  /**
   * The subclass passes the views in this parameter order, recyclerView first, whatever their slot
   * order.
   */
  protected BirthFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static BirthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<BirthFragmentLayoutBinding>inflateInternal(inflater, R.layout.birth_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BirthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BirthFragmentLayoutBinding>inflateInternal(inflater, R.layout.birth_fragment_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static BirthFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BirthFragmentLayoutBinding)bind(component, view, R.layout.birth_fragment_layout);
  }
}
