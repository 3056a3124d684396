/*
 * An abstract binding that exposes the layout's RecyclerView and offers static factories. The
 * inflate overloads without a component pass DataBindingUtil's default component on. Each path
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, where the data binding
 * mapper builds the concrete subclass.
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

/**
 * Binding for birth_fragment_feeding_record_layout: the views with ids, with no binding variables.
 */
public abstract class BirthFragmentFeedingRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, handed to
   * ViewDataBinding unchanged.
   */
  protected BirthFragmentFeedingRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BirthFragmentFeedingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthFragmentFeedingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the new view's layout params and the view is not
    // added to it.
    return ViewDataBinding.<BirthFragmentFeedingRecordLayoutBinding>inflateInternal(inflater, R.layout.birth_fragment_feeding_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BirthFragmentFeedingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthFragmentFeedingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<BirthFragmentFeedingRecordLayoutBinding>inflateInternal(inflater, R.layout.birth_fragment_feeding_record_layout, null, false, component);
  }

  public static BirthFragmentFeedingRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthFragmentFeedingRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from this layout elsewhere, and the cast expects the mapper
    // to return this layout's binding.
    return (BirthFragmentFeedingRecordLayoutBinding)bind(component, view, R.layout.birth_fragment_feeding_record_layout);
  }
}
