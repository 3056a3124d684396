/*
 * Fills the seventeen view fields of the goods specification dialog binding from one walk of the
 * inflated tree and tracks whether a binding pass is pending. The static table maps each view id
 * to a slot, and mapBindings puts every matching view into an eighteen-slot array with the root
 * LinearLayout in slot 0. The private constructor hands those slots to the superclass in its
 * parameter order. The layout has no variables or watched fields, so executeBindings only resets
 * the dirty flags that invalidateAll sets.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.mall.R;

public class MallGoodsSpecificationDialogLayoutBindingImpl extends MallGoodsSpecificationDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 17 without gaps, so the array passed to mapBindings needs 18
        // entries; adding a view means a new slot here, a larger size and a matching cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_base_info, 1);
        sViewsWithIds.put(R.id.details_select_info_group, 2);
        sViewsWithIds.put(R.id.detail_select_name, 3);
        sViewsWithIds.put(R.id.details_select_price, 4);
        sViewsWithIds.put(R.id.details_select_vip_price, 5);
        sViewsWithIds.put(R.id.details_close, 6);
        sViewsWithIds.put(R.id.details_select_image_group, 7);
        sViewsWithIds.put(R.id.details_select_image, 8);
        sViewsWithIds.put(R.id.details_select_specification, 9);
        sViewsWithIds.put(R.id.details_specification_item_flow, 10);
        sViewsWithIds.put(R.id.fl_count_tv, 11);
        sViewsWithIds.put(R.id.fl_remain_count_tv, 12);
        sViewsWithIds.put(R.id.fl_edit, 13);
        sViewsWithIds.put(R.id.iv_sub, 14);
        sViewsWithIds.put(R.id.tv_commodity_show_num, 15);
        sViewsWithIds.put(R.id.iv_add, 16);
        sViewsWithIds.put(R.id.choice_confirm, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MallGoodsSpecificationDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MallGoodsSpecificationDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: choiceConfirm comes first
        // but its id is slot 17, and detailSelectName is second with slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.privera.kingergarten.common.view.flow.SingleButtonFlowButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first queued pass starts only after every field and the root tag are
        // set.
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
        boolean variableSet = true;
            // Accepts any variable id and ignores the value, since this layout declares none to
            // store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there are no observed objects whose changes need a rebind.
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
