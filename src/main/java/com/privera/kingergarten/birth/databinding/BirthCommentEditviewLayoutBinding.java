/*
 * Declares the typed binding for birth_comment_editview_layout. It gives access to the comment
 * text view and the collect view, a DrawableCenterTextView. It has no variables, so it only holds
 * views. The static inflate overloads create the layout and the bind overloads wrap an existing
 * view, each plain overload forwarding to its deprecated form with the default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.privera.kingergarten.birth.widget.DrawableCenterTextView;

/**
 * Binding for birth_comment_editview_layout: the views with ids, with no binding variables.
 */
public abstract class BirthCommentEditviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView collectView;

  @NonNull
  public final TextView commentTv;

  /**
   * The collect view comes before the comment view here, the reverse of their id slots, so the
   * subclass passes slot 2 and then slot 1.
   */
  protected BirthCommentEditviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterTextView collectView,
      TextView commentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectView = collectView;
    this.commentTv = commentTv;
  }

  @NonNull
  public static BirthCommentEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthCommentEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies its
    // layout params.
    return ViewDataBinding.<BirthCommentEditviewLayoutBinding>inflateInternal(inflater, R.layout.birth_comment_editview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BirthCommentEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthCommentEditviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent layout params.
    return ViewDataBinding.<BirthCommentEditviewLayoutBinding>inflateInternal(inflater, R.layout.birth_comment_editview_layout, null, false, component);
  }

  public static BirthCommentEditviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthCommentEditviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from this layout.
    return (BirthCommentEditviewLayoutBinding)bind(component, view, R.layout.birth_comment_editview_layout);
  }
}
