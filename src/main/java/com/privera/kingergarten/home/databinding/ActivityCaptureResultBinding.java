/*
 * Holds the typed view handles for the activity_capture_result layout and the factories that
 * create or attach its binding. The views include a round avatar image, name and tip texts, a
 * frame container and a ConstraintLayout Group. The inflate overloads fill in the parent, the
 * attach flag and the component in turn, then finish in inflateInternal with that layout resource.
 * The bind overloads finish in ViewDataBinding.bind with the same resource. A subclass passes the
 * located views to the constructor, which stores them in final fields.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.R;

public abstract class ActivityCaptureResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView attentionTv;

    @NonNull
    public final CircleImageView babyAvatarCircleIv;

    @NonNull
    public final TextView babyName;

    @NonNull
    public final TextView babyTips;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
     * this one field shows or hides several views together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final CommonHeaderView topbarView;

    /**
     * Parameters arrive in alphabetical field order, not layout order; a subclass must pass the
     * views in exactly this sequence.
     */
    public ActivityCaptureResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView attentionTv, CircleImageView babyAvatarCircleIv, TextView babyName,
        TextView babyTips, FrameLayout frameLayout, Group group, CommonHeaderView topbarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionTv = attentionTv;
        this.babyAvatarCircleIv = babyAvatarCircleIv;
        this.babyName = babyName;
        this.babyTips = babyTips;
        this.frameLayout = frameLayout;
        this.group = group;
        this.topbarView = topbarView;
    }

    @NonNull
    public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached root that the caller must place
        // itself.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for it, typed as this class.
        return ViewDataBinding.<ActivityCaptureResultBinding>inflateInternal(inflater, R.layout.activity_capture_result, root, attachToRoot, bindingComponent);
    }

    public static ActivityCaptureResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCaptureResultBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id selects the binding to build; the view is expected to be the root of
        // activity_capture_result.
        return (ActivityCaptureResultBinding)bind(bindingComponent, view, R.layout.activity_capture_result);
    }
}
