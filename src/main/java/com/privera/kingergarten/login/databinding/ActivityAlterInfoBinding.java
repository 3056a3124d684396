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
import com.privera.kingergarten.login.activity.AlterInfoActivity;
import com.privera.kingergarten.login.viewmodel.state.AlterInfoViewModel;

/**
 * Abstract binding for R.layout.activity_alter_info: the views with an id and the click and viewModel
 * variables; ActivityAlterInfoBindingImpl supplies the setters and the binding logic.
 */
public abstract class ActivityAlterInfoBinding extends ViewDataBinding {
  /** Set through setClick: writing the field does not mark the binding dirty. */
  @Bindable
  public AlterInfoActivity.ClickProxy click;

  @Bindable
  public AlterInfoViewModel viewModel;

  public ActivityAlterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable AlterInfoActivity.ClickProxy click);

  @Nullable
  public AlterInfoActivity.ClickProxy getClick() {
    return click;
  }

  public abstract void setViewModel(@Nullable AlterInfoViewModel viewModel);

  @Nullable
  public AlterInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAlterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityAlterInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_alter_info, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** view must be the root of an already inflated activity_alter_info layout. */
  @NonNull
  public static ActivityAlterInfoBinding bind(@NonNull View view) {
    return (ActivityAlterInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_alter_info);
  }
}
