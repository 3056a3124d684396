/*
 * Gives the H5 web screen typed handles on its status container, the title's left image and the
 * title text. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.common_activity_h5_web, and that call creates the concrete binding. The constructor
 * stores the three views in final fields, fixed for the binding's life. Overloads that take no
 * component use DataBindingUtil's default component.
 */
package com.privera.kingergarten.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.R;

/**
 * Base binding for common_activity_h5_web: the views the screen reads, fixed at construction.
 */
public abstract class CommonActivityH5WebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout statusView;

    @NonNull
    public final ImageView webTitleLeftView;

    @NonNull
    public final TextView webTitleText;

    /**
     * _localFieldCount counts the observed fields the subclass tracks; the views come in the order
     * the subclass reads them from its bindings array.
     */
    protected CommonActivityH5WebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout statusView, ImageView webTitleLeftView, TextView webTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.webTitleLeftView = webTitleLeftView;
        this.webTitleText = webTitleText;
    }

    @NonNull
    public static CommonActivityH5WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component provides whatever binding adapters were registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonActivityH5WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonActivityH5WebBinding>inflateInternal(inflater, R.layout.common_activity_h5_web, root, attachToRoot, component);
    }

    @NonNull
    public static CommonActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): without a parent the root gets no parent
        // layout params and stays detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CommonActivityH5WebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonActivityH5WebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of common_activity_h5_web, because the layout
        // id given here determines the binding type.
        return (CommonActivityH5WebBinding)bind(component, view, R.layout.common_activity_h5_web);
    }
}
