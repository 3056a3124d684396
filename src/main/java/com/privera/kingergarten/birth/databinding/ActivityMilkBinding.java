/*
 * Declares the typed binding for activity_milk. It exposes the milk info and remark rows, the save
 * button and the header, plus two bindable variables: a click handler and a FeedingMilkViewModel.
 * Setters for both are abstract, while the getters read the protected fields directly, so a
 * subclass setter must write mHandler or mViewModel for the getters to see the value. The static
 * inflate and bind overloads are the way in.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.birth.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.privera.kingergarten.birth.activity.feedingrecord.MilkActivity.ClickHandler;
import com.privera.kingergarten.birth.viewmodel.state.FeedingMilkViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;

/**
 * Binding for activity_milk: the views with ids, and its variables.
 */
public abstract class ActivityMilkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout milkInfoLl;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Null until setHandler stores one; getHandler returns whatever is held here.
   */
  @Bindable
  protected ClickHandler mHandler;

  /**
   * Stays null until setViewModel runs.
   */
  @Bindable
  protected FeedingMilkViewModel mViewModel;

  /**
   * The four views must arrive in this order: info row, remark row, save button, header. Swapping
   * the two LinearLayout arguments would compile but exchange the fields.
   */
  protected ActivityMilkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout milkInfoLl,
      LinearLayout remarkLl,
      TextView saveTv,
      CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.milkInfoLl = milkInfoLl;
    this.remarkLl = remarkLl;
    this.saveTv = saveTv;
    this.topbarView = topbarView;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable FeedingMilkViewModel viewModel);

  @Nullable
  public FeedingMilkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMilkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMilkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its resource id and returns the binding of the inflated tree.
    return ViewDataBinding.<ActivityMilkBinding>inflateInternal(inflater, R.layout.activity_milk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMilkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMilkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityMilkBinding>inflateInternal(inflater, R.layout.activity_milk, null, false, component);
  }

  public static ActivityMilkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMilkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_milk.
    return (ActivityMilkBinding)bind(component, view, R.layout.activity_milk);
  }
}
