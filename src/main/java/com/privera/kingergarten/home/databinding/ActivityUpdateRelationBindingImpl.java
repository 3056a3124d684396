/*
 * Keeps the activity_update_relation views in step with an AttentionInfoViewModel and a
 * ClickHandlers instance using a bitmask of pending changes. Setters and callbacks from the
 * petName and relation observable fields OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the mask under the object lock, re-reads and
 * re-registers only the affected fields, and writes their text into two TextViews. On a full
 * rebind it attaches three click listeners, which route by source id into _internalCallbackOnClick
 * and on to the handler current at click time.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.UpdateRelationActivity;
import com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel;

import callback.OnClickListener;

public class ActivityUpdateRelationBindingImpl extends ActivityUpdateRelationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // topbar_view is found by id into slot 6, the last of the 7 slots passed to mapBindings;
        // it is handed to the base class but never bound here.
        sViewsWithIds.put(R.id.topbar_view, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * petNameText and relationText receive view-model text; rootLayout is kept only so its tag can
     * be cleared.
     */
    @NonNull
    private final TextView petNameText;
    @NonNull
    private final TextView relationText;
    // click listeners
    @Nullable
    private final View.OnClickListener relationClickListener;
    @Nullable
    private final View.OnClickListener petNameClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    // pending rebind bits: one per observed field and variable, plus a full rebind bit
    private long mDirtyFlags = -1L;
    /**
     * Bit layout of mDirtyFlags: 0x1 petName, 0x2 relation, 0x4 handler, 0x8 viewModel, 0x10 full
     * rebind. The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public ActivityUpdateRelationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots must match the layout's binding indices: saveText 1, relationLayout 2, petNameText 3,
     * petNameLayout 4, relationText 5, topbar 6. The 2 is the number of observable-field slots.
     */
    private ActivityUpdateRelationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (CommonHeaderView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.petNameText = (TextView) bindings[3];
        this.petNameText.setTag(null);
        this.relationText = (TextView) bindings[5];
        this.relationText.setTag(null);
        this.petNameLayout.setTag(null);
        this.relationLayout.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        relationClickListener = new OnClickListener(this, 2);
        petNameClickListener = new OnClickListener(this, 3);
        saveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x10 alone selects every branch of
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing; a value of the wrong type fails
        // the cast.
        if (BR.handler == variableId) {
            setHandler((UpdateRelationActivity.ClickHandlers) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AttentionInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable UpdateRelationActivity.ClickHandlers handler) {
        // Bit 0x4 is in no mask in executeBindings; clicks read this.handler at click time, so no
        // view work is needed.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AttentionInfoViewModel viewModel) {
        // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads petName and relation and
        // moves both registrations to its fields.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is petName and slot 1 is relation, as given to updateRegistration; true lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPetName((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelRelation((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPetName(StringObservableField ViewModelPetName, int fieldId) {
        // Only BR.all notifications set bit 0x1; other property ids return false.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelation(StringObservableField ViewModelRelation, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the writers means changes that land during this pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        String viewModelPetNameGet = null;
        StringObservableField viewModelPetName = null;
        StringObservableField viewModelRelation = null;
        AttentionInfoViewModel viewModel = this.viewModel;
        String viewModelRelationGet = null;

        // 0x1b is every bit except the handler bit 0x4. Example: a relation change alone gives
        // 0x2, so only the 0x1a branch runs and petNameText is not rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.petName
                            viewModelPetName = viewModel.getPetName();
                        }
                        // Runs even with a null field so any listener on a previous view model's
                        // field is dropped.
                        updateRegistration(0, viewModelPetName);


                        if (viewModelPetName != null) {
                            // read viewModel.petName.get()
                            viewModelPetNameGet = viewModelPetName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.relation
                            viewModelRelation = viewModel.getRelation();
                        }
                        updateRegistration(1, viewModelRelation);


                        if (viewModelRelation != null) {
                            // read viewModel.relation.get()
                            viewModelRelationGet = viewModelRelation.get();
                        }
                }
        }
        // Each text write uses the same mask as its read, so it never writes a value that was not
        // read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.petNameText, viewModelPetNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.relationText, viewModelRelationGet);
        }
        // Only a full rebind attaches the listeners; no text watcher is set because neither
        // TextView feeds values back.
        if ((dirtyFlags & 0x10L) != 0) {

            this.petNameLayout.setOnClickListener(petNameClickListener);
            this.relationLayout.setOnClickListener(relationClickListener);
            this.saveText.setOnClickListener(saveClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // handler
        UpdateRelationActivity.ClickHandlers handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is the id given in the constructor; with a null handler every click is dropped,
        // and unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.saveChanges();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.openRelationPicker();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.openPetNameEditor();
                }
                break;
            }
        }
    }

}
