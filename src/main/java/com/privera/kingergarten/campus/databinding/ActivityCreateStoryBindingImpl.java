/*
 * Resolves the create-story layout's views into slots and sends back-image and submit-text clicks
 * to the current StoryClickHandler. Model-to-view updates go through dirty bits in mDirtyFlags and
 * executeBindings. View-to-model updates go through an InverseBindingListener, which the first
 * full bind attaches to contentEditText as a text watcher. A new viewModel or a storyText change
 * marks the text for rewrite. setListener only stores the listener, because clicks read it late.
 */
package com.privera.kingergarten.campus.databinding;

import callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.BR;

/**
 * Two-way binds contentEditText to viewModel.storyText. Back and submit clicks are routed by
 * OnClickListener ids.
 */
public class ActivityCreateStoryBindingImpl extends ActivityCreateStoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Six slots: 0 root ConstraintLayout, 1 ImageView, 2 TextView, 3
        // contentEditText, and 4 and 5 found by id below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.create_story_frg_top_name_layout, 4);
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.sortable_photo_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.storyText.get()
            //         is viewModel.storyText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEditText);
            // viewModel.storyText
            androidx.databinding.ObservableField<java.lang.String> viewModelStoryText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.campus.viewmodel.state.StoryViewModel viewModel = mViewModel;

            // mViewModel is re-read on each edit, so text typed after setViewModel goes to the new
            // model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStoryText = viewModel.getStoryText();

                boolean viewModelStoryTextJavaLangObjectNull = false;

                viewModelStoryTextJavaLangObjectNull = (viewModelStoryText) != (null);
                if (viewModelStoryTextJavaLangObjectNull) {

                    // Setting the field notifies its observers, including this binding through
                    // slot 0. The next pass therefore writes the same text back, and
                    // TextViewBindingAdapter.setText skips that write when the text is unchanged,
                    // which stops a loop and keeps the cursor in place.
                    viewModelStoryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCreateStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the inflated tree before the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreateStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.privera.kingergarten.common.view.picture.SortableNinePhotoLayout) bindings[5]
            );
        this.contentEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        // Runs after every field is set, so the first pass finds the watcher and both callbacks
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the full-bind bit 0x8, replacing the all-ones initial
                // value. Both masks in executeBindings include this bit.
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
        // Ids other than listener and viewModel leave everything untouched and return false.
        if (BR.listener == variableId) {
            setListener((com.privera.kingergarten.campus.activity.CreateStoryActivity.StoryClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.privera.kingergarten.campus.activity.CreateStoryActivity.StoryClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in neither executeBindings mask. The listener is fetched at click time, so no
            // view needs rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.StoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in mask 0xd, so the next pass reads storyText from the new model and writes
            // it into the EditText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot updateRegistration uses for storyText.
                return onChangeViewModelStoryText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStoryText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelStoryText, int fieldId) {
        // Only the catch-all id marks the text dirty. Other ids return false and request no
        // rebind.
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
            // Takes and clears the bits together under the lock, so changes raised during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.viewmodel.state.StoryViewModel viewModel = mViewModel;
        java.lang.String viewModelStoryTextGet = null;

        // 0xd is 0x8 | 0x4 | 0x1. For example, a storyText.set from the watcher leaves 0x1, and
        // 0x1 & 0xd is nonzero, so the text is re-read. The 0x2 from setListener gives 0x2 & 0xd =
        // 0, so nothing here runs.
        if ((dirtyFlags & 0xdL) != 0) {
                com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelStoryText = null;

                if (viewModel != null) {
                    // read viewModel.storyText
                    viewModelStoryText = viewModel.getStoryText();
                }
                // Passing null when there is no model drops the observer from a former model's
                // storyText.
                updateRegistration(0, viewModelStoryText);

                if (viewModelStoryText != null) {
                    // read viewModel.storyText.get()
                    viewModelStoryTextGet = viewModelStoryText.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // viewModelStoryTextGet stays null when the model or the field is absent, and that
            // null is what gets passed in.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelStoryTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher and both click listeners are attached only on a full bind. The watcher
            // passes null for the before, on and after callbacks and forwards only to the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEditTextandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.privera.kingergarten.campus.activity.CreateStoryActivity.StoryClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // mListener is copied to a local first, so the check and the call use one object. A null
        // listener makes either click do nothing.
        if (sourceId == 1) {
            // listener.onBackClick()
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onBackClick();
            }
        }
        else if (sourceId == 2) {
            // listener.onSubmitClick()
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.onSubmitClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.storyText
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
