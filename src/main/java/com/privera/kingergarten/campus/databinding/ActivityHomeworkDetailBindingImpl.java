/*
 * Drives the homework-detail screen from a view model and a click handler. The constructor
 * collects ten views, attaches click listeners with source ids 1 and 2, and marks all bits dirty.
 * Setting either variable, or a change in any of six registered observable fields, leads to
 * executeBindings. That pass rereads all six fields and pushes them into the views as one
 * visibility, four texts and one image. _internalCallbackOnClick forwards clicks to whatever
 * handler is set at that moment.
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
 * Binds activity_homework_detail to a HomeworkViewModel (title, creator, image, class, description,
 * edit button visibility) and HomeworkDetailActivity.ClickHandler (back, edit).
 */
public class ActivityHomeworkDetailBindingImpl extends ActivityHomeworkDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.nested, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Bits 0 to 5 mark changed observable slots, and -1 marks a full rebind. Access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeworkDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: 0 to 7 are found by binding tag, and 8 (topLayout) and 9 (nested)
        // are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the registration slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[9]).setTag(null);
        ((android.widget.FrameLayout) bindings[8]).setTag(null);
        // Associates this binding with the root view so the binding can be looked up from it.
        setRootTag(root);
        // Source id 1 (mboundView1) and source id 2 (mboundView2) pick the cases in
        // _internalCallbackOnClick.
        this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
        this.mboundView2.setOnClickListener(new OnClickListener(this, 2));
        // With every bit set, the first executeBindings runs with all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for ids other than click and vm. A value of the wrong type for those ids
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.campus.activity.HomeworkDetailActivity.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No view shows the handler, yet setting it still forces a full rebind. Clicks read mClick
     * when they happen.
     */
    public void setClick(@Nullable com.privera.kingergarten.campus.activity.HomeworkDetailActivity.ClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * A new model, null included, makes the next pass reread every field and move the six
     * registrations to the new model's fields.
     */
    public void setVm(@Nullable com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Handles only BR._all, the whole-object change that ObservableField.set reports. For example,
     * slot 4 (title) changing sets bit 16, and returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 5 are the observable fields read in executeBindings.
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
        // Copies and clears the flags under the lock, so changes during this pass schedule another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.activity.HomeworkDetailActivity.ClickHandler click = this.mClick;
        com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel vm = this.mVm;
        Object vmStatus = null;
        if (vm != null) {
            vmStatus = vm.getStatus();
        }
        // A null vm leaves every field null, and registering null drops the listener on whatever
        // field held that slot before.
        updateRegistration(0, (androidx.databinding.Observable) vmStatus);
        Object vmContent = null;
        if (vm != null) {
            vmContent = vm.getContent();
        }
        updateRegistration(1, (androidx.databinding.Observable) vmContent);
        Object vmSubject = null;
        if (vm != null) {
            vmSubject = vm.getSubject();
        }
        updateRegistration(2, (androidx.databinding.Observable) vmSubject);
        Object vmRemark = null;
        if (vm != null) {
            vmRemark = vm.getRemark();
        }
        updateRegistration(3, (androidx.databinding.Observable) vmRemark);
        Object vmTitle = null;
        if (vm != null) {
            vmTitle = vm.getTitle();
        }
        updateRegistration(4, (androidx.databinding.Observable) vmTitle);
        Object vmTeacherName = null;
        if (vm != null) {
            vmTeacherName = vm.getTeacherName();
        }
        updateRegistration(5, (androidx.databinding.Observable) vmTeacherName);
        // status is read as an Integer visibility for mboundView2, the edit target. safeUnbox
        // turns a missing vm, field or value into 0, which is View.VISIBLE, so the view shows when
        // there is no data.
        this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((Integer) (vmStatus == null ? null : ((androidx.databinding.ObservableField<?>) vmStatus).get())));
        // content, subject, title and teacherName go to mboundView3, 4, 6 and 7. A null source
        // clears the text, and unchanged text leaves the view untouched.
        TextViewBindingAdapter.setText(this.mboundView3, (CharSequence) (vmContent == null ? null : ((androidx.databinding.ObservableField<?>) vmContent).get()));
        TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) (vmSubject == null ? null : ((androidx.databinding.ObservableField<?>) vmSubject).get()));
        // The remark string is handed to loadFitWidthImage for mboundView5, and it is null when vm
        // or the field is missing.
        com.privera.kingergarten.common.base.ext.BindingAdapters.loadFitWidthImage(this.mboundView5, (String) (vmRemark == null ? null : ((androidx.databinding.ObservableField<?>) vmRemark).get()));
        TextViewBindingAdapter.setText(this.mboundView6, (CharSequence) (vmTitle == null ? null : ((androidx.databinding.ObservableField<?>) vmTitle).get()));
        TextViewBindingAdapter.setText(this.mboundView7, (CharSequence) (vmTeacherName == null ? null : ((androidx.databinding.ObservableField<?>) vmTeacherName).get()));
    }

    /**
     * sourceId is the number given at construction. The handler is read at click time, so null
     * ignores the click, and any other id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.privera.kingergarten.campus.activity.HomeworkDetailActivity.ClickHandler click = this.mClick;
                if (click != null) click.onBack();
                break;
            }
            case 2: {
                com.privera.kingergarten.campus.activity.HomeworkDetailActivity.ClickHandler click = this.mClick;
                if (click != null) click.onEdit();
                break;
            }
        }
    }
}
