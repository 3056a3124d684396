/*
 * Binds activity_pet_name to a BabyInfoViewModel and a click handler. The EditText shows
 * viewModel.name both ways. executeBindings writes the observable's string into the field, and a
 * text watcher sends user edits back through an inverse listener. The save TextView gets a click
 * listener that calls the handler's submit. Setters and name changes set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits and updates only the views those bits
 * affect, following the flag map at the end.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

public class ActivityPetNameBindingImpl extends ActivityPetNameBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header is found by id, as slot 3, while the save text (slot 1) and the edit
        // field (slot 2) are filled from their binding tags.
        sViewsWithIds.put(R.id.topbar_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ActivityPetNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPetNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for viewModel.name, which updateRegistration
        // fills in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.saveTv.setTag(null);

        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, which makes the next pass both refresh the text and
                // attach the listeners.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((com.privera.kingergarten.home.activity.info.PetNameActivity.SubmitClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.privera.kingergarten.home.activity.info.PetNameActivity.SubmitClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 & 0xd and 0x2 & 0x8 are both 0, so the rebind below changes no view; the new
            // handler takes effect at the next click, when the callback reads mClickHandler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xd, so the next pass reads the new model's name,
            // re-registers its observable and shows its text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(StringObservableField ViewModelName, int fieldId) {
        // Only a whole-object notification counts, the BR._all id that notifyChange reports;
        // returning true makes the caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter running during the pass sets
            // fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;
        StringObservableField viewModelName = null;

        // 0xd joins the name (0x1), viewModel (0x4) and full-rebind (0x8) bits. Example: after
        // setViewModel the snapshot is 0x4, and 0x4 & 0xd = 0x4, so the name is read and shown. At
        // the same time 0x4 & 0x8 = 0, so the listeners are not attached again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Runs even when viewModelName is null, so the listener on a replaced model's name
                // is dropped and that model's later changes stop marking this binding dirty.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null viewModel or name yields null here. TextViewBindingAdapter.setText skips the
            // write when the field already holds equal text. This keeps the round trip user edit,
            // name.set, rebind, setText from resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        // Listeners depend on no variable, so they are attached only when 0x8 is set, that is
        // after invalidateAll, which the constructor calls.
        if ((dirtyFlags & 0x8L) != 0) {

            // mboundView2androidTextAttrChanged is assigned by a field initializer, which runs
            // before the constructor body, so it is non-null here although it is declared further
            // down.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.saveTv.setOnClickListener(mCallback42);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.privera.kingergarten.home.activity.info.PetNameActivity.SubmitClickHandler clickHandler = mClickHandler;



        // sourceId is not checked because mCallback42 is the only callback that routes here.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.submit();
        }
    }
    /**
     * Copies the EditText's current text into viewModel.name, stopping if the model or its name is
     * null. The set then notifies the name's observers, which sets bit 0x1 and re-runs the text
     * binding.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            StringObservableField viewModelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
