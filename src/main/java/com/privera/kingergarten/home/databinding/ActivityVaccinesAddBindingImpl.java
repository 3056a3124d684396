/*
 * Keeps one TextView in step with the text of the view model's info field. setVm and changes to
 * the observed info field only set dirty bits under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads vm.info, moves the field listener to it
 * and pushes its value into the text view. The bits are 0x1 for an info change, 0x2 for a new vm
 * and 0x4 for invalidateAll, and each of them triggers the same full read.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

public class ActivityVaccinesAddBindingImpl extends ActivityVaccinesAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views with ids. Slot 1 is the TextView without an id that shows
        // vm.info, and slot 0 is the root, giving the count of 5.
        sViewsWithIds.put(R.id.topbar_view, 2);
        sViewsWithIds.put(R.id.save_tv, 3);
        sViewsWithIds.put(R.id.vaccines_item_ll, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityVaccinesAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVaccinesAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable field slot, local field 0, which holds vm.info.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id, so this text view can only be reached through this private field.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, which still passes the 0x7 test in executeBindings and so
                // forces a full read.
                mDirtyFlags = 0x4L;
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
        // A variable of another type under the vm id fails with ClassCastException at the cast;
        // any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the vm bit. notifyPropertyChanged then tells listeners of this binding's vm
            // property, and requestRebind schedules executeBindings to read the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the registration made by updateRegistration(0, vmInfo).
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        // Changes on any other slot are not tracked, so false means no rebind is scheduled.
        return false;
    }
    private boolean onChangeVmInfo(com.privera.kingergarten.framework.base.callback.databind.StringObservableField VmInfo, int fieldId) {
        // Only a whole-field change counts. For it the method returns true, which tells the
        // library to schedule a rebind; any other property id returns false and leaves the text as
        // it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // reads below sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel vm = mVm;
        java.lang.String vmInfoGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField vmInfo = null;

        // Example: after setVm(m) the flags are 0x2 and 0x2 & 0x7 is nonzero, so m.getInfo() is
        // read, registered in slot 0 and its value shown.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.info
                    vmInfo = vm.getInfo();
                }
                // Runs even when vmInfo is null, so replacing or clearing vm moves the listener off
                // the old field.
                updateRegistration(0, vmInfo);


                if (vmInfo != null) {
                    // read vm.info.get()
                    vmInfoGet = vmInfo.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // vmInfoGet stays null when vm or vm.info is null.
            TextViewBindingAdapter.setText(this.mboundView1, vmInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.info
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
