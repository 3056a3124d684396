/*
 * Abstract binding for the activity_attention_info layout. It exposes the layout's id-bearing
 * views as final fields and holds the AttentionInfoViewModel variable, while
 * ActivityAttentionInfoBindingImpl supplies setViewModel and the view updates. Every inflate
 * overload ends in inflateInternal with the same layout id, and bind wraps a view that is already
 * inflated. The shorter overloads fill in the default binding component.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel;

public abstract class ActivityAttentionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alterInfoLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout relationLayout;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Read through getViewModel. Assign it only through setViewModel so the binding marks itself
   * dirty and rebinds.
   */
  @Bindable
  public AttentionInfoViewModel mViewModel;

  public ActivityAttentionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alterInfoLayout, LinearLayout nicknameLayout, LinearLayout relationLayout,
      ImageView photoView, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alterInfoLayout = alterInfoLayout;
    this.nicknameLayout = nicknameLayout;
    this.relationLayout = relationLayout;
    this.photoView = photoView;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityAttentionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionInfoBinding>inflateInternal(inflater, R.layout.activity_attention_info, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller attaches the returned root view
   * itself.
   */
  @NonNull
  public static ActivityAttentionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttentionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttentionInfoBinding>inflateInternal(inflater, R.layout.activity_attention_info, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_attention_info, using the default
   * component.
   */
  public static ActivityAttentionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttentionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAttentionInfoBinding)bind(component, view, R.layout.activity_attention_info);
  }

  @Nullable
  public AttentionInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AttentionInfoViewModel viewModel);
}
