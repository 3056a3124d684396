/*
 * Declares the typed binding for the introduction layout: three views found by id, the click and
 * vm variables, and static factories that inflate or bind the layout.
 * ActivityIntroductionBindingImpl supplies the setters, which also schedule a rebind.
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
import com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler;
import com.privera.kingergarten.campus.viewmodel.state.IntroductionViewModel;
import com.privera.kingergarten.campus.widget.CampusBannerView;

/**
 * Binding for activity_introduction: the views with ids, and its variables.
 */
public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  /**
   * Comes from slot 8 of the implementation's bindings array. executeBindings never writes to it.
   */
  @NonNull
  public final CampusBannerView banner;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Read by the implementation when a click arrives. The setter announces changes to it under
   * BR.click.
   */
  @Bindable
  protected ClickHandler mClick;

  @Bindable
  protected IntroductionViewModel mVm;

  /**
   * _localFieldCount sizes the table of observable registrations, and
   * ActivityIntroductionBindingImpl passes 4.
   */
  protected ActivityIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CampusBannerView banner,
      NestedScrollView nest,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.nest = nest;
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

  public abstract void setVm(@Nullable IntroductionViewModel vm);

  @Nullable
  public IntroductionViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_introduction and returns the binding created for
    // its root.
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the returned root is standalone.
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, null, false, component);
  }

  /**
   * Expects a view inflated from activity_introduction, since the layout id passed on tells the
   * binding which layout to map.
   */
  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }
}
