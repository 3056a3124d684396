/*
 * Keeps the forget-password form and its view model in step through a bitmask of dirty flags.
 * Setters and observable-field callbacks set bits and ask for a rebind. executeBindings later
 * takes and clears the mask, re-reads only the fields whose own bit, the viewModel bit or the
 * full-rebind bit is set, and pushes those values to the views. Typing flows the other way,
 * through four inverse listeners that copy each EditText's text into its observable field. Clicks
 * on three views arrive as numbered callbacks and go to whichever ClickProxy is current at click
 * time.
 */
package com.privera.kingergarten.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.login.BR;
import com.privera.kingergarten.login.R;

import callback.OnClickListener;

/**
 * Binds ForgetViewModel's phone, code and the two passwords two-way to the inputs, the send-code
 * text and its enabled state, and routes back, send-code and submit to ForgetActivity.ClickProxy
 * (click ids 1-3).
 */
public class ActivityForgetBindingImpl extends ActivityForgetBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no extra id-only views to collect;
     * all eight views come from the layout's binding markers.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view at bindings[1]; its click is callback 1, which calls goBack.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * TextView at bindings[4] that serves as the send-code control: the view model sets its text
     * and enabled state, and its click is callback 2, sendCode.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Button at bindings[7]; its click is callback 3, submit.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Each callback wraps this binding with a fixed source id, and that id, not the view, decides
     * which ClickProxy method _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher installed on inputUsername after each edit and copies the
        // current text into viewModel.phone. The text is dropped when viewModel or its phone field
        // is null. Writing the field fires its change callback, which sets bit 0x1 and leads to a
        // rebind that hands the same text back to the EditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String viewModelPhoneGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUsername);
            // The variable is read at edit time rather than captured, so a view model swapped in
            // later by setViewModel receives the typed text.
            com.privera.kingergarten.login.viewmodel.state.ForgetViewModel viewModel = ActivityForgetBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(viewModelPhoneGet);
                }
            }
        }
    };
    /**
     * Same pattern, from inputMsgCode into viewModel.code; the resulting field change sets bit
     * 0x2.
     */
    private androidx.databinding.InverseBindingListener inputMsgCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            String viewModelCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputMsgCode);
            com.privera.kingergarten.login.viewmodel.state.ForgetViewModel viewModel = ActivityForgetBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.set(viewModelCodeGet);
                }
            }
        }
    };
    /**
     * Same pattern, from inputPassword into viewModel.password; the field change sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            com.privera.kingergarten.login.viewmodel.state.ForgetViewModel viewModel = ActivityForgetBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(viewModelPasswordGet);
                }
            }
        }
    };
    /**
     * Same pattern, from inputConfirmPassword into viewModel.confirmPassword; the field change
     * sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener inputConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String viewModelConfirmPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputConfirmPassword);
            com.privera.kingergarten.login.viewmodel.state.ForgetViewModel viewModel = ActivityForgetBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(viewModelConfirmPasswordGet);
                }
            }
        }
    };
    // Bits: 0x1 phone, 0x2 code, 0x4 sendCodeText, 0x8 sendEnabled, 0x10 password, 0x20 confirmPassword; 0x40 click, 0x80 viewModel, 0x100 full rebind
    private long mDirtyFlags = -0x1L;

    /**
     * Entry point for the inflate and bind paths: mapBindings walks the root and returns an array
     * of 8 views, indices 0 to 7, which the private constructor casts to their concrete types.
     */
    public ActivityForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, ids 0 to 5, matching the updateRegistration calls
        // and the cases in onFieldChange. The EditTexts at indices 2, 3, 5 and 6 become the public
        // fields, in the order username, code, password and confirm password.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view; each mapped view
        // gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.inputUsername.setTag(null);
        this.inputMsgCode.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.inputPassword.setTag(null);
        this.inputConfirmPassword.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Leaves only the full-rebind bit set, so the first executeBindings reads every field and
        // installs all watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: every mask tested in executeBindings
                // includes 0x100, so this one bit forces every read and every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x40 from setClick, even though that bit
            // selects no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.login.activity.ForgetActivity.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.login.viewmodel.state.ForgetViewModel) variable);
        }
        else {
            // Ids other than click and viewModel return false, so a generic caller can tell this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /** The click handler is read at click time, so this only records it. */
    public void setClick(@Nullable com.privera.kingergarten.login.activity.ForgetActivity.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            // Bit 0x40 is outside every mask in executeBindings, so the rebind requested here
            // leaves all views untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privera.kingergarten.login.viewmodel.state.ForgetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, 0x181 through 0x1a0. The next pass therefore
            // re-reads all six fields from the new model and re-registers them, which moves the
            // listeners off the old model's fields. Watchers and click listeners are not
            // reinstalled, because 0x100 stays clear.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case 0 is phone and case 5 is
        // confirmPassword. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCode((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSendCodeText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSendEnabled((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        // A slot with no field registered needs no rebind.
        return false;
    }
    private boolean onChangeViewModelPhone(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        // Only a whole-value change (BR._all, which an observable field reports when set) marks
        // the field dirty; a notification for any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSendCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule. Bit 0x8 later refreshes only the enabled state of the send-code view, separately
     * from its text, which uses bit 0x4.
     */
    private boolean onChangeViewModelSendEnabled(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelSendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so changes that arrive while the views are
        // being updated set fresh bits and schedule another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the view model or a field is null: null text for the strings
        // and false for sendEnabled.
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelSendCodeTextGet = null;
        boolean viewModelSendEnabledGet = false;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        com.privera.kingergarten.login.viewmodel.state.ForgetViewModel viewModel = this.viewModel;

        // 0x1bf is every bit except 0x40, so when only the click changed, nothing is read.
        // Example: typing in the code box sets 0x2. Then 0x2 & 0x1bf is nonzero, and of the six
        // sub-masks only 0x182 matches, so only code is read and only inputMsgCode is written
        // below.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Called even with null, so slot 0 always follows the current field: a new
                    // field gets a listener and the old one loses it.
                    updateRegistration(0, viewModelPhone);
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(1, viewModelCode);
                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelSendCodeText = null;
                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        viewModelSendCodeText = viewModel.getSendCodeText();
                    }
                    updateRegistration(2, viewModelSendCodeText);
                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        viewModelSendCodeTextGet = viewModelSendCodeText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelSendEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewModelSendEnabled = viewModel.getSendEnabled();
                    }
                    updateRegistration(3, viewModelSendEnabled);
                    if (viewModelSendEnabled != null) {
                        // read viewModel.sendEnabled.get()
                        viewModelSendEnabledGet = safeUnbox(viewModelSendEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPassword = null;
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
            if ((dirtyFlags & 0x1a0L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelConfirmPassword = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(5, viewModelConfirmPassword);
                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
        }
        // Views are written after all reads, each under the same mask as its read, so a view is
        // touched only when its value was re-read in this pass.
        if ((dirtyFlags & 0x181L) != 0) {
            // For an unchanged string, setText leaves the EditText alone, so the echo of the
            // inverse listener's own write does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUsername, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputMsgCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSendCodeTextGet);
        }
        // Text and enabled state of the same TextView use separate bits, so a change to one does
        // not rewrite the other.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView4.setEnabled(viewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputConfirmPassword, viewModelConfirmPasswordGet);
        }
        // Watchers and click listeners are installed once, on the full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // The before, on and after arguments are null, so only the inverse listener is
            // attached; it fires after each text change and feeds the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUsernameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMsgCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputMsgCodeandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputConfirmPasswordandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read at click time, so the latest setClick wins; with no proxy set, clicks
        // on all three views are ignored.
        com.privera.kingergarten.login.activity.ForgetActivity.ClickProxy click = this.click;
        if (click == null) {
            return;
        }
        // The source ids were fixed in the constructor: 1 for the image view, 2 for the send-code
        // text and 3 for the button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                click.goBack();
                break;
            }
            case 2: {
                click.sendCode();
                break;
            }
            case 3: {
                click.submit();
                break;
            }
        }
    }
}
