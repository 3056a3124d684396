/*
 * Declares the binding type for the baby clothing replacement layout. It holds two radio buttons
 * with their containing layouts, a submit text and a header, plus two bindable variables: a click
 * handler in mClickProxy and a ClothingViewModel in mViewModel. The setters are abstract, so each
 * concrete binding decides what a change triggers, while the getters return the stored fields. All
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_replace_baby_clothing, falling back to DataBindingUtil's default component.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.feedingrecord.ReplaceBabyClothingActivity;
import com.privera.kingergarten.birth.viewmodel.state.ClothingViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;

public abstract class ActivityReplaceBabyClothingBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final CommonHeaderView headerView;
    /**
     * Both variables stay null until their setter runs, and the getters below return them
     * unchanged.
     */
    @Bindable
    public ReplaceBabyClothingActivity.ClothingClickHandler mClickProxy;    @Bindable
    public ClothingViewModel mViewModel;    public ActivityReplaceBabyClothingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioFirst
        , RadioButton radioSecond
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , TextView submitText
        , CommonHeaderView headerView
    ) {
        // _localFieldCount tells the parent how many observable fields the concrete binding
        // watches; the six views arrive already located from the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.submitText = submitText;
        this.headerView = headerView;
    }
    /**
     * Null is accepted, after which getClickProxy returns null.
     */
    public abstract void setClickProxy(@Nullable ReplaceBabyClothingActivity.ClothingClickHandler ClickProxy);
    @Nullable
    public ReplaceBabyClothingActivity.ClothingClickHandler getClickProxy() {
        return mClickProxy;
    }
    public abstract void setViewModel(@Nullable ClothingViewModel ViewModel);
    @Nullable
    public ClothingViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with no parent, so the root's layout params are not applied and the caller must
     * attach the returned view.
     */
    @NonNull
    public static ActivityReplaceBabyClothingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the layout is added to root, so root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityReplaceBabyClothingBinding inflate(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReplaceBabyClothingBinding inflateWithComponent(@NonNull LayoutInflater inflater
, @Nullable Object bindingComponent) {
            return (ActivityReplaceBabyClothingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_baby_clothing, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityReplaceBabyClothingBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater
, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityReplaceBabyClothingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_baby_clothing, root, attachToRoot, bindingComponent);
    }
    /**
     * Expects a view already inflated from activity_replace_baby_clothing, since that layout id is
     * what selects the binding type.
     */
    public static ActivityReplaceBabyClothingBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReplaceBabyClothingBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityReplaceBabyClothingBinding)bind(bindingComponent, view, R.layout.activity_replace_baby_clothing);
    }
}
