/*
 * Exposes the views of the big label layout as final fields and provides static factories that
 * inflate or bind that layout. The forms without a component argument fall back to
 * DataBindingUtil's default component, and every form ends in a ViewDataBinding call keyed by the
 * layout id. No bindable variable is declared, so the binding carries only view references and
 * callers work with those views directly.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;

public abstract class ActivityBigLabelBinding
extends ViewDataBinding {
  @NonNull
  public final CheckBox isFirstCb;
  @NonNull
  public final EditText labelEt;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView saveTv;
  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Only stores what the subclass located; the order of the view parameters must match the order
   * the subclass passes them in.
   */
  public ActivityBigLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox isFirstCb, EditText labelEt, RecyclerView recyclerView, TextView saveTv, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isFirstCb = isFirstCb;
    this.labelEt = labelEt;
    this.recyclerView = recyclerView;
    this.saveTv = saveTv;
    this.topbarView = topbarView;
  }

  @NonNull
  public static ActivityBigLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout root is inflated detached from any parent.
    return ActivityBigLabelBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBigLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityBigLabelBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through to the created binding for its binding adapters; null is
    // accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_big_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBigLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_big_label, null, false, component);
  }

  public static ActivityBigLabelBinding bind(@NonNull View view) {
    return ActivityBigLabelBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_big_label layout.
    return (ActivityBigLabelBinding)ViewDataBinding.bind(component, view, R.layout.activity_big_label);
  }
}
