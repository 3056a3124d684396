/*
 * Declares the view and variable fields for the weekly recipe layout, along with static entry
 * points that inflate activity_week_recipe or attach to a copy of it that is already inflated.
 * Subclasses such as ActivityWeekRecipeBindingImpl implement setHandler and setViewModel, which
 * store the value and request a rebind. The public handler and viewModel fields hold the current
 * values, which the getters return.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.WeekRecipeActivity;
import com.privera.kingergarten.campus.viewmodel.state.RecipeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWeekRecipeBinding extends ViewDataBinding {

    // variables
    @Bindable
    public WeekRecipeActivity.ClickHandler handler;
    @Bindable
    public RecipeViewModel viewModel;
    @NonNull
    public final FrameLayout mFrameLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;

    /**
     * The three views arrive by position, so callers must pass them in the order frame layout,
     * list, refresh layout; _localFieldCount is the number of observable slots the subclass
     * watches.
     */
    public ActivityWeekRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout FrameLayout
        , RecyclerView RecyclerView
        , SmartRefreshLayout SmartRefreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFrameLayout = FrameLayout;
        this.mRecyclerView = RecyclerView;
        this.mRefreshLayout = SmartRefreshLayout;
    }

    //getters and abstract setters
    public abstract void setHandler(@Nullable WeekRecipeActivity.ClickHandler Handler);

    @Nullable
    public WeekRecipeActivity.ClickHandler getHandler() {
        return handler;
    }

    public abstract void setViewModel(@Nullable RecipeViewModel ViewModel);

    @Nullable
    public RecipeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityWeekRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeekRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWeekRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWeekRecipeBinding>inflateInternal(inflater, R.layout.activity_week_recipe, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityWeekRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWeekRecipeBinding>inflateInternal(inflater, R.layout.activity_week_recipe, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated activity_week_recipe layout.
     */
    public static ActivityWeekRecipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWeekRecipeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWeekRecipeBinding) bind(component, view, R.layout.activity_week_recipe);
    }
}
