/*
 * Declares the typed binding for activity_feeding_add_record: one public header view and a
 * bindable click handler whose setter a subclass supplies. The static inflate and bind methods are
 * the entry points. Each convenience overload passes the default component to its deprecated twin,
 * which builds the binding through the base class for this layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.privera.kingergarten.birth.activity.feedingrecord.FeedingAddRecordActivity.FeedingAddRecordClickHandler;
import com.privera.kingergarten.common.view.CommonHeaderView;

/**
 * Binding for activity_feeding_add_record: the views with ids, and its variables.
 */
public abstract class ActivityFeedingAddRecordBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderView topbarView;

  @Bindable
  protected FeedingAddRecordClickHandler mHandler;

  protected ActivityFeedingAddRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbarView = topbarView;
  }

  /**
   * ActivityFeedingAddRecordBindingImpl stores the handler in mHandler without requesting a
   * rebind.
   */
  public abstract void setHandler(@Nullable FeedingAddRecordClickHandler handler);

  @Nullable
  public FeedingAddRecordClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFeedingAddRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedingAddRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view; with true, the
    // view is also added to root.
    return ViewDataBinding.<ActivityFeedingAddRecordBinding>inflateInternal(inflater, R.layout.activity_feeding_add_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedingAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedingAddRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityFeedingAddRecordBinding>inflateInternal(inflater, R.layout.activity_feeding_add_record, null, false, component);
  }

  public static ActivityFeedingAddRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedingAddRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ActivityFeedingAddRecordBinding)bind(component, view, R.layout.activity_feeding_add_record);
  }
}
