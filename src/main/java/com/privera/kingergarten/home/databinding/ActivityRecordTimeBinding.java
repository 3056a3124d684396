/*
 * Declares the record-time screen binding: it holds the header view and the two bindable
 * variables, a RecordTimeActivity.ClickHandler and a RecordTimeViewModel, and leaves their setters
 * to a subclass. The static inflate and bind factories all go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_record_time layout,
 * using DataBindingUtil's default component when none is given, and cast the result to this type.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.RecordTimeActivity;
import com.privera.kingergarten.home.viewmodel.state.RecordTimeViewModel;

public abstract class ActivityRecordTimeBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderView headerView;

  @Bindable
  public RecordTimeActivity.ClickHandler clickHandler;

  @Bindable
  public RecordTimeViewModel viewModel;

  public ActivityRecordTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderView headerView) {
    // _localFieldCount goes to the base class as the number of observable-field slots the subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
  }

  @Nullable
  public RecordTimeActivity.ClickHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * The getter returns the field directly, so an implementation has to assign clickHandler for
   * getClickHandler to see the new value; the same holds for viewModel below.
   */
  public abstract void setClickHandler(@Nullable RecordTimeActivity.ClickHandler clickHandler);

  @Nullable
  public RecordTimeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable RecordTimeViewModel viewModel);

  @NonNull
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast to this class, so the binding created for this layout id must be of this
    // type or the cast throws.
    return (ActivityRecordTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This matches the four-argument form called with no parent and attachToRoot false.
    return (ActivityRecordTimeBinding)ViewDataBinding.inflateInternal(inflater, com.privera.kingergarten.home.R.layout.activity_record_time, null, false, bindingComponent);
  }

  public static ActivityRecordTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordTimeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This binds a view that is already inflated instead of inflating one, and casts the result
    // the same way.
    return (ActivityRecordTimeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_record_time);
  }
}
