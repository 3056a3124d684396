/*
 * Declares the binding for the order-detail layout: it exposes four views from that layout, holds
 * a DetailViewModel and an OrderDetailActivity.ButtonHandler as bindable variables, and offers
 * static bind and inflate factories. The overloads without a component pass DataBindingUtil's
 * default component and end in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_order_detail. A concrete subclass supplies setHandler and setViewModel, which
 * are expected to store into the protected fields read by the getters.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.OrderDetailActivity;
import com.privera.kingergarten.mall.viewmodel.state.DetailViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * These protected fields are assigned by the subclass's setters; until then they are null.
     */
    @Bindable
    protected OrderDetailActivity.ButtonHandler mHandler;
    @Bindable
    protected DetailViewModel mViewModel;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityOrderDetailBinding(Object component, View view, int localFieldCount, LinearLayout contentLayout,
            NestedScrollView scrollView, FrameLayout frameLayout, RecyclerView recyclerView) {
        // localFieldCount is passed straight to ViewDataBinding and comes from the subclass, which
        // knows how many observable fields it registers.
        super(component, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view belongs to the activity_order_detail layout.
        return (ActivityOrderDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_order_detail);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, LayoutInflater does not apply the layout root's
        // layout parameters against any parent.
        return (ActivityOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail,
                null, false, component);
    }

    /**
     * null until setHandler is called. Handlers reading it must allow for that.
     */
    @Nullable
    public OrderDetailActivity.ButtonHandler getHandler() {
        return mHandler;
    }

    @Nullable
    public DetailViewModel getViewModel() {
        // Null until setViewModel is called.
        return mViewModel;
    }

    public abstract void setHandler(@Nullable OrderDetailActivity.ButtonHandler handler);

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
