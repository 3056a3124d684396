/*
 * Declares the views of the activity_encyclopedia layout as public final fields, set once through
 * the constructor, and offers static factories that inflate or bind that layout. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which take a component explicitly. Those then call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_encyclopedia.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityEncyclopediaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ImageView menuIv;
    @NonNull
    public final CommonHeaderView topbarView;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager viewPager;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the views come
     * from a subclass that has already mapped them.
     */
    public ActivityEncyclopediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, Group group, MagicIndicator indicator, ImageView menuIv,
        CommonHeaderView topbarView, View viewLine, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.group = group;
        this.indicator = indicator;
        this.menuIv = menuIv;
        this.topbarView = topbarView;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is not attached to any view
        // group. The cast holds only if the binding made for this layout is of this type.
        return (ActivityEncyclopediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_encyclopedia, null, false, component);
    }

    @NonNull
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, LayoutInflater adds the inflated root to that
        // parent.
        return (ActivityEncyclopediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_encyclopedia, root, attachToRoot, component);
    }

    public static ActivityEncyclopediaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEncyclopediaBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view using this layout's id, then casts
        // it to this type.
        return (ActivityEncyclopediaBinding)bind(component, view, R.layout.activity_encyclopedia);
    }
}
