/*
 * Holds the four views of the activity_q_r_code_relation layout as public final fields and gives
 * static inflate and bind factories that return this type. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(). The deprecated ones pass a given component to
 * ViewDataBinding.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;

public abstract class ActivityQRCodeRelationBinding extends ViewDataBinding {


    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView nextStepText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonHeaderView topbarView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. ActivityQRCodeRelationBindingImpl passes
     * 0 and supplies the four views from its bindings array.
     */
    public ActivityQRCodeRelationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView nestedScrollView, TextView nextStepText, RecyclerView recyclerView
        , CommonHeaderView topbarView) {
        super(_bindingComponent, _root, _localFieldCount);
                this.nestedScrollView = nestedScrollView;
                this.nextStepText = nextStepText;
                this.recyclerView = recyclerView;
                this.topbarView = topbarView;
    }


    @NonNull
    public static ActivityQRCodeRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root, or root is only used
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQRCodeRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQRCodeRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, cast here to this type.
        return (ActivityQRCodeRelationBinding)ViewDataBinding
            .inflateInternal(inflater, com.privera.kingergarten.home.R.layout.activity_q_r_code_relation, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityQRCodeRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityQRCodeRelationBinding)ViewDataBinding.inflateInternal(inflater
            , com.privera.kingergarten.home.R.layout.activity_q_r_code_relation, null, false, bindingComponent);
    }
    public static ActivityQRCodeRelationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQRCodeRelationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityQRCodeRelationBinding)ViewDataBinding.bind(bindingComponent, view, com.privera.kingergarten.home.R.layout.activity_q_r_code_relation);
    }
}
