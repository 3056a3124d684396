/*
 * Declares the view fields and factory methods shared by bindings of the mall_fragment_layout
 * layout: a guideline and two RecyclerViews. The inflate and bind overloads without a component
 * fetch the default DataBindingComponent and delegate to the component-taking overloads. Those in
 * turn hand the layout id to ViewDataBinding, which builds the concrete binding instance.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;

public abstract class MallFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView levelRecyclerView;
    @NonNull
    public final RecyclerView secondaryRecyclerView;
    @NonNull
    public final Guideline guideline;

    /**
     * Receives views that a subclass has already looked up, plus the number of observable slots,
     * and stores them in the public final fields.
     */
    public MallFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline, androidx.recyclerview.widget.RecyclerView levelRecyclerView, 
        androidx.recyclerview.widget.RecyclerView secondaryRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.levelRecyclerView = levelRecyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
    }

    @NonNull
    public static MallFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use the global default from DataBindingUtil, which may
        // be null when none has been set.
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static MallFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MallFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id under the given parent and returns the binding
        // built for it, cast to this type.
        return ViewDataBinding.<MallFragmentLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_layout, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static MallFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root view is not attached
        // anywhere.
        return ViewDataBinding.<MallFragmentLayoutBinding>inflateInternal(inflater, R.layout.mall_fragment_layout, null, false, component);
    }

    public static MallFragmentLayoutBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static MallFragmentLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds to a view that was inflated from this layout; the cast assumes the binding
        // produced for that layout id is of this type.
        return (MallFragmentLayoutBinding)bind(component, view, R.layout.mall_fragment_layout);
    }
}
