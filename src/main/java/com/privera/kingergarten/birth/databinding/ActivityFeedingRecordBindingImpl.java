/*
 * Maps the inflated activity_feeding_record tree onto its typed fields. The four views with ids
 * come from slots 1 to 4 of the array filled by mapBindings, and the root comes from slot 0.
 * Because the layout binds nothing, a rebind only resets the dirty flag, which the constructor
 * sets so the first pass still runs.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.birth.R;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.privera.kingergarten.birth.widget.linedatepicker.DatePickerTimeline;
import com.privera.kingergarten.common.view.CommonHeaderView;

/**
 * Holds the view references of activity_feeding_record. It has no expressions, so binding only clears the dirty
 * flag.
 */
public class ActivityFeedingRecordBindingImpl extends ActivityFeedingRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbarView, 1);
        sViewsWithIds.put(R.id.timeline, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        // Slot numbers are the array indexes the constructor reads, so they must stay unique and
        // below the size 5 passed to mapBindings.
        sViewsWithIds.put(R.id.addTextView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedingRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (DatePickerTimeline) bindings[2]
            , (CommonHeaderView) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root so it does not stay on the view after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the layout has no expressions to track separately.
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
            // Nothing is applied; clearing the flag makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
