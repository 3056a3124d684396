/*
 * Gives typed access to the views of the activity_register layout and holds the two bound
 * variables, a RegisterActivity.RegisterFormHandler presenter and a RegisterViewModel. The static
 * inflate and bind methods get an instance through ViewDataBinding for R.layout.activity_register.
 * The abstract setters leave recording the variable and scheduling a rebind to a subclass, and the
 * getters return the public fields.
 */
package com.privera.kingergarten.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.login.R;
import com.privera.kingergarten.login.activity.RegisterActivity;
import com.privera.kingergarten.login.viewmodel.state.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText confirmEdit;

  @NonNull
  public final RadioButton hasRadio;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView topImage;

  /**
   * Assigning this field directly skips the rebind that setPresenter requests, so click and
   * checked-change wiring would not follow; go through the setter.
   */
  @Bindable
  public RegisterActivity.RegisterFormHandler presenter;

  @Bindable
  public RegisterViewModel viewModel;

  /**
   * Receives view references the subclass has already looked up. _localFieldCount is how many
   * observable slots the subclass registers, which is six in ActivityRegisterBindingImpl.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEdit, EditText phoneEdit, EditText passwordEdit, EditText confirmEdit,
      RadioButton hasRadio, RadioButton noRadio, Toolbar toolbar, TextView toolbarTitle,
      ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdit = accountEdit;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.hasRadio = hasRadio;
    this.noRadio = noRadio;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topImage = topImage;
  }

  /**
   * A subclass records the new presenter here and marks its own dirty bit so the next pass updates
   * the wiring that depends on it.
   */
  public abstract void setPresenter(@Nullable RegisterActivity.RegisterFormHandler presenter);

  @Nullable
  public RegisterActivity.RegisterFormHandler getPresenter() {
    return presenter;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads pass DataBindingUtil.getDefaultComponent() as the component, so
    // callers need no binding component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register under root and returns that layout's
    // binding. The cast assumes the layout's binding class is this type.
    return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no container layout params are applied, and the
    // caller must add the root view itself.
    return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from R.layout.activity_register, such as one passed to
    // setContentView.
    return (ActivityRegisterBinding) ViewDataBinding.bind(component, view, R.layout.activity_register);
  }
}
