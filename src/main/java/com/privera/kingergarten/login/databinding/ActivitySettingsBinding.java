/*
 * Gives typed access to the views of the activity_settings layout and holds two bound variables, a
 * SettingsActivity.ClickHandler presenter and a SettingsViewModel. The static inflate and bind
 * methods get an instance through ViewDataBinding for R.layout.activity_settings. The abstract
 * setters leave recording a variable and scheduling a rebind to a subclass, and the getters return
 * the public fields.
 */
package com.privera.kingergarten.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.login.R;
import com.privera.kingergarten.login.activity.SettingsActivity;
import com.privera.kingergarten.login.viewmodel.state.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final TextView statusText;

  /**
   * Writing this field directly skips the rebind that setPresenter in a subclass requests.
   */
  @Bindable
  public SettingsActivity.ClickHandler presenter;

  @Bindable
  public SettingsViewModel viewModel;

  /**
   * Takes views the subclass has already found. _localFieldCount is the number of observable slots
   * that subclass registers.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLayout, LinearLayout passwordLayout, LinearLayout phoneLayout,
      LinearLayout aboutLayout, LinearLayout logoutLayout, FrameLayout avatarFrame,
      TextView nameText, TextView versionText, TextView cacheText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.aboutLayout = aboutLayout;
    this.logoutLayout = logoutLayout;
    this.avatarFrame = avatarFrame;
    this.nameText = nameText;
    this.versionText = versionText;
    this.cacheText = cacheText;
    this.statusText = statusText;
  }

  /**
   * The implementing subclass decides how a new presenter reaches the views and which of its dirty
   * bits it marks.
   */
  public abstract void setPresenter(@Nullable SettingsActivity.ClickHandler presenter);

  @Nullable
  public SettingsActivity.ClickHandler getPresenter() {
    return presenter;
  }

  /**
   * Same contract as setPresenter, for the view model.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so callers need no binding component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_settings under root. The cast assumes that
    // layout's binding class is this type.
    return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no container layout params apply, and the caller must
    // add the root view itself.
    return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from R.layout.activity_settings, such as one passed to
    // setContentView.
    return (ActivitySettingsBinding) ViewDataBinding.bind(component, view, R.layout.activity_settings);
  }
}
