/*
 * Connects the star-baby screen's views to its two variables. The two image views forward taps to
 * the click handler, and the second image's visibility follows an observable integer read from the
 * view model. A 64-bit dirty mask, guarded by synchronizing on the binding, records pending work.
 * The setters and invalidateAll set every bit and request a rebind, and executeBindings takes and
 * clears the mask under the lock before touching views. The observable field read during binding
 * sits in local slot 0, so its changes come back through onFieldChange.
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
 * Binds activity_star_baby to a StarBabyViewModel (add button visibility) and
 * StarBabyActivity.ClickHandler (back, add).
 */
public class ActivityStarBabyBindingImpl extends ActivityStarBabyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array filled by mapBindings. Slot 0 is the root and
        // slots 1 and 2 are the two image views kept as private fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 3);
        sViewsWithIds.put(R.id.smartRefresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * All bits start set, so the first pass treats everything as dirty.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStarBabyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count: root, two image views and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStarBabyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, matching the single updateRegistration index used
        // in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find views during mapping. setRootTag below then marks the root
        // with this binding so bind can find it again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        ((androidx.recyclerview.widget.RecyclerView) bindings[5]).setTag(null);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]).setTag(null);
        ((android.widget.FrameLayout) bindings[3]).setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which calls goBack or
        // openCreate.
        this.mboundView1.setOnClickListener(new OnClickListener(this, 1));
        this.mboundView2.setOnClickListener(new OnClickListener(this, 2));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // -1L sets all 64 bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, so the caller knows the
        // value was ignored.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.campus.activity.StarBabyActivity.ClickHandler) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.privera.kingergarten.campus.activity.StarBabyActivity.ClickHandler click) {
        this.mClick = click;
        // The whole mask is dirtied, not one bit, so the next pass rebinds everything.
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        // Observers of this binding hear the change first; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setVm(@Nullable com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the observable fields read in executeBindings.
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
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change that arrives while views
            // update sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.activity.StarBabyActivity.ClickHandler click = this.mClick;
        com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel vm = this.mVm;
        Object vmVoteCount = null;
        if (vm != null) {
            vmVoteCount = vm.getVoteCount();
        }
        // Re-registering slot 0 drops the listener on any earlier field and listens to the new
        // one; a null view model or field clears the slot.
        updateRegistration(0, (androidx.databinding.Observable) vmVoteCount);
        // A null field or value unboxes to 0, which is View.VISIBLE. For example, with no view
        // model set, the add image stays visible.
        this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((Integer) (vmVoteCount == null ? null : ((androidx.databinding.ObservableField<?>) vmVoteCount).get())));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null handler turns a tap into a no-op, and any other source id is ignored.
        switch (sourceId) {
            case 1: {
                com.privera.kingergarten.campus.activity.StarBabyActivity.ClickHandler click = this.mClick;
                if (click != null) click.goBack();
                break;
            }
            case 2: {
                com.privera.kingergarten.campus.activity.StarBabyActivity.ClickHandler click = this.mClick;
                if (click != null) click.openCreate();
                break;
            }
        }
    }
}
