/*
 * Declares the typed view handles for the activity_children layout, its two bindable variables (a
 * ChildrenActivity.ClickHandler and a ChildrenViewModel), and the factories that inflate or bind
 * it. The inflate overloads fill in the parent, the attach flag and the component in turn, then
 * end in inflateInternal. The bind overloads end in ViewDataBinding.bind with the same layout id.
 * The variable setters are abstract, so a concrete subclass decides how a new value is stored and
 * rebound. The getters here return the stored field.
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
import com.privera.kingergarten.common.view.CustomRadioButton;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.ChildrenActivity;
import com.privera.kingergarten.home.viewmodel.state.ChildrenViewModel;

public abstract class ActivityChildrenBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Public and non-final so the subclass setter can assign it. Writing the field directly skips
     * the setter, so nothing is asked to rebind.
     */
    @Bindable
    public ChildrenActivity.ClickHandler clickHandler;

    /**
     * Same rule as clickHandler: assign it through setViewModel so the subclass can react to the
     * change.
     */
    @Bindable
    public ChildrenViewModel viewModel;

    /**
     * CustomRadioButton is a separate view from the two RadioButton fields below; the subclass
     * locates all three.
     */
    @NonNull
    public final CustomRadioButton customRadioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final CommonHeaderView topbarView;

    /**
     * Parameters follow this order, not the field declaration order: frame, linear layout, custom
     * button, radio group, first and second buttons, header.
     */
    public ActivityChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, LinearLayout linearLayout, CustomRadioButton customRadioButton,
        RadioGroup radioGroup, RadioButton firstRadioButton, RadioButton secondRadioButton,
        CommonHeaderView topbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.customRadioButton = customRadioButton;
        this.radioGroup = radioGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.topbarView = topbarView;
    }

    @NonNull
    public static ActivityChildrenBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChildrenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root for the caller to place.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityChildrenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChildrenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_children through DataBindingUtil and returns its
        // binding typed as this class.
        return ViewDataBinding.<ActivityChildrenBinding>inflateInternal(inflater, R.layout.activity_children, root, attachToRoot, bindingComponent);
    }

    public static ActivityChildrenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChildrenBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id selects the binding to build; the view is expected to be the root of
        // activity_children.
        return (ActivityChildrenBinding)bind(bindingComponent, view, R.layout.activity_children);
    }

    /**
     * Null is allowed, which clears the handler.
     */
    public abstract void setClickHandler(@Nullable ChildrenActivity.ClickHandler clickHandler);

    @Nullable
    public ChildrenActivity.ClickHandler getClickHandler() {
        // Returns the last value stored in the field, or null if nothing has been assigned.
        return clickHandler;
    }

    public abstract void setViewModel(@Nullable ChildrenViewModel viewModel);

    @Nullable
    public ChildrenViewModel getViewModel() {
        // Returns the last stored view model, or null if none has been assigned.
        return viewModel;
    }
}
