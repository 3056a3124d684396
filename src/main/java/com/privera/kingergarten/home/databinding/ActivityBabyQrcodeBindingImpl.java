/*
 * Wires the share and save text views of the QR code screen to a click proxy. The two listeners
 * are attached once, on the initial bind, and each click reads mClickProxy when it happens, so
 * replacing the proxy needs no rebind. The proxy bit is set and cleared but never drives any view
 * update. There are no observable fields, so field changes never mark anything dirty.
 */
package com.privera.kingergarten.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.home.R;

import callback.OnClickListener;

public class ActivityBabyQrcodeBindingImpl extends ActivityBabyQrcodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are located by id; slots 0 to 2 (root, share and save) come through layout
        // tags, hence the tag resets in the constructor.
        sViewsWithIds.put(R.id.topbar_view, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.qrcode_cl, 5);
        sViewsWithIds.put(R.id.cardview, 6);
        sViewsWithIds.put(R.id.baby_name_tv, 7);
        sViewsWithIds.put(R.id.baby_birth_day_tv, 8);
        sViewsWithIds.put(R.id.qrcode_iv, 9);
        sViewsWithIds.put(R.id.avatar_iv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBabyQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBabyQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observable fields, which matches the empty onFieldChange and the absence of
        // updateRegistration calls.
        super(bindingComponent, root, 0
            , (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTv.setTag(null);
        this.saveTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only bit executeBindings acts on, so this is what re-attaches the
            // listeners.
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
        // The proxy is accepted under the variable id BR.visibility, the same id setClickProxy
        // notifies; any other id is refused with false.
        if (com.privera.kingergarten.home.BR.visibility == variableId) {
            setClickProxy((com.privera.kingergarten.home.activity.BabyQrcodeActivity.QrcodeActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.privera.kingergarten.home.activity.BabyQrcodeActivity.QrcodeActions ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Example: setting a proxy after the first bind leaves only 0x1 set. executeBindings
            // tests 0x1 & 0x2, which is 0, so no listener is re-set, yet the next click still sees
            // the new proxy through mClickProxy.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.visibility);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every notification returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings turns false as soon as this pass takes
            // the flags.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.shareTv.setOnClickListener(mCallback1);
            this.saveTv.setOnClickListener(mCallback2);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Read at click time; with no proxy set, a tap on share or save does nothing.
                com.privera.kingergarten.home.activity.BabyQrcodeActivity.QrcodeActions clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // callback source to invoke - clickProxy
                    clickProxy.shareQrcodeImage();
                }
                break;
            }
            case 2: {
                com.privera.kingergarten.home.activity.BabyQrcodeActivity.QrcodeActions clickProxy = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    // callback source to invoke - clickProxy
                    clickProxy.requestSaveQrcode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
