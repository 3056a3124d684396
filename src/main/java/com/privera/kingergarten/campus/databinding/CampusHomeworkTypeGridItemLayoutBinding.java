/*
 * Declares the typed view holder for campus_homework_type_grid_item_layout. It exposes its header
 * image and type-name views as final fields. Because it declares no bindable variables, callers
 * fill these views directly. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete binding for that layout.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.campus.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for campus_homework_type_grid_item_layout: the views with ids, with no binding variables.
 */
public abstract class CampusHomeworkTypeGridItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerView;

  @NonNull
  public final TextView typeName;

  /**
   * The views arrive already resolved by the subclass, which passes 0 as the observable count
   * because nothing here is observed.
   */
  protected CampusHomeworkTypeGridItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerView,
      TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.typeName = typeName;
  }

  @NonNull
  public static CampusHomeworkTypeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params and
    // the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusHomeworkTypeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.campus_homework_type_grid_item_layout and returns the matching binding.
    return ViewDataBinding.<CampusHomeworkTypeGridItemLayoutBinding>inflateInternal(inflater, R.layout.campus_homework_type_grid_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CampusHomeworkTypeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusHomeworkTypeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so parent layout params are not applied.
    return ViewDataBinding.<CampusHomeworkTypeGridItemLayoutBinding>inflateInternal(inflater, R.layout.campus_homework_type_grid_item_layout, null, false, component);
  }

  public static CampusHomeworkTypeGridItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampusHomeworkTypeGridItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (CampusHomeworkTypeGridItemLayoutBinding)bind(component, view, R.layout.campus_homework_type_grid_item_layout);
  }
}
