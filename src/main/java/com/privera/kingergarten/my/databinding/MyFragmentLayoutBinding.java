/*
 * Gives typed access to the my_fragment_layout layout, whose one view with an id is a RecyclerView
 * kept as a final field. The static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.my_fragment_layout. The bind overloads cast the result of ViewDataBinding.bind for that
 * layout.
 */
package com.privera.kingergarten.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.my.R;

/**
 * Binding for my_fragment_layout: the list of the "my" tab. No variables.
 */
public abstract class MyFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;

    /**
     * _localFieldCount counts observed fields; the implementation passes 0.
     */
    public MyFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static MyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component fills in for the caller, so both short overloads lead to the
        // deprecated forms below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the root's XML layout params are not
        // resolved against any container.
        return ViewDataBinding.<MyFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fragment_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyFragmentLayoutBinding>inflateInternal(inflater, R.layout.my_fragment_layout, root, attachToRoot, component);
    }
    public static MyFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws through the mapper if the view's tag names another layout, so the cast only sees
        // a matching binding.
        return (MyFragmentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.my_fragment_layout);
    }
}
