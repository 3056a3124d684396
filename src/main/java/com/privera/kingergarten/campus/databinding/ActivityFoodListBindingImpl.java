/*
 * Binds the food-list screen's views to a FoodListViewModel and a click proxy, and uses one
 * dirty-bit mask to decide which views to refresh. Setters and observable-field callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the object
 * lock, re-reads the view model's fields, re-registers observers on them, and writes text,
 * visibility and click listeners. An included search header binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed along with this one. Clicks come back
 * through _internalCallbackOnClick with a numeric source id.
 */
package com.privera.kingergarten.campus.databinding;

import callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;

public class ActivityFoodListBindingImpl extends ActivityFoodListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots in all. The included search header goes into slot 4, under the
        // root in slot 0, and the three id-only views below take slots 5 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"campus_food_list_search_headerview"},
            new int[] {4},
            new int[] {com.privera.kingergarten.campus.R.layout.campus_food_list_search_headerview});
        // These views are found by id rather than by binding tag, and each id maps to its slot in
        // the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.smartRefresh, 5);
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.recyclerview, 6);
        sViewsWithIds.put(com.privera.kingergarten.campus.R.id.food_frg_top_name_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityFoodListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the 8-slot array, which the private
        // constructor then unpacks by the slot numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFoodListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch: 0 for the title field, 1
        // for the count field and 2 for the search header, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.privera.kingergarten.campus.widget.SlideRecyclerView) bindings[6]
            , (com.privera.kingergarten.campus.databinding.CampusFoodListSearchHeaderviewBinding) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.titleText.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[3];
        this.mboundView2.setTag(null);
        // Marks the header as a child of this binding, so it is bound during this binding's passes
        // through executeBindingsOn.
        setContainedBinding(this.searchHeader);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The numbers 1 and 2 are the source ids _internalCallbackOnClick switches on: 1 calls
        // onBackClick and 2 calls onAddClick.
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the initial all-ones mask with bit 0x20 alone. Every refresh mask in
        // executeBindings contains 0x20, so the first pass still reads every field and installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit. It matches the masks 0x31, 0x32 and 0x20, and
                // it is the only bit that reinstalls the click listeners. Assigning instead of
                // OR-ing drops finer bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        searchHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending when the included header has work left, even if this
        // binding's own mask is zero.
        if (searchHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than clickProxy or viewModel returns false, telling the caller
        // this layout does not own that variable.
        boolean variableSet = true;
        if (com.privera.kingergarten.campus.BR.clickProxy == variableId) {
            setListener((com.privera.kingergarten.campus.activity.FoodListActivity.ClickProxy) variable);
        }
        else if (com.privera.kingergarten.campus.BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.FoodListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.privera.kingergarten.campus.activity.FoodListActivity.ClickProxy Listener) {
        // No refresh mask tests bit 0x8. The listener is read again on each click, so a new
        // listener takes effect without updating any view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.privera.kingergarten.campus.BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.FoodListViewModel ViewModel) {
        // Bit 0x10 is in both 0x31 and 0x32, so a new view model makes the next pass re-read its
        // keyword and sort-order fields and move the observers to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.privera.kingergarten.campus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCount((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeSearchHeader((com.privera.kingergarten.campus.databinding.CampusFoodListSearchHeaderviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets a dirty bit; any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHeader(com.privera.kingergarten.campus.databinding.CampusFoodListSearchHeaderviewBinding SearchHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No view mask contains bit 0x4. The header's own values are rebound by
                    // executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a change that arrives during
            // this pass sets a new bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        StringObservableField viewModelTitle = null;
        IntObservableField viewModelCount = null;
        com.privera.kingergarten.campus.viewmodel.state.FoodListViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCountGet = null;
        int viewModelCountInt = 0;

        // Example: after setViewModel the snapshot is 0x10. ANDed with 0x33, 0x31 and 0x32 it is
        // non-zero, so both fields are re-read; ANDed with 0x20 it is zero, so the listeners are
        // left as they are.
        if ((dirtyFlags & 0x33L) != 0) {



            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getKeyword();
                    }
                    // Runs even when the field is null, so an observer left on a previous view
                    // model's field is released.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getSortOrder();
                    }
                    updateRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing view model or field
                    // yields 0.
                    viewModelCountInt = ViewDataBinding.safeUnbox(viewModelCountGet);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are fixed objects made in the constructor, so they are attached only
            // on a full refresh.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The count goes straight to setVisibility, so it must be a View visibility constant.
            // A null count gives 0, which is View.VISIBLE.
            this.mboundView2.setVisibility(viewModelCountInt);
        }
        // Runs the included header's pending bindings on every pass, after this binding's own
        // views are updated.
        executeBindingsOn(searchHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.privera.kingergarten.campus.activity.FoodListActivity.ClickProxy listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // A null listener turns both clicks into no-ops, and an unknown source id does nothing.
        switch (sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onAddClick();
                }
                break;
            }
        }
    }
}
