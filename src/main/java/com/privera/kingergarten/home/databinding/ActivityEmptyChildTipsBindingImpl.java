/*
 * Concrete binding for the empty-child-tips layout that routes clicks on five views to the handler
 * variable. The constructor maps eight slots, keeps the containers and the image privately, and
 * creates one OnClickListener per callback id; executeBindings attaches them only when the 0x2 bit
 * is set, which happens on construction and invalidateAll. A click reaches
 * _internalCallbackOnClick with its id, which reads mHandler at that moment and calls the matching
 * navigator method, doing nothing while the handler is null. mDirtyFlags, guarded by the instance
 * lock, records a handler change (0x1) or a full rebind (0x2).
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.EmptyChildTipsActivity;

import callback.OnClickListener;

public class ActivityEmptyChildTipsBindingImpl extends ActivityEmptyChildTipsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header and the guideline are found by view id; they take slots 6 and 7, after
        // slots 0 to 5 used by views found by binding tag, so mapBindings gets a size of 8.
        sViewsWithIds.put(R.id.topbar_view, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityEmptyChildTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 8 slots in one walk of the tree, using the tags for slots 0 to 5
        // and the id table for 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEmptyChildTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view located by tag has that tag cleared once it is stored, including tipsText
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        // Sets 0x2, so the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings tests just 0x2, so a pending
                // handler bit needs no preserving.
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
        // Only BR.handler is recognised; any other id returns false, and a value that is not a
        // ChildTypeNavigator fails the cast with ClassCastException.
        if (BR.handler == variableId) {
            setHandler((EmptyChildTipsActivity.ChildTypeNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable EmptyChildTipsActivity.ChildTypeNavigator Handler) {
        // No bound view reads the handler directly, so the 0x1 bit does not trigger any work in
        // executeBindings; clicks pick up the new value straight from this field.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the handler property are told before the rebind is requested.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so this block runs; a later setHandler
        // leaves only 0x1, so the block is skipped because the listeners never change.
        if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback2);
        this.mboundView2.setOnClickListener(mCallback16);
        this.mboundView3.setOnClickListener(mCallback3);
        this.mboundView4.setOnClickListener(mCallback4);
        this.tipsText.setOnClickListener(mCallback5);
        }
    }

    // dispatches a click from one of the bound views to the handler, by callback id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // Reading the field once into a local keeps the null check and the call on the
                // same instance even if setHandler runs meanwhile.
                EmptyChildTipsActivity.ChildTypeNavigator handler = mHandler;
                if (handler != null) {
                    handler.openPregnancy();
                }
                break;
            }
            case 2: {
                EmptyChildTipsActivity.ChildTypeNavigator handler = mHandler;
                if (handler != null) {
                    handler.openBoyChildren();
                }
                break;
            }
            case 3: {
                EmptyChildTipsActivity.ChildTypeNavigator handler = mHandler;
                if (handler != null) {
                    handler.openGirlChildren();
                }
                break;
            }
            // The image (id 4) and the tips text (id 5) both lead to requestStoragePermissions.
            case 4: {
                EmptyChildTipsActivity.ChildTypeNavigator handler = mHandler;
                if (handler != null) {
                    handler.requestStoragePermissions();
                }
                break;
            }
            case 5: {
                EmptyChildTipsActivity.ChildTypeNavigator handler = mHandler;
                if (handler != null) {
                    handler.requestStoragePermissions();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
