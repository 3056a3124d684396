/*
 * Concrete binding for activity_assist_food that keeps four views in step with an
 * AssistFoodViewModel. The constructor finds the views, then invalidateAll sets the full-rebind
 * bit and schedules executeBindings. Observable fields of the view model are registered under ids
 * 0 to 3; when one changes, onFieldChange sets its dirty bit, and executeBindings later re-reads
 * only the affected fields and pushes them into the views. In the other direction, two
 * InverseBindingListeners copy text typed into startTimeEt and remarkEt back into the view model's
 * content and note fields. mDirtyFlags, guarded by synchronized(this), is the state all these
 * paths share.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.BR;
import com.privera.kingergarten.birth.viewmodel.state.AssistFoodViewModel;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;

public class ActivityAssistFoodBindingImpl extends ActivityAssistFoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 5 to 9 are views found by id only; 0 to 4 are the tagged views that carry
        // bindings, and the 10 passed to mapBindings covers all of them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 5);
        sViewsWithIds.put(R.id.save_tv, 6);
        sViewsWithIds.put(R.id.assist_food_ll, 7);
        sViewsWithIds.put(R.id.start_time_ll, 8);
        sViewsWithIds.put(R.id.remark_ll, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText startTimeEt;
    @NonNull
    private final android.widget.EditText remarkEt;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private InverseBindingListener startTimeEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(startTimeEt);
            // viewModel
            AssistFoodViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                ObservableField<java.lang.String> viewModelContent = null;
                // viewModel.content
                viewModelContent = viewModel.getContent();

                boolean viewModelContentJavaLangObjectNull = false;
                // viewModel.content != null
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {


                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for remarkEt, writing into viewModel.note; a null view model or note field
     * drops the edit.
     */
    private InverseBindingListener remarkEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.note.get()
            //         is viewModel.note.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEt);
            // viewModel.note
            androidx.databinding.ObservableField<java.lang.String> viewModelNote = null;
            // viewModel
            AssistFoodViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.note != null
            boolean viewModelNoteJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNote = viewModel.getNote();

                viewModelNoteJavaLangObjectNull = (viewModelNote) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    viewModelNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Getters
    public static android.widget.EditText getStartTimeEt(ActivityAssistFoodBindingImpl bindingImpl) {
        // Static accessors for the two private EditTexts, which have no public field in the parent
        // class.
        return bindingImpl.startTimeEt;
    }
    public static android.widget.EditText getRemarkEt(ActivityAssistFoodBindingImpl bindingImpl) {
        return bindingImpl.remarkEt;
    }
    public ActivityAssistFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array using the tags and
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAssistFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding registers, matching local field ids 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) clears the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.startTimeEt = (android.widget.EditText) bindings[2];
        this.startTimeEt.setTag(null);
        this.remarkEt = (android.widget.EditText) bindings[3];
        this.remarkEt.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links root to this binding, and invalidateAll comes last so the first pass
        // sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to every mask tested in executeBindings, so one bit recomputes
                // all values and reinstalls the text watchers. Bits: 0x1 time, 0x2 note, 0x4
                // content, 0x8 visibility, 0x10 viewModel, 0x20 full rebind.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the starting 0x20, means executeBindings has not yet run
            // for a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((AssistFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssistFoodViewModel ViewModel) {
        // Bit 0x10 reruns all four field groups in executeBindings, so each is re-read and
        // re-registered from the new model, which may be null. notifyPropertyChanged lets
        // observers of this binding see the swap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 time, 1 note, 2 content, 3
        // visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelNote((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelContent((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(StringObservableField ViewModelTime, int fieldId) {
        // Only BR._all counts, which is the id an ObservableField uses when its value changes;
        // other ids return false and set no bit. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(StringObservableField ViewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(StringObservableField ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibility, int fieldId) {
        // Visibility changes set 0x8, which redoes only the mboundView4 visibility group.
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so bits set by changes that arrive mid-pass are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        AssistFoodViewModel viewModel = mViewModel;
        // viewModel.time.get()
        java.lang.String viewModelTimeGet = null;
        // viewModel.note.get()
        java.lang.String viewModelNoteGet = null;
        // viewModel.content.get()
        java.lang.String viewModelContentGet = null;
        // viewModel.visibility.get()
        int viewModelVisibilityGet = 0;

        // 0x3f is the union of all six bits. Each group below tests its own bit plus 0x10 and
        // 0x20, e.g. 0x31 = time 0x1 | viewModel 0x10 | full 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.time
                StringObservableField viewModelTime = null;
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                // updateRegistration moves the listener under id 0 to the current time field; a
                // null field just drops the old registration.
                updateRegistration(0, viewModelTime);
                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.note
                StringObservableField viewModelNote = null;
                if (viewModel != null) {
                    viewModelNote = viewModel.getNote();
                }
                updateRegistration(1, viewModelNote);
                if (viewModelNote != null) {
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.content
                StringObservableField viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(2, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.visibility
                IntObservableField viewModelVisibility = null;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getVisibility();
                }
                updateRegistration(3, viewModelVisibility);
                // safeUnbox turns a missing field or null value into 0, which is View.VISIBLE; for
                // example, with no view model mboundView4 is shown.
                viewModelVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // The start-time edit field is fed from content, while time goes to the plain TextView
            // mboundView1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeEt, viewModelContentGet);
        }
        // Watchers are installed only on a full rebind (0x20), that is at construction or after
        // invalidateAll; a view model swap (0x10) keeps them, and the listeners read mViewModel at
        // call time, so they follow the new model.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startTimeEt, null, null, null, startTimeEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEt, null, null, null, remarkEtandroidTextAttrChanged);
        }
        // On a full rebind startTimeEt got its text before its watcher was attached, but remarkEt
        // gets its watcher first, so setting the remark text here can reach
        // remarkEtandroidTextAttrChanged.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEt, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setVisibility(viewModelVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
