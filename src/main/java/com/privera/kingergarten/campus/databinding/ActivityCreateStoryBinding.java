/*
 * Declares the create-story screen's binding. It holds the content EditText, a top-name
 * FrameLayout and a SortableNinePhotoLayout, set once at construction, plus a StoryClickHandler
 * and a StoryViewModel. ActivityCreateStoryBindingImpl fills the views through the constructor and
 * implements both setters, which flag the binding and schedule a rebind. The getters just return
 * the fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_create_story, and the default component is used when none is passed.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.CreateStoryActivity;
import com.privera.kingergarten.campus.viewmodel.state.StoryViewModel;
import com.privera.kingergarten.common.view.picture.SortableNinePhotoLayout;

public abstract class ActivityCreateStoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final FrameLayout topNameLayout;

  @NonNull
  public final SortableNinePhotoLayout photoLayout;

  /**
   * Only dereferenced when a back or submit click arrives. Set it through setListener so the
   * change is announced and flagged.
   */
  @Bindable
  public CreateStoryActivity.StoryClickHandler mListener;

  @Bindable
  public StoryViewModel mViewModel;

  /**
   * The create-story Impl passes 1 for _localFieldCount. Its only observed field is
   * viewModel.storyText.
   */
  public ActivityCreateStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditText, FrameLayout topNameLayout, SortableNinePhotoLayout photoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.topNameLayout = topNameLayout;
    this.photoLayout = photoLayout;
  }

  public abstract void setListener(@Nullable CreateStoryActivity.StoryClickHandler listener);

  @Nullable
  public CreateStoryActivity.StoryClickHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityCreateStoryBinding>inflateInternal(inflater, R.layout.activity_create_story, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateStoryBinding>inflateInternal(inflater, R.layout.activity_create_story, null, false, component);
  }

  public static ActivityCreateStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_create_story and inflates nothing new.
    return (ActivityCreateStoryBinding)bind(component, view, R.layout.activity_create_story);
  }
}
