/*
 * Keeps three password inputs and a view model's observable fields in step, and turns two clicks
 * into calls on a click handler. Setters and field-change callbacks only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * and re-observes each affected field, and writes its text into the matching EditText. Text typed
 * by the user flows back through the three inverse listeners, which set the field, so each edit
 * returns as a field change. Click wrappers and text watchers are attached only on the full-rebind
 * pass that the constructor schedules.
 */
package com.privera.kingergarten.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.login.BR;
import com.privera.kingergarten.login.R;

import callback.OnClickListener;

/**
 * Binds UpdatePwdViewModel's three passwords two-way to the inputs and routes back and submit to
 * UpdatePwdActivity.ClickProxy (click ids 1-2).
 */
public class ActivityUpdatePwdBindingImpl extends ActivityUpdatePwdBinding implements OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings is given no include table and no id-only view table.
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
     * Indices 1 to 5 of the bindings array are the back image, the old, new and confirm password
     * inputs (matched by the inverse listeners below) and the submit button.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Each wrapper carries this binding and a source id (1 or 2), which comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword
            String viewModelOldPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // The view model is read when the text changes, not when the listener was built, so a
            // later setViewModel is honoured; with no view model or no field the typed text is
            // dropped.
            com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel viewModel = ActivityUpdatePwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelOldPassword = viewModel.getOldPassword();
                if (viewModelOldPassword != null) {
                    // Setting the field fires slot 0, so onFieldChange sets 0x1 and the next pass
                    // writes the same text back; TextViewBindingAdapter.setText skips the write
                    // when the text is unchanged.
                    viewModelOldPassword.set(viewModelOldPasswordGet);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            String viewModelNewPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // Same path as the old-password listener, writing into newPassword, which is observed
            // in slot 1.
            com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel viewModel = ActivityUpdatePwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.set(viewModelNewPasswordGet);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String viewModelConfirmPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // Same path again for confirmPassword, observed in slot 2.
            com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel viewModel = ActivityUpdatePwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(viewModelConfirmPasswordGet);
                }
            }
        }
    };
    // Bits: 0x1 oldPassword, 0x2 newPassword, 0x4 confirmPassword; 0x8 click, 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = -0x1L;

    public ActivityUpdatePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The number 6 is how many views mapBindings collects, indices 0 to 5 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUpdatePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The number 3 is how many observable slots this binding keeps, ids 0 to 2 as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has located it through that tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Both wrappers exist before invalidateAll, so the first full pass can attach them.
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first executeBindings with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0x37,
                // 0x31, 0x32, 0x34, 0x20) contains 0x20; for example, 0x20 & 0x31 is nonzero, so
                // the old password is re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; executeBindings zeroes the flags, so this turns
            // false after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than click or viewModel; a value of the wrong type for
        // those two ids fails the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.login.activity.UpdatePwdActivity.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** The click handler is read at click time, so this only records it. */
    public void setClick(@Nullable com.privera.kingergarten.login.activity.UpdatePwdActivity.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners watching this binding hear about the new click handler before the rebind is
        // requested.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel ViewModel) {
        // Bit 0x10 is part of masks 0x31, 0x32 and 0x34, so a new view model makes the next pass
        // re-read, re-register and re-show all three password fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 old, 1 new, 2 confirm; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelOldPassword, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, as a set() on it does; any
        // other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelNewPassword, int fieldId) {
        // Slot 1 change sets 0x2, which selects only the new-password branch in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelConfirmPassword, int fieldId) {
        // Slot 2 change sets 0x4, which selects only the confirm-password branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOldPasswordGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        com.privera.kingergarten.login.viewmodel.state.UpdatePwdViewModel viewModel = this.viewModel;

        // 0x37 is the union of the three field masks, so no field is read when only the click bit
        // 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 is full rebind, view-model swap or an oldPassword change; the same mask guards
            // the setText below so reads and writes stay paired.
            if ((dirtyFlags & 0x31L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelOldPassword = null;
                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.getOldPassword();
                    }
                    // Registering null releases slot 0, so after the view model is cleared or
                    // swapped, the old field no longer triggers this binding.
                    updateRegistration(0, viewModelOldPassword);
                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
            // 0x32 is full rebind, view-model swap or a newPassword change.
            if ((dirtyFlags & 0x32L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelNewPassword = null;
                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // Slot 1 now follows whichever newPassword field the current view model
                    // returns.
                    updateRegistration(1, viewModelNewPassword);
                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            // 0x34 is full rebind, view-model swap or a confirmPassword change.
            if ((dirtyFlags & 0x34L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelConfirmPassword = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    // Slot 2 now follows whichever confirmPassword field the current view model
                    // returns.
                    updateRegistration(2, viewModelConfirmPassword);
                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With no view model or no field, the value passed here stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOldPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConfirmPasswordGet);
        }
        // Watchers and click listeners are installed once, on the full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // The inverse listener passed here is what calls onChange above on each edit, sending
            // the text back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.privera.kingergarten.login.activity.UpdatePwdActivity.ClickProxy click = this.click;
        // A click before setClick, or after it was set to null, does nothing.
        if (click == null) {
            return;
        }
        // Id 1 comes from the back image, id 2 from the submit button; any other id is ignored.
        switch(sourceId) {
            case 1: {
                click.goBack();
                break;
            }
            case 2: {
                click.submit();
                break;
            }
        }
    }
}
