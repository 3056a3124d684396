/*
 * Exposes the views of the friends and relatives layout as typed final fields and offers static
 * factories that inflate that layout or bind to a view tree already inflated from it. The short
 * inflate and bind overloads add DataBindingUtil's default component and delegate to the
 * component-taking ones, which pass R.layout.activity_friends_and_relatives to ViewDataBinding.
 * View references arrive once through the constructor from the concrete subclass.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityFriendsAndRelativesBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * The concrete binding passes each view from its mapped bindings array in this parameter order;
   * no field is reassigned afterwards.
   */
  public ActivityFriendsAndRelativesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inviteTv, RecyclerView recyclerView,
      SmartRefreshLayout smartLayout, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteTv = inviteTv;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.topbarView = topbarView;
  }

  public static ActivityFriendsAndRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFriendsAndRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsAndRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes the inflater use root only for layout params, leaving the view
    // detached.
    return ViewDataBinding.<ActivityFriendsAndRelativesBinding>inflateInternal(inflater, R.layout.activity_friends_and_relatives, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityFriendsAndRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied to the root view.
    return ViewDataBinding.<ActivityFriendsAndRelativesBinding>inflateInternal(inflater, R.layout.activity_friends_and_relatives, null, false, component);
  }

  public static ActivityFriendsAndRelativesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsAndRelativesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for the activity_friends_and_relatives layout
    // id is this type.
    return (ActivityFriendsAndRelativesBinding)bind(component, view, R.layout.activity_friends_and_relatives);
  }
}
