/*
 * Declares the typed surface of the forget-password screen binding: four EditText references
 * captured at construction, two bindable variables with getters, and static factories that inflate
 * or attach the activity_forget layout. inflate and bind build the generated subclass and cast it
 * to this type. Callers then set click and viewModel through the abstract setters, so the subclass
 * can mark itself dirty and schedule a rebind.
 */
package com.privera.kingergarten.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.login.R;
import com.privera.kingergarten.login.activity.ForgetActivity;
import com.privera.kingergarten.login.viewmodel.state.ForgetViewModel;

/**
 * Abstract binding for R.layout.activity_forget: the views with an id and the click and viewModel
 * variables; ActivityForgetBindingImpl supplies the setters and the binding logic.
 */
public abstract class ActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final EditText inputMsgCode;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputConfirmPassword;

  /** Set through setClick: writing the field does not mark the binding dirty. */
  @Bindable
  public ForgetActivity.ClickProxy click;

  @Bindable
  public ForgetViewModel viewModel;

  /**
   * The subclass constructor passes in the EditTexts from its mapped view array; they are final
   * and kept for the binding's whole life. _localFieldCount sizes the table of observable fields
   * the binding can register listeners on.
   */
  public ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputUsername, EditText inputMsgCode, EditText inputPassword, EditText inputConfirmPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputUsername = inputUsername;
    this.inputMsgCode = inputMsgCode;
    this.inputPassword = inputPassword;
    this.inputConfirmPassword = inputConfirmPassword;
  }

  public abstract void setClick(@Nullable ForgetActivity.ClickProxy click);

  @Nullable
  public ForgetActivity.ClickProxy getClick() {
    return click;
  }

  public abstract void setViewModel(@Nullable ForgetViewModel viewModel);

  @Nullable
  public ForgetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityForgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree: no parent supplies layout params and nothing is attached, so
    // the caller must place binding.getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  /** view must be the root of an already inflated activity_forget layout. */
  @NonNull
  public static ActivityForgetBinding bind(@NonNull View view) {
    return (ActivityForgetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forget);
  }
}
