/*
 * Declares the typed views and variables of the campus story screen's layout. It holds six view
 * references, set once at construction, plus a ViewActions listener and a StoryViewModel.
 * ActivityCampusStoryBindingImpl passes the resolved views in through the constructor and
 * implements the two abstract setters, which flag the binding and request a rebind. The getters
 * only return the stored fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_campus_story, and the default
 * binding component is used when the caller gives none.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.CampusStoryActivity;
import com.privera.kingergarten.campus.viewmodel.state.StoryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCampusStoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CampusStoryEditviewLayoutBinding editViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topNameLayout;

  /**
   * Holds the click target that the Impl reads when a click arrives. Assign it through
   * setListener, because writing the field directly neither flags the binding nor sends a property
   * notification.
   */
  @Bindable
  public CampusStoryActivity.ViewActions mListener;

  @Bindable
  public StoryViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observed fields. The story Impl passes 2: one slot for
   * viewModel.pageIndex and one for the included edit layout.
   */
  public ActivityCampusStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CampusStoryEditviewLayoutBinding editViewLayout,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView titleText,
      FrameLayout topNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.editViewLayout = editViewLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleText = titleText;
    this.topNameLayout = topNameLayout;
  }

  public abstract void setListener(@Nullable CampusStoryActivity.ViewActions listener);

  @Nullable
  public CampusStoryActivity.ViewActions getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCampusStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCampusStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCampusStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCampusStoryBinding>inflateInternal(inflater, R.layout.activity_campus_story, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCampusStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCampusStoryBinding>inflateInternal(inflater, R.layout.activity_campus_story, null, false, component);
  }

  public static ActivityCampusStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCampusStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_campus_story. The cast depends on bind returning
    // this binding type for that layout id.
    return (ActivityCampusStoryBinding)bind(component, view, R.layout.activity_campus_story);
  }
}
