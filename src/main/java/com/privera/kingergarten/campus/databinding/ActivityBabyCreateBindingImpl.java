/*
 * Data-binding implementation for the baby-creation layout. The constructor maps 19 view slots,
 * clears their binding tags, hooks four clickable views to _internalCallbackOnClick with source
 * ids 1 to 4 and forces a first rebind. mDirtyFlags is the shared state: the setters and
 * invalidateAll set every bit, and onFieldChange sets one bit per observable field.
 * executeBindings takes and clears the flags under the lock, reads seven ObservableFields from the
 * view model, re-registers them and pushes their values into the views. On a full rebind it also
 * installs text watchers on three EditTexts that write edits back.
 */
package com.privera.kingergarten.campus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.campus.R;

/**
 * Binds activity_baby_create to a StarBabyViewModel (title, head image, name, class, sex, video
 * name, description) and BabyCreateActivity.ClickHandler (back, head image, video, sex, submit).
 */
public class ActivityBabyCreateBindingImpl extends ActivityBabyCreateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression and are found by id at slots 13 to 18.
        // Slots 0 to 12 hold the tagged views that have expressions, 19 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 13);
        sViewsWithIds.put(R.id.contentGuideline, 14);
        sViewsWithIds.put(R.id.babyLabel, 15);
        sViewsWithIds.put(R.id.babyGenderLabel, 16);
        sViewsWithIds.put(R.id.babyHeightLabel, 17);
        sViewsWithIds.put(R.id.babyWeightLabel, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Holds one bit per observable local field, 0 to 6. It starts with every bit set, so the first
     * executeBindings is a full pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBabyCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBabyCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, matching the updateRegistration ids 0 to 6 in
        // executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        ((android.widget.EditText) bindings[4]).setTag(null);
        ((android.widget.FrameLayout) bindings[9]).setTag(null);
        ((android.widget.EditText) bindings[5]).setTag(null);
        ((android.widget.TextView) bindings[15]).setTag(null);
        ((com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[3]).setTag(null);
        ((android.widget.EditText) bindings[11]).setTag(null);
        ((android.widget.TextView) bindings[17]).setTag(null);
        ((android.widget.TextView) bindings[18]).setTag(null);
        ((android.widget.TextView) bindings[16]).setTag(null);
        ((androidx.constraintlayout.widget.Guideline) bindings[14]).setTag(null);
        ((android.widget.RadioGroup) bindings[6]).setTag(null);
        ((android.widget.RadioButton) bindings[7]).setTag(null);
        ((android.widget.RadioButton) bindings[8]).setTag(null);
        // The binding tags on the child views are cleared above once mapping is done, while
        // setRootTag marks the root so the binding can be found from it.
        setRootTag(root);
        // Source ids: 1 is mboundView1, 2 is babyAvatar, 3 is babyPhotoContainer and 4 is
        // mboundView12; _internalCallbackOnClick dispatches on them.
        this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
        this.babyAvatar.setOnClickListener(new OnClickListener(this, 2));
        this.babyPhotoContainer.setOnClickListener(new OnClickListener(this, 3));
        this.mboundView12.setOnClickListener(new OnClickListener(this, 4));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // -1L sets all 64 bits, so the next pass counts as a full rebind and reinstalls the
            // text watchers.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a field or variable changed since the last pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel) variable);
        }
        else if (BR.babyInfo == variableId) {
            setBabyInfo((com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        // This tells observers of this binding that the viewModel property changed, then schedules
        // a rebind that reads every field of the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setBabyInfo(@Nullable com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler babyInfo) {
        // Replacing the handler also forces a full pass, which re-reads its checked-change
        // listener.
        this.mBabyInfo = babyInfo;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.babyInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 6 are the observable fields read in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                // E.g. a change in the field registered at id 2 sets bit 1L << 2 = 4. Property ids
                // other than BR._all are ignored and mark nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change arriving during this pass
            // sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel viewModel = this.mViewModel;
        com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler babyInfo = this.mBabyInfo;
        Object viewModelBabyName = null;
        if (viewModel != null) {
            viewModelBabyName = viewModel.getBabyName();
        }
        // Registering a null unregisters the slot, so with no view model every field reads null
        // and the views are given null.
        updateRegistration(0, (androidx.databinding.Observable) viewModelBabyName);
        Object viewModelSelectedItem = null;
        if (viewModel != null) {
            viewModelSelectedItem = viewModel.getSelectedItem();
        }
        updateRegistration(1, (androidx.databinding.Observable) viewModelSelectedItem);
        Object viewModelBirthday = null;
        if (viewModel != null) {
            viewModelBirthday = viewModel.getBirthday();
        }
        updateRegistration(2, (androidx.databinding.Observable) viewModelBirthday);
        Object viewModelGender = null;
        if (viewModel != null) {
            viewModelGender = viewModel.getGender();
        }
        updateRegistration(3, (androidx.databinding.Observable) viewModelGender);
        Object viewModelEnabled = null;
        if (viewModel != null) {
            viewModelEnabled = viewModel.getEnabled();
        }
        updateRegistration(4, (androidx.databinding.Observable) viewModelEnabled);
        Object viewModelNickname = null;
        if (viewModel != null) {
            viewModelNickname = viewModel.getNickname();
        }
        updateRegistration(5, (androidx.databinding.Observable) viewModelNickname);
        Object viewModelAvatarUrl = null;
        if (viewModel != null) {
            viewModelAvatarUrl = viewModel.getAvatarUrl();
        }
        updateRegistration(6, (androidx.databinding.Observable) viewModelAvatarUrl);
        // Every value is written on each pass, whatever bit is dirty; only the watcher block below
        // depends on dirtyFlags.
        TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) (viewModelBabyName == null ? null : ((androidx.databinding.ObservableField<?>) viewModelBabyName).get()));
        com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.babyAvatar, (viewModelSelectedItem == null ? null : ((androidx.databinding.ObservableField<?>) viewModelSelectedItem).get()));
        TextViewBindingAdapter.setText(this.babyNameInput, (CharSequence) (viewModelBirthday == null ? null : ((androidx.databinding.ObservableField<?>) viewModelBirthday).get()));
        TextViewBindingAdapter.setText(this.babyBirthdayInput, (CharSequence) (viewModelGender == null ? null : ((androidx.databinding.ObservableField<?>) viewModelGender).get()));
        // Without a handler, the group's listener is not touched.
        if (babyInfo != null) {
            com.privera.kingergarten.common.base.ext.BindingAdapters.setCheckChangeListener(this.genderGroup, babyInfo.getCheckedChangeListener());
        }
        // safeUnbox turns null into false, so with enabled unset maleButton is unchecked and
        // femaleButton is checked; the two always get opposite states.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleButton, ViewDataBinding.safeUnbox((Boolean) (viewModelEnabled == null ? null : ((androidx.databinding.ObservableField<?>) viewModelEnabled).get())));
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleButton, !ViewDataBinding.safeUnbox((Boolean) (viewModelEnabled == null ? null : ((androidx.databinding.ObservableField<?>) viewModelEnabled).get())));
        TextViewBindingAdapter.setText(this.mboundView10, (CharSequence) (viewModelNickname == null ? null : ((androidx.databinding.ObservableField<?>) viewModelNickname).get()));
        TextViewBindingAdapter.setText(this.babyHeightInput, (CharSequence) (viewModelAvatarUrl == null ? null : ((androidx.databinding.ObservableField<?>) viewModelAvatarUrl).get()));
        // Only a full rebind (all bits set) installs the watchers; a single field change keeps the
        // existing ones. TextViewBindingAdapter tracks the previous watcher on each view and
        // replaces it.
        if (dirtyFlags == -1L) {
            TextViewBindingAdapter.setTextWatcher(this.babyNameInput, null, null, null, () -> {
                // The model is read when the text changes, so a later setViewModel is picked up
                // and edits made with no model are dropped.
                com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel vm = this.mViewModel;
                if (vm != null) vm.getBirthday().set(TextViewBindingAdapter.getTextString(this.babyNameInput));
            });
            TextViewBindingAdapter.setTextWatcher(this.babyBirthdayInput, null, null, null, () -> {
                com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel vm = this.mViewModel;
                if (vm != null) vm.getGender().set(TextViewBindingAdapter.getTextString(this.babyBirthdayInput));
            });
            TextViewBindingAdapter.setTextWatcher(this.babyHeightInput, null, null, null, () -> {
                com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel vm = this.mViewModel;
                if (vm != null) vm.getAvatarUrl().set(TextViewBindingAdapter.getTextString(this.babyHeightInput));
            });
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mBabyInfo at click time and does nothing while it is null; ids outside 1
        // to 4 match no case.
        switch (sourceId) {
            case 1: {
                com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler babyInfo = this.mBabyInfo;
                if (babyInfo != null) babyInfo.onBack();
                break;
            }
            case 2: {
                com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler babyInfo = this.mBabyInfo;
                if (babyInfo != null) babyInfo.pickHeadImage();
                break;
            }
            case 3: {
                com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler babyInfo = this.mBabyInfo;
                if (babyInfo != null) babyInfo.pickVideo();
                break;
            }
            case 4: {
                com.privera.kingergarten.campus.activity.BabyCreateActivity.ClickHandler babyInfo = this.mBabyInfo;
                if (babyInfo != null) babyInfo.submit();
                break;
            }
        }
    }
}
