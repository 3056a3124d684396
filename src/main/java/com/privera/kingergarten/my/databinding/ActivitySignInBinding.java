/*
 * Gives typed access to the activity_sign_in layout. The constructor receives the title bar, the
 * sign state text, the month and year texts and the month pager, and keeps them as final fields.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.activity_sign_in.
 * The bind overloads cast whatever ViewDataBinding.bind returns for that layout id.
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
 * Binding for activity_sign_in: the title bar, the signed-in line, the month title and the calendar. No variables.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {

    @NonNull
    public final com.privera.kingergarten.common.view.CommonHeaderView topbarView;

    @NonNull
    public final android.widget.TextView signStateTv;

    @NonNull
    public final android.widget.TextView showMonthView;

    @NonNull
    public final android.widget.TextView showYearView;

    @NonNull
    public final com.privera.kingergarten.my.calendar.view.MonthPager calendarView;

    /**
     * The order of the view parameters must match the order in which the implementation casts
     * bindings[1] to bindings[5].
     */
    public ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.privera.kingergarten.common.view.CommonHeaderView topbarView
        , android.widget.TextView signStateTv
        , android.widget.TextView showMonthView
        , android.widget.TextView showYearView
        , com.privera.kingergarten.my.calendar.view.MonthPager calendarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbarView = topbarView;
        this.signStateTv = signStateTv;
        this.showMonthView = showMonthView;
        this.showYearView = showYearView;
        this.calendarView = calendarView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component-free overloads pass DataBindingUtil.getDefaultComponent(), so there is one
        // inflate path with a root and one without.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params from the XML are not
        // applied; the caller attaches the root itself.
        return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
    }
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view's tag names another layout, the mapper throws an IllegalArgumentException
        // instead of returning a wrong binding.
        return (ActivitySignInBinding)ViewDataBinding.bind(component, view, R.layout.activity_sign_in);
    }
}
