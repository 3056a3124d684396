package com.privera.kingergarten.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.login.R;
import com.privera.kingergarten.login.activity.UpdatePwdActivity;
import com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel;

/**
 * Abstract binding for R.layout.activity_update_pwd: the views with an id and the click and viewModel
 * variables; ActivityUpdatePwdBindingImpl supplies the setters and the binding logic.
 */
public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {
  /** Set through setClick: writing the field does not mark the binding dirty. */
  @Bindable
  public UpdatePwdActivity.ClickProxy click;

  @Bindable
  public UpdatePwdViewModel viewModel;

  public ActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable UpdatePwdActivity.ClickProxy click);

  @Nullable
  public UpdatePwdActivity.ClickProxy getClick() {
    return click;
  }

  public abstract void setViewModel(@Nullable UpdatePwdViewModel viewModel);

  @Nullable
  public UpdatePwdViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityUpdatePwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_pwd, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** view must be the root of an already inflated activity_update_pwd layout. */
  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View view) {
    return (ActivityUpdatePwdBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_update_pwd);
  }
}
