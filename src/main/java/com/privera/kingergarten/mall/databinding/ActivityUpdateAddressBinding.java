/*
 * Declares the binding for the update-address layout: it holds the seven views that layout exposes
 * and the handler and view model fields, which a subclass fills through the abstract setters. The
 * static inflate and bind methods create or attach bindings through ViewDataBinding using
 * R.layout.activity_update_address. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.UpdateAddressActivity;
import com.privera.kingergarten.mall.viewmodel.state.AddressViewModel;

public abstract class ActivityUpdateAddressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView saveText;

    /**
     * These fields are protected so the subclass's setters can write them; the public getters
     * return them unchanged.
     */
    @Bindable
    protected UpdateAddressActivity.ClickHandler mHandler;

    @Bindable
    protected AddressViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * will register; the view arguments are stored as given.
     */
    public ActivityUpdateAddressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout contentFrame, Guideline guideline, TextView titleText,
        TextView nameText, TextView phoneText, TextView addressText, TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.guideline = guideline;
        this.titleText = titleText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.saveText = saveText;
    }

    public abstract void setHandler(@Nullable UpdateAddressActivity.ClickHandler handler);

    @Nullable
    public UpdateAddressActivity.ClickHandler getHandler() {
        return mHandler;
    }

    /**
     * The value is kept in the field mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable AddressViewModel addressViewModel);

    @Nullable
    public AddressViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the deprecated overload
        // called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup root, boolean attachToRoot,
           @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, as LayoutInflater does.
        return (ActivityUpdateAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityUpdateAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_address, null, false, component);
    }

    public static ActivityUpdateAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpdateAddressBinding bind(@NonNull View view,
           @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ActivityUpdateAddressBinding)bind(component, view, R.layout.activity_update_address);
    }
}
