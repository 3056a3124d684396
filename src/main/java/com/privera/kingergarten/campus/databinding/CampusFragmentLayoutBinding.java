/*
 * Exposes the views of campus_fragment_layout as final fields, including a drawer, a navigation
 * view, a header, a refreshable list and avatar, name and phone views, plus one bindable
 * CampusViewModel. The static inflate and bind methods create a binding for that layout or attach
 * one to it, and a subclass implements setViewModel.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.viewmodel.state.CampusViewModel;
import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.google.android.material.navigation.NavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CampusFragmentLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    public CampusViewModel viewModel;
    @NonNull
    public final CircleImageView mAvatar;
    @NonNull
    public final android.widget.TextView mNameText;
    @NonNull
    public final android.widget.TextView mPhoneText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final android.widget.RelativeLayout mHeaderLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ImageView mBackImage;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout mDrawerLayout;
    @NonNull
    public final com.google.android.material.navigation.NavigationView mNavigationView;

    /**
     * Views are taken by position, and three of them are TextViews: the first becomes mNameText,
     * the second mPhoneText and the third mTitleText, so swapping those arguments would silently
     * swap the fields without any type error.
     */
    public CampusFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView CircleImageView
        , TextView TextView
        , TextView TextView1
        , ConstraintLayout ConstraintLayout
        , RecyclerView RecyclerView
        , SmartRefreshLayout SmartRefreshLayout
        , RelativeLayout RelativeLayout
        , TextView TextView2
        , ImageView ImageView
        , DrawerLayout DrawerLayout
        , NavigationView NavigationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = CircleImageView;
        this.mNameText = TextView;
        this.mPhoneText = TextView1;
        this.mContentLayout = ConstraintLayout;
        this.mRecyclerView = RecyclerView;
        this.mRefreshLayout = SmartRefreshLayout;
        this.mHeaderLayout = RelativeLayout;
        this.mTitleText = TextView2;
        this.mBackImage = ImageView;
        this.mDrawerLayout = DrawerLayout;
        this.mNavigationView = NavigationView;
    }

    //getters and abstract setters
    public abstract void setViewModel(@Nullable CampusViewModel ViewModel);

    @Nullable
    public CampusViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CampusFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampusFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CampusFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new root stays detached.
        return ViewDataBinding.<CampusFragmentLayoutBinding>inflateInternal(inflater, R.layout.campus_fragment_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CampusFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CampusFragmentLayoutBinding>inflateInternal(inflater, R.layout.campus_fragment_layout, root, attachToRoot, component);
    }
    /**
     * The view must be the root of an inflated campus_fragment_layout.
     */
    public static CampusFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CampusFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for campus_fragment_layout being of this type.
        return (CampusFragmentLayoutBinding) bind(component, view, R.layout.campus_fragment_layout);
    }
}
