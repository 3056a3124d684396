/*
 * Binds a form (avatar, nickname and age inputs, date and time texts, two radio groups, a submit
 * text) to a SwitchBabyInfoModel and a SwitchBabyActivity.ClickHandler through androidx data
 * binding. Setting either variable, or a change reported by one of the model's five observed
 * string fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views tied to them. Text typed
 * into the nickname and age fields flows back into the model through inverse listeners, and clicks
 * and radio changes go to the click handler.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.info.SwitchBabyActivity;
import com.privera.kingergarten.home.viewmodel.state.SwitchBabyInfoModel;

import callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor,
 * tagged with its own source id, calls back into _internalCallbackOnClick.
 */
public class ActivitySwitchBabyBindingImpl extends ActivitySwitchBabyBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored in bindings
        // slots 9 to 15. Slots 0 to 8 hold the views that take expressions, which are found by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 9);
        sViewsWithIds.put(R.id.avatar_fl, 10);
        sViewsWithIds.put(R.id.info_ll, 11);
        sViewsWithIds.put(R.id.sex_radio_gril, 12);
        sViewsWithIds.put(R.id.sex_radio_boy, 13);
        sViewsWithIds.put(R.id.produce_radio_normal, 14);
        sViewsWithIds.put(R.id.produce_radio_plane, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final CircleImageView mboundViewAvatarView;
    @NonNull
    private final EditText nickNameEdit;
    @NonNull
    private final TextView mboundViewFirstTv;
    @NonNull
    private final TextView mboundViewSecondTv;
    @NonNull
    private final EditText ageEdit;
    @NonNull
    private final TextView mboundViewSubmitTv;
    /**
     * The four click callbacks are created once in the constructor and attached only when the
     * full-rebind bit 0x80 is set. They read mActivityProxy at click time, so a later proxy change
     * needs no reattach.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener nickNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEdit);
            // localize variables for thread safety
            // viewModel
            SwitchBabyInfoModel viewModel = mViewModel;
            // viewModel.nickName
            StringObservableField viewModelNickName = null;

            if (viewModel != null) {
                viewModelNickName = viewModel.getNickName();
                if (viewModelNickName != null) {
                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the nickname, from ageEdit into viewModel.age. The age is held as a
     * String, so no numeric check happens here.
     */
    private InverseBindingListener ageEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.age.get()
            //         is viewModel.age.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ageEdit);
            // localize variables for thread safety
            // viewModel.age
            StringObservableField viewModelAge = null;
            // viewModel
            SwitchBabyInfoModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelAge = viewModel.getAge();
                if (viewModelAge != null) {
                    viewModelAge.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private   long mDirtyFlags = -1L;
    public ActivitySwitchBabyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array, one slot per view index
        // used below, before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchBabyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch, matching local field ids 0
        // to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[3]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundViewAvatarView = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[1];
        this.mboundViewAvatarView.setTag(null);
        this.nickNameEdit = (android.widget.EditText) bindings[2];
        this.nickNameEdit.setTag(null);
        this.mboundViewFirstTv = (android.widget.TextView) bindings[4];
        this.mboundViewFirstTv.setTag(null);
        this.mboundViewSecondTv = (android.widget.TextView) bindings[6];
        this.mboundViewSecondTv.setTag(null);
        this.ageEdit = (android.widget.EditText) bindings[7];
        this.ageEdit.setTag(null);
        this.mboundViewSubmitTv = (android.widget.TextView) bindings[8];
        this.mboundViewSubmitTv.setTag(null);
        this.radioGroupOne.setTag(null);
        this.radioGroupTwo.setTag(null);
        // setRootTag attaches this binding to the root view, so a later lookup of the binding for
        // that view returns this object.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass sets every view and installs
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every mask tested in
                // executeBindings (0xa0, 0xdf, 0xc1 to 0xd0, 0x80) contains it, so all branches
                // run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter or field change until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than activityProxy and viewModel, which tells
        // the caller the layout declares no such variable. A value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.activityProxy == variableId) {
            setActivityProxy((com.privera.kingergarten.home.activity.info.SwitchBabyActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SwitchBabyInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityProxy(@Nullable com.privera.kingergarten.home.activity.info.SwitchBabyActivity.ClickHandler ActivityProxy) {
        this.mActivityProxy = ActivityProxy;
        synchronized(this) {
            // Bit 0x20 only feeds the 0xa0 tests, so a new proxy just re-reads and re-attaches the
            // two radio group listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activityProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SwitchBabyInfoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model forces all five fields to be re-fetched, re-registered and written to their
            // views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 date, 1
        // nickName, 2 avatarUrl, 3 age, 4 time. A true result tells the base class to schedule a
        // rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNickName((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelAge((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelTime((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelDate, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty. A notification for any
        // other property id returns false, so no rebind follows. The four handlers below follow
        // the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAge(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshot and reset happen in one locked step. A change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being wiped by a later
            // reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activityProxy
        com.privera.kingergarten.home.activity.info.SwitchBabyActivity.ClickHandler activityProxy = mActivityProxy;
        // viewModel
        SwitchBabyInfoModel viewModel = mViewModel;
        // activityProxy.getOnSexChangeListener()
        android.widget.RadioGroup.OnCheckedChangeListener activityProxyGetSexChangeListener = null;
        // activityProxy.getOnProduceTypeChangeListener()
        android.widget.RadioGroup.OnCheckedChangeListener activityProxyGetProduceTypeChangeListener = null;
        // viewModel.date
        StringObservableField viewModelDate = null;
        // viewModel.date.get()
        java.lang.String viewModelDateGet = null;
        // viewModel.nickName
        StringObservableField viewModelNickName = null;
        // viewModel.nickName.get()
        java.lang.String viewModelNickNameGet = null;
        // viewModel.avatarUrl
        StringObservableField viewModelAvatarUrl = null;
        // viewModel.avatarUrl.get()
        java.lang.String viewModelAvatarUrlGet = null;
        // viewModel.age
        StringObservableField viewModelAge = null;
        // viewModel.age.get()
        java.lang.String viewModelAgeGet = null;
        // viewModel.time
        StringObservableField viewModelTime = null;
        // viewModel.time.get()
        java.lang.String viewModelTimeGet = null;

        // 0xa0 is the proxy bit 0x20 or the full bit 0x80. With a null proxy, both listener locals
        // stay null and are passed to the radio groups as null.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (activityProxy != null) {
                    // read activityProxy.getOnSexChangeListener()
                    activityProxyGetSexChangeListener = activityProxy.getOnSexChangeListener();
                }

                if (activityProxy != null) {
                    // read activityProxy.getOnProduceTypeChangeListener()
                    activityProxyGetProduceTypeChangeListener = activityProxy.getOnProduceTypeChangeListener();
                }
        }
        // 0xdf is every bit except 0x20, so a change of activityProxy alone skips all the model
        // reads below.
        if ((dirtyFlags & 0xdfL) != 0) {

                // Example: a nickName change sets only 0x2. Since 0x2 & 0xc1 is 0, date is
                // skipped, while 0x2 & 0xc2 is 0x2, so nickName is read and later written to
                // nickNameEdit.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.getDate();
                        }
                    // updateRegistration moves the observer for id 0 onto the current date field
                    // and drops any earlier one, so a replaced view model stops driving this
                    // binding. A null field leaves id 0 unobserved.
                    updateRegistration(0, viewModelDate);

                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickName
                            viewModelNickName = viewModel.getNickName();
                        }
                    updateRegistration(1, viewModelNickName);

                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatarUrl
                            viewModelAvatarUrl = viewModel.getAvatarUrl();
                        }
                    updateRegistration(2, viewModelAvatarUrl);

                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.age
                            viewModelAge = viewModel.getAge();
                        }
                    updateRegistration(3, viewModelAge);

                    if (viewModelAge != null) {
                        // read viewModel.age.get()
                        viewModelAgeGet = viewModelAge.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.getTime();
                        }
                    updateRegistration(4, viewModelTime);

                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
                }
        }
        // The avatar reloads on the avatarUrl, viewModel or full-rebind bit. A null URL, from a
        // missing model or field, is still handed to BindingAdapters.loadCircleImage.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.loadCircleImage(this.mboundViewAvatarView, viewModelAvatarUrlGet);
        }
        // Click listeners and text watchers are set only on a full rebind, because the listener
        // objects they install are created once and never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundViewAvatarView.setOnClickListener(mCallback1);
            // All three plain TextWatcher callbacks are null; only the inverse listener reacts,
            // pushing edits back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameEditandroidTextAttrChanged);
            this.mboundViewFirstTv.setOnClickListener(mCallback2);
            this.mboundViewSecondTv.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ageEditandroidTextAttrChanged);
            this.mboundViewSubmitTv.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // shown text. So the model write made by the inverse listener is not pushed back into
            // the EditText again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, viewModelNickNameGet);
        }
        // The date text goes to mboundViewFirstTv and the time text to mboundViewSecondTv.
        // Clicking either one reaches onDateClick or onTimeClick through callbacks 2 and 3.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundViewFirstTv, viewModelDateGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundViewSecondTv, viewModelTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageEdit, viewModelAgeGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // radioGroupOne, from slot 3, gets the produce-type listener, and radioGroupTwo, from
            // slot 5, gets the sex listener.
            BindingAdapters.setCheckChangeListener(this.radioGroupOne, activityProxyGetProduceTypeChangeListener);
            BindingAdapters.setCheckChangeListener(this.radioGroupTwo, activityProxyGetSexChangeListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityProxy
        com.privera.kingergarten.home.activity.info.SwitchBabyActivity.ClickHandler activityProxy = mActivityProxy;

        // sourceId is the id given to OnClickListener in the constructor: 1 avatar, 2 date
        // text, 3 time text, 4 submit. A null activityProxy makes every click a no-op.
        switch(sourceId) {
            case 1: {
                // void click handler
                if (activityProxy != null) {
                        activityProxy.onAvatarClick();
                }
                return;
            }
            case 2: {
                // void click handler
                if (activityProxy != null) {
                        activityProxy.onDateClick();
                }
                return;
            }
            case 3: {
                // void click handler
                if (activityProxy != null) {
                        activityProxy.onTimeClick();
                }
                return;
            }
            case 4: {
                // void click handler
                if (activityProxy != null) {
                        activityProxy.submit();
                }
                return;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.nickName
        flag 2 (0x4L): viewModel.avatarUrl
        flag 3 (0x8L): viewModel.age
        flag 4 (0x10L): viewModel.time
        flag 5 (0x20L): activityProxy
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
