/*
 * Base type for the activity_live binding. It holds the view-model and click-handler variables,
 * keeps final references to the layout's views with ids, and offers static inflate and bind entry
 * points. The views are passed in once by the subclass constructor. The two variables change only
 * through the abstract setters, which ActivityLiveBindingImpl implements to mark dirty bits and
 * request a rebind. Every inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.privera.kingergarten.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.web.widget.KingerWebView;
import com.privera.kingergarten.live.R;
import com.privera.kingergarten.live.activity.LiveActivity;
import com.privera.kingergarten.live.viewmodel.state.LiveViewModel;
import com.bin.david.form.core.SmartTable;

public abstract class ActivityLiveBinding extends ViewDataBinding {
    /**
     * Assign through setViewmodel: writing the field directly skips the dirty bit the setter
     * raises, so the views would not refresh.
     */
    @Bindable
    public LiveViewModel mViewmodel;

    /**
     * Read at click time by the subclass, so replacing it takes effect on the next click without
     * rebinding any view.
     */
    @Bindable
    public LiveActivity.ClickHandler mClick;

    /**
     * This view gets the click listener that ends in ClickHandler.finishPage.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout topNameLayout;

    @NonNull
    public final TextView topNameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout monitorFrame;

    @NonNull
    public final RecyclerView monitorRecycler;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final LinearLayout smartRefreshContainer;

    @NonNull
    public final SmartTable dataTable;

    /**
     * Its URL and visibility come from the view model's webUrl and webVisibility fields, each
     * updated on its own dirty bit.
     */
    @NonNull
    public final KingerWebView webView;

    /**
     * _localFieldCount is how many observable fields the subclass can watch;
     * ActivityLiveBindingImpl passes 9.
     */
    public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, FrameLayout topNameLayout, TextView topNameText,
            TextView titleText, FrameLayout monitorFrame, RecyclerView monitorRecycler,
            NestedScrollView nestedScroll, LinearLayout smartRefreshContainer, SmartTable dataTable,
            KingerWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.topNameLayout = topNameLayout;
        this.topNameText = topNameText;
        this.titleText = titleText;
        this.monitorFrame = monitorFrame;
        this.monitorRecycler = monitorRecycler;
        this.nestedScroll = nestedScroll;
        this.smartRefreshContainer = smartRefreshContainer;
        this.dataTable = dataTable;
        this.webView = webView;
    }

    public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

    @Nullable
    public LiveViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setClick(@Nullable LiveActivity.ClickHandler click);

    @Nullable
    public LiveActivity.ClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

        }

    @Deprecated
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_live and returns the binding for its root;
        // with attachToRoot true the view is also added to root.
        return inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);

        }

    @Deprecated
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_live, null, false, component);

        }

    /**
     * Wraps an already inflated view, whose root tag must be layout/activity_live_0 or
     * DataBinderMapperImpl throws.
     */
    public static ActivityLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }

    @Deprecated
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding.
        return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
        }

}
