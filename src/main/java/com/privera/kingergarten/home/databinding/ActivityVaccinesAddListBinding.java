/*
 * Holds typed references to the add-vaccine list layout's frame layout, recycler view and header
 * view. Static bind and inflate entry points pass R.layout.activity_vaccines_add_list to the
 * library and cast the result to this type. No data variables are declared, so callers work with
 * the view fields directly.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;

public abstract class ActivityVaccinesAddListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonHeaderView topbarView;

    /**
     * Stores the three views handed in by the subclass. The int goes to the superclass as the
     * number of observable fields to track, which is 0 for ActivityVaccinesAddListBindingImpl.
     */
    public ActivityVaccinesAddListBinding(Object obj, View view, int i, FrameLayout frameLayout, RecyclerView recyclerView, CommonHeaderView commonHeaderView) {
        super(obj, view, i);

        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.topbarView = commonHeaderView;
    }

    public static ActivityVaccinesAddListBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component, which is null unless one has been set on
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVaccinesAddListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityVaccinesAddListBinding) bind(obj, view, R.layout.activity_vaccines_add_list);
    }

    @NonNull
    public static ActivityVaccinesAddListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVaccinesAddListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the inflated root is added to viewGroup; with false, viewGroup
        // only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVaccinesAddListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityVaccinesAddListBinding) inflateInternal(layoutInflater, R.layout.activity_vaccines_add_list, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityVaccinesAddListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root gets no parent layout parameters and the
        // caller must attach it.
        return (ActivityVaccinesAddListBinding) inflateInternal(layoutInflater, R.layout.activity_vaccines_add_list, (ViewGroup) null, false, obj);
    }
}
