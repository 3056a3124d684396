/*
 * Binds the update-address screen to an AddressViewModel and a ClickHandler. The two setters,
 * together with change events from six observable fields, set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, rereads only the fields whose bits are set, and
 * pushes their values into the views. Three inverse listeners send typed text back into the fields
 * that feed the three EditTexts. Four click listeners, each tagged with a source id, route through
 * _internalCallbackOnClick to whichever handler is set at the time of the click.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.UpdateAddressActivity;
import com.privera.kingergarten.mall.viewmodel.state.AddressViewModel;

public class ActivityUpdateAddressBindingImpl extends ActivityUpdateAddressBinding implements OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that have no binding expressions to fixed slots 9 to 14 of the bindings
     * array that the constructor unpacks.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    /**
     * Its text comes from the view model's name field when bit 0x8 is set.
     */
    @NonNull
    private final android.widget.TextView nameLabel;
    /**
     * Its visibility comes from the defaultFlag field when bit 0x10 is set, and a click on it goes
     * to onDeleteClick.
     */
    @NonNull
    private final android.widget.TextView deleteText;
    /**
     * Its text is fed from the phone field (slot 1, bit 0x2), and nameListener writes edits back
     * to that same field.
     */
    @NonNull
    private final android.widget.EditText nameEdit;
    /**
     * Its text is fed from the detail field (slot 0, bit 0x1), and phoneListener writes edits back
     * there.
     */
    @NonNull
    private final android.widget.EditText phoneEdit;
    /**
     * Its text comes from the region field (bit 0x4), and a click on it goes to onCityClick; no
     * inverse listener is attached, so it only displays.
     */
    @NonNull
    private final android.widget.TextView regionText;
    /**
     * Its text is fed from the zipCode field (slot 5, bit 0x20), and detailListener writes edits
     * back there.
     */
    @NonNull
    private final android.widget.EditText detailEdit;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        // Two-way path. Copies the typed text from nameEdit into the view model's phone field. If
        // the view model or that field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String, which is the value pushed into the
            // field.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            AddressViewModel addressViewModel = mViewModel;
            boolean viewModelPhoneJavaLangObjectNull = false;
            com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPhone = null;



            viewModelJavaLangObjectNull = (addressViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = addressViewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {





                    // set() notifies the field's observers, so slot 1 marks bit 0x2 through
                    // onFieldChange and the next pass writes the same value back into nameEdit.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies phoneEdit text into detail, the same field that feeds phoneEdit. A null view model or
     * field drops the edit.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            AddressViewModel addressViewModel = mViewModel;
            boolean viewModelDetailJavaLangObjectNull = false;
            com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelDetail = null;



            viewModelJavaLangObjectNull = (addressViewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDetail = addressViewModel.getDetail();

                viewModelDetailJavaLangObjectNull = (viewModelDetail) != (null);
                if (viewModelDetailJavaLangObjectNull) {





                    viewModelDetail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies detailEdit text into zipCode, the same field that feeds detailEdit. A null view model or
     * field drops the edit.
     */
    private androidx.databinding.InverseBindingListener detailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(detailEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            AddressViewModel addressViewModel1 = mViewModel;
            boolean viewModelZipCodeJavaLangObjectNull = false;
            com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelZipCode = null;



            viewModelJavaLangObjectNull = (addressViewModel1) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelZipCode = addressViewModel1.getZipCode();

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {





                    viewModelZipCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };



    /**
     * Bits 0x1 to 0x20 are the six observable slots in order, 0x40 is the handler, 0x80 the view
     * model, and 0x100 a full invalidation; the constructor's invalidateAll overwrites this
     * starting value with 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Indices 9 to 14 carry on after the eight tagged views (0 to 7) and titleText (8),
        // filling the 15-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_frg_top_name_layout, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.tips_1, 11);
        sViewsWithIds.put(R.id.tips_2, 12);
        sViewsWithIds.put(R.id.tips_3, 13);
        sViewsWithIds.put(R.id.tips_4, 14);
    }



    public ActivityUpdateAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total number of view slots mapBindings fills: 0 to 8 from tags plus 9 to 14
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots that updateRegistration and onFieldChange use,
        // numbered 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings found these views through their binding tags; clearing each tag after the
        // cast keeps them from being matched again.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.nameLabel = (android.widget.TextView) bindings[2];
        this.nameLabel.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[3];
        this.deleteText.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[4];
        this.nameEdit.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[5];
        this.phoneEdit.setTag(null);
        this.regionText = (android.widget.TextView) bindings[6];
        this.regionText.setTag(null);
        this.detailEdit = (android.widget.EditText) bindings[7];
        this.detailEdit.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 back, 2 delete,
        // 3 city, 4 save.
        deleteClickListener = new OnClickListener(this, 2);
        cityClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        // Sets only the 0x100 bit, which every mask in executeBindings includes, so the first pass
        // reads all fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x100 alone already selects every
                // branch of executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x40 from setHandler, even though no branch of
            // executeBindings tests that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handler and viewModel ids are accepted; any other id returns false and leaves
        // the state unchanged.
        if (BR.handler == variableId) {
            setHandler((com.privera.kingergarten.mall.activity.UpdateAddressActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.mall.viewmodel.state.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.mall.activity.UpdateAddressActivity.ClickHandler Handler) {
        // The handler is read at click time in _internalCallbackOnClick, so a new handler takes
        // effect without rebinding any view.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AddressViewModel ViewModel) {
        // Bit 0x80 is in every field mask, so a new view model (or null) makes the next pass
        // reread and re-register all six fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are registration slots from executeBindings. Slot 0 is detail, 1 phone, 2
        // region, 3 name, 4 defaultFlag and 5 zipCode.
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onPhoneChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onRegionChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onNameChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onDefaultFlagChanged((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 5 :
                return onZipCodeChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelDetail, int fieldId) {
        // Only a whole-object change counts; any other fieldId returns false, leaves the flags
        // unchanged and queues no rebind. The five handlers below follow the same rule with their
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRegionChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDefaultFlagChanged(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelDefaultFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onZipCodeChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringObservableField viewModelZipCode = null;
        IntObservableField viewModelDefaultFlag = null;
        StringObservableField viewModelDetail = null;
        java.lang.String viewModelDetailget = null;
        java.lang.String viewModelRegionget = null;
        StringObservableField viewModelPhone = null;
        java.lang.String viewModelPhoneget = null;
        java.lang.String viewModelNameget = null;
        StringObservableField viewModelRegion = null;
        java.lang.Integer viewModelDefaultFlagget = null;
        StringObservableField viewModelName = null;
        // The view model is read once, so the whole pass works on one instance even if
        // setViewModel runs during it.
        AddressViewModel viewModel = mViewModel;
        java.lang.String viewModelZipCodeget = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDefaultFlag = 0;

        // 0x1bf is every bit except the handler's 0x40. A pass caused only by setHandler skips all
        // field reads and all view updates.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // Example: if only detail changed, the flags are 0x1; 0x1 & 0x181 is not zero, so
                // this block runs, while 0x1 & 0x182 is zero, so the phone block is skipped.
                if ((dirtyFlags & 0x181L) != 0) {

                        // With no view model the field is null, so updateRegistration drops
                        // whatever slot 0 watched and the bound text becomes null.
                        viewModelDetail = viewModel != null ? viewModel.getDetail() : null;
                        updateRegistration(0, viewModelDetail);


                        if (viewModelDetail != null) {
                            viewModelDetailget = viewModelDetail.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
                        updateRegistration(1, viewModelPhone);


                        if (viewModelPhone != null) {
                            viewModelPhoneget = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        viewModelRegion = viewModel != null ? viewModel.getRegion() : null;
                        updateRegistration(2, viewModelRegion);


                        if (viewModelRegion != null) {
                            viewModelRegionget = viewModelRegion.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        viewModelName = viewModel != null ? viewModel.getName() : null;
                        updateRegistration(3, viewModelName);


                        if (viewModelName != null) {
                            viewModelNameget = viewModelName.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        viewModelDefaultFlag = viewModel != null ? viewModel.getDefaultFlag() : null;
                        updateRegistration(4, viewModelDefaultFlag);


                        if (viewModelDefaultFlag != null) {
                            viewModelDefaultFlagget = viewModelDefaultFlag.get();
                        }
                    // A null field or a null value unboxes to 0, which is View.VISIBLE, so
                    // deleteText is shown in that case.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDefaultFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefaultFlagget);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        viewModelZipCode = viewModel != null ? viewModel.getZipCode() : null;
                        updateRegistration(5, viewModelZipCode);


                        if (viewModelZipCode != null) {
                            viewModelZipCodeget = viewModelZipCode.get();
                        }
                }
        }
        // Only a full invalidation reaches this block, so the listeners and hints are set once
        // after invalidateAll and not on every field change.
        if ((dirtyFlags & 0x100L) != 0) {

                this.backImage.setOnClickListener(backClickListener);
                this.deleteText.setOnClickListener(deleteClickListener);
                // Sets a fixed hint string with the values 12 and 0 through the shared
                // BindingAdapters helper; the same pattern is used for the other three inputs.
                BindingAdapters.setHintStyledText(this.nameEdit, "\u8bf7\u586b\u5199\u6536\u8d27\u4eba\u59d3\u540d", 12, 0);
                // Only the after-change inverse listener is given, so every edit to nameEdit runs
                // nameListener; the three null arguments supply no other text callbacks.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
                BindingAdapters.setHintStyledText(this.phoneEdit, "\u8bf7\u586b\u5199\u6536\u8d27\u4eba\u624b\u673a\u53f7", 12, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
                this.regionText.setOnClickListener(cityClickListener);
                BindingAdapters.setHintStyledText(this.regionText, "\u7701\u5e02\u533a\u53bf\u3001\u4e61\u9547\u7b49", 12, 0);
                BindingAdapters.setHintStyledText(this.detailEdit, "\u8857\u9053\u3001\u697c\u724c\u53f7\u7b49", 12, 0);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.detailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, detailListener);
                // The title text serves as the save control, with source id 4.
                this.titleText.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Each of the view updates below runs when its field bit is set or when either of the
            // 0x80 or 0x100 bits is set, and it uses the value read in the block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, viewModelNameget);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The defaultFlag value is passed straight to setVisibility, so it must hold a View visibility
            // constant.
            this.deleteText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDefaultFlag);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // nameEdit shows the phone field, and the value typed into it goes back to that field
            // through nameListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelPhoneget);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // phoneEdit shows the detail field, matching where phoneListener writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelDetailget);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, viewModelRegionget);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // detailEdit shows the zipCode field, matching where detailListener writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailEdit, viewModelZipCodeget);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // handler
        UpdateAddressActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // The source id comes from the OnClickListener created in the constructor. An id outside 1
        // to 4 matches no case, and a null handler turns any click into a no-op.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onBackClick();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onCityClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onDeleteClick();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onSaveClick();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    /**
     * These listeners are created once in the constructor and attached in the first full pass;
     * each one passes its fixed source id to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;


    @Nullable
    private final android.view.View.OnClickListener cityClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
}
