/*
 * Declares the binding type for the activity_sleep layout. It exposes four views as public fields
 * and holds the two bindable variables, an activity click handler and a SleepViewModel. Its static
 * bind and inflate helpers all pass R.layout.activity_sleep to ViewDataBinding, using the default
 * DataBindingComponent when the caller gives none. Subclasses implement the two setters that mark
 * the binding dirty.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.feedingrecord.SleepActivity;
import com.privera.kingergarten.birth.viewmodel.state.SleepViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;

/**
 * Abstract so that a generated subclass supplies setActivityHandler and setViewModel; callers hold
 * references of this type.
 */
public abstract class ActivitySleepBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout assistFoodLayout;
    @NonNull
    public final LinearLayout remarkLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final CommonHeaderView topBar;
    /**
     * Written through setActivityHandler in the subclass, which also marks the binding dirty;
     * assigning the field directly skips that.
     */
    @Bindable
    public SleepActivity.ClickHandler mActivityHandler;
    @Bindable
    public SleepViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass uses; ActivitySleepBindingImpl
     * passes 4.
     */
    public ActivitySleepBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout assistFoodLayout
            , LinearLayout remarkLayout
            , TextView saveText
            , CommonHeaderView topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistFoodLayout = assistFoodLayout;
        this.remarkLayout = remarkLayout;
        this.saveText = saveText;
        this.topBar = topBar;
    }

    /**
     * Wraps a view tree already inflated from activity_sleep, using the default
     * DataBindingComponent.
     */
    public static ActivitySleepBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySleepBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySleepBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_sleep);
    }

    @NonNull
    public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySleepBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySleepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sleep, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivitySleepBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (ActivitySleepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sleep, null, false, bindingComponent);
    }

    @Nullable
    public SleepActivity.ClickHandler getActivityHandler() {
        return mActivityHandler;
    }

    @Nullable
    public SleepViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setActivityHandler(@Nullable SleepActivity.ClickHandler activityHandler);

    public abstract void setViewModel(@Nullable SleepViewModel viewModel);
}
