/*
 * Declares the binding type for the recipe list layout, exposing its list, its refresh container
 * and its header as final fields set by the constructor. Every inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.activity_recipe_list, using
 * DataBindingUtil's default component unless one is passed. The result is cast to this type. No
 * variables are declared, so callers only read views from it.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRecipeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final CommonHeaderView topbarView;
    /**
     * _localFieldCount is the number of observable fields the concrete binding watches; the three
     * views arrive already located from the inflated layout.
     */
    public ActivityRecipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout smartLayout
        , CommonHeaderView topbarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
        this.topbarView = topbarView;
    }
    @NonNull
    public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, so root may be null only
        // when attachToRoot is false.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecipeListBinding inflateWithComponent(@NonNull LayoutInflater inflater
, @Nullable Object bindingComponent) {
            return (ActivityRecipeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recipe_list, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityRecipeListBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRecipeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recipe_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Expects a view already inflated from activity_recipe_list; the layout id passed down is what
     * selects the binding type.
     */
    public static ActivityRecipeListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecipeListBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRecipeListBinding)bind(bindingComponent, view, R.layout.activity_recipe_list);
    }
}
