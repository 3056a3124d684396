/*
 * Declares the binding for the circle-publishing screen: nine view references from
 * activity_release_circle plus two bindable variables, a CircleViewModel and a
 * ReleaseCircleActivity.ActionListener, that layout expressions can read. Callers obtain an
 * instance through inflate or bind, then supply the variables through the abstract setters, which
 * concrete subclasses implement. The getters return the public fields as last stored, so they give
 * null until something assigns them.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.ReleaseCircleActivity;
import com.privera.kingergarten.home.viewmodel.state.CircleViewModel;

public abstract class ActivityReleaseCircleBinding extends ViewDataBinding {
  @NonNull
  public final TextView publishTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final TextView topicTv;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout visibilityLayout;

  @Bindable
  public CircleViewModel circleViewModel;

  @Bindable
  public ReleaseCircleActivity.ActionListener circleHandler;

  /**
   * The nine view parameters map one to one onto the final fields. Three share the LinearLayout
   * type and two share RecyclerView, so a wrong argument order would compile yet bind the wrong
   * views.
   */
  public ActivityReleaseCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView publishTv, EditText contentEt, RecyclerView imageRecyclerView,
      LinearLayout imageLayout, RecyclerView topicRecyclerView, TextView topicTv,
      LinearLayout topicLayout, LinearLayout locationLayout, LinearLayout visibilityLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishTv = publishTv;
    this.contentEt = contentEt;
    this.imageRecyclerView = imageRecyclerView;
    this.imageLayout = imageLayout;
    this.topicRecyclerView = topicRecyclerView;
    this.topicTv = topicTv;
    this.topicLayout = topicLayout;
    this.locationLayout = locationLayout;
    this.visibilityLayout = visibilityLayout;
  }

  /**
   * Abstract so that each concrete binding decides how a new view model reaches the layout; null
   * is an accepted value.
   */
  public abstract void setCircleViewModel(@Nullable CircleViewModel circleViewModel);

  @Nullable
  public CircleViewModel getCircleViewModel() {
    return circleViewModel;
  }

  public abstract void setCircleHandler(@Nullable ReleaseCircleActivity.ActionListener circleHandler);

  @Nullable
  public ReleaseCircleActivity.ActionListener getCircleHandler() {
    return circleHandler;
  }

  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with no parent returns a detached root with no layout params from a container; the
    // ViewGroup overload lets LayoutInflater derive them from the given root.
    return ViewDataBinding.<ActivityReleaseCircleBinding>inflateInternal(inflater, R.layout.activity_release_circle, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityReleaseCircleBinding>inflateInternal(inflater, R.layout.activity_release_circle, root, attachToRoot, bindingComponent);
  }

  public static ActivityReleaseCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseCircleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityReleaseCircleBinding)bind(bindingComponent, view, R.layout.activity_release_circle);
  }
}
