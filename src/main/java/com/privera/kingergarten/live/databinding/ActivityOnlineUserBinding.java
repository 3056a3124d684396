/*
 * Base type for the activity_online_user binding, holding one BackHandler variable and final
 * references to a frame, a refresh layout and a table. Its static inflate and bind entry points
 * mirror those of ActivityLiveBinding. Calls without a component supply
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or the inherited bind, keyed by
 * R.layout.activity_online_user. The concrete subclass implements setClick and decides how a
 * handler change reaches the views.
 */
package com.privera.kingergarten.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.live.R;
import com.privera.kingergarten.live.activity.OnlineUserActivity;
import com.bin.david.form.core.SmartTable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOnlineUserBinding extends ViewDataBinding {
    /**
     * Changed through setClick, while getClick simply returns the field.
     */
    @Bindable
    public OnlineUserActivity.BackHandler mClick;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final SmartTable dataTable;

    /**
     * _localFieldCount comes from the concrete binding, which decides how many observable fields
     * it watches.
     */
    public ActivityOnlineUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout rootFrame, SmartRefreshLayout smartRefresh, SmartTable dataTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.smartRefresh = smartRefresh;
        this.dataTable = dataTable;
    }

    public abstract void setClick(@Nullable OnlineUserActivity.BackHandler click);

    @Nullable
    public OnlineUserActivity.BackHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view stays detached and the caller must add the binding's
        // root to a layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ActivityOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and, when attachToRoot is true, adds it to root
        // before returning the binding.
        return inflateInternal(inflater, R.layout.activity_online_user, root, attachToRoot, component);

    }

    @Deprecated
    @NonNull
    public static ActivityOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_online_user, null, false, component);

    }

    /**
     * The view's tag must be layout/activity_online_user_0, or DataBinderMapperImpl throws
     * IllegalArgumentException.
     */
    public static ActivityOnlineUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOnlineUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the plain ViewDataBinding returned by the inherited bind.
        return (ActivityOnlineUserBinding)bind(component, view, R.layout.activity_online_user);
    }

}
