/*
 * Connects the urgent screen's layout to a click handler and an UrgentViewModel. Four views pass
 * their clicks to the handler, and the fourth view's visibility follows the int held by
 * viewModel.urgentCount. All pending work is kept as bits in mDirtyFlags: setters and field
 * changes set bits and request a rebind, and executeBindings later takes and clears the bits under
 * a lock, then updates only what those bits cover. The constructor must map the views and create
 * the listeners before it calls invalidateAll, because the first binding pass is what attaches
 * those listeners.
 */
package com.privera.kingergarten.campus.databinding;

import callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.campus.R;

/**
 * Binds four clickable views to the handler and ties mboundView4's visibility to
 * viewModel.urgentCount. Clicks reach _internalCallbackOnClick through OnClickListener ids 1 to 4.
 */
public class ActivityUrgentBindingImpl extends ActivityUrgentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids mapped here fill slots 5 to 9 of the bindings array; slots 0 to 4 are the views this
        // class keeps as mboundView0 to mboundView4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.urgent_ll_time, 7);
        sViewsWithIds.put(R.id.urgent_frg_top_name_layout, 8);
        sViewsWithIds.put(R.id.food_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityUrgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the length of the bindings array, one slot for each index from 0 to 9 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUrgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and urgentCount is watched in slot 0. The five
        // id-mapped views reach the parent in the order it expects: title, list, refresh layout,
        // name layout, time row.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x8 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Routes a variable by its BR id to the matching setter and returns false for any other id; a
     * value of the wrong type for a known id fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.UrgentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.UrgentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrgentCount((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrgentCount(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelUrgentCount, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; any other field id returns false and
        // leaves the view as it is.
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
        // Copying and zeroing the flags in one locked step means bits set by setters during the
        // pass are kept for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUrgentCountGet = 0;
        java.lang.Integer viewModelUrgentCountGetJavaLangInteger = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelUrgentCount = null;
        com.privera.kingergarten.campus.viewmodel.state.UrgentViewModel viewModel = this.viewModel;

        // Mask 0xd covers urgentCount, viewModel and the full-invalidate bit, so the count is
        // re-read on any of these but not on a handler change.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.urgentCount
                    viewModelUrgentCount = viewModel.getUrgentCount();
                }
                // This call runs even when viewModelUrgentCount is null, so setting the view model
                // to null also drops the observer on the old field.
                updateRegistration(0, viewModelUrgentCount);


                // If either the view model or its field is null, the Integer stays null and
                // safeUnbox turns it into 0.
                if (viewModelUrgentCount != null) {
                    // read viewModel.urgentCount.get()
                    viewModelUrgentCountGetJavaLangInteger = viewModelUrgentCount.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.urgentCount.get())
                viewModelUrgentCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUrgentCountGetJavaLangInteger);
        }
        // Listeners are attached only on a full invalidate; bit 0x8 is set by invalidateAll and by
        // no setter.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed count goes straight to setVisibility, so the int in urgentCount is used
            // as the visibility value; with no view model it is 0, which is View.VISIBLE.
            this.mboundView4.setVisibility(viewModelUrgentCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids come from the listeners built in the constructor; an id outside 1 to 4 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler handler = this.handler;


                // The handler is copied into a local first, so the null check and the call use the
                // same object even if setHandler runs in between; with no handler the click from
                // mboundView1 is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onFirstTextClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler handler = this.handler;


                // Same pattern as case 1, for clicks from mboundView2.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSecondTextClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler handler = this.handler;


                // Same pattern, for clicks from mboundView3.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onBackClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.privera.kingergarten.campus.activity.UrgentActivity.ClickHandler handler = this.handler;


                // Same pattern, for clicks from mboundView4, the view whose visibility follows
                // urgentCount.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAddClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urgentCount
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
