/*
 * Keeps the eat-details screen in step with a CanEatViewModel. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and reads just the view model fields whose bits are set. It
 * registers each one as an observed field and pushes its value into the web view, the remark text
 * and its visibility, or the selectable button. Clicks on four views reach
 * _internalCallbackOnClick through OnClickListener dispatchers built once in the constructor, and
 * they are attached only on the full rebind that invalidateAll requests.
 */
package com.privera.kingergarten.birth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.BindingVariables;
import com.privera.kingergarten.birth.R;

import callback.OnClickListener;

/**
 * Binds the eat-details layout to a CanEatViewModel and forwards clicks on four views to
 * EatDetailsListener. Dirty bits are 0x1 content, 0x2 selected, 0x4 remark, 0x8 visibility, 0x10 listener,
 * 0x20 view model and 0x40 full rebind.
 */
public class ActivityEatDetailsBindingImpl extends ActivityEatDetailsBinding implements OnClickListener.Listener {

    /**
     * Null because no included layouts are declared, so mapBindings fills the bindings array from
     * this layout's own views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no binding expression to slots 7 to 12 of the bindings
     * array; slots 0 to 6 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.privera.kingergarten.birth.widget.DrawableCenterTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.privera.kingergarten.birth.widget.DrawableCenterTextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs. Every read and write of it holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.viewLine1, 9);
        sViewsWithIds.put(R.id.bottom_ll, 10);
        sViewsWithIds.put(R.id.group, 11);
        sViewsWithIds.put(R.id.frame_layout, 12);
    }

    public ActivityEatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array length, covering slots 0 to 12; 12 is the highest slot used in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityEatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields. Content, selected, remark and visibility hold local field ids
        // 0-3, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (com.privera.kingergarten.common.web.widget.KingerWebView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
        );
        // Each bound view's tag is cleared once the view is taken from the bindings array, and the
        // same is done for every view in slots 0 to 6.
        this.webView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.privera.kingergarten.birth.widget.DrawableCenterTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.privera.kingergarten.birth.widget.DrawableCenterTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.imageView.setTag(null);
        // Marks root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // The dispatcher ids (4 above, then 2, 3 and 1) must match the cases in _internalCallbackOnClick: 1 menu
        // icon, 2 mboundView3, 3 mboundView4, 4 mboundView6.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Requests the first pass with 0x40 alone, which is part of every mask executeBindings
        // tests, so all four fields are read and the click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so bits already pending are dropped; nothing is lost,
            // because 0x40 alone enters every branch of executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x10, which executeBindings clears without acting on
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than CLICK and VIEW_MODEL so the caller can tell the
        // variable was not taken; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BindingVariables.CLICK == variableId) {
            setEatDetailsListener((com.privera.kingergarten.birth.activity.eat.EatDetailsActivity.EatDetailsListener) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((com.privera.kingergarten.birth.viewmodel.state.CanEatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEatDetailsListener(@Nullable com.privera.kingergarten.birth.activity.eat.EatDetailsActivity.EatDetailsListener EatDetailsListener) {
        // Stored outside the lock; _internalCallbackOnClick reads this field directly when a click
        // arrives.
        this.mEatDetailsListener = EatDetailsListener;
        synchronized (this) {
            // No executeBindings mask includes 0x10. _internalCallbackOnClick reads mEatDetailsListener at click
            // time, so a new listener needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.CLICK);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.birth.viewmodel.state.CanEatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in the masks 0x61, 0x62, 0x64 and 0x68 but not in 0x40. A new view model
            // therefore makes the next pass re-read and re-register all four fields without
            // re-attaching the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the matching updateRegistration call in
        // executeBindings; an unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSelected((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 2:
                return onChangeViewModelRemark((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3:
                return onChangeViewModelVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelSelected, int fieldId) {
        // Only a change reported as ALL marks the field dirty; any other fieldId returns false and
        // leaves the flags alone. For example, bit 0x2 later meets mask 0x62, so only selected is
        // re-read and only setImageSelected runs.
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemark(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelRemark, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelContent, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // These defaults stand when the view model or a field is absent: null strings, false for
        // selected and 0 for visibility.
        long dirtyFlags = 0;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelRemarkGet = null;
        int viewModelVisibilityGet = 0;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelVisibility = null;
        boolean viewModelSelectedGet = false;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelContent = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelRemark = null;
        com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelSelected = null;
        // Copying and zeroing under the lock means a bit set by another thread during this pass
        // stays in mDirtyFlags and triggers the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch below works on the same view model, even if setViewModel runs
        // meanwhile.
        com.privera.kingergarten.birth.viewmodel.state.CanEatViewModel viewModel = mViewModel;

        // 0x6f joins the four field bits with 0x20 and 0x40, so a pass with only 0x10 set reads
        // nothing.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // This runs even when viewModelContent is null, which moves field 0 off the
                // observable of a replaced view model.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(1, viewModelSelected);


                // read viewModel.selected.get()
                viewModelSelectedGet = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
                updateRegistration(2, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                updateRegistration(3, viewModelVisibility);


                // read viewModel.visibility.get()
                viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no view model, viewModelContentGet stays null and is still passed on.
            com.privera.kingergarten.common.base.ext.BindingAdapters.loadDataWithFormatUrl(this.webView, viewModelContentGet);
        }
        // Only a full rebind attaches the listeners; the callback fields are final, so attaching
        // them once is enough.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.imageView.setOnClickListener(mCallback1);
        }
        // Text and visibility have separate masks, so a remark change leaves visibility untouched,
        // and the reverse.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.setImageSelected(this.mboundView6, viewModelSelectedGet);
        }
    }

    // dispatches the clicks of the four bound views to the listener by callback id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // EatDetailsListener
        com.privera.kingergarten.birth.activity.eat.EatDetailsActivity.EatDetailsListener EatDetailsListener = mEatDetailsListener;
        // EatDetailsListener != null
        boolean EatDetailsListenerJavaLangObjectNull = (EatDetailsListener) != (null);
        // A null listener turns every click into a no-op, and a sourceId outside 1 to 4 is
        // ignored.
        switch (sourceId) {
            case 1:
                if (EatDetailsListenerJavaLangObjectNull) {
                    EatDetailsListener.onMenuClick();
                }
                break;
            case 2:
                if (EatDetailsListenerJavaLangObjectNull) {
                    EatDetailsListener.onTextButtonClick();
                }
                break;
            case 3:
                if (EatDetailsListenerJavaLangObjectNull) {
                    EatDetailsListener.onLayoutClick();
                }
                break;
            case 4:
                if (EatDetailsListenerJavaLangObjectNull) {
                    EatDetailsListener.onSelectableButtonClick();
                }
                break;
        }
    }
}
