/*
 * Declares the views of the activity_encyclopedia_detail layout as public final fields and offers
 * static factories to inflate or bind it. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(). commentEditview holds a nested binding rather than a
 * view, so the views of the comment editor are reached through it.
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

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.common.web.widget.KingerWebView;

public abstract class ActivityEncyclopediaDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Group group;
    /**
     * Binding of the included comment editor layout; the subclass registers it as a contained
     * binding so its changes reach this binding.
     */
    @NonNull
    public final BirthCommentEditviewLayoutBinding commentEditview;
    @NonNull
    public final KingerWebView kingerWebView;
    @NonNull
    public final ImageView menuIv;
    @NonNull
    public final CommonHeaderView topbarView;
    @NonNull
    public final View viewLine;
    public ActivityEncyclopediaDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout frameLayout, Group group,
        BirthCommentEditviewLayoutBinding commentEditview, KingerWebView kingerWebView,
        ImageView menuIv, CommonHeaderView topbarView, View viewLine) {
        // _localFieldCount is handed to ViewDataBinding, and each view argument is stored once in
        // its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.group = group;
        this.commentEditview = commentEditview;
        this.kingerWebView = kingerWebView;
        this.menuIv = menuIv;
        this.topbarView = topbarView;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityEncyclopediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEncyclopediaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, then casts to this type.
        return (ActivityEncyclopediaDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_encyclopedia_detail, null, false, component);
    }

    @NonNull
    public static ActivityEncyclopediaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEncyclopediaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same layout id as the other overloads, but the root is attached to the parent when
        // attachToRoot is true.
        return (ActivityEncyclopediaDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_encyclopedia_detail, root, attachToRoot, component);
    }

    public static ActivityEncyclopediaDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEncyclopediaDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for an existing view with this layout's id.
        return (ActivityEncyclopediaDetailBinding)bind(component, view, R.layout.activity_encyclopedia_detail);
    }
}
