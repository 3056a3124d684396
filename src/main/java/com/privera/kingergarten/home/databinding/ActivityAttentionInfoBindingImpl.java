/*
 * Keeps the attention-info screen in step with four observable fields of AttentionInfoViewModel: a
 * title text, a subtitle text, the photo's visibility and an image value. Changes arrive either
 * through setViewModel or through onFieldChange when a registered field reports a change, and both
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads only the affected fields, re-registers their listeners with
 * updateRegistration and pushes the values to the views. Every path shares mDirtyFlags, so every
 * access to it is synchronized.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.BR;

public class ActivityAttentionInfoBindingImpl extends ActivityAttentionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-bearing view that has no expression a slot in the bindings array, from 5
        // to 8. Slots 0 to 4 hold the root and the views the layout binds expressions to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 5);
        sViewsWithIds.put(R.id.relation_ll, 6);
        sViewsWithIds.put(R.id.nickname_ll, 7);
        sViewsWithIds.put(R.id.alter_info_ll, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivityAttentionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all nine views of the layout, slots 0 to 8, into one array before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAttentionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched here, matching local field ids 0 to 3 used
        // by onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask in executeBindings includes it, so this
                // value alone forces all four fields to be re-read, and it replaces any bits set
                // before.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the next
     * executeBindings.
     */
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
     * Accepts only BR.viewModel. Any other id returns false, signalling that the variable does not
     * belong to this layout. Passing a viewModel of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel ViewModel) {
        // Sets bit 0x10 but leaves the registrations alone. The old model's fields stay observed
        // until executeBindings calls updateRegistration with the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 title, 1 visibility, 2 subtitle, 3
     * image. Returning true tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelImage((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        // Only a change reported as BR.all sets the title bit. Any other property id is
        // ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the title handler's pattern, setting bit 0x2.
     */
    private boolean onChangeViewModelVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelImage, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 title, 0x2 visibility, 0x4 subtitle, 0x8 image, 0x10 new view model, 0x20
     * invalidate all. The flags are copied and zeroed under the lock, so a change that arrives
     * during the view updates sets fresh bits for the next pass and is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelVisibilityGet = 0;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelImageGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelVisibility = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelTitle = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelSubtitle = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelImage = null;
        com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title 0x1, view model 0x10 and all 0x20 combined. After setViewModel only
            // 0x10 is set, and 0x10 & 0x31 is nonzero, so the title is re-read together with the
            // other three fields.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Called even when the field is null, so the previous title field is
                    // unregistered and slot 0 tracks the current one.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
                    updateRegistration(1, viewModelVisibility);


                    // safeUnbox maps a null Integer to 0. With no model or field the value also
                    // stays 0, which equals View.VISIBLE.
                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = safeUnbox(viewModelVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(3, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
        }
        // The views are written only after all reads, outside the lock. Each write uses the same
        // mask as its read, so views whose fields did not change are left untouched.
        if ((dirtyFlags & 0x38L) != 0) {

            // With a null view model or image field, null is passed to loadFitWidthImage.
            com.privera.kingergarten.common.base.ext.BindingAdapters.loadFitWidthImage(this.mboundView4, viewModelImageGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // When the model or field is null, viewModelVisibilityGet stays 0, so the photo is
            // shown.
            this.photoView.setVisibility(viewModelVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
