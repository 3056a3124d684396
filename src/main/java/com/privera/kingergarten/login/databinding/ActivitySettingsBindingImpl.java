/*
 * Connects the settings layout to a SettingsViewModel and a SettingsActivity.ClickHandler. One
 * value is shown: the view model's cacheSize field, tracked in observable slot 0 and written into
 * cacheText. Setters and the field's change notice set bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes those bits. Eight views get click listeners once, on the full
 * rebind, and _internalCallbackOnClick dispatches each click by its fixed id to one handler
 * method, reading the handler when the click arrives.
 */
package com.privera.kingergarten.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.login.BR;
import com.privera.kingergarten.login.R;

import callback.OnClickListener;

/**
 * Shows SettingsViewModel's cache size and routes the nine rows' clicks to
 * SettingsActivity.ClickHandler (click ids 1-8).
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression sit at indices 10-12 of the bindings array, after the
        // views at 0-9.
        sViewsWithIds.put(R.id.avatar_frame, 10);
        sViewsWithIds.put(R.id.name_text, 11);
        sViewsWithIds.put(R.id.version_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Eight callbacks, each with its own id from 1 to 8, share one dispatch method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    // Bits: 0x1 cacheSize; 0x2 presenter, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -0x1L;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering indices 0-12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for viewModel.cacheSize.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.accountLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.cacheText.setTag(null);
        this.aboutLayout.setTag(null);
        this.statusText.setTag(null);
        this.logoutLayout.setTag(null);
        // Stores this binding on the root view so later lookups by view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        // Starts with the full-rebind bit 0x8, so the first pass reads cacheSize and installs all
        // eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings uses (0xd and 0x8), so this bit alone
                // forces the text update and the listeners.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // The layout variable id BR.click is stored through setPresenter into the presenter field;
        // an unknown id returns false.
        if (BR.click == variableId) {
            setPresenter((com.privera.kingergarten.login.activity.SettingsActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.login.viewmodel.state.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** The click handler is read at click time, so this only records it. */
    public void setPresenter(@Nullable com.privera.kingergarten.login.activity.SettingsActivity.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x2 is outside both masks in executeBindings, so the rebind requested here updates
            // no view.
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.click, the variable id that setVariable maps to this setter.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privera.kingergarten.login.viewmodel.state.SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the 0xd mask, so the next pass re-registers and re-reads cacheSize.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheSize((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCacheSize(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCacheSize, int fieldId) {
        // Only the whole-object notice (BR._all) marks bit 0x1; any other id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so changes made during binding set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCacheSizeGet = null;
        com.privera.kingergarten.login.viewmodel.state.SettingsViewModel viewModel = this.viewModel;

        // 0xd is cacheSize 0x1, viewModel 0x4 and full rebind 0x8. A new cacheSize value sets 0x1,
        // and 0x1 & 0xd is nonzero, so the field is re-read and cacheText is updated while the 0x8
        // branch below is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelCacheSize = null;
                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.getCacheSize();
                    }
                    // Moves slot 0's listener to the current cacheSize field, or drops it when
                    // there is no view model.
                    updateRegistration(0, viewModelCacheSize);
                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.get()
                        viewModelCacheSizeGet = viewModelCacheSize.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no field, null is passed and the text is emptied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cacheText, viewModelCacheSizeGet);
        }
        // Watchers and click listeners are installed once, on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // Ids 1-8 in order: mboundView1, accountLayout, phoneLayout, passwordLayout,
            // mboundView5, aboutLayout, statusText, logoutLayout; the switch in
            // _internalCallbackOnClick maps each id to one handler method.
            this.mboundView1.setOnClickListener(mCallback1);
            this.accountLayout.setOnClickListener(mCallback2);
            this.phoneLayout.setOnClickListener(mCallback3);
            this.passwordLayout.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.aboutLayout.setOnClickListener(mCallback6);
            this.statusText.setOnClickListener(mCallback7);
            this.logoutLayout.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time; if none is set, the click is ignored.
        com.privera.kingergarten.login.activity.SettingsActivity.ClickHandler presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // Ids come from the OnClickListener constructors; an id outside 1-8 does nothing.
        switch(sourceId) {
            case 1: {
                presenter.onBackClick();
                break;
            }
            case 2: {
                presenter.onUserAgreementClick();
                break;
            }
            case 3: {
                presenter.onPrivacyClick();
                break;
            }
            case 4: {
                presenter.onChangePasswordClick();
                break;
            }
            case 5: {
                presenter.onClearCacheClick();
                break;
            }
            case 6: {
                presenter.onVersionCheckClick();
                break;
            }
            case 7: {
                presenter.onDeactivateClick();
                break;
            }
            case 8: {
                presenter.onLogoutClick();
                break;
            }
        }
    }
}
