/*
 * Concrete binding for the baby-detail layout, with no observable fields and no expressions to
 * evaluate. The constructor maps four view slots, clears the tags, attaches a click listener to
 * the view in slot 1 and requests a first rebind. executeBindings then only clears mDirtyFlags, so
 * hasPendingBindings turns false after that pass.
 */
package com.privera.kingergarten.campus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.BR;
import callback.OnClickListener;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.privera.kingergarten.campus.activity.BabyDetailActivity.ClickHandler;

/**
 * Holds the view references of activity_baby_detail; the tagged back arrow (source id 1) calls
 * click.onBack().
 */
public class ActivityBabyDetailBindingImpl extends ActivityBabyDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // topLayout and recyclerView are found by id at slots 2 and 3; slot 0 is the root and slot
        // 1 is a tagged ImageView.
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBabyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBabyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields: nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((ImageView) bindings[1]).setOnClickListener(new OnClickListener(this, 1));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a pending pass, since there are no fields to track.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.click belongs to this layout; other ids return false.
        if (BR.click == variableId) {
            setClick((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable ClickHandler click) {
        // No rebind is requested, since no view displays the handler.
        this.mClick = click;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time; with none set, a click does nothing.
        ClickHandler click = mClick;
        if (click != null) click.onBack();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
}
