/*
 * Binds activity_encyclopedia_detail, which has no variables of its own but includes
 * birth_comment_editview_layout as a child binding. Invalidation, pending checks, the lifecycle
 * owner and each binding pass are passed on to that child. The child's changes come back through
 * onFieldChange as local field 0. The pass sets no views of this layout.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.BindingVariables;
import com.privera.kingergarten.birth.R;

public class ActivityEncyclopediaDetailBindingImpl extends ActivityEncyclopediaDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;static {
        // 8 matches the bindings array length. The include sits under the view in slot 0, its
        // binding goes to slot 1, and its layout is birth_comment_editview_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"birth_comment_editview_layout"},
            new int[] {1},
            new int[] {com.privera.kingergarten.birth.R.layout.birth_comment_editview_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids map the remaining six views to slots 2 to 7.
        sViewsWithIds.put(R.id.topbar_view, 2);
        sViewsWithIds.put(R.id.menu_iv, 3);
        sViewsWithIds.put(R.id.viewLine, 4);
        sViewsWithIds.put(R.id.kinger_webView, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.group, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ActivityEncyclopediaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEncyclopediaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the contained comment binding, with local id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.privera.kingergarten.birth.databinding.BirthCommentEditviewLayoutBinding) bindings[1]
            , (com.privera.kingergarten.common.web.widget.KingerWebView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Registers commentEditview as a child so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.commentEditview);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind of this binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both rebind fully on the next pass.
        commentEditview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the child has pending bindings.
        if (commentEditview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports true, although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        commentEditview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommentBindingChanged((com.privera.kingergarten.birth.databinding.BirthCommentEditviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCommentBindingChanged(com.privera.kingergarten.birth.databinding.BirthCommentEditviewLayoutBinding CommentBinding, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                // Bit 0x1 only keeps hasPendingBindings true; executeBindings clears it without
                // testing it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(commentEditview);
    }
}
