/*
 * Concrete binding for the goods list layout. It finds the layout's views by id, hands them to the
 * parent's final fields and tracks whether a rebind is pending. The static id table assigns each
 * view id a slot in the array that mapBindings fills, with slot 0 reserved for the root
 * ConstraintLayout. The private constructor casts each slot to its view type. No variables or
 * observed fields are declared, so executeBindings only has to clear the dirty flag that
 * invalidateAll sets.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.mall.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGoodsListBindingImpl extends ActivityGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared, so null is passed on to mapBindings.
        sIncludes = null;
        // Each number is an index into the bindings array. It must be between 1 and 6, because 7
        // is the array size passed to mapBindings and slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_list_frg_top_name_layout, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.goods_title, 3);
        sViewsWithIds.put(R.id.goods_tab, 4);
        sViewsWithIds.put(R.id.goods_smartRefresh, 5);
        sViewsWithIds.put(R.id.goods_recyclerView, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 (all bits set), so a new binding reports pending bindings before anything runs.
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast index must match sViewsWithIds. For example, goods_recyclerView is mapped to
        // 6, so bindings[6] is cast to RecyclerView. The local field count is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
                , (TabLayout) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag is only needed while the views are being mapped, so it is cleared.
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and, through requestRebind, schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the object's lock because hasPendingBindings and
            // executeBindings read or clear it, possibly from another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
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
        // The local field count is 0, so there is no observed field whose change could require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply. Resetting the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
