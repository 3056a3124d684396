/*
 * Keeps the goods detail views in step with six observable fields of GoodsDetailViewModel and
 * sends taps on five views to GoodsDetailClickHandler. Each field gets a registration slot from 0
 * to 5 and a dirty bit from 0x1 to 0x20, while listener, viewModel and invalidateAll use 0x40,
 * 0x80 and 0x100. Setters and field callbacks only set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes the bits, re-reads and
 * re-registers only the dirty fields, and writes the matching views. The click listeners are
 * attached only on a pass that follows invalidateAll.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;

import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.viewmodel.state.GoodsDetailViewModel;

/**
 * Binds six observable viewModel fields to views and routes five clickable views through one
 * _internalCallbackOnClick by source id.
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 11 to 24. Slot 0 is the root and slots 1 to 10 are views
        // tagged in the layout, making 25 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar_view, 11);
        sViewsWithIds.put(R.id.view_statue_tips_ll, 12);
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.radiogroup, 17);
        sViewsWithIds.put(R.id.radiotest1, 18);
        sViewsWithIds.put(R.id.radiotest2, 19);
        sViewsWithIds.put(R.id.lineradio1, 20);
        sViewsWithIds.put(R.id.lineradio2, 21);
        sViewsWithIds.put(R.id.good_detail_NestedScrollView, 22);
        sViewsWithIds.put(R.id.scroll_texttest1, 23);
        sViewsWithIds.put(R.id.scroll_texttest2, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView7, 8, 9 and 10 are the clickable icons and texts. mboundView2, 4 and 5 receive
     * text from the view model.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Source ids are assigned in the constructor and do not follow the field numbers: mCallback5
     * is id 1, mCallback4 id 2, mCallback3 id 3, mCallback2 id 4 and mCallback6 id 5.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    // ViewModel Setter

    @Override
    public void setListener(@Nullable com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x40 lies outside the 0x1bf mask, so a listener change rewrites no view; _internalCallbackOnClick
            // reads the listener live.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GoodsDetailViewModel ViewModel) {
        // With null, the next pass unregisters all six slots and writes null texts and visibility
        // 0 to the views.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 lies inside every per-field mask (0x181, 0x182 and so on). A new view model
            // therefore refreshes all six fields and moves their registrations to the new objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on mboundView9 fires mCallback2 with id 4 and calls onFirstTextClick. The
        // back icon fires id 1 and calls onBackClick.
        switch(sourceId) {
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler listener = this.listener;


                // The check uses the local copy, so a concurrent setListener(null) cannot take
                // effect between the test and the call. A null listener makes the tap a no-op.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                // listener
                com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onFirstIconClick();
                }
                break;
            }
            case 3: {
                // listener
                com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onSecondIconClick();
                }
                break;
            }
            case 4: {
                // listener
                com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onFirstTextClick();
                }
                break;
            }
            case 5: {
                // listener
                com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onSecondTextClick();
                }
                break;
            }
        }
    }

    public ActivityGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 25 slots: the root at 0, tagged views 1 to 10, and 14 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each view-model field that onFieldChange
        // handles.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (com.youth.banner.Banner) bindings[14]
                , (com.privera.kingergarten.mall.widget.GoodsScrollView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (com.privera.kingergarten.common.web.widget.KingerWebView) bindings[6]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (android.widget.RadioGroup) bindings[17]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[11]
                , (android.view.View) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                );
        // backIcon, statusTips and detailWebView are tagged bound views, so their layout tags are
        // cleared in the same way as those of the private mboundView fields.
        this.backIcon.setTag(null);
        this.statusTips.setTag(null);
        this.detailWebView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 5);
        // Sets mDirtyFlags to 0x100, which lies in every mask in executeBindings. The first pass
        // therefore registers all fields, writes all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the other pending bits, but 0x100 already
                // selects every branch those bits could select.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(BR.viewModel, vm) routes to setViewModel and returns true.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.privera.kingergarten.mall.activity.GoodsDetailActivity.GoodsDetailClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GoodsDetailViewModel) variable);
        }
        else {
            // Any other variable id leaves the state unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; the two must use the same order
        // (0 soldOutVisibility, 1 name, 2 specs, 3 brand, 4 description, 5 coverImage).
        switch (localFieldId) {
            case 0 :
                return onVisibilityChanged((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onTitleChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onDetailHtmlChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onStatusTextChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onPriceChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onOriginalPriceChanged((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onVisibilityChanged(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelSoldOutVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1. Any other property id returns false and
        // leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelName, int fieldId) {
        // Handles slot 1, the name field, by marking bit 0x2 on a BR._all change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailHtmlChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSpecs, int fieldId) {
        // Slot 2, the specs field, marks 0x4, which leads to a reload of detailWebView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelBrand, int fieldId) {
        // Slot 3, the brand field, marks 0x8 for the statusTips text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelDescription, int fieldId) {
        // Slot 4, the description field, marks 0x10 for mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onOriginalPriceChanged(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCoverImage, int fieldId) {
        // Slot 5, the coverImage field, marks 0x20 for mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so bits set while the views are being
            // written survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        com.privera.kingergarten.mall.viewmodel.state.GoodsDetailViewModel viewModel = this.viewModel;
        java.lang.String brandOne = null;
        java.lang.String description = null;
        java.lang.String coverImage = null;
        java.lang.String detailHtml = null;
        // Defaults for fields that are not read in this pass.
        int viewModelSoldOutVisibilityInt = 0;
        java.lang.String name = null;

        // Gate for all six field reads. Any of bits 0x1 to 0x20, 0x80 or 0x100 opens it.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 is invalidate 0x100, viewModel 0x80 and soldOutVisibility 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelSoldOutVisibility = null;
                    // With a null viewModel the field stays null, so the slot is unregistered and
                    // safeUnbox yields 0, the value of View.VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.soldOutVisibility
                        viewModelSoldOutVisibility = viewModel.getSoldOutVisibility();
                    }
                    // Called even with null, so after a viewModel swap the old soldOutVisibility field stops
                    // being observed.
                    updateRegistration(0, viewModelSoldOutVisibility);


                    // read viewModel.soldOutVisibility.get()
                    viewModelSoldOutVisibilityInt = ViewDataBinding.safeUnbox(viewModelSoldOutVisibility != null ? viewModelSoldOutVisibility.get() : null);
            }
            // Worked example: when name changes, onTitleChanged sets 0x2, and 0x2 & 0x182 is
            // nonzero, so only this block and the mboundView5 write run.
            if ((dirtyFlags & 0x182L) != 0) {

                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Re-registers slot 1 on the current name field, or drops the registration
                    // when that field is null.
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        name = viewModelName.get();
                    }
            }
            // specs feeds detailHtml, which goes to the web view below.
            if ((dirtyFlags & 0x184L) != 0) {

                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelSpecs = null;
                    if (viewModel != null) {
                        // read viewModel.specs
                        viewModelSpecs = viewModel.getSpecs();
                    }
                    updateRegistration(2, viewModelSpecs);


                    if (viewModelSpecs != null) {
                        // read viewModel.specs.get()
                        detailHtml = viewModelSpecs.get();
                    }
            }
            // brand feeds brandOne, which becomes the statusTips text.
            if ((dirtyFlags & 0x188L) != 0) {

                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelBrand = null;
                    if (viewModel != null) {
                        // read viewModel.brand
                        viewModelBrand = viewModel.getBrand();
                    }
                    updateRegistration(3, viewModelBrand);


                    if (viewModelBrand != null) {
                        // read viewModel.brand.get()
                        brandOne = viewModelBrand.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        description = viewModelDescription.get();
                    }
            }
            // 0x1a0 combines invalidate, viewModel and coverImage's 0x20. The value goes to
            // mboundView4 as text.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelCoverImage = null;
                    if (viewModel != null) {
                        // read viewModel.coverImage
                        viewModelCoverImage = viewModel.getCoverImage();
                    }
                    updateRegistration(5, viewModelCoverImage);


                    if (viewModelCoverImage != null) {
                        // read viewModel.coverImage.get()
                        coverImage = viewModelCoverImage.get();
                    }
            }
        }
        // Only a full invalidation attaches the five listeners, and later passes leave them in
        // place.
        if ((dirtyFlags & 0x100L) != 0) {

            this.backIcon.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback2);
        }
        // Each view write repeats its field's mask, so it runs only when that field's value was
        // read in this same pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTips, brandOne);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Example: a change to soldOutVisibility alone gives dirtyFlags 0x1. 0x1 & 0x181 is
            // nonzero, so only this line and the 0x181 read run, and the statusTips text stays
            // unchanged.
            this.statusTips.setVisibility(viewModelSoldOutVisibilityInt);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs on every specs change, including with null when the view model or the field is
            // absent.
            com.privera.kingergarten.common.base.ext.BindingAdapters.loadDataWithBaseUrl(this.detailWebView, detailHtml);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, coverImage);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.soldOutVisibility
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.specs
        flag 3 (0x8L): viewModel.brand
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.coverImage
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
