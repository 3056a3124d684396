/*
 * Collects the six views of the integral dialog layout into the binding fields and keeps the
 * pending-rebind state. mapBindings walks the tree into a seven-slot array using the static id
 * table, with the root ConstraintLayout in slot 0. The private constructor passes the slots to the
 * superclass in its parameter order. Since nothing is bound from variables, a pass ends by
 * clearing the flags.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.mall.R;

public class MallIntegralDialogLayoutBindingImpl extends MallIntegralDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are used, so mapBindings is given size 7; field names differ from some ids,
        // for example dialog_titleTv fills dialogTitle.
        sViewsWithIds.put(R.id.dialog_titleTv, 1);
        sViewsWithIds.put(R.id.dialog_tips, 2);
        sViewsWithIds.put(R.id.integral_count, 3);
        sViewsWithIds.put(R.id.notNeed, 4);
        sViewsWithIds.put(R.id.single_flow, 5);
        sViewsWithIds.put(R.id.dialog_confrim, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MallIntegralDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MallIntegralDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dialog_confrim holds slot 6 but confirmButton is the first superclass parameter, so
        // bindings[6] is passed first and cast to Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock invalidateAll and executeBindings use, so a flag set from
        // another thread is seen.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
