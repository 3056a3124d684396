/*
 * A concrete binding for the circle details layout that only locates views. No values are bound,
 * no variables are kept and no observables are registered. The constructor maps the inflated tree
 * into a 19-slot array, hands the eighteen views with ids to the base class and keeps the untagged
 * root itself. invalidateAll marks one pending pass, and executeBindings just clears it.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.home.R;

public class ActivityCircleDetailsBindingImpl extends ActivityCircleDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to its slot in the bindings array. Slot 0 is left for the root, which
        // mapBindings finds by its binding tag.
        sViewsWithIds.put(R.id.topbar_view, 1);
        sViewsWithIds.put(R.id.detail_more_iv, 2);
        sViewsWithIds.put(R.id.nestedscrollview, 3);
        sViewsWithIds.put(R.id.details_time_tv, 4);
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.audio_player, 7);
        sViewsWithIds.put(R.id.detail_content_tv, 8);
        sViewsWithIds.put(R.id.detail_label_recyclerView, 9);
        sViewsWithIds.put(R.id.detail_publisher_with_createtime_tv, 10);
        sViewsWithIds.put(R.id.detail_praise_iv, 11);
        sViewsWithIds.put(R.id.detail_praise_list, 12);
        sViewsWithIds.put(R.id.detail_comment_ll, 13);
        sViewsWithIds.put(R.id.detail_comment_iv, 14);
        sViewsWithIds.put(R.id.detail_comment_list, 15);
        sViewsWithIds.put(R.id.edit_body_cl, 16);
        sViewsWithIds.put(R.id.detail_tv_send, 17);
        sViewsWithIds.put(R.id.detail_ed_input, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCircleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots hold the root plus the 18 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCircleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is ever registered. The views are
        // passed in the base class's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (com.privera.kingergarten.home.audio.AudioPlayer) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.privera.kingergarten.home.widget.circle.HomeCommentListView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.privera.kingergarten.home.widget.circle.HomeExpandTextView) bindings[8]
            , (android.widget.EditText) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.privera.kingergarten.home.widget.circle.HomePraiseListView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.privera.kingergarten.home.widget.DPTextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[1]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the binding marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
            // Accepts every variable id with true but stores nothing, since this binding has no
            // variable fields.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
