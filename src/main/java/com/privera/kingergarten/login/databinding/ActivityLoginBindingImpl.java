/*
 * Connects the login layout to a LoginViewModel and a LoginActions handler. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads the account and password
 * fields and refreshes the two inputs. On a full rebind it also installs the text watchers and
 * click listeners. Typing flows back through the two inverse listeners into the view model's
 * fields, and clicks return through _internalCallbackOnClick, which dispatches on the callback id.
 */
package com.privera.kingergarten.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.login.BR;
import com.privera.kingergarten.login.R;

import callback.OnClickListener;

/**
 * Binds LoginViewModel's account and password two-way to the two inputs and routes the login,
 * forgot-password and register clicks to LoginActions (click ids 1-3).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding expression are found through this id-to-index map
        // and land at indices 6 and 7 of the bindings array.
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Each callback pairs this binding with a fixed id, so one dispatch method serves all three
     * clickable views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account
            String viewModelAccountGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputUsername);
            // The view model is read when the text changes; with no view model or no account
            // field, the typed text is not stored anywhere.
            com.privera.kingergarten.login.viewmodel.state.LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAccount = viewModel.getAccount();
                if (viewModelAccount != null) {
                    // If the field notifies on set, the account bit is marked and the rebind calls
                    // setText, which leaves the EditText alone when its text already matches, so
                    // typing does not loop.
                    viewModelAccount.set(viewModelAccountGet);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            com.privera.kingergarten.login.viewmodel.state.LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    // Same path as the account listener, writing into viewModel.password.
                    viewModelPassword.set(viewModelPasswordGet);
                }
            }
        }
    };
    // Bits: 0x1 account, 0x2 password; 0x4 click, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -0x1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 views into an array indexed by binding index: 0-5 from the
        // tags the layout carries, 6-7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 tracks viewModel.account and slot 1 tracks
        // viewModel.password, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.inputUsername.setTag(null);
        this.inputPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTip.setTag(null);
        // Stores this binding on the root view so later lookups by view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Starts with the full-rebind bit, so the first executeBindings reads both fields and
        // installs the watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so this
                // bit alone drives a complete pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click bit 0x4, on which no view
            // depends.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the runtime's generic call to the typed setter; an unknown id returns false,
        // which tells the caller that this layout has no such variable.
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.login.activity.LoginActivity.LoginActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.login.viewmodel.state.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** The click handler is read at click time, so this only records it. */
    public void setClick(@Nullable com.privera.kingergarten.login.activity.LoginActivity.LoginActions Click) {
        this.click = Click;
        synchronized(this) {
            // 0x4 is in none of executeBindings' masks, so the rebind requested here changes no
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privera.kingergarten.login.viewmodel.state.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the account mask 0x19 and the password mask 0x1a, so a new view model
            // re-registers and re-reads both fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for account and 1 for password;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAccount, int fieldId) {
        // Only the whole-object notice (BR._all) marks bit 0x1; any other field id returns false,
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPassword, int fieldId) {
        // Same rule for the password bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGet = null;
        java.lang.String viewModelPasswordGet = null;
        com.privera.kingergarten.login.viewmodel.state.LoginViewModel viewModel = this.viewModel;

        // 0x1b is the union of the account mask 0x19 and the password mask 0x1a.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is account 0x1, viewModel 0x8 and full rebind 0x10. Typing in the password box
            // sets only 0x2, and 0x2 & 0x19 is 0, so the account field is neither re-read nor
            // re-set.
            if ((dirtyFlags & 0x19L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAccount = null;
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Moves slot 0's listener to the current account field; passing null when
                    // there is no view model stops tracking the old field.
                    updateRegistration(0, viewModelAccount);
                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(1, viewModelPassword);
                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no view model the value stays null, which empties the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputUsername, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordGet);
        }
        // Watchers and click listeners are installed once, on the full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse listener is passed, so each text change copies the input into
            // viewModel.account.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputUsernameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordandroidTextAttrChanged);
            // Listener ids are 1 for btnLogin, 2 for the TextView at binding index 4 and 3 for
            // tvTip; _internalCallbackOnClick maps them to login, gotoForgetPassword and
            // gotoRegister.
            this.btnLogin.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.tvTip.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time; if none is set, the click is ignored.
        com.privera.kingergarten.login.activity.LoginActivity.LoginActions click = this.click;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.login();
                break;
            }
            case 2: {
                click.gotoForgetPassword();
                break;
            }
            case 3: {
                click.gotoRegister();
                break;
            }
        }
    }
}
