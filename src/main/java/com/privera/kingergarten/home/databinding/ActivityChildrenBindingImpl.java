/*
 * Keeps the children screen's views in step with a ChildrenViewModel and passes taps and radio
 * changes to a ChildrenActivity.ClickHandler. Setters and observed-field callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * writes just the affected values into the views. Text typed into the name box flows the other
 * way, back into viewModel.name through editTextListener. Click listeners and the text watcher are
 * attached only when the 0x20 bit is set, which invalidateAll does from the constructor.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

/**
 * Binds the children layout to ChildrenViewModel and ChildrenActivity.ClickHandler. As
 * OnClickListener.Listener it receives every click from the four OnClickListener instances and routes
 * them by source id in _internalCallbackOnClick.
 */
public class ActivityChildrenBindingImpl extends ActivityChildrenBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed to their slot in the bindings
        // array. Slots 0 to 6 are left for the root and the views found by their binding tags, so
        // the array needs 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 7);
        sViewsWithIds.put(R.id.avatar_fl, 8);
        sViewsWithIds.put(R.id.baby_info, 9);
        sViewsWithIds.put(R.id.radio_mom, 10);
        sViewsWithIds.put(R.id.radio_dad, 11);
    }
    /**
     * The root and the views carrying expressions are held here because the base class does not
     * expose them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.privera.kingergarten.framework.image.widget.CircleImageView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Built once in the constructor, so a full rebind attaches the same listener objects again.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * The inverse half of the two-way binding on mboundView3. Registered as the text watcher's
     * change callback, it copies the box's current text into viewModel.name.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.name
            com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelName = null;
            // viewModel
            com.privera.kingergarten.home.viewmodel.state.ChildrenViewModel viewModel = ActivityChildrenBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            // If there is no view model yet, or it has no name field, the typed text is dropped
            // and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    // When the field reports this change, onChangeViewModelName marks 0x2 and the
                    // next pass writes the same text back into the box.
                    // TextViewBindingAdapter.setText leaves unchanged text alone, so the round
                    // trip ends there.
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityChildrenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array. Tagged views land in
        // slots 0 to 6, and the id-only views from sViewsWithIds land in 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChildrenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching updateRegistration ids 0 to 2 for title,
        // name and avatarUrl. The view arguments are taken out of slot order, so a layout change
        // means re-checking each index against its cast.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.privera.kingergarten.common.view.CustomRadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag drops the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.radioGroup.setTag(null);
        this.secondRadioButton.setTag(null);

        // Ties this binding to the root view, so a later bind or getBinding on that view returns
        // it.
        setRootTag(root);
        // Field names and source ids differ: id 1 goes to mboundView1/onTextClick, id 2 to the
        // avatar/onAvatarClick, id 3 to mboundView4/onTitleClick, id 4 to
        // secondRadioButton/onRadioButtonClick.
        mCallback1 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Must run after the callbacks exist, since the first executeBindings attaches them. It
        // replaces the all-ones initial flags with 0x20 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set, but every mask tested in executeBindings contains 0x20, so
                // one pass refreshes all views and attaches all listeners. For example, 0x20 &
                // 0x31 = 0x20, which is non-zero.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings, which resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter. Any id other than clickHandler or
     * viewModel is ignored and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.privera.kingergarten.home.activity.ChildrenActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.ChildrenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.privera.kingergarten.home.activity.ChildrenActivity.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x8 only reaches the radio group block (mask 0x28). The click callbacks read
            // the handler at tap time, so they need no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.ChildrenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is in masks 0x31, 0x32 and 0x34. A new view model therefore makes the next
            // pass re-read title, name and avatarUrl and move the observers onto its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is title, 1
        // is name and 2 is avatarUrl. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelName((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        // Only a whole-value notification (BR._all) marks the view dirty. Returning true makes the
        // base class schedule a rebind, while false for other property ids leaves the views
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAvatarUrl, int fieldId) {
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
        // Flags are copied and zeroed under the lock. A change arriving while views are being
        // written therefore sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.name
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelName = null;
        // viewModel.avatarUrl.get()
        java.lang.String viewModelAvatarUrlGet = null;
        // viewModel.avatarUrl
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAvatarUrl = null;
        // viewModel.name.get()
        java.lang.String viewModelNameGet = null;
        // clickHandler
        com.privera.kingergarten.home.activity.ChildrenActivity.ClickHandler clickHandler = this.clickHandler;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.title
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelTitle = null;
        // viewModel
        com.privera.kingergarten.home.viewmodel.state.ChildrenViewModel viewModel = this.viewModel;

        // Stays null when clickHandler is null, and the radio group is then handed a null
        // listener.
        android.widget.RadioGroup.OnCheckedChangeListener checkedChangeListener = null;

        // Mask 0x28 means the click handler changed (0x8) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            if (clickHandler != null) {
                checkedChangeListener = clickHandler.getOnCheckedChangeListener();
            }
        }
        // 0x37 joins every bit that affects view model values, so the three reads below are
        // skipped when only the click handler changed.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Runs even when viewModelTitle is null, which drops the registration on a
                    // previous view model's field. Without it, that old field's changes would
                    // still mark this binding dirty.
                    updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 1 follows the current name field, so each set on it, including those
                    // made by editTextListener, reaches onChangeViewModelName.
                    updateRegistration(1, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    // Registers slot 2 on the current avatar field, or removes the old
                    // registration when there is none.
                    updateRegistration(2, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }
        }
        // Click listeners and the text watcher are attached only on a full invalidation, not on
        // every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            // No before, during or after callbacks are given. Only editTextListener is passed, as
            // the inverse-binding listener run after the text changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
            this.mboundView4.setOnClickListener(mCallback1);
            this.secondRadioButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                    // Runs on avatarUrl (0x4), view model (0x10) or full invalidation. A null URL,
                    // including one caused by a missing view model, is passed to
                    // BindingAdapters.loadCircleImage as is.
                    BindingAdapters.loadCircleImage(this.mboundView2, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A missing view model or name field leaves viewModelNameGet null, which is written
            // into the box as well.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // mboundView4 shows the title and is also the view wired to callback source id 3.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The listener is fetched from the handler on each such pass rather than kept by this
            // binding.
            com.privera.kingergarten.common.base.ext.BindingAdapters.setCheckChangeListener(this.radioGroup, checkedChangeListener);
        }
    }
    /**
     * The single entry point for all four OnClickListener instances. sourceId is the number each
     * one was built with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.privera.kingergarten.home.activity.ChildrenActivity.ClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // Source 1 calls submit, 2 onAvatarClick, 3 onBirthdayClick and 4 openRelationPage. Each
        // case uses the handler read above. With no handler the tap is dropped, and an unknown
        // sourceId does nothing.
        switch(sourceId) {
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.submit();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onAvatarClick();
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onBirthdayClick();
                }
                break;
            }
            case 4: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openRelationPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.avatarUrl
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
