/*
 * Binds a five-view layout to a BabyInfoViewModel and a click proxy. Three observable string
 * fields on the view model (sex, pet name and due date) fill three text views, and four click
 * listeners forward taps to the proxy. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Each pass that reads a field calls the view model's getter
 * again and re-registers the observer, so a new view model or a replaced field object is followed.
 * Clicks read the current proxy at tap time, not at bind time.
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
import com.privera.kingergarten.home.widget.DrawableCenterTextView;

import callback.OnClickListener;

/**
 * The OnClickListener.Listener interface lets the four listener instances call back into
 * _internalCallbackOnClick with their numeric source id.
 */
public class HomeBabyInfoUnbornLayoutBindingImpl extends HomeBabyInfoUnbornLayoutBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because this layout includes no other layout and has no id-only views,
     * so mapBindings gets no lookup tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These views fill mapBindings slots 0 to 4 in order, and slot 0 is the root layout.
     */
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mDueDateText;
    @NonNull
    private final DrawableCenterTextView mCalculateButton;
    @NonNull
    private final TextView mPetNameText;
    @NonNull
    private final TextView mSexText;
    /**
     * Each listener is created once in the constructor and attached to its view only on a pass
     * where flag 0x20 is set.
     */
    @Nullable
    private final View.OnClickListener mSexClickListener;
    @Nullable
    private final View.OnClickListener mPetNameClickListener;
    @Nullable
    private final View.OnClickListener mDueDateClickListener;
    @Nullable
    private final View.OnClickListener mCalculateClickListener;

    public HomeBabyInfoUnbornLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots. The private constructor casts each slot to a fixed view
        // type, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBabyInfoUnbornLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields (sex, petName, dueDate), which match ids 0
        // to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDueDateText = (TextView) bindings[1];
        this.mDueDateText.setTag(null);
        this.mCalculateButton = (DrawableCenterTextView) bindings[2];
        this.mCalculateButton.setTag(null);
        this.mPetNameText = (TextView) bindings[3];
        this.mPetNameText.setTag(null);
        this.mSexText = (TextView) bindings[4];
        this.mSexText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCalculateClickListener = new OnClickListener(this, 2);
        this.mPetNameClickListener = new OnClickListener(this, 3);
        this.mDueDateClickListener = new OnClickListener(this, 1);
        this.mSexClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x20 is inside every mask executeBindings
                // tests (0x37, 0x31, 0x32, 0x34, 0x20), so one bit forces a full pass: the
                // listeners are attached and all three fields are read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; zero means the views already
            // show the last state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id BR.visibility goes to the click proxy setter. An object of the wrong
        // type for either id throws ClassCastException, and any other id returns false.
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
        // Only the field and flag 0x8 change. No mask in executeBindings contains 0x8, so the
        // rebind touches no view, and clicks still see the new proxy because they read
        // mEventHandler when tapped.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BabyInfoViewModel ViewModel) {
        // Flag 0x10 lies in the sex, pet name and due date masks, so a new view model re-reads all
        // three texts. With null, all three are set to null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration. Returning true
        // tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSex((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPetName((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelDueDate((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSex(StringObservableField ViewModelSex, int fieldId) {
        // Only the all-properties id counts, and any other property id returns false with no
        // rebind. Bit 0x1 selects the sex branch in executeBindings.
        if (fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPetName(StringObservableField ViewModelPetName, int fieldId) {
        if (fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelDueDate(StringObservableField ViewModelDueDate, int fieldId) {
        if (fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a change that arrives while views are
            // being set marks fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BabyInfoViewModel viewModel = mViewModel;
        String viewModelSexGet = null;
        String viewModelPetNameGet = null;
        String viewModelDueDateGet = null;
        StringObservableField viewModelSex = null;
        StringObservableField viewModelPetName = null;
        StringObservableField viewModelDueDate = null;

        // 0x37 is the union of the three field masks. For example, a pet name change gives
        // dirtyFlags 0x2, which passes 0x37 and 0x32 but not 0x31 or 0x34, so only the pet name is
        // re-read and set.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelSex = viewModel.getSex();
                }
                // Observes the current sex field under local id 0, so its changes arrive at
                // onFieldChange case 0. This runs even when the field is null.
                updateRegistration(0, viewModelSex);

                if (viewModelSex != null) {
                    viewModelSexGet = viewModelSex.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelPetName = viewModel.getPetName();
                }
                updateRegistration(1, viewModelPetName);

                if (viewModelPetName != null) {
                    viewModelPetNameGet = viewModelPetName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelDueDate = viewModel.getDueDate();
                }
                updateRegistration(2, viewModelDueDate);

                if (viewModelDueDate != null) {
                    viewModelDueDateGet = viewModelDueDate.get();
                }
            }
        }
        // Setters never set 0x20, so listeners are attached only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mDueDateText.setOnClickListener(mDueDateClickListener);
            this.mCalculateButton.setOnClickListener(mCalculateClickListener);
            this.mPetNameText.setOnClickListener(mPetNameClickListener);
            this.mSexText.setOnClickListener(mSexClickListener);
        }
        // Each text is set from the value read above; a null view model or null field gives null
        // text.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mDueDateText, viewModelDueDateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mPetNameText, viewModelPetNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mSexText, viewModelSexGet);
        }
    }

    /**
     * Maps the source id to one proxy method. With no proxy set the tap is ignored, and an unknown
     * id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        BabyInfoActivity.ClickProxy eventHandler = mEventHandler;

        switch(sourceId) {
            case 1: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onDueDateClick();
                }
                break;
            }
            case 2: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onCalculatePregnancyClick();
                }
                break;
            }
            case 3: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onPetNameClick();
                }
                break;
            }
            case 4: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onSexClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sex
        flag 1 (0x2L): viewModel.petName
        flag 2 (0x4L): viewModel.dueDate
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
