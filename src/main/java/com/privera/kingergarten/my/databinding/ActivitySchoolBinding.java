/*
 * Gives typed access to the activity_school layout. The three views with ids are passed in once by
 * the constructor and kept as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_school. Both bind overloads go through
 * ViewDataBinding.bind, which finds the concrete class through the binder mappers.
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
 * Binding for activity_school: the title bar, the refresh layout and the school list. No variables.
 */
public abstract class ActivitySchoolBinding extends ViewDataBinding {

    @NonNull
    public final com.privera.kingergarten.common.view.CommonHeaderView topbarView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0.
     */
    public ActivitySchoolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.privera.kingergarten.common.view.CommonHeaderView topbarView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbarView = topbarView;
        this.smartLayout = smartLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fill in DataBindingUtil.getDefaultComponent(), so all
        // of them reach the same two deprecated forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form inflates with no parent and does not attach, so the root's XML layout params
        // are not resolved against any container.
        return ViewDataBinding.<ActivitySchoolBinding>inflateInternal(inflater, R.layout.activity_school, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySchoolBinding>inflateInternal(inflater, R.layout.activity_school, root, attachToRoot, component);
    }
    public static ActivitySchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySchoolBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of an activity_school layout; the mapper throws on a
        // view whose tag names another layout.
        return (ActivitySchoolBinding)ViewDataBinding.bind(component, view, R.layout.activity_school);
    }
}
