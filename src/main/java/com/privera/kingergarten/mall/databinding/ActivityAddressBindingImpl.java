/*
 * Wires the address screen's back icon and add button to AddressActivity.ClickHandler and tracks
 * whether a rebind is pending. The constructor locates the views, creates two click listeners and
 * calls invalidateAll. invalidateAll's 0x2 flag makes the first executeBindings attach those
 * listeners. mDirtyFlags is shared state guarded by synchronized(this): setListener and
 * invalidateAll set bits, and executeBindings takes and clears them.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.OnClickListener;

import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;

/**
 * One _internalCallbackOnClick serves both clickable views; the source id given to each OnClickListener tells
 * them apart.
 */
public class ActivityAddressBindingImpl extends ActivityAddressBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to binding slots 3 to 5. Slots 0 to 2 hold the root and the views
        // tagged in the layout, giving six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_frg_top_name_layout, 3);
        sViewsWithIds.put(R.id.smartRefresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.privera.kingergarten.mall.widget.DrawableCenterTextView mboundView2;
    // listener
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The constructor gives mCallback2 source id 1, which leads to onBackClick, and mCallback3
     * source id 2, which leads to onAddClick.
     */
    private final android.view.View.OnClickListener mCallback3;

    // ViewModel Setter
    @Override
    public void setListener(@Nullable com.privera.kingergarten.mall.activity.AddressActivity.ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings because _internalCallbackOnClick reads listener on every
            // click; the rebind request does no view work for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView2 arrives with sourceId 2 and calls onAddClick. An id other
        // than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // Copied to a local, so a concurrent setListener(null) cannot take effect between
                // the null check and the call.
                com.privera.kingergarten.mall.activity.AddressActivity.ClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                com.privera.kingergarten.mall.activity.AddressActivity.ClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onAddClick();
                }
                break;
            }
        }
    }
    public ActivityAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, matching onFieldChange, which returns false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings used only to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.privera.kingergarten.mall.widget.DrawableCenterTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on root, so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Replaces the all-ones initial mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings never
                // reads that bit.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.listener == variableId) {
            setListener((com.privera.kingergarten.mall.activity.AddressActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a flag set while the views below
            // are written is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached on the first pass and left in
        // place after that.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
