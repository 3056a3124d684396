/*
 * Binds the sleep screen's views to a SleepViewModel and a SleepActivity.ClickHandler. The view
 * model's time, duration, note and visibility fields occupy observer slots 0 to 3. Their change
 * callbacks and the two setters OR bits into mDirtyFlags, and executeBindings takes and clears
 * those bits, then updates only the matching views. The EditText shows duration and writes typed
 * text back into it through an inverse listener. Four click listeners forward to the handler's
 * start-time, end-time, save and delete methods, each doing nothing while no handler is set.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.birth.BindingVariables;
import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.feedingrecord.SleepActivity;
import com.privera.kingergarten.birth.viewmodel.state.SleepViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;

import callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each listener built in the constructor reports its
 * source id back to _internalCallbackOnClick.
 */
public class ActivitySleepBindingImpl extends ActivitySleepBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids without binding expressions to slots 8, 9 and 10, which the private constructor
     * passes up as topBar, assistFoodLayout and remarkLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Source id 3, attached to mboundView4; the number in each callback field's name differs from
     * its id.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Source id 4, attached to mboundView7.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @NonNull
    private final TextView mboundView5;
    /**
     * EditText filled from viewModel.duration and read back by remarkEditandroidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Source id 1, attached to saveText.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Source id 2, attached to mboundView2.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Invoked through the text watcher on mboundView6 for each edit: it copies the text into
     * viewModel.duration, and does nothing if the view model or its duration field is null.
     */
    private InverseBindingListener remarkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.duration.get()
            //         is viewModel.duration.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SleepViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.duration
                ObservableField<String> viewModelDuration = viewModel.getDuration();
                // viewModel.duration != null
                boolean viewModelDurationJavaLangObjectNull = false;

                viewModelDurationJavaLangObjectNull = (viewModelDuration) != (null);
                if (viewModelDurationJavaLangObjectNull) {
                    // This field is the one registered in slot 1, so its notification reaches
                    // onChangeViewModelDuration and can mark bit 0x2.
                    viewModelDuration.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags: 0x1 time, 0x2 duration, 0x4 note, 0x8 visibility, 0x10 activityHandler, 0x20 viewModel, 0x40 all
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 8);
        sViewsWithIds.put(R.id.assist_food_ll, 9);
        sViewsWithIds.put(R.id.remark_ll, 10);
    }

    public ActivitySleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array: 0 to 7 are the views the layout tags for binding,
        // and 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots: time, duration, note and visibility.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[1]
                , (CommonHeaderView) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // saveText is bindings[1], handed to the superclass field, so its tag is cleared through
        // that field.
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets the all bit so the first pass wires the four listeners and the text watcher and
        // fills every view.
        invalidateAll();
    }

    /**
     * True while any dirty bit remains, that is, until the next executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x40; every mask in executeBindings includes 0x40, so the next pass
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * CLICK goes to setActivityHandler and VIEW_MODEL to setViewModel; any other id returns false.
     * A wrong object type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.CLICK == variableId) {
            setActivityHandler((SleepActivity.ClickHandler) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((SleepViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x10, but no mask in executeBindings includes that bit, so the following pass updates
     * no view; clicks still use the new handler because _internalCallbackOnClick reads
     * mActivityHandler at click time.
     */
    @Override
    public void setActivityHandler(@Nullable SleepActivity.ClickHandler ActivityHandler) {
        this.mActivityHandler = ActivityHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.CLICK);
        super.requestRebind();
    }

    /**
     * Sets 0x20, included in all four field masks, so every field is re-read and re-registered.
     * With null, the three texts become null and mboundView7 gets visibility 0.
     */
    @Override
    public void setViewModel(@Nullable SleepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Slot 3 goes to onChangeViewModelVisibility (bit 0x8); any other slot returns false and
     * requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeViewModelTime (time, 0x1), slot 1 to onChangeViewModelDuration
        // (duration, 0x2), and slot 2 to onChangeViewModelNote (note, 0x4).
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((StringObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDuration((StringObservableField) object, fieldId);
            case 2:
                return onChangeViewModelNote((StringObservableField) object, fieldId);
            case 3:
                return onChangeViewModelVisibility((IntObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 only for a whole-object notification (BindingVariables.ALL); any other field
     * id returns false.
     */
    private boolean onChangeViewModelTime(StringObservableField ViewModelTime, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for duration, marking bit 0x2.
     */
    private boolean onChangeViewModelDuration(StringObservableField ViewModelDuration, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for note, marking bit 0x4.
     */
    private boolean onChangeViewModelNote(StringObservableField ViewModelNote, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for visibility, marking bit 0x8.
     */
    private boolean onChangeViewModelVisibility(IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so changes arriving mid-pass are kept for the
     * next one. Example: after only a note change the bits are 0x4; only 0x6f and 0x64 match, so
     * just mboundView5 is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SleepViewModel viewModel = mViewModel;
        // viewModel.time.get()
        String viewModelTimeGet = null;
        // viewModel.duration.get()
        String viewModelDurationGet = null;
        // viewModel.note.get()
        String viewModelNoteGet = null;
        // viewModel.visibility.get()
        int viewModelVisibilityGet = 0;

        // 0x6f is the four field bits plus the view-model bit 0x20 and the all bit 0x40; each
        // inner mask is 0x60 plus one field bit.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.time
                StringObservableField viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Registering even a null field detaches slot 0 from a previous view model's
                // field.
                updateRegistration(0, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.get()
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.duration
                StringObservableField viewModelDuration = null;
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                }
                updateRegistration(1, viewModelDuration);

                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModelDuration.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // viewModel.note
                StringObservableField viewModelNote = null;
                if (viewModel != null) {
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }
                updateRegistration(2, viewModelNote);

                if (viewModelNote != null) {
                    // read viewModel.note.get()
                    viewModelNoteGet = viewModelNote.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // viewModel.visibility
                IntObservableField viewModelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                updateRegistration(3, viewModelVisibility);

                // read viewModel.visibility.get()
                viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            }
        }
        // Listeners and the text watcher are wired once per full refresh. Each OnClickListener id
        // selects a case in _internalCallbackOnClick.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback3);
            // The watcher calls remarkEditandroidTextAttrChanged after each edit, feeding the text
            // into viewModel.duration.
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, remarkEditandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback5);
            this.saveText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Note goes to the plain TextView mboundView5, while duration goes to the EditText
            // below.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
            // back typed text leaves the EditText as it is.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView7.setVisibility(viewModelVisibilityGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Cases follow the OnClickListener ids: mCallback6 is 1, mCallback4 is 2, mCallback3 is 3
        // and mCallback5 is 4.
        switch (sourceId) {
            // Each case reads mActivityHandler at click time and skips the call when it is null.
            case 3: {
                // localize variables for thread safety
                // activityHandler != null
                boolean activityHandlerJavaLangObjectNull1 = false;
                // activityHandler
                SleepActivity.ClickHandler activityHandler1 = mActivityHandler;

                activityHandlerJavaLangObjectNull1 = (activityHandler1) != (null);
                if (activityHandlerJavaLangObjectNull1) {
                    activityHandler1.onEndTimeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activityHandler
                SleepActivity.ClickHandler activityHandler1 = mActivityHandler;
                // activityHandler != null
                boolean activityHandlerJavaLangObjectNull1 = false;

                activityHandlerJavaLangObjectNull1 = (activityHandler1) != (null);
                if (activityHandlerJavaLangObjectNull1) {
                    activityHandler1.onDeleteClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activityHandler
                SleepActivity.ClickHandler activityHandler1 = mActivityHandler;
                // activityHandler != null
                boolean activityHandlerJavaLangObjectNull1 = false;

                activityHandlerJavaLangObjectNull1 = (activityHandler1) != (null);
                if (activityHandlerJavaLangObjectNull1) {
                    activityHandler1.onSaveClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activityHandler
                SleepActivity.ClickHandler activityHandler1 = mActivityHandler;
                // activityHandler != null
                boolean activityHandlerJavaLangObjectNull1 = false;

                activityHandlerJavaLangObjectNull1 = (activityHandler1) != (null);
                if (activityHandlerJavaLangObjectNull1) {
                    activityHandler1.onStartTimeClick();
                }
                break;
            }
        }
    }
}
