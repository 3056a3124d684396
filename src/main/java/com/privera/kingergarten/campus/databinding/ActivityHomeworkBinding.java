/*
 * Abstract data-binding type for the activity_homework layout. It holds final references to seven
 * views and two bindable variables, a HomeworkActions click proxy and a HomeworkViewModel, with
 * getters and abstract setters for a subclass to implement. Static inflate and bind methods create
 * or attach a binding for that layout; the overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.HomeworkActivity;
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * HomeworkActivity的DataBinding声明
 */
public abstract class ActivityHomeworkBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once in the constructor, from views the subclass has already
     * located in the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout topLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView typeRecyclerView;
    @NonNull
    public final RecyclerView homeworkRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass setter writes this field directly, and the getter returns whatever was last
     * set, including null.
     */
    @Bindable
    public com.privera.kingergarten.campus.activity.HomeworkActivity.HomeworkActions mClickProxy;

    @Bindable
    public HomeworkViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes the slots for the observables the
     * subclass watches. The view arguments are stored without null checks.
     */
    public ActivityHomeworkBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      ConstraintLayout rootLayout,
                                      FrameLayout topLayout,

                                      LinearLayout timeLayout,
                                      ImageView ivBack,
                                      RecyclerView typeRecyclerView,
                                      RecyclerView homeworkRecyclerView,
                                      SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.timeLayout = timeLayout;
        this.ivBack = ivBack;
        this.typeRecyclerView = typeRecyclerView;
        this.homeworkRecyclerView = homeworkRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public HomeworkViewModel getViewModel() {
        return mViewModel;
    }



    @Nullable
    public com.privera.kingergarten.campus.activity.HomeworkActivity.HomeworkActions getClickProxy() {
        return mClickProxy;
    }

    /**
     * ActivityHomeworkBindingImpl implements this by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable HomeworkViewModel viewModel);



    public abstract void setClickProxy(@Nullable HomeworkActivity.HomeworkActions clickProxy);

    @NonNull
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_homework, attaches it to root only when
        // attachToRoot is true, and returns its binding; the generic return type removes the need
        // for a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework, null, false, component);
    }

    public static ActivityHomeworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against R.layout.activity_homework. The cast assumes the
        // view comes from that layout.
        return (ActivityHomeworkBinding)bind(component, view, R.layout.activity_homework);
    }
}
