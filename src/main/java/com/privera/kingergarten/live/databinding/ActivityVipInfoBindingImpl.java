/*
 * Binds the VIP info layout. Five slots are resolved: the base class receives the recycler view,
 * refresh layout and top frame, and the root and back image stay here. Click handler changes set a
 * bit in a guarded flag field and request a rebind. executeBindings consumes the flags and
 * attaches the back-image listener only when bit 0x4, the initial invalidation, is present. The
 * view model is stored but no view reads it here. Taps reach _internalCallbackOnClick, which calls
 * onBackClick on whatever handler is set at that moment.
 */
package com.privera.kingergarten.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.live.BR;
import com.privera.kingergarten.live.R;

import callback.OnClickListener;

public class ActivityVipInfoBindingImpl extends ActivityVipInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_frg_top_name_layout, 2);
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ActivityVipInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 is the back image, and 2 to 4 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVipInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler view, refresh layout and frame in that order, so
        // the slots are passed as 4, 3, 2, the reverse of the id table.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 alone, so the listener is set once, on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The variable id is BR.click but it routes to setClickHandler. Any unknown id returns
        // false so the caller knows this binding does not have that variable.
        if (BR.click == variableId) {
            setClickHandler((com.privera.kingergarten.live.activity.VipInfoActivity.BackHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.live.viewmodel.state.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.privera.kingergarten.live.activity.VipInfoActivity.BackHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings never tests bit 0x1, so the requested rebind changes no view; the new
        // handler is picked up at the next tap.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.live.viewmodel.state.VipViewModel ViewModel) {
        // Stores the value without setting a flag, notifying or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means bits set by a concurrent setter are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImage.setOnClickListener(clickCallback);
        }
    }

    /**
     * sourceId is ignored. A null handler turns the tap into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.privera.kingergarten.live.activity.VipInfoActivity.BackHandler clickHandler = this.mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
