/*
 * Declares the view fields and the @Bindable view model for the update-body-info layout and leaves
 * setViewModel to a subclass. It also offers static helpers that either inflate
 * R.layout.activity_update_body_info or bind an existing view of it. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel;

public abstract class ActivityUpdateBodyInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout bodyLl;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView saveTv;
  
  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it is null until
   * a model is set.
   */
  @Bindable
  public BodyInfoViewModel mViewModel;
  
  public ActivityUpdateBodyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout bodyLl
    , TextView hintTv
    , TextView delTv
    , TextView saveTv
    , CommonHeaderView topbarView
  ) {
    // _localFieldCount is the number of observable fields the subclass watches; the view arguments
    // come from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyLl = bodyLl;
    this.hintTv = hintTv;
    this.delTv = delTv;
    this.saveTv = saveTv;
    this.topbarView = topbarView;
  }
  public abstract void setViewModel(@Nullable BodyInfoViewModel ViewModel);
  @Nullable
  public BodyInfoViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivityUpdateBodyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBodyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attach, so the root is inflated without a parent's
    // layout params.
    return (ActivityUpdateBodyInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_body_info, null, false, component);
  }

  @NonNull
  public static ActivityUpdateBodyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBodyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpdateBodyInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_body_info, root, attachToRoot, component);
  }

  public static ActivityUpdateBodyInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBodyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // activity_update_body_info.
    return (ActivityUpdateBodyInfoBinding)bind(component, view, R.layout.activity_update_body_info);
  }
}
