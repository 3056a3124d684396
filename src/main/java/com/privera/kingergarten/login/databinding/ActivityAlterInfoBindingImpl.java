/*
 * Keeps thirteen views of the layout in step with AlterInfoViewModel through the dirty-bit mask.
 * Variable setters and field-change callbacks set bits and schedule a rebind. executeBindings
 * takes and clears the mask under the lock, then re-reads and re-registers only the fields whose
 * bits are set. It then pushes their values into the views. Seven click listeners, created once,
 * forward taps to ClickProxy by source id.
 */
package com.privera.kingergarten.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.login.BR;
import com.privera.kingergarten.login.R;

import callback.OnClickListener;

/**
 * Shows AlterInfoViewModel's fields (under the names AlterInfoActivity gives them), enables the
 * rows with saveEnabled and routes the row clicks to AlterInfoActivity.ClickProxy (click ids 1-7).
 */
public class ActivityAlterInfoBindingImpl extends ActivityAlterInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views with ids, so mapBindings fills only the views
        // marked for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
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
    // Inverse Binding Event Handlers
    // Bits: 0x1 saveEnabled, 0x2 nickname, 0x4 phone, 0x8 birthday, 0x10 address, 0x20 avatarUrl, 0x40 gender; 0x80 click, 0x100 viewModel, 0x200 full rebind
    private long mDirtyFlags = -0x1L;

    public ActivityAlterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of bound views, mboundView0 to mboundView12, indexed by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAlterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observer slots, one per view-model field, numbered 0 to 6 as onFieldChange reads
        // them.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        // A new binding starts with only the full-rebind bit. So the first executeBindings reads
        // every field and installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed. 0x200 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means values that haven't reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. It returns false for ids this layout doesn't
        // declare, such as BR.viewmodel (3), which differs from viewModel (2) only in case.
        boolean variableSet = true;
        if (BR.click == variableId) {
            // The cast throws ClassCastException if an object of another type is passed.
            setClick((com.privera.kingergarten.login.activity.AlterInfoActivity.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.login.viewmodel.state.AlterInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** The click handler is read at click time, so this only records it. */
    public void setClick(@Nullable com.privera.kingergarten.login.activity.AlterInfoActivity.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            // 0x80 is outside every mask tested in executeBindings, so the rebind this requests
            // writes nothing to the views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privera.kingergarten.login.viewmodel.state.AlterInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of each field's mask, so a new view model makes all seven fields
            // re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        // Both variables are @Bindable, so observers of this binding are told which one changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot n stands for one view-model
        // field and dirty bit 1 << n, e.g. slot 3 (birthday) is 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnabled((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelBirthday((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelAvatarUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelGender((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelSaveEnabled, int fieldId) {
        // Only a whole-field change (BR._all, id 0) counts; returning true tells the base class to
        // rebind. Changes reported under other property ids are ignored. The six methods below
        // follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed under the lock. Changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model or field these stay false and null, so the rows end up disabled
        // and the texts empty.
        boolean viewModelSaveEnabledGet = false;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelBirthdayGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        java.lang.String viewModelGenderGet = null;
        // Local copy, so a setViewModel during this pass can't switch the object halfway through.
        com.privera.kingergarten.login.viewmodel.state.AlterInfoViewModel viewModel = this.viewModel;

        // 0x37f covers the seven field bits plus 0x100 and 0x200. A pass caused only by setClick
        // (0x80) skips all reads.
        if ((dirtyFlags & 0x37fL) != 0) {
            // Each field's mask is its own bit plus 0x100 and 0x200, e.g. saveEnabled 0x301 =
            // 0x200 | 0x100 | 0x1.
            if ((dirtyFlags & 0x301L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelSaveEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    // Moves slot 0's observer to the current field object, or drops it when null.
                    // A replaced field then stops triggering rebinds and the new one starts.
                    updateRegistration(0, viewModelSaveEnabled);
                    // safeUnbox turns a null Boolean into false.
                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelSaveEnabledGet = safeUnbox(viewModelSaveEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelNickname = null;
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateRegistration(1, viewModelNickname);
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(2, viewModelPhone);
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelBirthday = null;
                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                    updateRegistration(3, viewModelBirthday);
                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.get()
                        viewModelBirthdayGet = viewModelBirthday.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(4, viewModelAddress);
                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAvatarUrl = null;
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateRegistration(5, viewModelAvatarUrl);
                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelGender = null;
                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
                    updateRegistration(6, viewModelGender);
                    if (viewModelGender != null) {
                        // read viewModel.gender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // A disabled row ignores taps. So with saveEnabled false, click ids 2, 4, 5, 6 and 7
            // on rows mboundView2, 4, 6, 9 and 11 never fire. Views are written in layout order,
            // which is why the saveEnabled test repeats.
            this.mboundView2.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.mboundView3, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView4.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a full
            // rebind doesn't reset the text of untouched fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView6.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView9.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView11.setEnabled(viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelGenderGet);
        }
        // Watchers and click listeners are installed once, on the full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            // Ids follow click order, not view numbers: callbacks 5, 6 and 7 go on mboundView6, 9
            // and 11. mboundView0, 5, 7, 8, 10 and 12 get no click listener here.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
            this.mboundView11.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.privera.kingergarten.login.activity.AlterInfoActivity.ClickProxy click = this.click;
        // With no ClickProxy set, the tap is dropped.
        if (click == null) {
            return;
        }
        // Source ids are the ones given to the OnClickListeners in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                click.onBackClick();
                break;
            }
            case 2: {
                click.onAvatarEditClick();
                break;
            }
            case 3: {
                click.onAvatarPreviewClick();
                break;
            }
            case 4: {
                click.onNickNameClick();
                break;
            }
            case 5: {
                click.onSexClick();
                break;
            }
            case 6: {
                click.onHaveChildClick();
                break;
            }
            case 7: {
                click.onAreaClick();
                break;
            }
        }
    }
}
