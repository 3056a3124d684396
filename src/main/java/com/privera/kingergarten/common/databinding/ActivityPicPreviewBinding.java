/*
 * Declares the view fields of activity_pic_preview and the static ways to get a binding for it.
 * Every inflate overload ends in inflateInternal with this layout, and both bind overloads call
 * ViewDataBinding.bind with the same layout id. Either way the module's mapper chooses the
 * concrete subclass.
 */
package com.privera.kingergarten.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.R;

/**
 * Base binding for activity_pic_preview: the views the screen reads, fixed at construction.
 */
public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Both views are set here and never reassigned; the subclass passes the root FrameLayout as
     * rootLayout.
     */
    protected ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPicPreviewBinding>inflateInternal(inflater, R.layout.activity_pic_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPicPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view's root tag is not layout/activity_pic_preview_0, the mapper throws
        // IllegalArgumentException instead of returning a binding.
        return (ActivityPicPreviewBinding)bind(component, view, R.layout.activity_pic_preview);
    }
}
