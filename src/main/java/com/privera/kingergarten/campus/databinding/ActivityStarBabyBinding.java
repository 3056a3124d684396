/*
 * Declares the typed view holder for the activity_star_baby layout. It exposes three views with
 * ids as final fields and has two bindable variables, a click handler and a StarBabyViewModel. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which builds
 * ActivityStarBabyBindingImpl. That subclass implements the abstract setters and writes mClick and
 * mVm, and the getters here return those fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.privera.kingergarten.campus.activity.StarBabyActivity.ClickHandler;
import com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_star_baby: the views with ids, and its variables.
 */
public abstract class ActivityStarBabyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout statusBarView;

  @Bindable
  protected ClickHandler mClick;

  @Bindable
  protected StarBabyViewModel mVm;

  /**
   * The subclass passes in views it has already resolved from the inflated tree, and
   * _localFieldCount tells the base class how many observable slots to keep listeners for.
   */
  protected ActivityStarBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh,
      FrameLayout statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.statusBarView = statusBarView;
  }

  /**
   * The subclass stores the handler, marks every binding bit dirty and schedules a rebind, so a
   * later tap reaches the new handler.
   */
  public abstract void setClick(@Nullable ClickHandler click);

  @Nullable
  public ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable StarBabyViewModel vm);

  @Nullable
  public StarBabyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStarBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root; when
    // false root only supplies layout params.
    return ViewDataBinding.<ActivityStarBabyBinding>inflateInternal(inflater, R.layout.activity_star_baby, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStarBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivityStarBabyBinding>inflateInternal(inflater, R.layout.activity_star_baby, null, false, component);
  }

  public static ActivityStarBabyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStarBabyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id on a view that is already inflated. The
    // cast holds only if the view came from activity_star_baby.
    return (ActivityStarBabyBinding)bind(component, view, R.layout.activity_star_baby);
  }
}
