/*
 * Abstract binding for activity_birth_release_comment carrying five views and two bindable
 * variables: a BirthReleaseCommentActivity.CommentActions click handler and a CommentViewModel.
 * The getters return the stored values while the setters are abstract, so a subclass decides how
 * each assignment schedules rebinding. As in the other bindings, every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_birth_release_comment, using DataBindingUtil's default component if none is
 * supplied.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.BirthReleaseCommentActivity;
import com.privera.kingergarten.birth.viewmodel.state.CommentViewModel;

public abstract class ActivityBirthReleaseCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView actionTv;

  /**
   * Both variable fields are public, so they can be assigned directly, bypassing the setters and
   * any rebind they schedule.
   */
  @Bindable
  public BirthReleaseCommentActivity.CommentActions mClickHandler;

  @Bindable
  public CommentViewModel mViewModel;

  /**
   * The five views come from the subclass's lookup in parameter order; _localFieldCount is the
   * number of observables the subclass registers.
   */
  public ActivityBirthReleaseCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLl, TextView titleTv, EditText contentEt,
      TextView hintTv, TextView actionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLl = containerLl;
    this.titleTv = titleTv;
    this.contentEt = contentEt;
    this.hintTv = hintTv;
    this.actionTv = actionTv;
  }

  public abstract void setClickHandler(@Nullable BirthReleaseCommentActivity.CommentActions clickHandler);

  @Nullable
  public BirthReleaseCommentActivity.CommentActions getClickHandler() {
    // Returns null until a value is set through setClickHandler or directly on mClickHandler.
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    // Null until a view model is assigned, so callers must check before use.
    return mViewModel;
  }

  @NonNull
  public static ActivityBirthReleaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and no attach, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBirthReleaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBirthReleaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBirthReleaseCommentBinding>inflateInternal(inflater, R.layout.activity_birth_release_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBirthReleaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBirthReleaseCommentBinding>inflateInternal(inflater, R.layout.activity_birth_release_comment, null, false, component);
  }

  public static ActivityBirthReleaseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBirthReleaseCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of an activity_birth_release_comment inflation.
    return (ActivityBirthReleaseCommentBinding)bind(component, view, R.layout.activity_birth_release_comment);
  }
}
