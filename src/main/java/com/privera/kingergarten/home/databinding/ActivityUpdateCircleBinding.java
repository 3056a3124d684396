/*
 * Holds typed references to the views of the activity_update_circle layout and two bindable
 * variables, an ActionHandler and a CircleViewModel, whose setters are abstract and supplied by
 * ActivityUpdateCircleBindingImpl. Callers get an instance from one of the static inflate
 * overloads, which inflate the layout, or from bind, which wraps a view already inflated from it.
 * Every overload without a component argument forwards to its sibling with DataBindingUtil's
 * default component. After creation the caller sets the handler and view model, and the subclass
 * pushes their values into the views on the next binding pass.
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
import com.privera.kingergarten.home.activity.UpdateCircleActivity;
import com.privera.kingergarten.home.viewmodel.state.CircleViewModel;

public abstract class ActivityUpdateCircleBinding extends ViewDataBinding {
  @NonNull
  public final TextView backView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final RecyclerView labelRecyclerView;

  @NonNull
  public final LinearLayout recordTimeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final LinearLayout canSeeLayout;

  /**
   * Assigned by the subclass's setHandler, which also marks it dirty; getHandler returns it
   * unchanged, and a null value makes clicks do nothing in the subclass.
   */
  @Bindable
  public UpdateCircleActivity.ActionHandler handler;

  @Bindable
  public CircleViewModel viewModel;

  /**
   * The seven views arrive already resolved from the inflated hierarchy; _localFieldCount tells
   * the base class how many observable-field slots the subclass may register listeners on.
   */
  public ActivityUpdateCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backView, EditText contentEdit, RecyclerView labelRecyclerView,
      LinearLayout recordTimeLayout, RecyclerView recyclerView, TextView submitView,
      LinearLayout canSeeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.contentEdit = contentEdit;
    this.labelRecyclerView = labelRecyclerView;
    this.recordTimeLayout = recordTimeLayout;
    this.recyclerView = recyclerView;
    this.submitView = submitView;
    this.canSeeLayout = canSeeLayout;
  }

  /**
   * Implementations store the handler, set its dirty bit and request a rebind, so nothing is
   * written to views inside the setter itself.
   */
  public abstract void setHandler(@Nullable UpdateCircleActivity.ActionHandler handler);

  @Nullable
  public UpdateCircleActivity.ActionHandler getHandler() {
    return handler;
  }

  public abstract void setViewModel(@Nullable CircleViewModel viewModel);

  @Nullable
  public CircleViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUpdateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the returned root is
    // detached and the caller must add it to a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, which is what lets inflateInternal's result be typed as this
    // class.
    return ViewDataBinding.<ActivityUpdateCircleBinding>inflateInternal(inflater, R.layout.activity_update_circle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateCircleBinding>inflateInternal(inflater, R.layout.activity_update_circle, null, false, component);
  }

  public static ActivityUpdateCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_update_circle layout, since bind looks
    // the binding up by that layout id.
    return (ActivityUpdateCircleBinding)bind(component, view, R.layout.activity_update_circle);
  }
}
