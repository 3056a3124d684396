/*
 * Declares typed fields for the views of the activity_pregnancy layout: a content LinearLayout, a
 * title TextView, a CustomRadioButton, a RadioGroup, a RadioButton and the header view. It also
 * holds two binding variables, a PregnancyViewModel and a PregnancyActivity.PregnancyClickHandler.
 * The variable setters are abstract, leaving the concrete subclass to record a change and schedule
 * a rebind. The getters only return what was last stored. Instances come from the static inflate
 * and bind methods, which delegate to ViewDataBinding with this layout id and use the default
 * DataBindingComponent when none is given.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.common.view.CustomRadioButton;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.PregnancyActivity;
import com.privera.kingergarten.home.viewmodel.state.PregnancyViewModel;

public abstract class ActivityPregnancyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomRadioButton customRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final CommonHeaderView topbarView;

  @Bindable
  public PregnancyViewModel mViewModel;

  /**
   * Stays null until setClickHandler is called, as mViewModel does until setViewModel is called.
   */
  @Bindable
  public PregnancyActivity.PregnancyClickHandler mClickHandler;

  /**
   * The views are located in the inflated hierarchy before this runs, and none is looked up here.
   */
  public ActivityPregnancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLl, TextView titleTv, CustomRadioButton customRadio, RadioGroup radioGroup,
      RadioButton radioBtn, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.titleTv = titleTv;
    this.customRadio = customRadio;
    this.radioGroup = radioGroup;
    this.radioBtn = radioBtn;
    this.topbarView = topbarView;
  }

  /**
   * Implementations must write mViewModel, because getViewModel returns that field directly.
   */
  public abstract void setViewModel(@Nullable PregnancyViewModel viewModel);

  @Nullable
  public PregnancyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must write mClickHandler, because getClickHandler returns that field directly.
   */
  public abstract void setClickHandler(@Nullable PregnancyActivity.PregnancyClickHandler clickHandler);

  @Nullable
  public PregnancyActivity.PregnancyClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, and its root-level
    // layout_ attributes are not applied.
    return ViewDataBinding.<ActivityPregnancyBinding>inflateInternal(inflater, R.layout.activity_pregnancy, null, false, component);
  }

  @NonNull
  public static ActivityPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the hierarchy is added to root, yet the binding is what gets
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPregnancyBinding>inflateInternal(inflater, R.layout.activity_pregnancy, root, attachToRoot, component);
  }

  public static ActivityPregnancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPregnancyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_pregnancy layout.
    return (ActivityPregnancyBinding)bind(component, view, R.layout.activity_pregnancy);
  }
}
