/*
 * Builds the picture preview binding from its root. mapBindings fills two slots, the root
 * FrameLayout and the ViewPager2, and the base class keeps them as rootLayout and viewPager. With
 * nothing to bind, the dirty flag is the whole state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.privera.kingergarten.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.R;

/**
 * activity_pic_preview has no variables: slot 0 is the root, the others are found by id.
 */
public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    public ActivityPicPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPicPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // rootLayout is slot 0, which is the root view itself; its tag is cleared after
        // mapBindings has already read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag field's all-ones initializer has already run here, because Java runs field
        // initializers before the constructor body no matter where they appear in the class.
        // invalidateAll then sets the flag to 1, so hasPendingBindings returns true until the
        // first executeBindings.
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
