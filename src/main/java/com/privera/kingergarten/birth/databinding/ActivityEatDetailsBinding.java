/*
 * Declares the view fields of the activity_eat_details layout along with two bindable variables,
 * an EatDetailsListener and a CanEatViewModel. The setters are abstract and left to the
 * implementing binding. The getters return the public m fields, which hold whatever was last set
 * and stay null until then. @Bindable gives each variable a BR id, so the variables can also be
 * set through setVariable and announced with notifyPropertyChanged. The inflate overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal with R.layout.activity_eat_details.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.eat.EatDetailsActivity;
import com.privera.kingergarten.birth.viewmodel.state.CanEatViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.common.web.widget.KingerWebView;

public abstract class ActivityEatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final KingerWebView webView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonHeaderView topbarView;

  @NonNull
  public final View topSpaceView;

  @NonNull
  public final View bottomSpaceView;

  /**
   * This field is public and written by the implementing setter; assigning it directly bypasses
   * the rebind the setter schedules.
   */
  @Bindable
  public EatDetailsActivity.EatDetailsListener mEatDetailsListener;

  /**
   * This field holds the view model last passed to setViewModel, or null before that.
   */
  @Bindable
  public CanEatViewModel mViewModel;

  /**
   * Each layout view is stored in a final field, and _localFieldCount tells the base class how
   * many observable slots to allocate.
   */
  public ActivityEatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout frameContainer, Group contentGroup, KingerWebView webView,
      ImageView imageView, CommonHeaderView topbarView, View topSpaceView, View bottomSpaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.frameContainer = frameContainer;
    this.contentGroup = contentGroup;
    this.webView = webView;
    this.imageView = imageView;
    this.topbarView = topbarView;
    this.topSpaceView = topSpaceView;
    this.bottomSpaceView = bottomSpaceView;
  }

  /**
   * An implementation is expected to store the listener in mEatDetailsListener and request a
   * rebind.
   */
  public abstract void setEatDetailsListener(@Nullable EatDetailsActivity.EatDetailsListener eatDetailsListener);

  @Nullable
  public EatDetailsActivity.EatDetailsListener getEatDetailsListener() {
    // This returns the stored field as is, which is null until a listener is set.
    return mEatDetailsListener;
  }

  /**
   * An implementation is expected to store the value in mViewModel and refresh the views that
   * depend on it.
   */
  public abstract void setViewModel(@Nullable CanEatViewModel viewModel);

  @Nullable
  public CanEatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated; passing the wrong binding type for that layout
    // fails the cast.
    return ViewDataBinding.<ActivityEatDetailsBinding>inflateInternal(inflater, R.layout.activity_eat_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityEatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEatDetailsBinding>inflateInternal(inflater, R.layout.activity_eat_details, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_eat_details layout.
   */
  public static ActivityEatDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEatDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityEatDetailsBinding)bind(bindingComponent, view, R.layout.activity_eat_details);
  }
}
