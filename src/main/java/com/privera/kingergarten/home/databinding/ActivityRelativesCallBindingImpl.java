/*
 * Fills the relatives-call binding's view fields from the inflated tree and tracks a single
 * pending-rebind flag. mapBindings collects views into a five-slot array. Slot 0 is the root
 * ConstraintLayout, and the ids from sViewsWithIds take slots 1 through 4. The private constructor
 * casts those slots in reverse order to match the parent's parameter list. With no variable fields
 * in this class, executeBindings only clears mDirtyFlags, so hasPendingBindings reports true
 * between invalidateAll and the next pass.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;

public class ActivityRelativesCallBindingImpl extends ActivityRelativesCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar_view, 1);
        sViewsWithIds.put(R.id.next_step_tv, 2);
        sViewsWithIds.put(R.id.hint_tv, 3);
        sViewsWithIds.put(R.id.call_et, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityRelativesCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, because the largest index in sViewsWithIds is 4, plus one; adding a view id
        // there means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRelativesCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (CommonHeaderView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here, and the field starts as all ones, so a binding counts
                // as pending even before this first call.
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
        // No variable fields exist in this class, so nothing is stored and the result is true for
        // any variableId.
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
