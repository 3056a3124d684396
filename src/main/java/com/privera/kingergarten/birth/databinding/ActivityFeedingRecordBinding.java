/*
 * Declares the typed binding for activity_feeding_record. It exposes the add button, date
 * timeline, header and pager as final fields set once in the constructor. No variables are
 * declared, so callers use it only for view access. The static inflate and bind overloads create
 * or attach it, with the convenience ones forwarding to the deprecated forms with the default
 * component.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.birth.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.privera.kingergarten.birth.widget.linedatepicker.DatePickerTimeline;
import com.privera.kingergarten.common.view.CommonHeaderView;

/**
 * Binding for activity_feeding_record: the views with ids, with no binding variables.
 */
public abstract class ActivityFeedingRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTextView;

  @NonNull
  public final DatePickerTimeline timeline;

  @NonNull
  public final CommonHeaderView topbarView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are assigned in parameter order (add button, timeline, header, pager), which the
   * subclass constructor must match when it casts the mapped views.
   */
  protected ActivityFeedingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTextView,
      DatePickerTimeline timeline,
      CommonHeaderView topbarView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextView = addTextView;
    this.timeline = timeline;
    this.topbarView = topbarView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFeedingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the view is also
    // added to root.
    return ViewDataBinding.<ActivityFeedingRecordBinding>inflateInternal(inflater, R.layout.activity_feeding_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityFeedingRecordBinding>inflateInternal(inflater, R.layout.activity_feeding_record, null, false, component);
  }

  public static ActivityFeedingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from this layout.
    return (ActivityFeedingRecordBinding)bind(component, view, R.layout.activity_feeding_record);
  }
}
