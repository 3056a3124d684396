/*
 * Declares the QR-code screen's scanner view and its bindable click handler, plus static inflate
 * and bind entry points for activity_q_r_code. The subclass's setEventHandler writes the handler
 * field and also flags a rebind. getEventHandler reads the field directly.
 */
package com.privera.kingergarten.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.privera.kingergarten.common.R;
import com.privera.kingergarten.common.qrcode.QRCodeActivity;

/**
 * Base binding for activity_q_r_code: the scanner view and the click handler for the close and
 * album buttons.
 */
public abstract class ActivityQRCodeBinding extends ViewDataBinding {
    @NonNull
    public final ZXingView zxingView;

    /**
     * The handler is null until setEventHandler is called. The subclass reads it at each click,
     * not at binding time.
     */
    @Bindable
    protected QRCodeActivity.ClickHandler mEventHandler;

    protected ActivityQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ZXingView zxingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zxingView = zxingView;
    }

    /**
     * This is abstract so that the subclass can also mark the handler dirty and notify observers
     * when it changes.
     */
    public abstract void setEventHandler(@Nullable QRCodeActivity.ClickHandler eventHandler);

    @Nullable
    public QRCodeActivity.ClickHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQRCodeBinding>inflateInternal(inflater, R.layout.activity_q_r_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQRCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view's root tag is not layout/activity_q_r_code_0, the mapper throws
        // IllegalArgumentException.
        return (ActivityQRCodeBinding)bind(component, view, R.layout.activity_q_r_code);
    }
}
