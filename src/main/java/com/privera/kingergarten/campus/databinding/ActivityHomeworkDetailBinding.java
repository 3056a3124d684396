/*
 * Declares the typed binding for the homework-detail layout: two views found by id, the click and
 * vm variables, and static factories that inflate or bind the layout.
 * ActivityHomeworkDetailBindingImpl supplies the setters, which also schedule a rebind.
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
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.privera.kingergarten.campus.activity.HomeworkDetailActivity.ClickHandler;
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel;

/**
 * Binding for activity_homework_detail: the views with ids, and its variables.
 */
public abstract class ActivityHomeworkDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * The subclass reads this field at click time. The setter announces changes to it under
   * BR.click.
   */
  @Bindable
  protected ClickHandler mClick;

  @Bindable
  protected HomeworkViewModel mVm;

  /**
   * _localFieldCount sizes the table of observable registrations, and
   * ActivityHomeworkDetailBindingImpl passes 6.
   */
  protected ActivityHomeworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nested,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nested = nested;
    this.topLayout = topLayout;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and schedule a rebind along with
   * storing the handler.
   */
  public abstract void setClick(@Nullable ClickHandler click);

  @Nullable
  public ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable HomeworkViewModel vm);

  @Nullable
  public HomeworkViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_homework_detail and returns the binding created
    // for its root view.
    return ViewDataBinding.<ActivityHomeworkDetailBinding>inflateInternal(inflater, R.layout.activity_homework_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the returned root stands alone.
    return ViewDataBinding.<ActivityHomeworkDetailBinding>inflateInternal(inflater, R.layout.activity_homework_detail, null, false, component);
  }

  /**
   * Expects a view inflated from activity_homework_detail, since the layout id passed on tells the
   * binding which layout to map.
   */
  public static ActivityHomeworkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeworkDetailBinding)bind(component, view, R.layout.activity_homework_detail);
  }
}
