/*
 * Declares the typed view handles for the activity_can_see layout, plus static factories that
 * inflate or bind it. Each inflate overload fills in the arguments it lacks and ends in
 * inflateInternal with that layout resource. Each bind overload ends in ViewDataBinding.bind with
 * the same resource. Both paths yield a binding whose constructor receives the four views. No
 * bindable variables are declared, so callers work with the view fields directly.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;

public abstract class ActivityCanSeeBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView everyoneTv;

    @NonNull
    public final TextView onlySelfTv;

    @NonNull
    public final CommonHeaderView topbarView;

    /**
     * Receives views the subclass has already located. The fields are final, so they stay fixed
     * for the life of the binding.
     */
    public ActivityCanSeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView confirmTv, TextView everyoneTv, TextView onlySelfTv,
        CommonHeaderView topbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmTv = confirmTv;
        this.everyoneTv = everyoneTv;
        this.onlySelfTv = onlySelfTv;
        this.topbarView = topbarView;
    }

    @NonNull
    public static ActivityCanSeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCanSeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view; the caller must add
        // it to a hierarchy or set it as content.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCanSeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCanSeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCanSeeBinding>inflateInternal(inflater, R.layout.activity_can_see, root, attachToRoot, bindingComponent);
    }

    public static ActivityCanSeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCanSeeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells bind which binding to build for the view. The view is expected to be
        // the root of activity_can_see.
        return (ActivityCanSeeBinding)bind(bindingComponent, view, R.layout.activity_can_see);
    }
}
