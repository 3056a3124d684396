/*
 * Turns the inflated campus story tree into slot-indexed views, wires the close image and title
 * clicks, and keeps titleText's visibility tied to viewModel.pageIndex. Setters and observable
 * changes OR bits into mDirtyFlags under the instance lock, then request a rebind. executeBindings
 * later takes and clears those bits and touches only the views they select. The included edit-view
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding. Clicks are sent to whichever listener is current at the moment of
 * the click.
 */
package com.privera.kingergarten.campus.databinding;

import callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privera.kingergarten.campus.BR;

/**
 * Binds activity_campus_story and the included campus_story_editview_layout.
 * OnClickListener ids 1 and 2 come back through _internalCallbackOnClick.
 */
public class ActivityCampusStoryBindingImpl extends ActivityCampusStoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: 0 root LinearLayout, 1 ImageView, 2 RelativeLayout, 3 titleText, 4
        // the included edit layout's binding, and 5 to 7 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 2, and its binding is stored in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"campus_story_editview_layout"},
            new int[] {4},
            new int[] {com.privera.kingergarten.campus.R.layout.campus_story_editview_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.story_frg_top_name_layout, 5);
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.smartRefresh, 6);
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityCampusStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the Object array, which the private
        // constructor then casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCampusStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[2]
            , (com.privera.kingergarten.campus.databinding.CampusStoryEditviewLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Registers the include's binding as a child of this one, so its work follows this
        // binding's rebinds.
        setContainedBinding(this.editViewLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Comes last so every field above is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with the single
                // full-bind bit 0x10. Both masks in executeBindings include that bit, so the next
                // pass sets the click listeners and the visibility.
                mDirtyFlags = 0x10L;
        }
        // Forwarded so the included layout also rebinds in full.
        editViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the include as well, so a caller waiting for a settled screen
        // also waits for the include.
        if (editViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than listener or viewModel changes nothing and returns false, which tells
        // the caller this layout lacks that variable.
        if (BR.listener == variableId) {
            setListener((com.privera.kingergarten.campus.activity.CampusStoryActivity.ViewActions) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.StoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.privera.kingergarten.campus.activity.CampusStoryActivity.ViewActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No executeBindings branch tests 0x4. The click callbacks read mListener when a click
            // arrives, so swapping the listener needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.StoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of mask 0x19, so the next pass re-reads pageIndex from the new model and
            // moves the observer onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        editViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slot 0 is pageIndex, and
        // slot 1 is routed to the include handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageIndex((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeEditViewLayout((com.privera.kingergarten.campus.databinding.CampusStoryEditviewLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelPageIndex, int fieldId) {
        // Only the catch-all change id marks the binding dirty. Any other id returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewLayout(com.privera.kingergarten.campus.databinding.CampusStoryEditviewLayoutBinding EditViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so bits set by another thread during the
            // pass stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.viewmodel.state.StoryViewModel viewModel = mViewModel;
        int viewModelPageIndexGet = 0;

        // 0x19 is 0x10 | 0x8 | 0x1: a full bind, a new viewModel or a pageIndex change. For
        // example, setViewModel alone leaves 0x8, and 0x8 & 0x19 = 0x8, so this block runs.
        // setListener alone leaves 0x4, and 0x4 & 0x19 = 0, so the block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelPageIndex = null;

                if (viewModel != null) {
                    // read viewModel.pageIndex
                    viewModelPageIndex = viewModel.getPageIndex();
                }
                // Called even when the value is null, so an observer left on a previous model's
                // pageIndex is dropped.
                updateRegistration(0, viewModelPageIndex);

                // safeUnbox turns a null Integer into 0. A null model or field also leaves the
                // value at 0.
                if (viewModelPageIndex != null) {
                    // read viewModel.pageIndex.get()
                    viewModelPageIndexGet = ViewDataBinding.safeUnbox(viewModelPageIndex.get());
                }
        }
        // Listeners are set only on a full bind. They never need refreshing because the target is
        // looked up on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The int read from pageIndex is passed straight in as the visibility value. With no
            // model it is 0, which equals View.VISIBLE.
            this.titleText.setVisibility(viewModelPageIndexGet);
        }
        // Runs the include's pending bindings after this binding's own views, whatever the flags
        // say.
        executeBindingsOn(editViewLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call below see the same object even if
        // setListener runs concurrently.
        com.privera.kingergarten.campus.activity.CampusStoryActivity.ViewActions listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Id 1 comes from mboundView1 and id 2 from titleText. With a null listener either click
        // does nothing.
        if (sourceId == 1) {
            // listener.closeActivity()
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.closeActivity();
            }
        }
        else if (sourceId == 2) {
            // listener.createStory()
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.createStory();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageIndex
        flag 1 (0x2L): editViewLayout
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
