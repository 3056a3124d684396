/*
 * Base type for the baby-detail layout binding. It exposes the two views with ids and the
 * @Bindable click handler, and its static inflate and bind methods create instances for
 * R.layout.activity_baby_detail. The overloads without a component delegate to the deprecated
 * ones, passing DataBindingUtil's default component, and those call ViewDataBinding's
 * inflateInternal or bind for that layout.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.campus.R;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.privera.kingergarten.campus.activity.BabyDetailActivity.ClickHandler;

/**
 * Binding for activity_baby_detail: the views with ids, and its variables.
 */
public abstract class ActivityBabyDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Stored here and read through getClick; only the subclass's setClick writes it.
   */
  @Bindable
  protected ClickHandler mClick;

  protected ActivityBabyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  public abstract void setClick(@Nullable ClickHandler click);

  @Nullable
  public ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityBabyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyDetailBinding>inflateInternal(inflater, R.layout.activity_baby_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBabyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload inflates with no parent and without attaching, so the caller must add the root
    // to a parent.
    return ViewDataBinding.<ActivityBabyDetailBinding>inflateInternal(inflater, R.layout.activity_baby_detail, null, false, component);
  }

  public static ActivityBabyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_baby_detail inflation; the returned binding
    // is cast to this type.
    return (ActivityBabyDetailBinding)bind(component, view, R.layout.activity_baby_detail);
  }
}
