/*
 * Declares the views of the activity_encyclopedia_list layout (a RecyclerView, a ConstraintLayout,
 * a SmartRefreshLayout and the header view) as public final fields. It also offers static
 * factories that inflate or bind the layout. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_encyclopedia_list and cast the
 * result.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityEncyclopediaListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CommonHeaderView topbarView;
    public ActivityEncyclopediaListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, ConstraintLayout constraintRoot,
        SmartRefreshLayout refreshLayout, CommonHeaderView topbarView) {
        // _localFieldCount goes to ViewDataBinding as the number of observed fields, and each view
        // is stored once in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.constraintRoot = constraintRoot;
        this.refreshLayout = refreshLayout;
        this.topbarView = topbarView;
    }

    @NonNull
    public static ActivityEncyclopediaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEncyclopediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root.
        return (ActivityEncyclopediaListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_encyclopedia_list, null, false, component);
    }

    @NonNull
    public static ActivityEncyclopediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEncyclopediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the inflated root is added to that parent.
        return (ActivityEncyclopediaListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_encyclopedia_list, root, attachToRoot, component);
    }

    public static ActivityEncyclopediaListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEncyclopediaListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for an existing view with this layout's id, then casts
        // it to this type.
        return (ActivityEncyclopediaListBinding)bind(component, view, R.layout.activity_encyclopedia_list);
    }
}
