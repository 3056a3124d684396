/*
 * Declares the views and bindable variables of the baby detail fragment layout, and leaves the
 * variable setters to a subclass. Static inflate and bind methods create a binding for
 * R.layout.home_fragment_baby_detail_layout, and the overloads without a component use
 * DataBindingUtil's default component. Callers then pass a click handler and a view model through
 * the setters, and the subclass turns these into view updates.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.fragment.HomeBabyDetailFragment;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;
import com.privera.kingergarten.home.widget.DPTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Subclasses pass every view reference through the constructor, so the public fields are final and
 * set once.
 */
public abstract class HomeFragmentBabyDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView titleText;
    /**
     * This is the binding of an included header layout, not a view, so header variables are set
     * through it.
     */
    @NonNull
    public final HomeFragmentBabyHeaderLayoutBinding headerBinding;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final FrameLayout playerFrame;
    @NonNull
    public final ImageView sendImage;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final ConstraintLayout editBodyLayout;
    @NonNull
    public final ClassicsHeader refreshHeader;
    @NonNull
    public final View playerLine;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView playerLineImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ConstraintLayout topBarLayout;
    @NonNull
    public final DPTextView sendText;
    /**
     * Subclass setters write this field and also mark the binding dirty. Assigning the field
     * directly skips that rebind.
     */
    @Bindable
    public HomeBabyDetailFragment.ClickHandler mDetailHandler;
    @Bindable
    public BabyInfoViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class and sizes the observable slots that the subclass
     * registers.
     */
    public HomeFragmentBabyDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, TextView titleText, HomeFragmentBabyHeaderLayoutBinding headerBinding, ImageView backImage, FrameLayout playerFrame, ImageView sendImage, RelativeLayout bodyLayout, EditText inputEditText, ConstraintLayout editBodyLayout, ClassicsHeader refreshHeader, View playerLine, CircleImageView avatarImage, ImageView playerLineImage, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, SmartRefreshLayout smartRefreshLayout, ConstraintLayout topBarLayout, DPTextView sendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.headerBinding = headerBinding;
        this.backImage = backImage;
        this.playerFrame = playerFrame;
        this.sendImage = sendImage;
        this.bodyLayout = bodyLayout;
        this.inputEditText = inputEditText;
        this.editBodyLayout = editBodyLayout;
        this.refreshHeader = refreshHeader;
        this.playerLine = playerLine;
        this.avatarImage = avatarImage;
        this.playerLineImage = playerLineImage;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBarLayout = topBarLayout;
        this.sendText = sendText;
    }

    /**
     * The subclass applies the handler to the header binding and its click callbacks on the next
     * rebind.
     */
    public abstract void setDetailHandler(@Nullable HomeBabyDetailFragment.ClickHandler DetailHandler);
    /**
     * Returns the last value passed to setDetailHandler, or null if none was set.
     */
    @Nullable
    public HomeBabyDetailFragment.ClickHandler getDetailHandler() {
        return mDetailHandler;
    }

    public abstract void setViewModel(@Nullable BabyInfoViewModel ViewModel);
    @Nullable
    public BabyInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout params are not resolved
     * against a container.
     */
    @NonNull
    public static HomeFragmentBabyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return HomeFragmentBabyDetailLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, with an explicit binding component; null is allowed.
     */
    @Deprecated
    @NonNull
    public static HomeFragmentBabyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeFragmentBabyDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_baby_detail_layout, null, false, component);
    }

    /**
     * root supplies the layout params; when attachToRoot is true the inflated view is also added
     * to root.
     */
    @NonNull
    public static HomeFragmentBabyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return HomeFragmentBabyDetailLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBabyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (HomeFragmentBabyDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_baby_detail_layout, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from this layout. The layout id is passed so the library can
     * pick the matching implementation.
     */
    public static HomeFragmentBabyDetailLayoutBinding bind(@NonNull View view) {
        return HomeFragmentBabyDetailLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBabyDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeFragmentBabyDetailLayoutBinding) ViewDataBinding.bind(component, view, R.layout.home_fragment_baby_detail_layout);
    }
}
