/*
 * Runs a fragment's setup in a fixed order. The binding is inflated in onCreateView; in
 * onViewCreated the view model is created, its dialog events are observed, and then the subclass
 * hooks run. The first resume after each view creation posts a delayed lazy load that runs
 * registerEventBus and lazyLoadData once, but only if the fragment is still resumed when it fires.
 * Because isFirst is reset with every new view, a recreated view loads again. The attaching
 * activity is kept in mActivity.
 */
package com.privera.kingergarten.framework.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment base: binds getLayoutId() with DataBindingUtil.inflate and creates the view model named
 * by the class's first type argument (Java for the same reason as BaseVmDbActivity).
 * onViewCreated: initView, initListener, createObserver, initData; the first resume then runs
 * registerEventBus and lazyLoadData after getDelayMillis().
 */
public abstract class BaseVmDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {
    protected VM mViewModel, viewModel;
    protected DB mDataBind, binding;
    protected FragmentActivity mActivity;
    private boolean isFirst = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable lazyLoad = () -> {
        // A fragment paused before the delay ends skips the load. isFirst stays true, so the next
        // onResume posts the load again.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            isFirst = false;
            registerEventBus();
            lazyLoadData();
        }
    };

    public int getLayoutId() {
        return layoutId();
    }

    public int layoutId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Hosting this fragment in a context that is not a FragmentActivity throws
        // ClassCastException here.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DB db = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBind = binding = db;
        // When the layout has no binding, DataBindingUtil returns null and the layout is inflated
        // plainly. mDataBind and binding then stay null, so subclasses must check for null before
        // using them.
        return db != null ? db.getRoot() : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFirst = true;
        if (mDataBind != null) mDataBind.setLifecycleOwner(getViewLifecycleOwner());
        // A view model is requested for each new view, but ViewModelProvider(this) is scoped to
        // the fragment, so a recreated view gets the same instance back.
        VM vm = createViewModel();
        mViewModel = viewModel = vm;
        vm.getShowDialog().observe(getViewLifecycleOwner(), this::showToast);
        vm.getDismissDialog().observe(getViewLifecycleOwner(), it -> hideLoading());
        initView(savedInstanceState);
        initListener();
        createObserver();
        initData();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> c = getClass();
        while (c != null) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                    return new ViewModelProvider(this).get((Class<VM>) arg);
                }
            }
            c = c.getSuperclass();
        }
        // Without a concrete view model type, a plain BaseViewModel is used.
        return (VM) new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            // Removing the pending load first stops a second resume within the delay from queuing
            // a second load.
            handler.removeCallbacks(lazyLoad);
            handler.postDelayed(lazyLoad, getDelayMillis());
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending load so that it never runs after the view is destroyed.
        handler.removeCallbacks(lazyLoad);
        super.onDestroyView();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void createObserver() {
    }

    public void initData() {
    }

    /** First-visible load; BaseFragment also subscribes to EventBus here. */
    public void registerEventBus() {
    }

    public void lazyLoadData() {
    }

    public long getDelayMillis() {
        return 0L;
    }

    /** Shows the loading dialog with the message (BaseFragment implements it). */
    public void showToast(String message) {
    }

    public void hideLoading() {
    }
}
