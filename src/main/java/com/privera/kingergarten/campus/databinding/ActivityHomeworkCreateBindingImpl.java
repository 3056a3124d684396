/*
 * Connects the homework-create screen's views to a view model and a click handler. The constructor
 * collects the inflated views into an array, passes the views with ids to the parent binding,
 * attaches numbered click listeners and marks everything dirty. Setters and observable-field
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then reads five observable
 * fields, registers for them in slots 0 to 4 and pushes their text into the views. On a full
 * rebind it also installs watchers that copy three edit boxes back into the view model, and
 * _internalCallbackOnClick routes clicks to the handler.
 */
package com.privera.kingergarten.campus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.campus.R;

/**
 * Binds activity_homework_create to a HomeworkViewModel (page title, name, creator, class,
 * description) and HomeworkCreateActivity.ClickHandler (back, class picker, submit).
 */
public class ActivityHomeworkCreateBindingImpl extends ActivityHomeworkCreateBinding implements OnClickListener.Listener {

    /**
     * Null because mapBindings has no included binding layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 8 to 13 are found by id, while slots
        // 0 to 7 are found through the binding tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.tvContentCount, 10);
        sViewsWithIds.put(R.id.tvTitleLabel, 11);
        sViewsWithIds.put(R.id.tvSubject, 12);
        sViewsWithIds.put(R.id.tvDescLabel, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Holds one bit per observable slot, bits 0 to 4. The value -1 (all 64 bits set) means a full
     * rebind is pending, which executeBindings checks before installing text watchers. Access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeworkCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13, all of which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local-field slots that executeBindings registers, 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        ((android.widget.TextView) bindings[2]).setTag(null);
        ((androidx.constraintlayout.widget.Guideline) bindings[9]).setTag(null);
        ((android.widget.TextView) bindings[12]).setTag(null);
        ((android.widget.TextView) bindings[5]).setTag(null);
        ((android.widget.EditText) bindings[3]).setTag(null);
        ((android.widget.TextView) bindings[10]).setTag(null);
        ((android.widget.EditText) bindings[4]).setTag(null);
        ((android.widget.TextView) bindings[11]).setTag(null);
        ((android.widget.EditText) bindings[6]).setTag(null);
        ((android.widget.TextView) bindings[13]).setTag(null);
        ((android.widget.FrameLayout) bindings[7]).setTag(null);
        // Associates this binding with the root view so the binding can be looked up from it
        // later.
        setRootTag(root);
        // The number given to each listener is the sourceId that _internalCallbackOnClick switches
        // on: 1 for the back image, 2 for tvGrade and 3 for submitLayout.
        this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
        this.tvGrade.setOnClickListener(new OnClickListener(this, 2));
        this.submitLayout.setOnClickListener(new OnClickListener(this, 3));
        // Starting with every bit set makes the first executeBindings a full pass, so the text
        // watchers get installed.
        invalidateAll();
    }

    /**
     * Resets the flags to -1, the full-rebind state, and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings. It becomes true again after any
     * setter call or field change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id other than clickProxy or viewModel, so the caller can tell that
     * this layout lacks that variable. A value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickProxy((com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any new handler, null included, resets all flags to -1, so the next pass is a full one and
     * reinstalls the watchers. Clicks read mClickProxy when they happen, so with a null handler
     * clicks do nothing.
     */
    public void setClickProxy(@Nullable com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    /**
     * Forces a full rebind: executeBindings rereads all five fields from the new model and moves
     * each slot's registration off the old model's field.
     */
    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable reports a change. Only BR._all, the whole-object notice
     * that ObservableField.set sends, is handled: for example, slot 1 (content) sets mDirtyFlags
     * |= 2, and returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 are the observable fields read in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler clickProxy = this.mClickProxy;
        com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel viewModel = this.mViewModel;
        Object viewModelDeadline = null;
        if (viewModel != null) {
            viewModelDeadline = viewModel.getDeadline();
        }
        // With a null view model every field stays null, and registering null in a slot drops the
        // listener on the field that held it before.
        updateRegistration(0, (androidx.databinding.Observable) viewModelDeadline);
        Object viewModelContent = null;
        if (viewModel != null) {
            viewModelContent = viewModel.getContent();
        }
        updateRegistration(1, (androidx.databinding.Observable) viewModelContent);
        Object viewModelSubject = null;
        if (viewModel != null) {
            viewModelSubject = viewModel.getSubject();
        }
        updateRegistration(2, (androidx.databinding.Observable) viewModelSubject);
        Object viewModelTitle = null;
        if (viewModel != null) {
            viewModelTitle = viewModel.getTitle();
        }
        updateRegistration(3, (androidx.databinding.Observable) viewModelTitle);
        Object viewModelTeacherName = null;
        if (viewModel != null) {
            viewModelTeacherName = viewModel.getTeacherName();
        }
        updateRegistration(4, (androidx.databinding.Observable) viewModelTeacherName);
        // tvTitle shows the deadline field. setText leaves the view alone when the text is
        // unchanged, which also ends the loop of a watcher below writing back the text just shown.
        TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) (viewModelDeadline == null ? null : ((androidx.databinding.ObservableField<?>) viewModelDeadline).get()));
        // etContent, etTitle, tvGrade and etDescription show content, subject, title and
        // teacherName. A missing model or field clears the text.
        TextViewBindingAdapter.setText(this.etContent, (CharSequence) (viewModelContent == null ? null : ((androidx.databinding.ObservableField<?>) viewModelContent).get()));
        TextViewBindingAdapter.setText(this.etTitle, (CharSequence) (viewModelSubject == null ? null : ((androidx.databinding.ObservableField<?>) viewModelSubject).get()));
        TextViewBindingAdapter.setText(this.tvGrade, (CharSequence) (viewModelTitle == null ? null : ((androidx.databinding.ObservableField<?>) viewModelTitle).get()));
        TextViewBindingAdapter.setText(this.etDescription, (CharSequence) (viewModelTeacherName == null ? null : ((androidx.databinding.ObservableField<?>) viewModelTeacherName).get()));
        // Only a full pass, with the flags still at -1, installs watchers. A pass caused by one
        // field change, such as flags 4 for subject, skips them. setTextWatcher replaces the
        // watcher it set earlier, so repeated full passes don't stack watchers.
        if (dirtyFlags == -1L) {
            // After each edit the box's text is stored into content. The model is read at edit
            // time, so it follows later setViewModel calls, and with a null model the edit stays
            // only in the view.
            TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, () -> {
                com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel vm = this.mViewModel;
                if (vm != null) vm.getContent().set(TextViewBindingAdapter.getTextString(this.etContent));
            });
            TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, () -> {
                com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel vm = this.mViewModel;
                if (vm != null) vm.getSubject().set(TextViewBindingAdapter.getTextString(this.etTitle));
            });
            // etDescription writes to teacherName, the same field it shows. Deadline and title
            // have no watcher, so they flow only from the model to the view.
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, () -> {
                com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel vm = this.mViewModel;
                if (vm != null) vm.getTeacherName().set(TextViewBindingAdapter.getTextString(this.etDescription));
            });
        }
    }

    /**
     * sourceId is the number given to OnClickListener in the constructor. The handler is read at
     * click time, a null handler ignores the click, and any other id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler clickProxy = this.mClickProxy;
                if (clickProxy != null) clickProxy.onBack();
                break;
            }
            case 2: {
                com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler clickProxy = this.mClickProxy;
                if (clickProxy != null) clickProxy.showClassDialog();
                break;
            }
            case 3: {
                com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler clickProxy = this.mClickProxy;
                if (clickProxy != null) clickProxy.onSubmit();
                break;
            }
        }
    }
}
