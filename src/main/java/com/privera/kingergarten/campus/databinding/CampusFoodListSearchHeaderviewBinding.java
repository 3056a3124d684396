/*
 * Holds the search field of the food list header layout and offers static methods to inflate
 * campus_food_list_search_headerview or to bind a copy of it that is already inflated; it declares
 * no data variables.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.R;

public abstract class CampusFoodListSearchHeaderviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText mSearchEdit;

    /**
     * The only view handed in is the EditText, which callers reach through mSearchEdit.
     */
    public CampusFoodListSearchHeaderviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText EditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSearchEdit = EditText;
    }

    @NonNull
    public static CampusFoodListSearchHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampusFoodListSearchHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CampusFoodListSearchHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CampusFoodListSearchHeaderviewBinding>inflateInternal(inflater, R.layout.campus_food_list_search_headerview, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CampusFoodListSearchHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CampusFoodListSearchHeaderviewBinding>inflateInternal(inflater, R.layout.campus_food_list_search_headerview, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated campus_food_list_search_headerview layout.
     */
    public static CampusFoodListSearchHeaderviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CampusFoodListSearchHeaderviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CampusFoodListSearchHeaderviewBinding) bind(component, view, R.layout.campus_food_list_search_headerview);
    }
}
