/*
 * The typed binding for the circle sync layout. It exposes the confirm text, list and header views
 * as public final fields set once by the constructor. Static factories inflate the layout or bind
 * a view that is already inflated. Overloads without a component use DataBindingUtil's default
 * component and delegate to the ones that take it.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.R;

public abstract class ActivityCircleSyncBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView confirmView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.privera.kingergarten.common.view.CommonHeaderView topBarView;

    /**
     * The views are stored as passed in. ActivityCircleSyncBindingImpl provides them from its
     * mapped bindings array.
     */
    public ActivityCircleSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView confirmView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.privera.kingergarten.common.view.CommonHeaderView topBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmView = confirmView;
        this.recyclerView = recyclerView;
        this.topBarView = topBarView;
    }

    @NonNull
    public static ActivityCircleSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so no parent layout params apply.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds as long as DataBindingUtil builds a subclass of this type for
        // R.layout.activity_circle_sync.
        return (ActivityCircleSyncBinding)inflateInternal(inflater, R.layout.activity_circle_sync, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityCircleSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCircleSyncBinding)inflateInternal(inflater, R.layout.activity_circle_sync, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivityCircleSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the four-argument overload with the default component; root gives layout
        // params, and attachToRoot decides whether the tree is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleSyncBinding bind(@NonNull View view) {
        // For a view already inflated from activity_circle_sync. A binding already tagged on the
        // view is returned as is.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCircleSyncBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCircleSyncBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_circle_sync);
    }
}
