/*
 * Binds the replace-clothing screen's views to a ClothingViewModel and a
 * ReplaceBabyClothingActivity.ClothingClickHandler. The setters and the observable-field callbacks
 * OR bits into mDirtyFlags. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The view model's time, remark, checked and
 * visibility fields occupy observer slots 0 to 3, and each slot is re-registered whenever its bits
 * are processed, so a replaced view model is followed. Text typed into the remark EditText flows
 * back into viewModel.remark through an inverse listener, and three click listeners route through
 * _internalCallbackOnClick to the handler.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.birth.BindingVariables;
import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.feedingrecord.ReplaceBabyClothingActivity;
import com.privera.kingergarten.birth.viewmodel.state.ClothingViewModel;
import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;

import callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each listener built in the constructor reports its
 * own source id back to _internalCallbackOnClick.
 */
public class ActivityReplaceBabyClothingBindingImpl extends ActivityReplaceBabyClothingBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts to hand to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to array slots 9, 10 and 11, the same
     * indices the private constructor casts and passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Click listener with source id 2, attached to mboundView2 during a full refresh; the number
     * in each callback field's name does not match its id, so go by the constructor argument.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RadioGroup mboundView4;
    /**
     * Click listener with source id 3, attached to mboundView8 during a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * EditText whose text is pushed from viewModel.remark and read back by
     * remarkEditandroidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Click listener with source id 1, attached to submitText during a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Invoked through the text watcher installed on mboundView7 on each edit: it copies the
     * current text into viewModel.remark, and does nothing when either the view model or its
     * remark field is null.
     */
    private InverseBindingListener remarkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ClothingViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.remark
                ObservableField<String> viewModelRemark = viewModel.getRemark();
                // viewModel.remark != null
                boolean viewModelRemarkJavaLangObjectNull = false;

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {
                    // Setting the field raises its change notification; the binding's slot 1 is
                    // registered on this same field, so onChangeViewModelRemark sees it and marks
                    // bit 0x2 if the notification carries BindingVariables.ALL.
                    viewModelRemark.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags: 0x1 time, 0x2 remark, 0x4 checked, 0x8 visibility, 0x10 clickProxy, 0x20 viewModel, 0x40 all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 9);
        sViewsWithIds.put(R.id.replace_clothing_ll, 10);
        sViewsWithIds.put(R.id.remark_ll, 11);
    }

    /**
     * mapBindings walks the root's view tree into a 12-element array: indices 0 to 8 are the views
     * the layout tags for binding, and 9 to 11 come from sViewsWithIds. The private constructor
     * then casts them by position.
     */
    public ActivityReplaceBabyClothingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityReplaceBabyClothingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots this binding uses: time, remark, checked and
        // visibility, in that order.
        super(bindingComponent, root, 4
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[5]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[1]
                , (CommonHeaderView) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each captured view's tag drops the binding marker that mapBindings used to find
        // it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.submitText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Sets the all bit, so the first executeBindings wires the listeners and fills every bound
        // view.
        invalidateAll();
    }

    /**
     * True while any dirty bit remains, that is, between a setter, field change or invalidateAll
     * and the next executeBindings that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every bit with 0x40 alone. Each mask tested in executeBindings (0x50, 0x6f, 0x61,
     * 0x62, 0x64, 0x68, 0x40) includes 0x40, so every block runs, and requestRebind schedules that
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Generic entry keyed by variable id: CLICK goes to setClickProxy and VIEW_MODEL to
     * setViewModel, while any other id returns false and changes nothing. An object of the wrong
     * type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.CLICK == variableId) {
            setClickProxy((ReplaceBabyClothingActivity.ClothingClickHandler) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((ClothingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler and sets 0x10, which only the 0x50 mask tests, so the next pass re-reads
     * getCheckedListener for the radio group; click callbacks read mClickProxy at click time and
     * need no rebind.
     */
    @Override
    public void setClickProxy(@Nullable ReplaceBabyClothingActivity.ClothingClickHandler ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.CLICK);
        super.requestRebind();
    }

    /**
     * Sets 0x20, which every field mask (0x61, 0x62, 0x64, 0x68) includes, so the next pass
     * re-reads all four fields from the new model and moves the observer slots to them. With null,
     * the time and remark text become null, radioFirst is checked, and mboundView8 gets visibility
     * 0.
     */
    @Override
    public void setViewModel(@Nullable ClothingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Called when the observable in slot localFieldId changes; the slot numbers match the first
     * argument of each updateRegistration call in executeBindings. Returning true means a dirty
     * bit was set and a rebind is wanted, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((StringObservableField) object, fieldId);
            case 1:
                return onChangeViewModelRemark((StringObservableField) object, fieldId);
            case 2:
                return onChangeViewModelChecked((BooleanObservableField) object, fieldId);
            case 3:
                return onChangeViewModelVisibility((IntObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 only for a whole-object notification (BindingVariables.ALL); a notification
     * for any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelTime(StringObservableField ViewModelTime, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same whole-object rule for the remark field, marking bit 0x2.
     */
    private boolean onChangeViewModelRemark(StringObservableField ViewModelRemark, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same whole-object rule for the checked field, marking bit 0x4.
     */
    private boolean onChangeViewModelChecked(BooleanObservableField ViewModelChecked, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same whole-object rule for the visibility field, marking bit 0x8.
     */
    private boolean onChangeViewModelVisibility(IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes arriving during the pass set
     * fresh bits for the next one. Example: after only a checked change the bits are 0x4, so of
     * the tested masks only 0x6f and 0x64 match, and just the two radio buttons are updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickProxy
        ReplaceBabyClothingActivity.ClothingClickHandler clickProxy = mClickProxy;
        // viewModel
        ClothingViewModel viewModel = mViewModel;
        // viewModel.time.get()
        String viewModelTimeGet = null;
        // viewModel.remark.get()
        String viewModelRemarkGet = null;
        // viewModel.checked.get()
        boolean viewModelCheckedGet = false;
        // !viewModel.checked.get()
        boolean viewModelCheckedNotGet = false;
        // viewModel.visibility.get()
        int viewModelVisibilityGet = 0;

        // Stays null when no handler is set, and is passed on as null to the radio group's adapter
        // on the 0x50 pass.
        RadioGroup.OnCheckedChangeListener clickProxyCheckedListener = null;
        // 0x50 is the handler bit 0x10 plus the all bit 0x40.
        if ((dirtyFlags & 0x50L) != 0 && clickProxy != null) {
            // read clickProxy.getCheckedListener()
            clickProxyCheckedListener = clickProxy.getCheckedListener();
        }

        // 0x6f covers the four field bits, the view-model bit 0x20 and the all bit 0x40; each
        // inner mask is 0x60 plus one field bit.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.time
                StringObservableField viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Registering even when viewModelTime is null detaches slot 0 from a field of a
                // previous view model.
                updateRegistration(0, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.remark
                StringObservableField viewModelRemark = null;
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(1, viewModelRemark);

                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // viewModel.checked
                BooleanObservableField viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                updateRegistration(2, viewModelChecked);

                // read viewModel.checked.get()
                viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
                // read !viewModel.checked.get()
                viewModelCheckedNotGet = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelCheckedGet));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // viewModel.visibility
                IntObservableField viewModelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                updateRegistration(3, viewModelVisibility);

                // read viewModel.visibility.get()
                viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            }
        }
        // Only a full refresh, from the constructor or invalidateAll, reaches this block, so the
        // click listeners and the remark text watcher are installed once and left in place by
        // later passes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView2.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, remarkEditandroidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback5);
            this.submitText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setCheckChangeListener(this.mboundView4, clickProxyCheckedListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so writing
            // back what the user just typed does not reset the EditText.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView8.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // radioFirst receives the negated flag and radioSecond the flag itself: checked false
            // selects radioFirst, and true selects radioSecond.
            CompoundButtonBindingAdapter.setChecked(this.radioFirst, viewModelCheckedNotGet);
            CompoundButtonBindingAdapter.setChecked(this.radioSecond, viewModelCheckedGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source ids come from the OnClickListener constructors: 1 is submitText (saveRecord),
        // 2 is mboundView2 (showPicker), 3 is mboundView8 (deleteRecord).
        switch (sourceId) {
            // Each case reads mClickProxy at click time and skips the call when no handler is set,
            // so clicks made before setClickProxy do nothing.
            case 1: {
                // localize variables for thread safety
                // clickProxy
                ReplaceBabyClothingActivity.ClothingClickHandler clickProxy1 = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull1 = false;

                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                if (clickProxyJavaLangObjectNull1) {
                    clickProxy1.saveRecord();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy
                ReplaceBabyClothingActivity.ClothingClickHandler clickProxy1 = mClickProxy;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull1 = false;

                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                if (clickProxyJavaLangObjectNull1) {
                    clickProxy1.showPicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull1 = false;
                // clickProxy
                ReplaceBabyClothingActivity.ClothingClickHandler clickProxy1 = mClickProxy;

                clickProxyJavaLangObjectNull1 = (clickProxy1) != (null);
                if (clickProxyJavaLangObjectNull1) {
                    clickProxy1.deleteRecord();
                }
                break;
            }
        }
    }
}
