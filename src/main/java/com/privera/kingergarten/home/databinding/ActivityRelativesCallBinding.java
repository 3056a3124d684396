/*
 * Holds typed references to the four views of the activity_relatives_call layout: a text input,
 * two text labels and the shared header. It offers static ways to obtain them, either by inflating
 * that layout or by binding an already inflated root. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated variants. Each variant ends in
 * a ViewDataBinding call with R.layout.activity_relatives_call. The fields are final and assigned
 * once in the constructor, so they are never reassigned afterwards.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;

public abstract class ActivityRelativesCallBinding extends ViewDataBinding {
  @NonNull
  public final EditText callEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final CommonHeaderView topBarView;

  /**
   * Argument order must match the subclass call, which passes bindings slots 4, 3, 2 and 1 in that
   * order. Swapping the two TextView arguments would still compile but would wire hintTv and
   * nextStepTv to each other's views.
   */
  public ActivityRelativesCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText callEt, TextView hintTv, TextView nextStepTv, CommonHeaderView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callEt = callEt;
    this.hintTv = hintTv;
    this.nextStepTv = nextStepTv;
    this.topBarView = topBarView;
  }

  @NonNull
  public static ActivityRelativesCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRelativesCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRelativesCallBinding>inflateInternal(inflater, R.layout.activity_relatives_call, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRelativesCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRelativesCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRelativesCallBinding>inflateInternal(inflater, R.layout.activity_relatives_call, root, attachToRoot, bindingComponent);
  }

  public static ActivityRelativesCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelativesCallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRelativesCallBinding)bind(bindingComponent, view, R.layout.activity_relatives_call);
  }
}
