/*
 * Holds references to the four views of the activity_vaccine layout: a RecyclerView, a
 * SmartRefreshLayout, a CommonHeaderView header and an empty-state TextView. It declares no
 * bindable variables, so callers only read the view fields. They get an instance from the static
 * inflate overloads or from bind on a view already inflated from that layout. Overloads without a
 * component argument forward to their siblings with DataBindingUtil's default component.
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

public abstract class ActivityVaccineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  @NonNull
  public final TextView emptyText;

  /**
   * Views arrive already resolved from the inflated hierarchy, and _localFieldCount sets how many
   * observable-field slots the base class reserves.
   */
  public ActivityVaccineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonHeaderView topbarView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topbarView = topbarView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ActivityVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what allows inflateInternal's result to be typed as this class.
    return ViewDataBinding.<ActivityVaccineBinding>inflateInternal(inflater, R.layout.activity_vaccine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVaccineBinding>inflateInternal(inflater, R.layout.activity_vaccine, null, false, component);
  }

  public static ActivityVaccineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVaccineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_vaccine layout, since bind looks the
    // binding up by that layout id.
    return (ActivityVaccineBinding)bind(component, view, R.layout.activity_vaccine);
  }
}
