/*
 * Wraps an inflated activity_encyclopedia_list view tree. It finds the header, refresh layout and
 * list by id and hands them to the parent binding's constructor. The dirty flag starts set, so the
 * constructor schedules one rebind, and since the layout binds no expressions, that pass only
 * clears the flag.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.birth.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the view references of activity_encyclopedia_list. It has no expressions, so binding only clears the dirty
 * flag.
 */
public class ActivityEncyclopediaListBindingImpl extends ActivityEncyclopediaListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills: slot 0 is the root, and
        // slots 1 to 3 are the header, refresh layout and list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbarView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEncyclopediaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three id-mapped views, and it must cover slot 3, the
        // highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEncyclopediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (SmartRefreshLayout) bindings[2]
            , (CommonHeaderView) bindings[1]
            );
        setRootTag(root);
        // Runs last so the views are stored before a rebind is requested.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
    }
}
