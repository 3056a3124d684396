/*
 * Declares the typed view holder for the activity_urgent layout. It exposes five views with ids as
 * final fields and has two bindable variables, a click handler and an UrgentViewModel. Their
 * setters are abstract and left to a subclass. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, which creates that subclass.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler;
import com.privera.kingergarten.campus.viewmodel.state.UrgentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_urgent: the views with ids, and its variables.
 */
public abstract class ActivityUrgentBinding extends ViewDataBinding {
  @NonNull
  public final TextView foodTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout urgentFrgTopNameLayout;

  @NonNull
  public final LinearLayout urgentLlTime;

  /**
   * Set only through the subclass's setHandler; getHandler returns it as last stored.
   */
  @Bindable
  protected ClickHandler handler;

  @Bindable
  protected UrgentViewModel viewModel;

  /**
   * Each view argument is the view already found for its id, and _localFieldCount sizes the base
   * class's table of observable listeners.
   */
  protected ActivityUrgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView foodTitle,
      RecyclerView recyclerview,
      SmartRefreshLayout smartRefresh,
      FrameLayout urgentFrgTopNameLayout,
      LinearLayout urgentLlTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodTitle = foodTitle;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.urgentFrgTopNameLayout = urgentFrgTopNameLayout;
    this.urgentLlTime = urgentLlTime;
  }

  /**
   * Abstract, so the body comes from the concrete binding class that inflate or bind returns.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return handler;
  }

  /**
   * Abstract like setHandler; getViewModel reads back the protected field the subclass writes.
   */
  public abstract void setViewModel(@Nullable UrgentViewModel viewModel);

  @Nullable
  public UrgentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which stays null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_urgent and returns its binding; with attachToRoot true the new
    // tree is added under root.
    return ViewDataBinding.<ActivityUrgentBinding>inflateInternal(inflater, R.layout.activity_urgent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached inflate, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUrgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so parent layout params are not applied and the caller attaches
    // getRoot() itself.
    return ViewDataBinding.<ActivityUrgentBinding>inflateInternal(inflater, R.layout.activity_urgent, null, false, component);
  }

  public static ActivityUrgentBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUrgentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_urgent; the cast relies on the base bind
    // resolving that layout id.
    return (ActivityUrgentBinding)bind(component, view, R.layout.activity_urgent);
  }
}
