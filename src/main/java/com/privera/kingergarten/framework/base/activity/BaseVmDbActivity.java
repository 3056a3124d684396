package com.privera.kingergarten.framework.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity base: binds getLayoutId() with DataBindingUtil and creates the view model named by the
 * class's first type argument. Java, so that subclasses may declare their own properties named
 * like the fields below (Kotlin properties would clash).
 * Order in onCreate: onPrepareIntent/handleIntent, binding, view model, setStatusBar, initView,
 * initListener, createLiveObserver, initViewObservable.
 */
public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {
    // One view model and one binding, under the names the subclasses use.
    protected VM mViewModel, viewModel, mStateViewModel, stateViewModel;
    protected DB mDataBind, binding, viewBinding, mBinding;

    public int getLayoutId() {
        return layoutId();
    }

    public int layoutId() {
        return 0;
    }

    public DB getBinding() {
        return mDataBind;
    }

    public DB dataBinding() {
        return mDataBind;
    }

    public VM stateViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Route extras into the screen's @Autowired fields (its X$$ARouter$$Autowired injector).
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        onPrepareIntent(getIntent());
        handleIntent(getIntent());
        DB db = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBind = binding = viewBinding = mBinding = db;
        if (db != null) db.setLifecycleOwner(this);
        VM vm = createViewModel();
        mViewModel = viewModel = mStateViewModel = stateViewModel = vm;
        vm.getShowDialog().observe(this, this::showToast);
        vm.getDismissDialog().observe(this, it -> dismissLoading());
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBar(savedInstanceState);
        initView(savedInstanceState);
        initListener();
        createLiveObserver();
        initViewObservable();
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
        return (VM) new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Reads the starting intent's extras; runs before the layout is bound. */
    public void onPrepareIntent(Intent intent) {
    }

    public void handleIntent(Intent intent) {
    }

    public void setStatusBar(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void createLiveObserver() {
    }

    public void initViewObservable() {
    }

    /** Shows the loading dialog with the message (BaseActivity implements it). */
    public void showToast(String message) {
    }

    public void showLoading() {
        showToast("");
    }

    public void dismissLoading() {
    }

    /**
     * Whether the screen subscribes to EventBus while alive. Subclasses answer under any of the
     * names below.
     */
    public boolean isRegisterEventBus() {
        return isImmersive() || isImmersiveEnabled() || isSwipeEnabled() || isSwipeBackEnabled()
                || isBackEnabled() || hasHeader() || shouldEnableDataBinding();
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isImmersiveEnabled() {
        return false;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public boolean hasHeader() {
        return false;
    }

    public boolean shouldEnableDataBinding() {
        return false;
    }
}
