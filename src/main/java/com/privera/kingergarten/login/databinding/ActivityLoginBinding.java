/*
 * Declares the binding type for the login layout: it holds final references to six id-bearing
 * views, filled in by the subclass constructor, and the two bindable variables click and
 * viewModel. Callers get an instance through inflate or bind, which hand the layout id and the
 * default binding component to the data binding runtime and cast what it returns. The concrete
 * subclass implements the two abstract setters.
 */
package com.privera.kingergarten.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.login.R;
import com.privera.kingergarten.login.activity.LoginActivity;
import com.privera.kingergarten.login.viewmodel.state.LoginViewModel;

/**
 * Abstract binding for R.layout.activity_login: the views with an id and the click and viewModel
 * variables; ActivityLoginBindingImpl supplies the setters and the binding logic.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvProtocol;

  /** Set through setClick: writing the field does not mark the binding dirty. */
  @Bindable
  public LoginActivity.LoginActions click;

  @Bindable
  public LoginViewModel viewModel;

  /**
   * _localFieldCount is how many observable objects the subclass can track at once; the login
   * subclass passes 2.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputUsername, EditText inputPassword, Button btnLogin, TextView tvTip, Guideline guideline, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputUsername = inputUsername;
    this.inputPassword = inputPassword;
    this.btnLogin = btnLogin;
    this.tvTip = tvTip;
    this.guideline = guideline;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Abstract so the subclass can set a dirty bit and ask for a rebind along with storing the
   * value.
   */
  public abstract void setClick(@Nullable LoginActivity.LoginActions click);

  @Nullable
  public LoginActivity.LoginActions getClick() {
    return click;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The runtime picks the binding class from the layout id, and the result is cast to this type.
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  /** view must be the root of an already inflated activity_login layout. */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
