/*
 * Concrete binding for the body info layout, where no view carries a binding expression. The root
 * and the four ids in sViewsWithIds are resolved into a five-slot array, and the view model is
 * stored when it is set. executeBindings only clears the dirty bits, since there are no view
 * values to update.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityBodyInfoBindingImpl extends ActivityBodyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers are the array indices the constructor casts: 1 header, 2 add text, 3
        // indicator, 4 pager, with the root at 0.
        sViewsWithIds.put(R.id.topbar_view, 1);
        sViewsWithIds.put(R.id.add_tv, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBodyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBodyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MagicIndicator) bindings[3]
            , (CommonHeaderView) bindings[1]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags' field initializer runs before this constructor body, so the 0x2 set by
        // invalidateAll replaces the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. hasPendingBindings stays true until executeBindings
                // zeroes it.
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
        // Only the layout variable named viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setBodyInfoViewModel((BodyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBodyInfoViewModel(@Nullable BodyInfoViewModel BodyInfoViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested. executeBindings
        // reads nothing from this field.
        this.mBodyInfoViewModel = BodyInfoViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the bits makes hasPendingBindings report false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
