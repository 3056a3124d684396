/*
 * Connects the pregnancy-calculation screen to a ClickHandler. Two text views get click listeners
 * that forward to the handler's onDateClick and onNextClick. The constructor maps the inflated
 * views, creates both listeners with source ids 1 and 2, then calls invalidateAll so the first
 * executeBindings pass attaches them. setProxy stores the handler and requests a rebind. The
 * listeners read mProxy at click time, so a handler that is set or replaced after the listeners
 * are attached is still the one called. Pending work is tracked in mDirtyFlags, guarded by
 * synchronizing on this.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

public class ActivityCalculatePregnancyBindingImpl extends ActivityCalculatePregnancyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and slots 1 and 2 are not listed here; they hold the two text views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 3);
        sViewsWithIds.put(R.id.date_tv_tips, 4);
        sViewsWithIds.put(R.id.tip_tv, 5);
    }

    public ActivityCalculatePregnancyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two tagged text views at 1 and 2, and the ids from
        // sViewsWithIds at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCalculatePregnancyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[3]
        );
        // The tags were used by mapBindings to locate these views; clearing them frees the tag for
        // other use.
        this.tvA.setTag(null);
        this.tvB.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x2 and schedules a rebind, so executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1 bit; executeBindings does not act
            // on that bit, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.proxy == variableId) {
            setProxy((com.privera.kingergarten.home.activity.CalculatePregnancyActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.privera.kingergarten.home.activity.CalculatePregnancyActivity.ClickHandler Proxy) {
        this.mProxy = Proxy;
        synchronized (this) {
            // executeBindings does not test 0x1, so no listener is reattached. The new handler
            // still takes effect because the callbacks read mProxy when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving while bindings
            // run sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // tvA gets source id 2 (onNextClick) and tvB gets source id 1 (onDateClick).
            this.tvA.setOnClickListener(mCallback2);
            this.tvB.setOnClickListener(mCallback1);
        }
    }

    private void _internalCallbackOnClick0(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        com.privera.kingergarten.home.activity.CalculatePregnancyActivity.ClickHandler proxy = mProxy;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            // A click before any handler is set, or after it is set to null, does nothing.
            proxy.onDateClick();
        }
    }

    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy
        com.privera.kingergarten.home.activity.CalculatePregnancyActivity.ClickHandler proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            proxy.onNextClick();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): proxy
        flag 1 (0x2L): null
    flag mapping end*/
}
