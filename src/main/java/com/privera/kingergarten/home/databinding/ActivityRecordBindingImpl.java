/*
 * Binds the record screen's views to a RecordViewModel and a RecordActivity.ActionHandler. The
 * constructor maps the inflated layout into an array, keeps the views, builds five click listeners
 * and marks everything dirty. Setters and observable-field callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-reads only the view-model
 * fields whose own bit, or the view-model or full-refresh bit, is set, re-registers on them, and
 * pushes their values into texts and visibilities. Clicks come back through
 * _internalCallbackOnClick, which forwards to whatever handler is set at that moment.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

public class ActivityRecordBindingImpl extends ActivityRecordBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by resource id get fixed slots in the array that mapBindings fills:
        // toolbar_title at 11 and seekbar at 12. Together with slots 0 to 10 that gives the 13
        // passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views kept only in this class, not handed to the parent binding; the number in each name is
     * the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener carries a source id, and that id, not the field name, picks the case in
     * _internalCallbackOnClick; for example, mCallback3 is built with id 3 and runs case 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 13-slot array, which the private constructor
        // casts slot by slot. A view of another type at a slot throws ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable-field slots this binding can register, 0 to 4, the
        // same slots that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (com.privera.kingergarten.home.widget.recordview.VerticalLineMoveAudioRecordView) bindings[4]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is set to null once the view has been taken from the array, and
        // setRootTag then links the root to this binding.
        this.audioRecordView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        // The field initializer set every bit, and invalidateAll replaces that with 0x80 alone.
        // Because 0x80 is in every mask in executeBindings, the first pass reads all five fields
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits are dropped, which loses nothing
                // because 0x80 already triggers every field read and the listener wiring.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including right after construction, until
        // executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
            if (BR.handler == variableId) {
                setHandler((com.privera.kingergarten.home.activity.RecordActivity.ActionHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.privera.kingergarten.home.viewmodel.state.RecordViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.home.activity.RecordActivity.ActionHandler Handler) {
        // Only bit 0x20 is set. No block in executeBindings tests 0x20, since _internalCallbackOnClick
        // reads mHandler at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.RecordViewModel ViewModel) {
        // Bit 0x40 is in every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view model,
        // or null, makes the next pass re-read and re-register all five fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 title, 1
        // status, 2 stateFlag, 3 time, 4 visibility. The handler for slot n sets bit 1 << n, so a
        // change to the time field (slot 3) sets 0x8. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOmTextTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelOmTextStatus((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelStateFlag((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelOmTextTime((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOmTextTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelOmTextTitle, int fieldId) {
        // Only a whole-field change (BR.all) marks bit 0x1. Any other field id is reported
        // as unhandled.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOmTextStatus(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelOmTextStatus, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateFlag(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelStateFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOmTextTime(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelOmTextTime, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a field change that lands during this
        // pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the view model or a field is null: null text, and 0 for
        // the visibilities, which setVisibility treats as View.VISIBLE.
        java.lang.String viewModelOmTextTitleGet = null;
        com.privera.kingergarten.home.viewmodel.state.RecordViewModel viewModel = mViewModel;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelOmTextTime = null;
        java.lang.String viewModelOmTextTimeGet = null;
        int viewModelStateFlagGet = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelOmTextTitle = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelOmTextStatus = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelStateFlag = null;
        int viewModelVisibilityGet = 0;
        java.lang.String viewModelOmTextStatusGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelVisibility = null;

        // 0xdf is every bit except 0x20, so a handler-only change skips all field reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each mask is the field's own bit plus 0x40 (view model) and 0x80 (full refresh). For
            // example, when stateFlag changes, onFieldChange sets 0x4, so dirtyFlags is 0x4 and,
            // of the read blocks, only the 0xc4 one runs, re-reading stateFlag alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.omTextTitle
                        viewModelOmTextTitle = viewModel.getOmTextTitle();
                    }
                    // This runs even when the field is null: passing null drops whatever slot 0
                    // was listening to, so a replaced or cleared view model stops delivering
                    // changes from its old field.
                    updateRegistration(0, viewModelOmTextTitle);


                    if (viewModelOmTextTitle != null) {
                        // read viewModel.omTextTitle.get()
                        viewModelOmTextTitleGet = viewModelOmTextTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.omTextStatus
                        viewModelOmTextStatus = viewModel.getOmTextStatus();
                    }
                    updateRegistration(1, viewModelOmTextStatus);


                    if (viewModelOmTextStatus != null) {
                        // read viewModel.omTextStatus.get()
                        viewModelOmTextStatusGet = viewModelOmTextStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateFlag
                        viewModelStateFlag = viewModel.getStateFlag();
                    }
                    updateRegistration(2, viewModelStateFlag);


                    if (viewModelStateFlag != null) {
                        // read viewModel.stateFlag.get()
                        viewModelStateFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateFlag.get());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.omTextTime
                        viewModelOmTextTime = viewModel.getOmTextTime();
                    }
                    updateRegistration(3, viewModelOmTextTime);


                    if (viewModelOmTextTime != null) {
                        // read viewModel.omTextTime.get()
                        viewModelOmTextTimeGet = viewModelOmTextTime.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateRegistration(4, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility.get());
                    }
            }
        }
        // audioRecordView and thirdText take the int unchanged as their visibility, so the field
        // is expected to hold a View constant such as VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.audioRecordView.setVisibility(viewModelVisibilityGet);
            this.thirdText.setVisibility(viewModelVisibilityGet);
        }
        // Listeners are attached only on a full refresh (0x80). A later setViewModel or field
        // change does not touch them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.secondText.setOnClickListener(mCallback5);
            this.fourthText.setOnClickListener(mCallback4);
            this.fifthText.setOnClickListener(mCallback3);
        }
        // Four views share stateFlag as their visibility, so they show and hide together.
        // mboundView2 is also the submit click target, so hiding it removes that action from view.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(viewModelStateFlagGet);
            this.mboundView5.setVisibility(viewModelStateFlagGet);
            this.secondText.setVisibility(viewModelStateFlagGet);
            this.fifthText.setVisibility(viewModelStateFlagGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The time text goes to mboundView6 and the title to mboundView7. A missing field
            // leaves the string null, and that null is passed on to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelOmTextTimeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOmTextTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelOmTextStatusGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // The source ids come from the constructor: 1 is mboundView1, 2 is mboundView2, 3 is
        // fifthText, 4 is fourthText and 5 is secondText. Cases 4 and 5 both call
        // requestRecordPermissions. The handler is read once per click, and a click with no
        // handler set does nothing.
        switch(sourceId) {
            case 1: {
                com.privera.kingergarten.home.activity.RecordActivity.ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onCloseRequested();
                }
                break;
            }
            case 2: {
                com.privera.kingergarten.home.activity.RecordActivity.ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.submitRecording();
                }
                break;
            }
            case 3: {
                com.privera.kingergarten.home.activity.RecordActivity.ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onDeleteRequested();
                }
                break;
            }
            case 4: {
                com.privera.kingergarten.home.activity.RecordActivity.ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.requestRecordPermissions();
                }
                break;
            }
            case 5: {
                com.privera.kingergarten.home.activity.RecordActivity.ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.requestRecordPermissions();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.omTextTitle
        flag 1 (0x2L): viewModel.omTextStatus
        flag 2 (0x4L): viewModel.stateFlag
        flag 3 (0x8L): viewModel.omTextTime
        flag 4 (0x10L): viewModel.visibility
        flag 5 (0x20L): handler
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
