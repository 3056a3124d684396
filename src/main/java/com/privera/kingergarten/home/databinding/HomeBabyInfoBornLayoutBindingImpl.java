/*
 * Keeps the born-baby info rows in step with seven observable strings of a BabyInfoViewModel, and
 * routes row clicks to a ClickProxy. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * just the fields whose bits are set, and writes the matching TextViews. Each row's
 * OnClickListener carries its slot number, so one callback method dispatches all seven. Listeners
 * look up mEventHandler only when clicked, so changing the handler needs no view update.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.activity.BabyInfoActivity;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;

import callback.OnClickListener;

/**
 * Binds the born-baby info layout: pet name, sex, birth date and time, blood type and
 * height / weight from the view model; clicks on each row (1-6) and the QR code text (7) go to the
 * event handler.
 */
public class HomeBabyInfoBornLayoutBindingImpl extends HomeBabyInfoBornLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 1-7 hold the bound TextViews. Slot 0 stays empty because the root LinearLayout is kept
     * in mboundView0.
     */
    @NonNull
    private final TextView[] mboundViews = new TextView[8];
    /**
     * Indexed like mboundViews. The listener in slot i reports source id i to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[8];

    public HomeBabyInfoBornLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 views: the root at index 0 and the TextViews at 1-7. With no id
        // table, it finds them through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBabyInfoBornLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of watched observable fields, matching local field ids 0-6 in
        // onFieldChange.
        super(bindingComponent, root, 7);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 1; i <= 7; i++) {
            mboundViews[i] = (TextView) bindings[i];
            mboundViews[i].setTag(null);
            // the source id is the view's slot
            mCallbacks[i] = new OnClickListener(this, i);
        }
        setRootTag(root);
        // The first pass starts with only flag 9 (0x200) set. That attaches the click listeners
        // and also fills every row, because each text mask includes 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x200 alone already matches every mask, so no
                // row is skipped.
                mDirtyFlags = 0x200L;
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
        // The event handler comes under BR.visibility, as ActivityBabyInfoBindingImpl forwards it.
        if (com.privera.kingergarten.home.BR.visibility == variableId) {
            setEventHandler((BabyInfoActivity.ClickProxy) variable);
        }
        else if (com.privera.kingergarten.home.BR.viewModel == variableId) {
            setViewModel((BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable BabyInfoActivity.ClickProxy EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // No text mask uses flag 7. Setting it still forces a pass, and the new handler
            // applies from the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BabyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 is in every text mask (0x3xx), so a new view model makes all seven fields be
            // re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.viewModel);
        super.requestRebind();
    }

    /** Local field ids 0-6: petName, babySex, birthDate, birthTime, bloodType, height, weight. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported as BR.all count. For example, a petName change (local id 0) sets
        // 0x1, which matches mask 0x301 alone, so only row 1 is rewritten. Any other id returns
        // false.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BabyInfoViewModel viewModel = mViewModel;
        String viewModelPetNameGet = null;
        String viewModelBabySexGet = null;
        String viewModelBirthDateGet = null;
        String viewModelBirthTimeGet = null;
        String viewModelBloodTypeGet = null;
        String viewModelHeightGet = null;
        String viewModelWeightGet = null;
        if ((dirtyFlags & 0x301L) != 0) {
            StringObservableField viewModelPetName = null;
            if (viewModel != null) {
                viewModelPetName = viewModel.getPetName();
            }
            // Points local field 0 at the current petName object, so its later changes reach
            // onFieldChange. With a null view model, nothing is watched in this slot.
            updateRegistration(0, viewModelPetName);
            if (viewModelPetName != null) {
                viewModelPetNameGet = viewModelPetName.get();
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {
            StringObservableField viewModelBabySex = null;
            if (viewModel != null) {
                viewModelBabySex = viewModel.getBabySex();
            }
            updateRegistration(1, viewModelBabySex);
            if (viewModelBabySex != null) {
                viewModelBabySexGet = viewModelBabySex.get();
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            StringObservableField viewModelBirthDate = null;
            if (viewModel != null) {
                viewModelBirthDate = viewModel.getBirthDate();
            }
            updateRegistration(2, viewModelBirthDate);
            if (viewModelBirthDate != null) {
                viewModelBirthDateGet = viewModelBirthDate.get();
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {
            StringObservableField viewModelBirthTime = null;
            if (viewModel != null) {
                viewModelBirthTime = viewModel.getBirthTime();
            }
            updateRegistration(3, viewModelBirthTime);
            if (viewModelBirthTime != null) {
                viewModelBirthTimeGet = viewModelBirthTime.get();
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {
            StringObservableField viewModelBloodType = null;
            if (viewModel != null) {
                viewModelBloodType = viewModel.getBloodType();
            }
            updateRegistration(4, viewModelBloodType);
            if (viewModelBloodType != null) {
                viewModelBloodTypeGet = viewModelBloodType.get();
            }
        }
        // Height and weight share mask 0x360 (bits 5 and 6 plus 8 and 9). A change to either
        // re-reads both for the combined row 6.
        if ((dirtyFlags & 0x360L) != 0) {
            StringObservableField viewModelHeight = null;
            if (viewModel != null) {
                viewModelHeight = viewModel.getHeight();
            }
            updateRegistration(5, viewModelHeight);
            if (viewModelHeight != null) {
                viewModelHeightGet = viewModelHeight.get();
            }
        }
        if ((dirtyFlags & 0x360L) != 0) {
            StringObservableField viewModelWeight = null;
            if (viewModel != null) {
                viewModelWeight = viewModel.getWeight();
            }
            updateRegistration(6, viewModelWeight);
            if (viewModelWeight != null) {
                viewModelWeightGet = viewModelWeight.get();
            }
        }
        // Listeners are attached only after a full invalidate. They never need replacing, because
        // each looks up the handler at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            for (int i = 1; i <= 7; i++) {
                mboundViews[i].setOnClickListener(mCallbacks[i]);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundViews[1], viewModelPetNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundViews[2], viewModelBabySexGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundViews[3], viewModelBirthDateGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundViews[4], viewModelBirthTimeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundViews[5], viewModelBloodTypeGet);
        }
        // With height "80" and weight "10", row 6 reads "80 / 10". A null value is concatenated as
        // the text null.
        if ((dirtyFlags & 0x360L) != 0) {
            // height / weight in one row
            TextViewBindingAdapter.setText(this.mboundViews[6], viewModelHeightGet + " / " + viewModelWeightGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        BabyInfoActivity.ClickProxy eventHandler = mEventHandler;
        // With no handler set, every click is dropped. Source ids outside 1-7 match no case and do
        // nothing.
        if (eventHandler == null) {
            return;
        }
        switch(sourceId) {
            case 1: eventHandler.onPetNameClick(); break;
            case 2: eventHandler.onSexClick(); break;
            case 3: eventHandler.onBirthDateClick(); break;
            case 4: eventHandler.onBirthTimeClick(); break;
            case 5: eventHandler.onBloodClick(); break;
            case 6: eventHandler.onBodyInfoClick(); break;
            case 7: eventHandler.onQrCodeClick(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-6 (0x1L-0x40L): viewModel.petName, babySex, birthDate, birthTime, bloodType, height, weight
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
