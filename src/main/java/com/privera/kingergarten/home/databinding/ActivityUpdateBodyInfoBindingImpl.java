/*
 * Binds the update-body-info layout to a BodyInfoViewModel. Three EditTexts show and edit the
 * model's height, weight and head strings in both directions, and hintTv shows its title one way.
 * setViewModel, and changes reported by the four observed fields, set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and refreshes only
 * the matching views; the watchers that carry edits back to the model are installed on the full
 * pass only.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

public class ActivityUpdateBodyInfoBindingImpl extends ActivityUpdateBodyInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The top bar, save, body list and delete views have no expressions and are found by id
        // into slots 5 to 8. Slots 0 to 4 hold the tagged root, the three EditTexts and hintTv.
        sViewsWithIds.put(R.id.topbar_view, 5);
        sViewsWithIds.put(R.id.save_tv, 6);
        sViewsWithIds.put(R.id.body_ll, 7);
        sViewsWithIds.put(R.id.del_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher on mboundView1 and copies its text into viewModel.height. The text
        // is dropped when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.height.get()
            //         is viewModel.height.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel viewModel = mViewModel;
            // viewModel.height
            StringObservableField viewModelHeight = null;

            if (viewModel != null) {
                viewModelHeight = viewModel.getHeight();
                if (viewModelHeight != null) {
                    viewModelHeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back, from mboundView2 into viewModel.weight.
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.get()
            //         is viewModel.weight.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.weight
            StringObservableField viewModelWeight = null;
            // viewModel
            com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelWeight = viewModel.getWeight();
                if (viewModelWeight != null) {
                    viewModelWeight.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back, from mboundView3 into viewModel.head rather than height.
        @Override
        public void onChange() {
            // Inverse of viewModel.head.get()
            //         is viewModel.head.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.head
            StringObservableField viewModelHead = null;
            // viewModel
            com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModelHead = viewModel.getHead();
                if (viewModelHead != null) {
                    viewModelHead.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private   long mDirtyFlags = -1L;
    public ActivityUpdateBodyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 to 8, the ones cast in the constructor and listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBodyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable fields with local ids 0 to 3: head, height, weight, title.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[5]
            );
        // hintTv carries a binding expression, so its tag is cleared like the EditTexts'. The
        // other super fields were found by id and keep their tags.
        this.hintTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every branch, because each mask tested in executeBindings
                // (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20) contains it.
                mDirtyFlags = 0x20L;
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
        // viewModel is the only variable; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every field mask but not in 0x20. Example: with flags 0x10, 0x10 & 0x31
            // is 0x10, so head is re-read, while 0x10 & 0x20 is 0, so the watchers are not
            // reinstalled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration order in executeBindings (0 head, 1 height, 2 weight,
        // 3 title), not the order of the handler methods below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHead((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelHeight((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelWeight((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        // Only a whole-object notification counts. Bit 0x8 leads to a refresh of hintTv alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHead(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelWeight, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.height
        StringObservableField viewModelHeight = null;
        // viewModel.weight
        StringObservableField viewModelWeight = null;
        // viewModel
        com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel viewModel = mViewModel;
        // viewModel.head.get()
        java.lang.String viewModelHeadGet = null;
        // viewModel.weight.get()
        java.lang.String viewModelWeightGet = null;
        // viewModel.title
        StringObservableField viewModelTitle = null;
        // viewModel.head
        StringObservableField viewModelHead = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.height.get()
        java.lang.String viewModelHeightGet = null;


        // 0x3f covers all six bits, so any pending flag enters the read block.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.head
                    viewModelHead = viewModel.getHead();
                }
                // Re-points observer id 0 at the current head field, releasing the previous one; a
                // null field leaves it unobserved.
                updateRegistration(0, viewModelHead);
                if (viewModelHead != null) {
                    // read viewModel.head.get()
                    viewModelHeadGet = viewModelHead.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.height
                    viewModelHeight = viewModel.getHeight();
                }
                updateRegistration(1, viewModelHeight);
                if (viewModelHeight != null) {
                    // read viewModel.height.get()
                    viewModelHeightGet = viewModelHeight.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weight
                    viewModelWeight = viewModel.getWeight();
                }
                updateRegistration(2, viewModelWeight);
                if (viewModelWeight != null) {
                    // read viewModel.weight.get()
                    viewModelWeightGet = viewModelWeight.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering title makes a later title change reach onFieldChange with id 3.
                updateRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        // Example: a title change sets 0x8. 0x8 & 0x38 is nonzero, so hintTv is updated, while 0x8
        // & 0x32, 0x34 and 0x31 are all 0, so the EditTexts keep their text.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTv, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers go on only in the full pass, because the listener objects never change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWeightGet);
        }
        // mboundView3 shows head, matching its inverse listener, which writes back to head.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelHeadGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.head
        flag 1 (0x2L): viewModel.height
        flag 2 (0x4L): viewModel.weight
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
