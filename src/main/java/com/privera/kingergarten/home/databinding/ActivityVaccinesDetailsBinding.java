/*
 * Declares the typed handle for the vaccine details layout. Its final fields hold a header view, a
 * details container and a radio group with two radio buttons. Two bindable values sit alongside
 * them: a click proxy from VaccinesDetailsActivity and a VaccinesViewModel. The static bind and
 * inflate overloads route through the library with R.layout.activity_vaccines_details, cast the
 * result and fill in the default component when none is passed. Callers read the values through
 * getClickHandler and getViewModel, while a subclass decides how setClickHandler and setViewModel
 * store them and refresh the views.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.VaccinesDetailsActivity;
import com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel;

public abstract class ActivityVaccinesDetailsBinding extends ViewDataBinding {

    /**
     * Returned as is by getClickHandler, and null until a setter or a direct write assigns it.
     */
    @Bindable
    public VaccinesDetailsActivity.ClickProxy clickHandler;

    /**
     * getViewModel returns this field, so whatever setViewModel stores here is what callers see.
     */
    @Bindable
    public VaccinesViewModel vm;

    @NonNull
    public final CommonHeaderView topbarView;

    @NonNull
    public final LinearLayout detailsLl;

    @NonNull
    public final RadioGroup vaccineRadioGroup;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    /**
     * The two radio buttons are kept as separate fields besides their group, so each can be read
     * or checked without going through the group.
     */
    public ActivityVaccinesDetailsBinding(Object obj, View view, int i, CommonHeaderView commonHeaderView,
                                          LinearLayout linearLayout,
                                          RadioGroup radioGroup,
                                          RadioButton firstRadio, RadioButton secondRadio) {

        super(obj, view, i);

        this.topbarView = commonHeaderView;
        this.detailsLl = linearLayout;
        this.vaccineRadioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public static ActivityVaccinesDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVaccinesDetailsBinding bind(@NonNull View view, @Nullable Object obj) {
        // Casts the binding the library resolves for view under the details layout id.
        return (ActivityVaccinesDetailsBinding) bind(obj, view, R.layout.activity_vaccines_details);
    }

    @NonNull
    public static ActivityVaccinesDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVaccinesDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVaccinesDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivityVaccinesDetailsBinding) inflateInternal(layoutInflater, R.layout.activity_vaccines_details, viewGroup, attachToParent, obj);
    }

    @NonNull
    @Deprecated
    public static ActivityVaccinesDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the returned root has no parent layout parameters and must
        // be attached by the caller.
        return (ActivityVaccinesDetailsBinding) inflateInternal(layoutInflater, R.layout.activity_vaccines_details, (ViewGroup) null, false, obj);
    }

    @Nullable
    public VaccinesDetailsActivity.ClickProxy getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public VaccinesViewModel getViewModel() {
        return vm;
    }

    public abstract void setClickHandler(@Nullable VaccinesDetailsActivity.ClickProxy clickProxy);

    public abstract void setViewModel(@Nullable VaccinesViewModel vaccinesViewModel);
}
