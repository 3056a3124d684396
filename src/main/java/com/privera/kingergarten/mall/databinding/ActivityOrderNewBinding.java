/*
 * Exposes the four id'd views of the activity_order_new layout and offers factory methods that
 * return the binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_order_new, and the bind overloads wrap a view that is already inflated.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privera.kingergarten.mall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final FrameLayout topNameLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observable slots the subclass uses;
     * ActivityOrderNewBindingImpl passes 0.
     */
    public ActivityOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icBack, MagicIndicator magicIndicator, FrameLayout topNameLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icBack = icBack;
        this.magicIndicator = magicIndicator;
        this.topNameLayout = topNameLayout;
        this.viewPager = viewPager;
    }

    /**
     * Uses the default component and inflates with no parent, since the two-argument form passes a
     * null root and false.
     */
    @NonNull
    public static ActivityOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityOrderNewBinding>inflateInternal(inflater, R.layout.activity_order_new, null, false, _bindingComponent);
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
     * to it.
     */
    @NonNull
    public static ActivityOrderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityOrderNewBinding>inflateInternal(inflater, R.layout.activity_order_new, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps an existing view inflated from activity_order_new; the cast expects the binding
     * returned for that layout to be this type.
     */
    public static ActivityOrderNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderNewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityOrderNewBinding)bind(_bindingComponent, view, R.layout.activity_order_new);
    }
}
