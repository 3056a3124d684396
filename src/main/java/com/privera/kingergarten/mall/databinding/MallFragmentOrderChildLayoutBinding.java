/*
 * Declares the view fields and factory methods shared by bindings of the
 * mall_fragment_order_child_layout layout: a RecyclerView inside a SmartRefreshLayout. The
 * overloads without a component fetch the default DataBindingComponent and forward it. The
 * component-taking overloads pass the layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MallFragmentOrderChildLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * The view arguments come in the order recyclerView then smartRefresh, and a subclass must
     * pass them in that order.
     */
    public MallFragmentOrderChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static MallFragmentOrderChildLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the globally registered default component, which can be null.
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static MallFragmentOrderChildLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MallFragmentOrderChildLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout into the given parent and returns its binding, cast to this type.
        return ViewDataBinding.<MallFragmentOrderChildLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_order_child_layout, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MallFragmentOrderChildLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return ViewDataBinding.<MallFragmentOrderChildLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_order_child_layout, null, false, component);
    }

    public static MallFragmentOrderChildLayoutBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static MallFragmentOrderChildLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from this layout so that the binding found for the layout id casts to
        // this type.
        return (MallFragmentOrderChildLayoutBinding)bind(component, view, R.layout.mall_fragment_order_child_layout);
    }
}
