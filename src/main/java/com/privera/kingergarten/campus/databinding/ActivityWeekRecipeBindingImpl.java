/*
 * Connects the weekly recipe layout to its click handler and a RecipeViewModel. The first bound
 * image reports back clicks; the second reports add clicks and has its visibility set from
 * viewModel.recipeCount. Setters and changes to the observed field set bits in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits under a lock, then updates
 * only what they cover. Clicks reach _internalCallbackOnClick with id 1 or 2 and go to whatever
 * handler is set at that moment.
 */
package com.privera.kingergarten.campus.databinding;

import callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.viewmodel.state.RecipeViewModel;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;

public class ActivityWeekRecipeBindingImpl extends ActivityWeekRecipeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids mapped here fill slots 3 to 5 of the bindings array; slots 0 to 2 are the root and
        // the two images kept below.
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.recipe_frg_top_name_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityWeekRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the length of the bindings array, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWeekRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for recipeCount; the views go to the parent as frame
        // layout, list, refresh layout, matching bindings 5, 4 and 3.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks tested in executeBindings, so this one bit
                // triggers both the listener setup and the visibility update.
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
     * Returns false for ids other than handler and viewModel; a value of the wrong type for either
     * of those ids fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.privera.kingergarten.campus.activity.WeekRecipeActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.campus.activity.WeekRecipeActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RecipeViewModel ViewModel) {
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
                return onChangeViewModelRecipeCount((IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecipeCount(IntObservableField ViewModelRecipeCount, int fieldId) {
        // Only BR._all counts as a change to the count; any other field id is ignored.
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps any bits set during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRecipeCountGet = 0;
        java.lang.Integer viewModelRecipeCountGetJavaLangInteger = null;
        IntObservableField viewModelRecipeCount = null;
        RecipeViewModel viewModel = this.viewModel;

        // Runs for bits 0x1, 0x4 or 0x8 (mask 0xd) and re-reads the count; a null view model or
        // null field leaves the Integer null, and safeUnbox then gives 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recipeCount
                    viewModelRecipeCount = viewModel.getRecipeCount();
                }
                // Called with null as well, so clearing the view model stops updates from its old
                // field.
                updateRegistration(0, viewModelRecipeCount);


                if (viewModelRecipeCount != null) {
                    // read viewModel.recipeCount.get()
                    viewModelRecipeCountGetJavaLangInteger = viewModelRecipeCount.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recipeCount.get())
                viewModelRecipeCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecipeCountGetJavaLangInteger);
        }
        // Listeners are set only after invalidateAll has run.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The count is passed unchanged as the visibility argument; for example, a null view
            // model gives 0, which is View.VISIBLE.
            this.mboundView2.setVisibility(viewModelRecipeCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A missing handler makes each click a no-op; in each case the handler is read once into a
        // local, so the null check and the call see the same object.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.privera.kingergarten.campus.activity.WeekRecipeActivity.ClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.privera.kingergarten.campus.activity.WeekRecipeActivity.ClickHandler handler = this.handler;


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
        flag 0 (0x1L): viewModel.recipeCount
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
