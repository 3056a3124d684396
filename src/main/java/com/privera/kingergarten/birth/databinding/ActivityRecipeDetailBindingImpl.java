/*
 * Binds the recipe detail screen, where a view model's five observable fields drive the title, the
 * web content, the favorite state and the visibility of several views, and four click listeners
 * forward taps to a handler. Setters and field-change callbacks only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, re-reads only the fields
 * whose bits are set while re-registering observers on them, and pushes the values into the views.
 * The handler is read at click time in _internalCallbackOnClick, so changing it needs no view
 * update. dirtyFlags is guarded by the instance lock because changes can arrive while a pass is
 * running.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.birth.BindingVariables;
import com.privera.kingergarten.birth.R;

import callback.OnClickListener;

/**
 * Acts as the OnClickListener.Listener for the four listeners built in the constructor, receiving
 * their source ids 1 to 4 in _internalCallbackOnClick.
 */
public class ActivityRecipeDetailBindingImpl extends ActivityRecipeDetailBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * slots 9 to 12 are filled from this table, while slots 0 to 8 are found through the layout's
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar_view, 9);
        sViewsWithIds.put(R.id.viewLine, 10);
        sViewsWithIds.put(R.id.group, 11);
        sViewsWithIds.put(R.id.frame_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.privera.kingergarten.birth.widget.DrawableCenterTextView leftButton;
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final com.privera.kingergarten.birth.widget.DrawableCenterTextView favoriteButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Bit layout: 0x1 count, 0x2 remark, 0x4 checked, 0x8 content, 0x10 visibility, 0x20 handler,
     * 0x40 view model, 0x80 full invalidate; starting at -1 sets every bit, so nothing can be
     * skipped before the first pass.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks root and fills an array of 13 slots, with slot 0 holding the root layout,
     * and the private constructor casts each slot into its field.
     */
    public ActivityRecipeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch, matching local ids 0 to 4
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.privera.kingergarten.common.web.widget.KingerWebView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            );
        // Each view located through a tag has that tag reset to null once it has been cast into
        // its slot.
        this.contentLayout.setTag(null);
        this.webView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButton = (com.privera.kingergarten.birth.widget.DrawableCenterTextView) bindings[5];
        this.leftButton.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[6];
        this.shareLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.favoriteButton = (com.privera.kingergarten.birth.widget.DrawableCenterTextView) bindings[8];
        this.favoriteButton.setTag(null);
        this.imageView.setTag(null);
        this.bottomView.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        thirdClickListener = new OnClickListener(this, 3);
        fourthClickListener = new OnClickListener(this, 4);
        secondClickListener = new OnClickListener(this, 2);
        // Runs last so the first rebind is requested only after every view and listener field
        // above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x80 is enough, because every mask tested in executeBindings includes 0x80,
        // so all reads and view updates run; it also replaces any bits already pending.
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so even a change of handler alone reports pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than CLICK and VIEW_MODEL, so the caller learns that the
        // variable was not taken.
        boolean variableSet = true;
        if (BindingVariables.CLICK == variableId) {
            setHandler((com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity.ClickHandler) variable);
        }
        else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((com.privera.kingergarten.birth.viewmodel.state.RecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity.ClickHandler Handler) {
        // Bit 0x20 is left out of every mask in executeBindings (0xdf clears it), so a handler
        // change updates no view; each click reads mHandler when it happens.
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.CLICK);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.birth.viewmodel.state.RecipeViewModel ViewModel) {
        // Bit 0x40 is in every field mask from 0xc1 to 0xd0, so a new view model makes the next
        // pass re-read all five fields and move each observer registration onto the new model's
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 count, 1 remark, 2 checked, 3
        // content, 4 visibility); returning true reports that a rebind is needed, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelRemark((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelContent((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelCount, int fieldId) {
        // Only a change reported as BindingVariables.ALL marks the count dirty; any other property
        // id returns false and schedules nothing. The four handlers below follow the same rule for
        // their own bits.
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelRemark, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelChecked, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelContent, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The copy and the reset happen under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRemark = null;
        com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelChecked = null;
        java.lang.Boolean viewModelCheckedGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelRemark1 = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelContent1 = null;
        java.lang.String viewModelContent = null;
        java.lang.Integer viewModelCount = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelCount1 = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelVisibility = null;
        java.lang.Integer viewModelVisibilityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet = 0;
        // Read once into a local so the whole pass works with one view model even if setViewModel
        // runs at the same time.
        com.privera.kingergarten.birth.viewmodel.state.RecipeViewModel viewModel = this.mViewModel;

        // 0xdf is every bit except the handler bit 0x20, so a pass caused only by setHandler reads
        // no field.
        if ((dirtyFlags & 0xdfL) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount1 = viewModel.getCount();
                        }
                        // Observes the current count field under slot 0 in place of any earlier
                        // one, so replacing the view model or the field redirects later change
                        // callbacks; a null field leaves the slot unobserved.
                        updateRegistration(0, viewModelCount1);


                        if (viewModelCount1 != null) {
                            // read viewModel.count.get()
                            viewModelCount = viewModelCount1.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount);
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remark
                            viewModelRemark1 = viewModel.getRemark();
                        }
                        updateRegistration(1, viewModelRemark1);


                        if (viewModelRemark1 != null) {
                            // read viewModel.remark.get()
                            viewModelRemark = viewModelRemark1.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.getChecked();
                        }
                        updateRegistration(2, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read viewModel.checked.get()
                            viewModelCheckedGet = viewModelChecked.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGet);
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent1 = viewModel.getContent();
                        }
                        updateRegistration(3, viewModelContent1);


                        if (viewModelContent1 != null) {
                            // read viewModel.content.get()
                            viewModelContent = viewModelContent1.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.getVisibility();
                        }
                        updateRegistration(4, viewModelVisibility);


                        if (viewModelVisibility != null) {
                            // read viewModel.visibility.get()
                            viewModelVisibilityGet = viewModelVisibility.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGet);
                }
        }
        // The count is used directly as a visibility value for three views: a count of 8
        // (View.GONE) hides them all, and 0 shows them.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet1);
            this.imageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet1);
            this.bottomView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountGet1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Hands the remark to the web view through BindingAdapters.loadDataWithFormatUrl
            // whenever bit 0x2, 0x40 or 0x80 is set.
            com.privera.kingergarten.common.base.ext.BindingAdapters.loadDataWithFormatUrl(this.webView, viewModelRemark);
        }
        // Listeners are attached only on a full invalidation because they never change after
        // construction; setHandler and setViewModel do not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.leftButton.setOnClickListener(secondClickListener);
            this.shareLayout.setOnClickListener(thirdClickListener);
            this.favoriteButton.setOnClickListener(fourthClickListener);
            this.imageView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelContent);
        }
        // The visibility field controls only the title text, separately from the count that drives
        // the other three views.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The checked value becomes the favorite button's selected state through a shared
            // adapter, updated on bit 0x4, 0x40 or 0x80.
            com.privera.kingergarten.common.base.ext.BindingAdapters.setImageSelected(this.favoriteButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler into a local first, so the null check and the call use the
        // same reference even if setHandler runs between them; with no handler the tap is dropped.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // handler
        com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity.ClickHandler handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onImageClick();
        }
        break;
        }
        // Source id 2 comes from secondClickListener, which is attached to leftButton.
        case 2: {
        // localize variables for thread safety
        // handler
        com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity.ClickHandler handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onLeftClick();
        }
        break;
        }
        // Source id 3 comes from thirdClickListener, which is attached to shareLayout.
        case 3: {
        // localize variables for thread safety
        // handler
        com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity.ClickHandler handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onShareClick();
        }
        break;
        }
        // Source id 4 comes from fourthClickListener, which is attached to favoriteButton.
        case 4: {
        // localize variables for thread safety
        // handler
        com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity.ClickHandler handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onFavoriteClick();
        }
        break;
        }
        }
    }
}
