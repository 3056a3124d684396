/*
 * Abstract binding for activity_birth_comment exposing the header, SmartRefreshLayout,
 * RecyclerView, FrameLayout and TextView found in that layout as public final fields; it declares
 * no bindable variables. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * the base bind with R.layout.activity_birth_comment, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBirthCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthTextview;

  @NonNull
  public final FrameLayout frameLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Views are handed in by the subclass after its id lookup; the order of parameters, not their
   * position in the layout, fixes which field gets which view.
   */
  public ActivityBirthCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthTextview, FrameLayout frameLl, RecyclerView recyclerView,
      SmartRefreshLayout smartLayout, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthTextview = birthTextview;
    this.frameLl = frameLl;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityBirthCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBirthCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBirthCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the inflater build layout params for
    // that parent.
    return ViewDataBinding.<ActivityBirthCommentBinding>inflateInternal(inflater, R.layout.activity_birth_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBirthCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBirthCommentBinding>inflateInternal(inflater, R.layout.activity_birth_comment, null, false, component);
  }

  public static ActivityBirthCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBirthCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of an activity_birth_comment inflation.
    return (ActivityBirthCommentBinding)bind(component, view, R.layout.activity_birth_comment);
  }
}
