/*
 * Keeps four text views and a radio pair in step with VaccinesViewModel through a dirty-bit mask.
 * Field changes, setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * then takes the mask and clears it under the lock, and re-reads and re-applies only the parts
 * whose bits are set. Clicks go through two numbered OnClickListener callbacks that route to the
 * click proxy set by setClickHandler.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.VaccinesDetailsActivity;
import com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel;

import callback.OnClickListener;

/**
 * Binds the vaccine dose detail: name, description and inoculation date from the view model, the
 * state radios ("未接种"/"已接种") both ways; the date text opens the picker (onBackClick), the last
 * text saves (onSubmitClick).
 */
public class ActivityVaccinesDetailsBindingImpl extends ActivityVaccinesDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached by id without data binding, each with its index in the bindings array;
        // indices 0 to 4 are the root and the four bound text views.
        sViewsWithIds.put(R.id.topbar_view, 5);
        sViewsWithIds.put(R.id.details_ll, 6);
        sViewsWithIds.put(R.id.vaccine_radio_group, 7);
        sViewsWithIds.put(R.id.vaccines_radio_unprotected, 8);
        sViewsWithIds.put(R.id.vaccines_radio_inoculated, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1, mboundView2, mboundView3, mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1, mCallback2;

    public ActivityVaccinesDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the count of indexed views: 0 to 4 bound here and 5 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVaccinesDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can watch, one local id each.
        super(bindingComponent, root, 4
            , (CommonHeaderView) bindings[5]
            , (LinearLayout) bindings[6]
            , (RadioGroup) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners: 1 the date text, 2 the save text
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 6, so the first executeBindings applies every value and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone selects every branch in
                // executeBindings: each field and text check includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, until executeBindings takes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable is not part of this
        // layout.
        if (com.privera.kingergarten.home.BR.clickHandler == variableId) {
            setClickHandler((VaccinesDetailsActivity.ClickProxy) variable);
        }
        else if (com.privera.kingergarten.home.BR.viewModel == variableId) {
            setViewModel((VaccinesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable VaccinesDetailsActivity.ClickProxy ClickHandler) {
        // Sets no dirty bit, because the callbacks read clickHandler at click time and a new
        // handler works without a rebind.
        this.clickHandler = ClickHandler;
        notifyPropertyChanged(com.privera.kingergarten.home.BR.clickHandler);
    }
    @Override
    public void setViewModel(@Nullable VaccinesViewModel ViewModel) {
        this.vm = ViewModel;
        synchronized(this) {
            // Bit 4 makes the next pass re-read all four fields from the new view model and
            // re-attach the radio listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.viewModel);
        super.requestRebind();
    }

    /** Local field ids 0-3: name, info, inoculationDate, state. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR.all notifications count; any other id is reported as not handled. Example: a
        // change of inoculationDate, local id 2, sets bit 0x4.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change that arrives during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VaccinesViewModel viewModel = vm;
        // With no view model the fields and values stay null and reach the text views as null.
        StringObservableField[] fields = new StringObservableField[4];
        String[] values = new String[4];
        if (viewModel != null) {
            fields[0] = viewModel.getName();
            fields[1] = viewModel.getInfo();
            fields[2] = viewModel.getInoculationDate();
            fields[3] = viewModel.getState();
        }
        for (int i = 0; i < 4; i++) {
            // 0x50 is bit 4 (new view model) plus bit 6 (first pass), and either one re-registers
            // all four fields. Example: a change of state alone gives 0x8, so only i = 3 is
            // re-read.
            if ((dirtyFlags & ((1L << i) | 0x50L)) != 0) {
                // Ties local id i to this field, so its later changes come back through
                // onFieldChange with that id.
                updateRegistration(i, fields[i]);
                if (fields[i] != null) {
                    values[i] = fields[i].get();
                }
            }
        }
        // 0x51 is the name bit plus 0x50; 0x52, 0x54 and 0x58 select info, date and state the same
        // way.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, values[0]);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, values[1]);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, values[2]);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Any other state text, including null, leaves the radios as they are.
            if ("已接种".equals(values[3])) {
                this.secondRadio.setChecked(true);
            } else if ("未接种".equals(values[3])) {
                this.firstRadio.setChecked(true);
            }
        }
        // Runs only on a new view model or the first pass; a null view model leaves the previous
        // listener in place.
        if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
            BindingAdapters.setCheckChangeListener(this.vaccineRadioGroup, viewModel.getOnCheckedChangeListener());
        }
        // Runs only on the first pass, since both callbacks stay the same for the binding's whole
        // life.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time; with no handler set, the click is dropped.
        VaccinesDetailsActivity.ClickProxy handler = clickHandler;
        if (handler == null) {
            return;
        }
        // These ids match the numbers given in the constructor: 1 is mCallback1 on mboundView3 and
        // 2 is mCallback2 on mboundView4.
        if (sourceId == 1) {
            handler.onBackClick();
        } else if (sourceId == 2) {
            handler.onSubmitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-3 (0x1L-0x8L): vm.name, vm.info, vm.inoculationDate, vm.state
        flag 4 (0x10L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
