/*
 * Concrete binding for the VIP layout. mapBindings fills an array using the static id table, with
 * slot 0 for the root ConstraintLayout. The private constructor casts four slots into the parent's
 * view fields. A dirty flag, set by invalidateAll and cleared by executeBindings, tells
 * hasPendingBindings whether a pass is still due. No variables are bound, so the pass does nothing
 * else.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMallVipBindingImpl extends ActivityMallVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts to describe.
        sIncludes = null;
        // The indices 1 to 4 index the array and must stay below its size, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_frg_top_name_layout, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks a new binding as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityMallVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMallVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: for example, smartRefresh maps to 3 and recyclerView to 4, so
        // bindings[3] is the SmartRefreshLayout and bindings[4] the RecyclerView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (FrameLayout) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed after mapping. setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Changed only under the lock shared with the other flag accessors.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, including the initial -1, reports pending work.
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
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no expression is bound.
            mDirtyFlags = 0;
        }
    }
}
