/*
 * Binds a milk-feeding record screen to a FeedingMilkViewModel and a MilkActivity.ClickHandler
 * through Android data binding. Variable setters and field-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the view-model fields whose bits are set, and pushes their values into the
 * title, value, hint, remark and visibility views. Clicks on five views reach
 * _internalCallbackOnClick through OnClickListener instances that carry ids 1 to 5. Text typed
 * into the remark EditText is written back into viewModel.remark by an inverse binding listener.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.birth.BindingVariables;
import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.viewmodel.state.FeedingMilkViewModel;

import callback.OnClickListener;

public class ActivityMilkBindingImpl extends ActivityMilkBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views found by id into fixed slots of the bindings array: the top bar in slot 10,
        // the milk info layout in 11 and the remark layout in 12. Slots 0 to 9 are filled by
        // mapBindings from the layout's other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 10);
        sViewsWithIds.put(R.id.milk_info_ll, 11);
        sViewsWithIds.put(R.id.remark_ll, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.TextView hintView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the EditText's current text into viewModel.remark. If either the view model
            // or its remark field is null, the edit is dropped and nothing is stored.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // viewModel
            FeedingMilkViewModel viewModel = mViewModel;
            // viewModel.remark
            androidx.databinding.ObservableField<String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemark = viewModel.getRemark();

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemark.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityMilkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12 as read below and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMilkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields. It matches the registration ids 0 to 4 used in
        // executeBindings and the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[5];
        this.valueView.setTag(null);
        this.hintView = (android.widget.TextView) bindings[7];
        this.hintView.setTag(null);
        this.saveTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 5);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        // The field initializer has already set every bit, and invalidateAll replaces that with
        // 0x80 alone. This is enough for a full first pass, because every mask tested in
        // executeBindings includes 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) includes 0x80. Setting only this
                // bit therefore forces all five fields to be re-read and all listeners to be
                // re-attached.
                mDirtyFlags = 0x80L;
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
        // Returns false for any id other than CLICK or VIEW_MODEL, so the caller can tell that
        // this binding did not accept the variable.
        boolean variableSet = true;
        if (BindingVariables.CLICK == variableId) {
            setHandler((com.privera.kingergarten.birth.activity.feedingrecord.MilkActivity.ClickHandler) variable);
        }
        else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((com.privera.kingergarten.birth.viewmodel.state.FeedingMilkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.birth.activity.feedingrecord.MilkActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x20. The handler takes effect without any view
            // update, because _internalCallbackOnClick reads mHandler afresh on every click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.CLICK);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.birth.viewmodel.state.FeedingMilkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes 0x40. Replacing the view model therefore re-reads all five
            // fields and moves each observer registration to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration: 0 is time, 1
        // remark, 2 amount, 3 title and 4 visibility. A true result tells the library to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelRemark((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId equal to BindingVariables.ALL) marks the bit.
     * Notifications for any other property id are ignored and return false. The same rule holds
     * for the four handlers below.
     */
    private boolean onChangeViewModelTime(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTime, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelRemark, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAmount, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                    return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while binding runs
        // then sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility = 0;
        java.lang.String viewModelTimeGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelVisibility = null;
        java.lang.Integer viewModelVisibilityGet = null;
        java.lang.String viewModelRemarkGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAmount = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelAmountGet = null;
        com.privera.kingergarten.birth.viewmodel.state.FeedingMilkViewModel viewModel = mViewModel;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelRemark = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelTime = null;

        // 0xdf is every bit except the handler bit 0x20. When only the handler changed, no
        // view-model field is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 combines the time bit, the view-model bit and the setup bit. If only the remark
            // changed (0x2), then 0x2 & 0xc1 is 0, so time is neither read nor re-set.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    // Registers slot 0 on the current time field. When the view model is null,
                    // null is passed here, which drops the observer on the previous field.
                    updateRegistration(0, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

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
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateRegistration(4, viewModelVisibility);


                    // If the visibility field or its value is null, safeUnbox returns 0. That
                    // value equals View.VISIBLE, so mboundView9 stays shown.
                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGet);
            }
        }
        // Click listeners and the text watcher are attached only on a pass that carries the setup
        // bit, which is set by invalidateAll. Later field changes do not re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
            // Only the inverse listener is supplied; the before-change and on-change hooks are
            // null. Edits to the remark therefore flow back to the view model only through
            // mboundView8androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.saveTv.setOnClickListener(mCallback6);
        }
        // Each view update uses the same mask as its read above, so it writes the value read in
        // this pass. A null view model gives a null title, which is passed straight to setText.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, viewModelAmountGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Shows or hides mboundView9, which is also the view that triggers deleteRecord.
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.privera.kingergarten.birth.activity.feedingrecord.MilkActivity.ClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read once per click. If it is null, the click is ignored, and an id
        // outside 1 to 5 does nothing.
        switch(sourceId) {
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.chooseFeedingMethod();
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.deleteRecord();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.pickEndTime();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.pickStartTime();
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.saveRecord();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.remark
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.visibility
        flag 5 (0x20L): handler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
