/*
 * Exposes the views of the invite layout, including the two DrawableCenterTextView share actions,
 * as typed final fields and offers the static inflate and bind entry points for that layout.
 * Overloads without a component supply DataBindingUtil's default component and delegate to those
 * that pass R.layout.activity_invite to ViewDataBinding. The concrete subclass sets each view once
 * through the constructor.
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

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.widget.DrawableCenterTextView;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView qrcodeInviteTv;

  @NonNull
  public final DrawableCenterTextView shareWechatTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * The concrete binding supplies these views from its mapped array in parameter order; they are
   * final and never replaced.
   */
  public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterTextView qrcodeInviteTv, DrawableCenterTextView shareWechatTv, TextView tipsTv,
      CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcodeInviteTv = qrcodeInviteTv;
    this.shareWechatTv = shareWechatTv;
    this.tipsTv = tipsTv;
    this.topbarView = topbarView;
  }

  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller attaches the view.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout params.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding produced for the activity_invite layout id is this
    // type.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
