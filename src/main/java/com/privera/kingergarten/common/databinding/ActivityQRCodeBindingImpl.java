/*
 * Connects the QR-code screen's close icon and album text to the bound click handler. mapBindings
 * fills four slots: the root, the two clickable views, and the scanner found by id. Two dirty bits
 * drive binding: 0x1 when the handler changes and 0x2 for a full invalidate. executeBindings
 * attaches the two fixed listeners only on a 0x2 pass, and each click reaches
 * _internalCallbackOnClick, which reads the handler at that moment.
 */
package com.privera.kingergarten.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.BR;
import com.privera.kingergarten.common.R;

import callback.OnClickListener;

/**
 * Binds activity_q_r_code: binding_1 (close) and binding_2 (album) call the event handler
 * through click callbacks 1 and 2.
 */
public class ActivityQRCodeBindingImpl extends ActivityQRCodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the only view found by id; slots 1 and 2 are the views the class comment names
        // binding_1 and binding_2.
        sViewsWithIds.put(R.id.zxingView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityQRCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQRCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.OnClickListener(this, 1);
        // The ids 1 above and 2 here must match the sourceId cases in _internalCallbackOnClick.
        mCallback2 = new callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value drops any pending 0x1 bit. The 0x2 pass that follows sets
                // both listeners, and clicks read the handler at click time anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventHandler == variableId) {
            // A value of the wrong type throws ClassCastException, and any other variable id is
            // reported as not set.
            setEventHandler((com.privera.kingergarten.common.qrcode.QRCodeActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.privera.kingergarten.common.qrcode.QRCodeActivity.ClickHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next executeBindings clears the flags without
            // touching the views. For example, a handler set after the first bind leaves the flags
            // at 0x1, and the listeners stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's eventHandler property see the change.
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the view
            // updates raises a new flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read when clicked, so the listeners are set once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once means the null check and the call use the same handler, even if
        // setEventHandler runs in between.
        com.privera.kingergarten.common.qrcode.QRCodeActivity.ClickHandler eventHandler = mEventHandler;
        // Before a handler is set, a click on either view does nothing.
        if (eventHandler == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // eventHandler.closeActivity()
                eventHandler.closeActivity();
                break;
            }
            case 2: {
                // eventHandler.requestStoragePermissions()
                eventHandler.requestStoragePermissions();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
