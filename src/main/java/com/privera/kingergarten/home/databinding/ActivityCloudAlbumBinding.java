/*
 * Exposes the views of the cloud album layout as typed, final fields and offers static factories
 * that either inflate that layout or attach to an existing view tree. Every overload without a
 * component argument forwards to its component-taking twin with DataBindingUtil's default
 * component, and those twins pass R.layout.activity_cloud_album to ViewDataBinding. The concrete
 * subclass supplies the view references through the constructor, so the fields are set once and
 * never change.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCloudAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Called only by the concrete binding, which takes each view from its mapped bindings array and
   * passes it in the order the parameters list.
   */
  public ActivityCloudAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreIv, RecyclerView recyclerView, SmartRefreshLayout smartLayout,
      CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreIv = moreIv;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
    this.topbarView = topbarView;
  }

  public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflater uses root only to build layout params, so the caller
    // decides when the view is added.
    return ViewDataBinding.<ActivityCloudAlbumBinding>inflateInternal(inflater, R.layout.activity_cloud_album, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCloudAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityCloudAlbumBinding>inflateInternal(inflater, R.layout.activity_cloud_album, null, false, component);
  }

  public static ActivityCloudAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding produced for the activity_cloud_album layout id is of
    // this type.
    return (ActivityCloudAlbumBinding)bind(component, view, R.layout.activity_cloud_album);
  }
}
