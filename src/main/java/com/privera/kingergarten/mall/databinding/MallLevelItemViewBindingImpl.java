/*
 * Binds a GoodType bean to a five-view list item. The constructor maps the views and marks
 * everything dirty. setGoodType stores the bean and sets a dirty bit, and executeBindings later
 * reads the bean and pushes its name, selected state and tag visibility into the views. The dirty
 * bits are guarded by locking on the instance, and executeBindings takes and clears them before it
 * touches any view.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.mall.BR;

public class MallLevelItemViewBindingImpl extends MallLevelItemViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new goodType and bit 0x2 marks a full invalidation; the initial -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MallLevelItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are looked up; with no includes and no id map, indices 0 to 4 fill the
        // bindings array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MallLevelItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views show an empty state (null text, hidden marker and
        // tag) even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced; executeBindings
                // masks with 0x3 and treats both bits alike, so nothing is lost.
                mDirtyFlags = 0x2L;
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
        // Only the goodType id is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (BR.goodType == variableId) {
            setGoodType((com.privera.kingergarten.mall.bean.GoodType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodType(@Nullable com.privera.kingergarten.mall.bean.GoodType GoodType) {
        // The bean is stored outside the lock; the 0x1 bit then makes the next executeBindings
        // re-read it.
        this.mGoodType = GoodType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goodType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setGoodType that arrives
            // during the bind sets a fresh bit and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean goodTypeChoose = false;
        java.lang.String goodTypeName = null;
        int goodTypeChooseViewVISIBLEViewGONE = 0;
        int goodTypeShowTagViewVISIBLEViewGONE = 0;
        boolean goodTypeShowTag = false;
        com.privera.kingergarten.mall.bean.GoodType goodType = this.mGoodType;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null and both booleans false, so the text is cleared
                // and both optional views go GONE.
                if (goodType != null) {
                    // read goodType.name
                    goodTypeName = goodType.getName();
                    // read goodType.showTag
                    goodTypeShowTag = goodType.getShowTag();
                    // read goodType.choose
                    goodTypeChoose = goodType.getChoose();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodTypeShowTag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodTypeChoose) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read goodType.showTag ? View.VISIBLE : View.GONE
                goodTypeShowTagViewVISIBLEViewGONE = ((goodTypeShowTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read goodType.choose ? View.VISIBLE : View.GONE
                goodTypeChooseViewVISIBLEViewGONE = ((goodTypeChoose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, choose true, showTag false and name "A" give: view 1 marked selected, view
        // 2 VISIBLE, text "A" on view 3, and view 4 GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageSelected(this.mboundView1, goodTypeChoose);
            this.mboundView2.setVisibility(goodTypeChooseViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodTypeName);
            this.mboundView4.setVisibility(goodTypeShowTagViewVISIBLEViewGONE);
        }
    }
}
