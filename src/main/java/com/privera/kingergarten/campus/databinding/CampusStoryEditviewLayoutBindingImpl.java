/*
 * Binds campus_story_editview_layout to its view tree. mapBindings fills four slots: the tagged
 * root FrameLayout in slot 0, then the comment row, the input field and the send button in slots 1
 * to 3 by their ids. The base class keeps the last three views. There are no variables or watched
 * fields, so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it.
 */
package com.privera.kingergarten.campus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.campus.R;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the view references of campus_story_editview_layout. It has no expressions, so binding only clears the dirty
 * flag.
 */
public class CampusStoryEditviewLayoutBindingImpl extends CampusStoryEditviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the array that mapBindings returns. The constructor casts
        // bindings[1] to LinearLayout, so a view with this id that is of another type makes
        // construction throw ClassCastException.
        sViewsWithIds.put(R.id.commentLayout, 1);
        sViewsWithIds.put(R.id.circleEt, 2);
        sViewsWithIds.put(R.id.sendBtn, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CampusStoryEditviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CampusStoryEditviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views as EditText, LinearLayout, TextView, which is slots
        // 2, 1, 3 rather than slot order. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
