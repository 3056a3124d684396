/*
 * Binds the blood-type screen. Six text views are wired to click callbacks that forward to the
 * proxy handler, and five BooleanObservableField selections from the view model are mirrored onto
 * five of those views. Each source of change sets one bit in mDirtyFlags under the object lock:
 * 0x1 to 0x10 for the five observed fields, 0x20 for the proxy, 0x40 for the view model and 0x80
 * for a full invalidation. requestRebind leads to executeBindings, which takes and clears the
 * bits, re-reads only the fields whose masks match, re-registers them for change events and passes
 * each value to BindingAdapters.setImageSelected.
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

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.info.BloodActivity;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;

import callback.OnClickListener;

/**
 * Acts as the OnClickListener.Listener for all six callbacks, so every tap comes back through
 * _internalCallbackOnClick carrying the id that its listener was built with.
 */
public class ActivityBloodBindingImpl extends ActivityBloodBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header has no binding expression, so it is found by id and placed in slot 7 of the
        // eight-slot bindings array. Slots 0 to 6 hold the root and the six text views.
        sViewsWithIds.put(R.id.topbar_view, 7);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback is built once with a fixed id from 1 to 6. The id, not the view, decides which
     * handler method runs.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityBloodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-element array: tagged views go into slots 0 to
        // 6, and the header goes into slot 7 via sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBloodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots for local field ids 0 to 4, which are used by
        // updateRegistration and onFieldChange. The array indices must match the layout's tags;
        // for example, tvRhNegative comes from slot 1.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (CommonHeaderView) bindings[7]
            );
        // Clears the binding tags left by inflation now that each view has been resolved.
        this.tvA.setTag(null);
        this.tvB.setTag(null);
        this.tvO.setTag(null);
        this.tvAB.setTag(null);
        this.tvRhPositive.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRhNegative.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after every callback exists, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone matches every mask in executeBindings, so
                // all five fields are re-read and all six listeners are attached. This also
                // overwrites the all-ones starting value during construction.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change and the executeBindings pass that clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither variable changes nothing and returns false.
        if (BR.proxy == variableId) {
            setProxy((BloodActivity.BloodClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setBabyInfoViewModel((BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable BloodActivity.BloodClickHandler Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x20 lies outside the 0xdf mask and is not 0x80, so a new proxy triggers no
            // re-reads and no listener reset. The callbacks read mProxy when tapped, so they pick
            // up the new handler anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }
    @Override
    public void setBabyInfoViewModel(@Nullable BabyInfoViewModel BabyInfoViewModel) {
        this.mBabyInfoViewModel = BabyInfoViewModel;
        synchronized(this) {
            // Bit 0x40 is part of all five field masks, so a new view model, or null, re-reads
            // every selection and moves the registrations to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 RhPositive, 1 B, 2 AB, 3 O, 4 A.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedRhPositive((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeSelectedB((BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeSelectedAB((BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeSelectedO((BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeSelectedA((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedRhPositive(BooleanObservableField selectedRhPositive, int fieldId) {
        // Only a change reported with BR.all marks the field dirty. Any other property id leaves
        // the bits unchanged and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedB(BooleanObservableField selectedB, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedAB(BooleanObservableField selectedAB, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedO(BooleanObservableField selectedO, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedA(BooleanObservableField selectedA, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every field in this pass comes from the same model.
        BabyInfoViewModel viewModel = mBabyInfoViewModel;
        boolean viewModelIsSelectedRhPositive = false;
        boolean viewModelIsSelectedB = false;
        boolean viewModelIsSelectedAB = false;
        boolean viewModelIsSelectedO = false;
        boolean viewModelIsSelectedA = false;

        // 0xdf covers every bit except the proxy's 0x20. Each inner mask is 0x80 and 0x40 plus one
        // field bit, for example 0xc2 for B. If only selectedB changed, the bits are 0x2, so only
        // the B block runs and only tvB is updated.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                BooleanObservableField viewModelRhPositive = null;
                if (viewModel != null) {
                    // read viewModel.selectedRhPositive
                    viewModelRhPositive = viewModel.getSelectedRhPositive();
                }
                // Moves slot 0's change listener to the current field and drops the old one. With
                // a null model the slot is unregistered.
                updateRegistration(0, viewModelRhPositive);
                // safeUnbox turns a null field or null value into false.
                viewModelIsSelectedRhPositive = ViewDataBinding.safeUnbox(viewModelRhPositive != null ? viewModelRhPositive.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                BooleanObservableField viewModelB = null;
                if (viewModel != null) {
                    // read viewModel.selectedB
                    viewModelB = viewModel.getSelectedB();
                }
                updateRegistration(1, viewModelB);
                viewModelIsSelectedB = ViewDataBinding.safeUnbox(viewModelB != null ? viewModelB.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                BooleanObservableField viewModelAB = null;
                if (viewModel != null) {
                    // read viewModel.selectedAB
                    viewModelAB = viewModel.getSelectedAB();
                }
                updateRegistration(2, viewModelAB);
                viewModelIsSelectedAB = ViewDataBinding.safeUnbox(viewModelAB != null ? viewModelAB.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                BooleanObservableField viewModelO = null;
                if (viewModel != null) {
                    // read viewModel.selectedO
                    viewModelO = viewModel.getSelectedO();
                }
                updateRegistration(3, viewModelO);
                viewModelIsSelectedO = ViewDataBinding.safeUnbox(viewModelO != null ? viewModelO.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                BooleanObservableField viewModelA = null;
                if (viewModel != null) {
                    // read viewModel.selectedA
                    viewModelA = viewModel.getSelectedA();
                }
                updateRegistration(4, viewModelA);
                viewModelIsSelectedA = ViewDataBinding.safeUnbox(viewModelA != null ? viewModelA.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setImageSelected(this.tvA, viewModelIsSelectedA);
        }
        // Listeners are attached only on full invalidation. A new proxy needs no reattachment
        // because each callback looks up mProxy on every tap.
        if ((dirtyFlags & 0x80L) != 0) {

            // Callback ids by view are tvA 3, tvB 5, tvO 4, tvAB 2, tvRhPositive 6 and
            // tvRhNegative 1. _internalCallbackOnClick maps these ids to selectA, selectB,
            // selectO, selectAB, selectUnknown and save.
            this.tvA.setOnClickListener(mCallback3);
            this.tvB.setOnClickListener(mCallback5);
            this.tvO.setOnClickListener(mCallback4);
            this.tvAB.setOnClickListener(mCallback2);
            this.tvRhPositive.setOnClickListener(mCallback6);
            this.tvRhNegative.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setImageSelected(this.tvB, viewModelIsSelectedB);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setImageSelected(this.tvO, viewModelIsSelectedO);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setImageSelected(this.tvAB, viewModelIsSelectedAB);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setImageSelected(this.tvRhPositive, viewModelIsSelectedRhPositive);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to OnClickListener. Each case copies mProxy once, so the
        // null check and the call use the same handler. A tap with no proxy is dropped.
        switch (sourceId) {
        // Id 1 belongs to tvRhNegative's listener.
        case 1: {
        // localize variables for thread safety
        // proxy
        BloodActivity.BloodClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {

            proxy.save();
        }
        break;
        }
        case 5: {
        // proxy
        BloodActivity.BloodClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {

            proxy.selectB();
        }
        break;
        }
        case 2: {
        // proxy
        BloodActivity.BloodClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {

            proxy.selectAB();
        }
        break;
        }
        case 3: {
        // proxy
        BloodActivity.BloodClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {

            proxy.selectA();
        }
        break;
        }
        // Id 6 belongs to tvRhPositive's listener.
        case 6: {
        // proxy
        BloodActivity.BloodClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {

            proxy.selectUnknown();
        }
        break;
        }
        case 4: {
        // proxy
        BloodActivity.BloodClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {

            proxy.selectO();
        }
        break;
        }
        // Any id outside 1 to 6 is ignored.
        default:
            break;
        }
    }
}
