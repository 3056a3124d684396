/*
 * Declares the typed view handle for the add-vaccine layout, keeping the save text, header view
 * and item container as final fields and a VaccinesViewModel in mVm. Every static bind and inflate
 * overload ends in the library's bind or inflateInternal with R.layout.activity_vaccines_add and
 * casts the result to this type. Overloads that take no component fill in the default binding
 * component. Subclasses must implement setVm.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel;

public abstract class ActivityVaccinesAddBinding extends ViewDataBinding {

    /**
     * Should be assigned through setVm, which also marks the binding dirty; getVm just returns
     * this field, which is null until a model is set.
     */
    @Bindable
    public VaccinesViewModel mVm;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final CommonHeaderView topbarView;

    @NonNull
    public final LinearLayout vaccinesItemLl;

    /**
     * The int goes to the superclass as the number of observable fields to track, and the three
     * views arrive already cast from the mapped bindings array.
     */
    public ActivityVaccinesAddBinding(Object obj, View view, int i, TextView textView, CommonHeaderView commonHeaderView, LinearLayout linearLayout) {
        super(obj, view, i);

        this.saveTv = textView;
        this.topbarView = commonHeaderView;
        this.vaccinesItemLl = linearLayout;
    }

    public static ActivityVaccinesAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVaccinesAddBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the binding the library resolves for view under the activity_vaccines_add layout
        // id.
        return (ActivityVaccinesAddBinding) bind(obj, view, R.layout.activity_vaccines_add);
    }

    @NonNull
    public static ActivityVaccinesAddBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVaccinesAddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVaccinesAddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityVaccinesAddBinding)inflateInternal(layoutInflater, R.layout.activity_vaccines_add, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityVaccinesAddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (ActivityVaccinesAddBinding)inflateInternal(layoutInflater, R.layout.activity_vaccines_add, (ViewGroup)null, false, obj);
    }

    @Nullable
    public VaccinesViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable VaccinesViewModel vaccinesViewModel);
}
