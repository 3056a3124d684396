/*
 * Keeps the baby info screen in step with a view model's four observable fields and a click proxy.
 * Setters and field-change callbacks only set bits in mDirtyFlags under a lock and then ask for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the fields whose bits
 * are set, and writes those values into the views. It also forwards both variables to the binding
 * inside the view stub once that stub is inflated. Click listeners are attached once, on the
 * initial bind, and each click reads mClickHandler at that moment, so a new handler takes effect
 * without re-attaching anything.
 */
package com.privera.kingergarten.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.home.R;

import callback.OnClickListener;

/**
 * Binds the baby info layout to a BabyInfoViewModel and a ClickProxy. Five view clicks are routed
 * through one _internalCallbackOnClick switch, keyed by source id.
 */
public class ActivityBabyInfoBindingImpl extends ActivityBabyInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these four views are located by id; slots 0 to 4, 6 and 7 are located by layout
        // tag, which is why the constructor resets those views' tags. Each number is an index into
        // the array that mapBindings fills.
        sViewsWithIds.put(R.id.viewStub, 5);
        sViewsWithIds.put(R.id.smartLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.topbar_view, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView nameTv;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityBabyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the size of the bindings array and must exceed the highest slot used, which is 10
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBabyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can watch, matching local field ids 0
        // to 3 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 4
            , (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // Views located by tag get their tag reset to null once mapped; the id-located slots 5, 8,
        // 9 and 10 are not touched here.
        this.headImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.nameTv = (android.widget.TextView) bindings[7];
        this.nameTv.setTag(null);
        this.backImage.setTag(null);
        // Links the stub to this binding, so that once inflated the stub's layout is bound with
        // this binding's component and can be reached through getBinding().
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, and 0x40 alone is enough: every mask tested in
            // executeBindings includes 0x40, so all four fields are re-read, all views rewritten
            // and the listeners attached.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by a field change whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The click handler is accepted under the variable id BR.visibility, the same id
        // setClickHandler notifies; an id matching neither branch returns false so the caller
        // knows the variable was not taken.
        if (com.privera.kingergarten.home.BR.visibility == variableId) {
            setClickHandler((com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy) variable);
        }
        else if (com.privera.kingergarten.home.BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy ClickHandler) {
        // Bit 0x10 drives nothing in this binding's own views: executeBindings uses it only to
        // pass the handler to the stub's binding, because clicks read mClickHandler directly.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel ViewModel) {
        // Bit 0x20 is part of all four field masks (0x61, 0x62, 0x64, 0x68), so a new model
        // re-reads and re-registers every field, and it also falls under 0x60, which pushes the
        // model to the stub.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the cases
        // must keep that pairing; a true result tells the base class the change needs a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelBackgroundUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelNameVisibility, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR.all marks the field dirty; notifications for any other
            // field id leave the flags as they are and return false.
            case com.privera.kingergarten.home.BR.all :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is consumed only by the 0x62 mask: it reloads the avatar URL and calls
     * loadCircleImage, nothing else.
     */
    private boolean onChangeViewModelAvatarUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAvatarUrl, int fieldId) {
        switch (fieldId) {
            case com.privera.kingergarten.home.BR.all :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is consumed only by the 0x64 mask, which reloads the title and sets it on titleText.
     */
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case com.privera.kingergarten.home.BR.all :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is consumed only by the 0x68 mask, which reloads the background URL and passes it to
     * loadFitWidthImage.
     */
    private boolean onChangeViewModelBackgroundUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelBackgroundUrl, int fieldId) {
        switch (fieldId) {
            case com.privera.kingergarten.home.BR.all :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that lands while this pass
            // runs sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrlGet = null;
        int viewModelNameVisibilityGet = 0;
        // Both variables are copied to locals once, so a single pass works with one handler and
        // one model even if a setter runs meanwhile.
        com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy clickHandler = mClickHandler;
        java.lang.String viewModelTitleGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelNameVisibility = null;
        java.lang.String viewModelBackgroundUrlGet = null;
        com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel viewModel = mViewModel;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAvatarUrl = null;
        // True on the initial bind or after setClickHandler; it decides further down whether the
        // handler is pushed into the stub's binding.
        boolean longAnd01 = (dirtyFlags & 0x50L) != 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelTitle = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelBackgroundUrl = null;

        // 0x6f is the union of the four field bits, the model bit and the initial bit, so a pass
        // triggered by setClickHandler alone (0x10) skips every model read. Example: a title
        // change sets 0x4; 0x4 & 0x6f and 0x4 & 0x64 are nonzero while 0x61, 0x62 and 0x68 give 0,
        // so only the title is re-read and the other three registrations stay in place.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelNameVisibility = viewModel.getNameVisibility();
                    }
                    // Called even when the model is null, in which case the listener registered
                    // earlier in slot 0 is dropped; the slot number must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, viewModelNameVisibility);
                    // safeUnbox turns a missing field or a null value into 0, which is
                    // View.VISIBLE, so the name shows when there is no model.
                    viewModelNameVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameVisibility != null ? viewModelNameVisibility.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateRegistration(1, viewModelAvatarUrl);
                    // With no model or no field the URL stays null and is handed to
                    // loadCircleImage as null.
                    if (viewModelAvatarUrl != null) {
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                    }
                    updateRegistration(3, viewModelBackgroundUrl);
                    if (viewModelBackgroundUrl != null) {
                        viewModelBackgroundUrlGet = viewModelBackgroundUrl.get();
                    }
            }
        }
        // Each view write is guarded by the same mask as its read above, so a view is written only
        // in the pass that recomputed its value.
        if ((dirtyFlags & 0x62L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.headImage, viewModelAvatarUrlGet);
        }
        // Pairing of listeners: backImage gets source 1, headerLayout 2, headImage 3,
        // contentLayout 4 and nameTv 5; later passes never touch them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.headImage.setOnClickListener(mCallback3);
            this.headerLayout.setOnClickListener(mCallback2);
            this.contentLayout.setOnClickListener(mCallback4);
            this.nameTv.setOnClickListener(mCallback5);
            this.backImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.nameTv.setVisibility(viewModelNameVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadFitWidthImage(this.backImage, viewModelBackgroundUrlGet);
        }
        if (longAnd01) {
            // Before inflation the stub has no binding to receive the handler, so the push is
            // skipped.
            if (this.viewStub.isInflated()) {
                this.viewStub.getBinding().setVariable(com.privera.kingergarten.home.BR.visibility, clickHandler);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if (this.viewStub.isInflated()) {
                this.viewStub.getBinding().setVariable(com.privera.kingergarten.home.BR.viewModel, viewModel);
            }
        }
        // Runs the stub binding's pending work inside this pass, after its variables have been set
        // above.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null mClickHandler makes every case do nothing. Sources 1 (backImage) and 2
        // (headerLayout) both lead to onCoverClick, source 3 (headImage) to onAvatarClick and
        // source 5 (nameTv) to onSwitchBabyClick.
        switch (sourceId) {
            case 5: {
                com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // callback source to invoke - clickHandler
                    clickHandler.onSwitchBabyClick();
                }
                break;
            }
            case 1: {
                com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // callback source to invoke - clickHandler
                    clickHandler.onCoverClick();
                }
                break;
            }
            case 2: {
                com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // callback source to invoke - clickHandler
                    clickHandler.onCoverClick();
                }
                break;
            }
            case 4: {
                com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // the content area has no action of its own
                }
                break;
            }
            case 3: {
                com.privera.kingergarten.home.activity.BabyInfoActivity.ClickProxy clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // callback source to invoke - clickHandler
                    clickHandler.onAvatarClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getNameVisibility()
        flag 1 (0x2L): viewModel.getAvatarUrl()
        flag 2 (0x4L): viewModel.getTitle()
        flag 3 (0x8L): viewModel.getBackgroundUrl()
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial bind
    flag mapping end*/
}
