/*
 * Connects the pregnancy screen's views to a PregnancyViewModel and a PregnancyClickHandler.
 * Setters and observable-field changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits and updates only the views they affect. The
 * two text views follow the view model's dateText and resultText fields. The radio group gets the
 * handler's checked-change listener. Three click listeners, made once in the constructor, pass
 * clicks to _internalCallbackOnClick, which reads the current handler at click time.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

/**
 * As an OnClickListener.Listener, it receives every click from its three listeners as one call
 * that carries the listener's source id.
 */
public class ActivityPregnancyBindingImpl extends ActivityPregnancyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that carry no binding expression are listed here, in slots 6 to 9. Slots 0 to
        // 5 are the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 6);
        sViewsWithIds.put(R.id.baby_birth_ll, 7);
        sViewsWithIds.put(R.id.radio_mom, 8);
        sViewsWithIds.put(R.id.radio_dad, 9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateText
        flag 1 (0x2L): viewModel.resultText
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
      flag mapping end*/
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityPregnancyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, indices 0 to 9, which covers the highest slot used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPregnancyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: local id 0 for dateText and 1 for resultText.
        // These match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.privera.kingergarten.common.view.CustomRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[6]
            );
        // Each bound view has its tag cleared once its slot is read. setRootTag then ties this
        // binding to the root view.
        this.titleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so this
                // one bit runs each step, including attaching the click listeners, which no other
                // bit does.
                mDirtyFlags = 0x10L;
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
        // The click handler is matched on the BR.visibility id, and setClickHandler notifies that
        // same id. Any other unknown id stores nothing and returns false.
        if (BR.visibility == variableId) {
            setClickHandler((com.privera.kingergarten.home.activity.PregnancyActivity.PregnancyClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.PregnancyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.privera.kingergarten.home.activity.PregnancyActivity.PregnancyClickHandler ClickHandler) {
        // Bit 0x4 only makes the next bind re-read checkedChangeListener. The click listeners need
        // no reattaching because they read mClickHandler only when clicked.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.PregnancyViewModel ViewModel) {
        // Bit 0x8 is in both text masks (0x19 and 0x1a), so a new view model rereads and
        // re-registers both of its text fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for dateText, 1 for resultText.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelResultText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelDateText, int fieldId) {
        // Only a BR.all change marks the text dirty. A true result tells the base class that a
        // rebind is needed.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelResultText, int fieldId) {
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
        // Copying and clearing the flags under the lock keeps any bit set while this pass runs for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.home.activity.PregnancyActivity.PregnancyClickHandler clickHandler = mClickHandler;
        java.lang.String viewModelDateTextGet = null;
        java.lang.String viewModelResultTextGet = null;
        com.privera.kingergarten.home.viewmodel.state.PregnancyViewModel viewModel = mViewModel;
        android.widget.RadioGroup.OnCheckedChangeListener clickHandlerCheckedChangeListener = null;

        // 0x14 is clickHandler (0x4) together with full rebind (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            // read clickHandler.checkedChangeListener
            if (clickHandler != null) {
                clickHandlerCheckedChangeListener = clickHandler.getCheckedChangeListener();
            }
        }
        // 0x1b is the union of 0x19 (dateText, viewModel, full) and 0x1a (resultText, viewModel,
        // full). For example, after setViewModel alone the flags are 0x8. Then 0x8 & 0x19 and 0x8
        // & 0x1a are both nonzero, so both texts are reread, while 0x8 & 0x14 is 0, so the radio
        // listener is left alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.dateText
                StringObservableField viewModelDateText = null;
                if (viewModel != null) {
                    viewModelDateText = viewModel.getDateText();
                }
                // Moves observation in slot 0 to the current field object. With no view model this
                // gets null, and the text set below is null.
                updateRegistration(0, viewModelDateText);
                if (viewModelDateText != null) {
                    // read viewModel.dateText.get()
                    viewModelDateTextGet = viewModelDateText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.resultText
                StringObservableField viewModelResultText = null;
                if (viewModel != null) {
                    viewModelResultText = viewModel.getResultText();
                }
                updateRegistration(1, viewModelResultText);
                if (viewModelResultText != null) {
                    // read viewModel.resultText.get()
                    viewModelResultTextGet = viewModelResultText.get();
                }
            }
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleTv.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelResultTextGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null handler, the listener passed on is null.
            BindingAdapters.setCheckChangeListener(this.radioGroup, clickHandlerCheckedChangeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is copied into a local once, so a change to mClickHandler between the null
        // check and the call cannot take effect. With no handler, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.privera.kingergarten.home.activity.PregnancyActivity.PregnancyClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSubmitClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.privera.kingergarten.home.activity.PregnancyActivity.PregnancyClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onDateClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.privera.kingergarten.home.activity.PregnancyActivity.PregnancyClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onCalculateClick();
                }
                break;
            }
        }
    }
}
