/*
 * Drives the introduction screen from a view model and a click handler. The constructor collects
 * nine views, attaches click listeners with source ids 1 to 3 and marks all bits dirty. Setting
 * either variable, or a change in one of four registered observable fields, leads to
 * executeBindings. That pass rereads all four fields and applies two visibilities and two texts.
 * _internalCallbackOnClick forwards clicks to the handler set at that moment.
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
 * Binds activity_introduction to an IntroductionViewModel (title, content, edit and publish button
 * visibility) and IntroductionActivity.ClickHandler (back, edit, publish).
 */
public class ActivityIntroductionBindingImpl extends ActivityIntroductionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.nest, 7);
        sViewsWithIds.put(R.id.banner, 8);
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
    private final android.widget.TextView mboundView5;
    /**
     * Bits 0 to 3 mark changed observable slots, and -1 marks a full rebind. Access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: 0 to 5 are found by binding tag, and 6 to 8 (topLayout, nest, banner)
        // are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 matches the registration slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (com.privera.kingergarten.campus.widget.CampusBannerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        ((com.privera.kingergarten.campus.widget.CampusBannerView) bindings[8]).setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[7]).setTag(null);
        ((android.widget.FrameLayout) bindings[6]).setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 belong to mboundView1, mboundView2 and mboundView5 and pick the
        // matching case in _internalCallbackOnClick.
        this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
        this.mboundView2.setOnClickListener(new OnClickListener(this, 2));
        this.mboundView5.setOnClickListener(new OnClickListener(this, 3));
        // With every bit set, the first executeBindings applies all values.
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
     * Returns false for ids other than click and vm. A wrong type for those ids throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.privera.kingergarten.campus.viewmodel.state.IntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forces a full rebind even though no view shows the handler. Clicks read mClick when they
     * happen.
     */
    public void setClick(@Nullable com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * A new model, null included, makes the next pass reread all four fields and move each
     * registration to the new model's fields.
     */
    public void setVm(@Nullable com.privera.kingergarten.campus.viewmodel.state.IntroductionViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Handles only BR._all, the whole-object change that ObservableField.set reports. For example,
     * slot 2 (introContent) sets bit 4, and returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 are the observable fields read in executeBindings.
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
        // Copies and clears the flags under the lock, so a change during this pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler click = this.mClick;
        com.privera.kingergarten.campus.viewmodel.state.IntroductionViewModel vm = this.mVm;
        Object vmProgressVisibility = null;
        if (vm != null) {
            vmProgressVisibility = vm.getProgressVisibility();
        }
        // With a null vm each slot is registered with null, which drops any listener on the field
        // it held before.
        updateRegistration(0, (androidx.databinding.Observable) vmProgressVisibility);
        Object vmIntroTitle = null;
        if (vm != null) {
            vmIntroTitle = vm.getIntroTitle();
        }
        updateRegistration(1, (androidx.databinding.Observable) vmIntroTitle);
        Object vmIntroContent = null;
        if (vm != null) {
            vmIntroContent = vm.getIntroContent();
        }
        updateRegistration(2, (androidx.databinding.Observable) vmIntroContent);
        Object vmEmptyVisibility = null;
        if (vm != null) {
            vmEmptyVisibility = vm.getEmptyVisibility();
        }
        updateRegistration(3, (androidx.databinding.Observable) vmEmptyVisibility);
        // progressVisibility sets the visibility of mboundView2, the edit target. A field holding
        // View.GONE (8) hides it, while a null vm, field or value unboxes to 0, View.VISIBLE.
        this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((Integer) (vmProgressVisibility == null ? null : ((androidx.databinding.ObservableField<?>) vmProgressVisibility).get())));
        // introTitle goes to mboundView3 and introContent to mboundView4. A null value clears the
        // text, and unchanged text leaves the view alone.
        TextViewBindingAdapter.setText(this.mboundView3, (CharSequence) (vmIntroTitle == null ? null : ((androidx.databinding.ObservableField<?>) vmIntroTitle).get()));
        TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) (vmIntroContent == null ? null : ((androidx.databinding.ObservableField<?>) vmIntroContent).get()));
        // emptyVisibility controls mboundView5, the publish target, with the same null-to-VISIBLE
        // rule.
        this.mboundView5.setVisibility(ViewDataBinding.safeUnbox((Integer) (vmEmptyVisibility == null ? null : ((androidx.databinding.ObservableField<?>) vmEmptyVisibility).get())));
    }

    /**
     * sourceId is the number given at construction. The handler is read at click time, a null
     * handler ignores the click, and any other id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler click = this.mClick;
                if (click != null) click.onBackClick();
                break;
            }
            case 2: {
                com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler click = this.mClick;
                if (click != null) click.onEditClick();
                break;
            }
            case 3: {
                com.privera.kingergarten.campus.activity.IntroductionActivity.ClickHandler click = this.mClick;
                if (click != null) click.onPublishClick();
                break;
            }
        }
    }
}
