/*
 * Keeps the baby header views in step with a BabyInfoViewModel and forwards taps to a click
 * handler. Setters and observable field changes only set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits, re-reads just the dirty
 * fields, re-subscribes to them with updateRegistration and writes their values into the views.
 * Each OnClickListener carries a source id that _internalCallbackOnClick maps to one handler
 * method. The proxy is read at tap time, so a handler set after binding still receives taps.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

/**
 * Binds name, age and avatar from BabyInfoViewModel. It also routes four click listeners to the
 * proxy.
 */
public class HomeFragmentBabyHeaderLayoutBindingImpl extends HomeFragmentBabyHeaderLayoutBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings collects only tagged
     * views and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The indicator is found by id into slot 6; slots 0 to 5 hold the tagged views that
        // expressions or listeners target.
        sViewsWithIds.put(R.id.baby_indicator, 6);
    }
    /**
     * Dirty bits are 0x1 age, 0x2 avatar, 0x4 name, 0x8 proxy, 0x10 viewModel and 0x20 full
     * rebind. The start value -1 marks every bit dirty until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives only a click listener (source id 3, showOptions); no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Each listener field's number is one above its source id: mCallback5 is id 4 (mboundView5,
     * choosePicture), mCallback3 is id 2 (avatar, toBabyInfo), mCallback4 is id 3 (mboundView4,
     * showOptions) and mCallback2 is id 1 (root, doNothing).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public HomeFragmentBabyHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views plus the indicator found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBabyHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: id 0 is age, 1 is avatar and 2 is name. These ids match onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views are found; setRootTag then tags the root so
        // DataBindingUtil.getBinding on it returns this object.
        this.avatarImage.setTag(null);
        this.babyName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass reads every field and attaches the four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone makes every branch of
                // executeBindings run: each mask tested there includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a setter or field change has happened
            // since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.visibility == variableId) {
            setProxy((com.privera.kingergarten.home.fragment.HomeBabyDetailFragment.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x10 is marked; the next pass re-reads age, name and avatar from the new
            // model and moves the field registrations to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable com.privera.kingergarten.home.fragment.HomeBabyDetailFragment.ClickHandler Proxy) {
        this.proxy = Proxy;
        synchronized(this) {
            // Bit 0x8 is in none of the masks tested by executeBindings, so a new proxy causes no
            // view work; listeners fetch it at tap time.
            mDirtyFlags |= 0x8L;
        }
        // Announced under BR.visibility, the same id setVariable maps to the proxy.
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; an unknown slot returns false
        // and leaves the dirty bits unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBabyAge((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAvatar((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelName((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBabyAge(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelBabyAge, int fieldId) {
        // Only a whole-object change (BR.all) marks the age dirty; notifications carrying any
        // other field id return false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAvatar, int fieldId) {
        // Same rule as the age handler, for bit 0x2.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelName, int fieldId) {
        // Same rule again, for bit 0x4.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrl = null;
        java.lang.String viewModelBabyAgeGetValue = null;
        // Read once into a local, so all branches in this pass use the same model even if
        // setViewModel runs at the same time.
        com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGetValue = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelBabyAge = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelName = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAvatar = null;

        // 0x37 covers age, avatar, name, viewModel and full rebind. A change to the proxy alone
        // (0x8) skips reading the view model.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 means age, view model or full rebind. For example, a name change alone gives
            // dirty 0x4, so this block and the avatar block are skipped and only babyName is
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelBabyAge = viewModel.getBabyAge();
                    }
                    // Called even with null: the old age field stops being observed, so a replaced
                    // model no longer triggers rebinds.
                    updateRegistration(0, viewModelBabyAge);


                    // With a null model or field, the text stays null and is passed to the view as
                    // is.
                    if (viewModelBabyAge != null) {
                        viewModelBabyAgeGetValue = viewModelBabyAge.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        viewModelNameGetValue = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateRegistration(1, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        viewModelAvatarUrl = viewModelAvatar.get();
                    }
            }
        }
        // Same mask as the avatar read inside the 0x37 block, so viewModelAvatarUrl is always read
        // before use here; a null URL still goes to loadCircleImage.
        if ((dirtyFlags & 0x32L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.avatarImage, viewModelAvatarUrl);
        }
        // Listeners are set only on a full rebind; they are final objects that never change, so
        // later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.avatarImage.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.babyName, viewModelNameGetValue);
        }
        // mboundView3 shows the age.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBabyAgeGetValue);
        }
    }

    // sourceId is the id each OnClickListener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local once per tap; with no handler set, the tap does nothing.
        com.privera.kingergarten.home.fragment.HomeBabyDetailFragment.ClickHandler proxy = this.proxy;
        switch(sourceId) {
            case 2: {
                if (proxy != null) {
                    proxy.toBabyInfo();
                }
                break;
            }
            case 3: {
                if (proxy != null) {
                    proxy.showOptions();
                }
                break;
            }
            case 4: {
                if (proxy != null) {
                    proxy.choosePicture();
                }
                break;
            }
            // Source id 1 comes from the root LinearLayout.
            case 1: {
                if (proxy != null) {
                    proxy.doNothing();
                }
                break;
            }
        }
    }
}
