/*
 * Declares the typed view holder for campus_story_editview_layout. It exposes an EditText, a
 * LinearLayout and a TextView as final fields. There are no bindable variables, so text input and
 * send taps are wired by whatever holds the binding. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.campus.R;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for campus_story_editview_layout: the views with ids, with no binding variables.
 */
public abstract class CampusStoryEditviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText circleEt;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView sendBtn;

  /**
   * The three views arrive already looked up by id from the inflated tree; _localFieldCount sets
   * how many observable slots the base class tracks.
   */
  protected CampusStoryEditviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText circleEt,
      LinearLayout commentLayout,
      TextView sendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleEt = circleEt;
    this.commentLayout = commentLayout;
    this.sendBtn = sendBtn;
  }

  @NonNull
  public static CampusStoryEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusStoryEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.campus_story_editview_layout; attachToRoot decides whether the tree is
    // added under root now or left for the caller.
    return ViewDataBinding.<CampusStoryEditviewLayoutBinding>inflateInternal(inflater, R.layout.campus_story_editview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CampusStoryEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CampusStoryEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, parent layout params are not applied and the caller attaches getRoot().
    return ViewDataBinding.<CampusStoryEditviewLayoutBinding>inflateInternal(inflater, R.layout.campus_story_editview_layout, null, false, component);
  }

  public static CampusStoryEditviewLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampusStoryEditviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from campus_story_editview_layout, since the base
    // bind resolves by that layout id.
    return (CampusStoryEditviewLayoutBinding)bind(component, view, R.layout.campus_story_editview_layout);
  }
}
