/*
 * Abstract data-binding class for the activity_assist_food layout: it holds the id-bearing views
 * as public final fields and the bound AssistFoodViewModel in mViewModel. Each inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_assist_food, using DataBindingUtil's default component when none is given. A
 * subclass supplies setViewModel and the actual binding logic.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.viewmodel.state.AssistFoodViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;

public abstract class ActivityAssistFoodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assistFoodLl;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LinearLayout startTimeLl;

  @NonNull
  public final CommonHeaderView topbarView;

  @Bindable
  protected AssistFoodViewModel mViewModel;

  /**
   * The view arguments arrive already located by the subclass; _localFieldCount tells the base
   * class how many observable registrations the subclass will track.
   */
  public ActivityAssistFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout assistFoodLl, LinearLayout remarkLl, TextView saveTv,
      LinearLayout startTimeLl, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistFoodLl = assistFoodLl;
    this.remarkLl = remarkLl;
    this.saveTv = saveTv;
    this.startTimeLl = startTimeLl;
    this.topbarView = topbarView;
  }

  public abstract void setViewModel(@Nullable AssistFoodViewModel viewModel);

  @Nullable
  public AssistFoodViewModel getViewModel() {
    // Returns whatever the subclass's setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityAssistFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, not attached and the default component, through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssistFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssistFoodBinding>inflateInternal(inflater, R.layout.activity_assist_food, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAssistFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no layout params from a parent are
    // generated for the root.
    return ViewDataBinding.<ActivityAssistFoodBinding>inflateInternal(inflater, R.layout.activity_assist_food, null, false, component);
  }

  public static ActivityAssistFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssistFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_assist_food; the base bind resolves the
    // binding class for that layout id.
    return (ActivityAssistFoodBinding)bind(component, view, R.layout.activity_assist_food);
  }
}
