/*
 * Keeps the register form in activity_register in step with a RegisterViewModel. executeBindings
 * copies six observable fields into the views, and five inverse listeners copy user edits back
 * into the fields. Setters and field-change callbacks only OR bits into mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits and redoes only the
 * updates whose masks they hit, and it re-registers slots 0–5 on whatever fields the current
 * viewModel returns, which is how field changes reach onFieldChange. Clicks on the send-code view
 * and the submit view arrive as ids 1 and 2 and call the presenter that is current at click time.
 */
package com.privera.kingergarten.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.login.BR;
import com.privera.kingergarten.login.R;

import callback.OnClickListener;

/**
 * Binds the RegisterViewModel text fields two-way to the four edit texts. It routes two clicks to
 * the presenter through OnClickListener ids 1 and 2.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have ids but no binding expressions. mapBindings puts each at the index
        // given here (8–12), and the constructor reads them from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.topIv, 10);
        sViewsWithIds.put(R.id.radiobutton_has, 11);
        sViewsWithIds.put(R.id.radiobutton_no, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The send-code view, bindings[3]. It is both clickable (id 1) and two-way bound to
     * viewModel.sendCodeText.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The radio group, bindings[6]. It receives the presenter's checked-change listener.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView6;
    /**
     * The submit view, bindings[7]. A click on it arrives as callback id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Built once in the constructor. They forward clicks to _internalCallbackOnClick with id 2
     * (mCallback4) and id 1 (mCallback3).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountEdittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every edit of accountEdit and copies the text into viewModel.phone. With no
        // viewModel, or a null account field, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String viewModelPhoneGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.login.viewmodel.state.RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;



            // Both viewModel and its field are null-checked, so typing before a viewModel is set
            // changes only the view. The 0x80 pass after setViewModel then overwrites accountEdit
            // with the field's value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel.getPhone();
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // This is the same field object that executeBindings registers on slot 5 and
                    // reads back into accountEdit.
                    viewModelPhone.set(((java.lang.String) (viewModelPhoneGet)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneEdittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as above, for phoneEdit into viewModel.code.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String viewModelCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.login.viewmodel.state.RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelCode = viewModel.getCode();
                // viewModel.code != null
                boolean viewModelCodeJavaLangObjectNull = false;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    // viewModel.code is the field registered on slot 3, which executeBindings
                    // writes back into phoneEdit.
                    viewModelCode.set(((java.lang.String) (viewModelCodeGet)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordEdittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, for passwordEdit into viewModel.password, the field on slot 4.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.login.viewmodel.state.RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (viewModelPasswordGet)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener confirmEdittextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, for confirmEdit into viewModel.confirmPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String viewModelConfirmPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.login.viewmodel.state.RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                // viewModel.confirmPassword != null
                boolean viewModelConfirmPasswordJavaLangObjectNull = false;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {
                    // confirmPassword is the slot 2 field, which executeBindings writes into
                    // confirmEdit.
                    viewModelConfirmPassword.set(((java.lang.String) (viewModelConfirmPasswordGet)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener submitButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the text shown on the send-code view (mboundView1) back into viewModel.sendCodeText.
        // Relabelling that view therefore also rewrites the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.sendCodeText
            String viewModelSendCodeTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getSubmitButton(ActivityRegisterBindingImpl.this));
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.login.viewmodel.state.RegisterViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.databinding.ObservableField<java.lang.String> viewModelSendCodeText = viewModel.getSendCodeText();
                // viewModel.sendCodeText != null
                boolean viewModelSendCodeTextJavaLangObjectNull = false;

                viewModelSendCodeTextJavaLangObjectNull = (viewModelSendCodeText) != (null);
                if (viewModelSendCodeTextJavaLangObjectNull) {
                    // executeBindings also sets this view's text from sendCodeText, so a relabel
                    // from the field comes straight back here and stores the same string again.
                    viewModelSendCodeText.set(((java.lang.String) (viewModelSendCodeTextGet)));
                }
            }
        }
    };
    // Bits 0x1-0x20: observable fields, 0x40: presenter, 0x80: viewModel, 0x100: full rebind
    private long mDirtyFlags = -0x1L;
    /**
     * mapBindings walks root and fills a 13-entry array. Indices 0–7 come from the layout's
     * binding tags and indices 8–12 come from sViewsWithIds.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0–5) that updateRegistration uses. The edit texts
        // are not in index order: accountEdit is bindings[5], phoneEdit 2, passwordEdit 4 and
        // confirmEdit 1.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views.
        this.accountEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.RadioGroup) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on root, so a later bind on the same root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first pass. Every view update runs then, because 0x100 is in every mask
        // that sets view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x100 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a field change still waiting for its pass is reported as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use, so callers can tell the variable was
        // ignored. A value of the wrong type for BR.click or BR.viewModel throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setPresenter((com.privera.kingergarten.login.activity.RegisterActivity.RegisterFormHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.login.viewmodel.state.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.privera.kingergarten.login.activity.RegisterActivity.RegisterFormHandler Presenter) {
        // 0x40 reruns only the 0x140 blocks, which fetch the presenter's checked-change listener
        // and attach it to the radio group. Clicks need no rebind because they read presenter when
        // they happen.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.login.viewmodel.state.RegisterViewModel ViewModel) {
        // 0x80 is in each field mask from 0x181 to 0x1A0. A new viewModel therefore makes the next
        // pass read all six fields, move the slot registrations to them and refresh every bound
        // view. The text watchers are not reattached, because that needs 0x100.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. What each slot holds is fixed there (1
     * sendCodeText, 2 confirmPassword, 5 phone). Each handler sets bit 1 << slot,
     * e.g. slot 3 → 0x8, and only a whole-object change (BR._all) counts. Returning true makes the
     * base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0–5 fall through to false, so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendEnabled((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSendCodeText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelCode((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is viewModel.sendEnabled. Its 0x1 bit reruns only the enabled-state update of the
     * send-code view.
     */
    private boolean onChangeViewModelSendEnabled(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelSendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSendCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is viewModel.code. Its 0x8 bit reruns setText on phoneEdit.
     */
    private boolean onChangeViewModelCode(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is viewModel.password. Its 0x10 bit reruns setText on passwordEdit.
     */
    private boolean onChangeViewModelPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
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
        // Takes a snapshot and clears the flags under the lock. Bits that another thread sets
        // after this point survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel or a field is null: the texts become null, and
        // sendEnabled stays false, which disables the send-code view.
        boolean viewModelSendEnabledGet = false;
        java.lang.String viewModelSendCodeTextGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelPhoneGet = null;
        // Both variables are read once into locals, so a setter call during the pass cannot mix
        // old and new objects. That setter's own bit brings a further pass.
        com.privera.kingergarten.login.activity.RegisterActivity.RegisterFormHandler presenter = this.presenter;
        android.widget.RadioGroup.OnCheckedChangeListener presenterCheckedChangeListener = null;
        com.privera.kingergarten.login.viewmodel.state.RegisterViewModel viewModel = this.viewModel;
        com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelSendEnabled = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelSendCodeText = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelConfirmPassword = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelCode = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPassword = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPhone = null;

        // 0x140 means a presenter change or a full rebind. With a null presenter the listener
        // stays null, and the radio group gets null at the end.
        if ((dirtyFlags & 0x140L) != 0) {



                if (presenter != null) {
                    // read presenter::onCheckedChangeListener
                    presenterCheckedChangeListener = presenter.getOnCheckedChangeListener();
                }
        }
        // 0x1BF is every bit except 0x40, so a presenter-only change skips all viewModel reads.
        if ((dirtyFlags & 0x1BFL) != 0) {


            // Each field block runs for its own bit, for viewModel (0x80) or for a full rebind
            // (0x100). For example, a phone change sets only 0x20, so of these blocks only the
            // 0x1A0 one runs and only accountEdit's text is set.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.getSendEnabled();
                    }
                    // Called even when the field is null, so slot 0 always follows the current
                    // viewModel. A field from a replaced viewModel stops driving this binding.
                    updateRegistration(0, viewModelSendEnabled);


                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        viewModelSendEnabledGet = safeUnbox(viewModelSendEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        viewModelSendCodeText = viewModel.getSendCodeText();
                    }
                    updateRegistration(1, viewModelSendCodeText);


                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        viewModelSendCodeTextGet = viewModelSendCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1A0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        // accountEdit shows viewModel.phone (slot 5), matching its inverse listener, which writes
        // edits back to phone.
        if ((dirtyFlags & 0x1A0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, viewModelPhoneGet);
        }
        // Watchers and click listeners are attached only on the full-rebind bit, which the
        // constructor sets. Later viewModel or presenter changes never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountEdittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEdittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEdittextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmEdittextandroidTextAttrChanged);
            // Click id 1 calls sendVerificationCode.
            this.mboundView1.setOnClickListener(mCallback3);
            // The send-code view also feeds its own text back into viewModel.sendCodeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, submitButtonandroidTextAttrChanged);
            // Click id 2 (the submit button) calls submitRegister.
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // phoneEdit shows viewModel.code (slot 3).
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEdit, viewModelConfirmPasswordGet);
        }
        // With a null viewModel or a null sendEnabled, the default false applies and the view is
        // disabled.
        if ((dirtyFlags & 0x181L) != 0) {

            // Enabled only while viewModel.sendEnabled is true.
            this.mboundView1.setEnabled(viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSendCodeTextGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Also runs with null when presenter is null, which hands the radio group a null
            // listener.
            com.privera.kingergarten.common.base.ext.BindingAdapters.setCheckChangeListener(this.mboundView6, presenterCheckedChangeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.privera.kingergarten.login.activity.RegisterActivity.RegisterFormHandler presenter = this.presenter;
        // Both locals hold the same presenter, read at click time, so a presenter set after
        // binding takes effect without a rebind. A null presenter makes the click do nothing.
        com.privera.kingergarten.login.activity.RegisterActivity.RegisterFormHandler presenterOnClickAgreementPresenter = this.presenter;



        // Ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.sendVerificationCode();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenterOnClickAgreementPresenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenterOnClickAgreementPresenter.submitRegister();
                }
                break;
            }
        }
    }
    /**
     * Returns mboundView1, the send-code view, whose text the sendCodeText inverse listener reads.
     */
    public static TextView getSubmitButton(@NonNull ActivityRegisterBindingImpl obj) {
        return obj.mboundView1;
    }
}
