/*
 * Gives the QR-code error screen typed handles on its header view and two text views. Every
 * inflate and bind overload ends in ViewDataBinding with the layout id
 * R.layout.activity_q_r_code_error, and that call builds the concrete binding. Its constructor
 * then stores the three views it is given in final fields, so they never change afterwards. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.privera.kingergarten.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.privera.kingergarten.common.view.CommonHeaderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.R;

/**
 * Base binding for activity_q_r_code_error: the views the screen reads, fixed at construction.
 */
public abstract class ActivityQRCodeErrorBinding extends ViewDataBinding {
    @NonNull
    public final CommonHeaderView topBarView;

    @NonNull
    public final TextView codeResultText;

    @NonNull
    public final TextView copyContentText;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views arrive in
     * the order the subclass takes them from its bindings array.
     */
    protected ActivityQRCodeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderView topBarView, TextView codeResultText, TextView copyContentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarView = topBarView;
        this.codeResultText = codeResultText;
        this.copyContentText = copyContentText;
    }

    @NonNull
    public static ActivityQRCodeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component supplies any binding adapters registered with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQRCodeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQRCodeErrorBinding>inflateInternal(inflater, R.layout.activity_q_r_code_error, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQRCodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the root view gets no parent
        // layout params and is left unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQRCodeErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQRCodeErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of activity_q_r_code_error; the layout id passed
        // here is what selects this binding type.
        return (ActivityQRCodeErrorBinding)bind(component, view, R.layout.activity_q_r_code_error);
    }
}
