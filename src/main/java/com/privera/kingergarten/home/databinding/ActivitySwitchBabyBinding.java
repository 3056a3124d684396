/*
 * Holds the views and bindable variables of the switch-baby screen's binding, along with the
 * static factories that create it from the activity_switch_baby layout. The instance returned by
 * inflateInternal or ViewDataBinding.bind is the subclass that the data binding runtime maps to
 * that layout. That subclass fills the view fields through the constructor and must implement the
 * two setters. Callers inflate or bind once and then set the SwitchBabyInfoModel and the
 * ClickHandler; the getters return mViewModel and mActivityProxy as they stand.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.info.SwitchBabyActivity;
import com.privera.kingergarten.home.viewmodel.state.SwitchBabyInfoModel;

public abstract class ActivitySwitchBabyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RadioGroup radioGroupOne;

    @NonNull
    public final RadioButton radioButtonOne;

    @NonNull
    public final RadioButton radioButtonTwo;

    @NonNull
    public final RadioButton radioButtonThree;

    @NonNull
    public final RadioButton radioButtonFour;

    @NonNull
    public final RadioGroup radioGroupTwo;

    @NonNull
    public final CommonHeaderView headerView;

    @Bindable
    public SwitchBabyInfoModel mViewModel;

    @Bindable
    public SwitchBabyActivity.ClickHandler mActivityProxy;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views are stored
     * exactly as passed, in parameter order.
     */
    public ActivitySwitchBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FrameLayout rootLayout, LinearLayout contentLayout, RadioGroup radioGroupOne,
                                        RadioButton radioButtonOne, RadioButton radioButtonTwo, RadioButton radioButtonThree,
                                        RadioButton radioButtonFour, RadioGroup radioGroupTwo,
                                        CommonHeaderView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.radioGroupOne = radioGroupOne;
        this.radioButtonOne = radioButtonOne;
        this.radioButtonTwo = radioButtonTwo;
        this.radioButtonThree = radioButtonThree;
        this.radioButtonFour = radioButtonFour;
        this.radioGroupTwo = radioGroupTwo;
        this.headerView = headerView;
    }

    public abstract void setViewModel(@Nullable SwitchBabyInfoModel viewModel);

    public abstract void setActivityProxy(@Nullable SwitchBabyActivity.ClickHandler activityProxy);

    @Nullable
    public SwitchBabyActivity.ClickHandler getActivityProxy() {
        return mActivityProxy;
    }

    @Nullable
    public SwitchBabyInfoModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_switch_baby and returns its binding; the cast
        // holds as long as that layout yields this binding type.
        return (ActivitySwitchBabyBinding) inflateInternal(inflater, R.layout.activity_switch_baby, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // null and false inflate without a parent, so the caller must attach the binding's root
        // view itself.
        return (ActivitySwitchBabyBinding) inflateInternal(inflater, R.layout.activity_switch_baby, null, false, component);
    }

    public static ActivitySwitchBabyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySwitchBabyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view tree, which must come from activity_switch_baby.
        return (ActivitySwitchBabyBinding) ViewDataBinding.bind(component, view, R.layout.activity_switch_baby);
    }
}
