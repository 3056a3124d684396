/*
 * Connects the inflated activity_feeding_add_record tree to the add-record handler. The
 * constructor finds the header by id and the four buttons by their slots. It gives each button an
 * OnClickListener that carries its slot number back to _internalCallbackOnClick, which picks the
 * handler method. Changing the handler needs no rebind, so the dirty-flag pass only clears the
 * flag.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.BindingVariables;
import android.widget.TextView;
import callback.OnClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.privera.kingergarten.birth.activity.feedingrecord.FeedingAddRecordActivity.FeedingAddRecordClickHandler;
import com.privera.kingergarten.common.view.CommonHeaderView;

/**
 * Holds the view references of activity_feeding_add_record. The four tagged buttons (source ids 1
 * to 4) call the handler's openReplaceBabyClothing, openMilk, openSleep and openAssistFood.
 */
public class ActivityFeedingAddRecordBindingImpl extends ActivityFeedingAddRecordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header takes slot 5 because slots 1 to 4 belong to the four buttons, which are not
        // in this table.
        sViewsWithIds.put(R.id.topbarView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedingAddRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four buttons and the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedingAddRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonHeaderView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot number doubles as the listener's source id, so each button's slot must stay
        // paired with its case in the switch in _internalCallbackOnClick.
        for (int i = 1; i <= 4; i++) {
            ((TextView) bindings[i]).setTag(null);
            ((TextView) bindings[i]).setOnClickListener(new OnClickListener(this, i));
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the CLICK variable is recognised, and its value must be a
        // FeedingAddRecordClickHandler or the cast throws ClassCastException; any other id returns
        // false.
        if (BindingVariables.CLICK == variableId) {
            setHandler((FeedingAddRecordClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable FeedingAddRecordClickHandler handler) {
        // Only stores the handler; no dirty bit is set because no binding expression reads it.
        this.mHandler = handler;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time; with none set, a click does nothing.
        FeedingAddRecordClickHandler handler = mHandler;
        if (handler == null) return;
        // A source id outside 1 to 4 matches no case and does nothing.
        switch (sourceId) {
            case 1: handler.openReplaceBabyClothing(); break;
            case 2: handler.openMilk(); break;
            case 3: handler.openSleep(); break;
            case 4: handler.openAssistFood(); break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
