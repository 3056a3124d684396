/*
 * Builds the concrete binding for activity_q_r_code_error, a layout with no variables and no
 * observed fields. mapBindings walks the inflated tree once and fills a four-slot array: slot 0
 * holds the root LinearLayout, and slots 1 to 3 hold the views that sViewsWithIds maps there. The
 * constructor passes those slots up to the base class, then calls invalidateAll to set a dirty bit
 * and request a rebind. executeBindings only clears that bit, because no view is bound to data.
 */
package com.privera.kingergarten.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.R;

/**
 * activity_q_r_code_error has no variables: slot 0 is the root, the others are found by id.
 */
public class ActivityQRCodeErrorBindingImpl extends ActivityQRCodeErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: topBarView is bindings[1],
        // codeResultText bindings[2] and copyContentText bindings[3]. The size 4 given to
        // mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBarView, 1);
        sViewsWithIds.put(R.id.codeResultText, 2);
        sViewsWithIds.put(R.id.copyContentText, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQRCodeErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQRCodeErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange ignoring every change and returning false.
        super(bindingComponent, root, 0
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings read; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; executeBindings resets it to 0, so
                // hasPendingBindings reports true from here until the next binding pass.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
