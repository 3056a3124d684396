/*
 * Keeps the order detail screen's views in step with a DetailViewModel and passes three button
 * clicks to an OrderDetailActivity.ButtonHandler. The constructor finds the views under the root,
 * builds three click listeners and calls invalidateAll, so the first rebind fills every view.
 * Three things each OR a bit into mDirtyFlags and request a rebind: setting the handler, setting
 * the view model, or one of sixteen observable fields reporting a change through onFieldChange.
 * executeBindings then takes and clears those bits, re-reads only the fields whose bits are set
 * and writes them into the matching views. Clicks arrive in _internalCallbackOnClick, which reads
 * mHandler at the moment of the click.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;

/**
 * Implements Listener so the three click listeners built in the constructor can call back into
 * this binding; mViewModel and mHandler, assigned in the setters, come from the superclass.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  implements callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Views found by id rather than by binding tag take the slots after the sixteen tagged
        // ones: the top name layout takes 16, the scroll view 17 and the recycler view 18.
        // mapBindings fills a 19-slot array, so every slot number must stay below 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_frg_top_name_layout, 16);
        sViewsWithIds.put(R.id.detail_nest, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Back button image; its clicks go through mCallback1 to handler.onBackClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the courier text, takes its visibility from amount and sends clicks to
     * onLeftButtonClick through mCallback2.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows logisticsNo, takes its visibility from quantity and sends clicks to onRightButtonClick
     * through mCallback3.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Gets its image from the status value through BindingAdapters.setSvgImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built with an id of 1, 2 or 3, which comes back as sourceId in
     * _internalCallbackOnClick. They are final and are attached to views only in a rebind that has
     * the invalidateAll bit 0x40000 set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Looks up 19 views under root, slots 0 to 15 by their binding tags and 16 to 18 through
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable slots, matching ids 0 to 15 in updateRegistration and
        // onFieldChange. Slot 13 of the array is contentLayout, which the superclass holds; the
        // other tagged slots are kept in the mboundView fields here.
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // The tags served only to locate views during mapBindings, so each found view has its tag
        // reset to null.
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so a later binding lookup on the root view can return
        // this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new callback.OnClickListener(this, 3);
        mCallback1 = new callback.OnClickListener(this, 1);
        mCallback2 = new callback.OnClickListener(this, 2);
        // Runs after every field is assigned so the first rebind sees complete state; it replaces
        // the all-ones starting value of mDirtyFlags with 0x40000.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40000, yet every per-field mask in executeBindings, such as 0x60001,
     * contains that bit. The next pass therefore re-reads all sixteen fields, rewrites every view
     * and reattaches the click listeners. Plain assignment drops any pending bits, since this pass
     * covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set by a setter, a field change or invalidateAll, until
     * executeBindings takes and clears the flags.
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
     * Routes a value by BR id to setHandler or setViewModel and returns false for any other id.
     * For a known id, a value of the wrong type fails with ClassCastException at the cast, while
     * null is passed on and stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.privera.kingergarten.mall.activity.OrderDetailActivity.ButtonHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.mall.viewmodel.state.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10000, which no test in executeBindings includes, so a new handler re-reads no
     * field and changes no view. It still takes effect, because each click reads mHandler when it
     * happens.
     */
    @Override
    public void setHandler(@Nullable com.privera.kingergarten.mall.activity.OrderDetailActivity.ButtonHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20000, which is part of every per-field mask, so the next rebind fetches all
     * sixteen fields from the new model, moves each registration to the new field and rewrites the
     * views. A null model unregisters them all and leaves null text and 0 for the int values.
     */
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.mall.viewmodel.state.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n, so slot 3 sets 0x8 and slot 15 sets 0x8000. The field
        // behind slot n is the one executeBindings registers with updateRegistration(n, ...). For
        // example, slot 0 is goodsImage and slot 15 is amount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsImage((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelQuantity((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelOrderNo((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelCourier((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelShopName((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelGoodsName((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelStatus((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelCount((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelAddress((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelCreateTime((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelPayTime((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelRemark((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelLogisticsNo((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelSpecText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelAmount((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        // Ids outside 0 to 15 fall through here and mark nothing dirty.
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id for a change to the whole observable. It
     * sets its slot's bit and returns true, so the change leads to a rebind; any other fieldId
     * returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelGoodsImage(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelGoodsImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNo(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourier(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCourier, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopName(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsName(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayTime(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogisticsNo(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelLogisticsNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSpecText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds the highest field bit; the bits above 0x8000 belong to the handler, the view
     * model and invalidateAll.
     */
    private boolean onChangeViewModelAmount(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fetches each dirty observable from the view model and re-registers it under its slot so
     * later changes reach onFieldChange. It then writes only the views whose masks match. Example:
     * a remark change sets 0x1000. Both 0x1000 & 0x6ffff and 0x1000 & 0x61000 are non-zero, so
     * only remark is read and only mboundView11 is updated; every other block tests zero.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelGoodsImage = null;
        java.lang.String viewModelGoodsImageGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelQuantity = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelQuantity = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelOrderNo = null;
        java.lang.String viewModelOrderNoGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCourier = null;
        java.lang.String viewModelCourierGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelShopName = null;
        java.lang.String viewModelShopNameGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelGoodsName = null;
        java.lang.String viewModelGoodsNameGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCount = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAddress = null;
        java.lang.String viewModelAddressGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCreateTime = null;
        java.lang.String viewModelCreateTimeGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelPayTime = null;
        java.lang.String viewModelPayTimeGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelRemark = null;
        java.lang.String viewModelRemarkGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelLogisticsNo = null;
        java.lang.String viewModelLogisticsNoGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSpecText = null;
        java.lang.String viewModelSpecTextGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelAmount = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAmount = 0;

        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model.
        com.privera.kingergarten.mall.viewmodel.state.DetailViewModel viewModel = mViewModel;
        // 0x6ffff covers the sixteen field bits, the view model bit 0x20000 and the invalidateAll
        // bit 0x40000, but not the handler bit 0x10000. A handler-only change therefore skips
        // every field read.
        if ((dirtyFlags & 0x6ffffL) != 0) {

            // a null view model still updates the registration so the old field is released
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (viewModel != null) {
                        ViewModelGoodsImage = viewModel.getGoodsImage();
                    }
                    updateRegistration(0, ViewModelGoodsImage);

                    if (ViewModelGoodsImage != null) {
                        // read viewModel.goodsImage.get()
                        viewModelGoodsImageGet = ViewModelGoodsImage.get();
                    }
            }
            // safeUnbox turns a missing field or a null value into 0, so the int-driven views get
            // 0 when the model or the field is null.
            if ((dirtyFlags & 0x60002L) != 0) {
                    if (viewModel != null) {
                        ViewModelQuantity = viewModel.getQuantity();
                    }
                    updateRegistration(1, ViewModelQuantity);

                    // read viewModel.quantity.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelQuantity = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelQuantity != null ? ViewModelQuantity.get() : null);
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    if (viewModel != null) {
                        ViewModelOrderNo = viewModel.getOrderNo();
                    }
                    updateRegistration(2, ViewModelOrderNo);

                    if (ViewModelOrderNo != null) {
                        // read viewModel.orderNo.get()
                        viewModelOrderNoGet = ViewModelOrderNo.get();
                    }
            }
            // Each block tests its own field bit ORed with 0x60000, here 0x8 | 0x60000 = 0x60008.
            // It runs when that field, the view model or the whole binding has been invalidated.
            if ((dirtyFlags & 0x60008L) != 0) {
                    if (viewModel != null) {
                        ViewModelCourier = viewModel.getCourier();
                    }
                    updateRegistration(3, ViewModelCourier);

                    if (ViewModelCourier != null) {
                        // read viewModel.courier.get()
                        viewModelCourierGet = ViewModelCourier.get();
                    }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    if (viewModel != null) {
                        ViewModelShopName = viewModel.getShopName();
                    }
                    updateRegistration(4, ViewModelShopName);

                    if (ViewModelShopName != null) {
                        // read viewModel.shopName.get()
                        viewModelShopNameGet = ViewModelShopName.get();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    if (viewModel != null) {
                        ViewModelGoodsName = viewModel.getGoodsName();
                    }
                    updateRegistration(5, ViewModelGoodsName);

                    if (ViewModelGoodsName != null) {
                        // read viewModel.goodsName.get()
                        viewModelGoodsNameGet = ViewModelGoodsName.get();
                    }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    if (viewModel != null) {
                        ViewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(6, ViewModelStatus);

                    // read viewModel.status.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatus = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelStatus != null ? ViewModelStatus.get() : null);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    if (viewModel != null) {
                        ViewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(7, ViewModelTitle);

                    if (ViewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = ViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    if (viewModel != null) {
                        ViewModelCount = viewModel.getCount();
                    }
                    updateRegistration(8, ViewModelCount);

                    // read viewModel.count.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCount = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCount != null ? ViewModelCount.get() : null);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModel != null) {
                        ViewModelAddress = viewModel.getAddress();
                    }
                    updateRegistration(9, ViewModelAddress);

                    if (ViewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = ViewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    if (viewModel != null) {
                        ViewModelCreateTime = viewModel.getCreateTime();
                    }
                    updateRegistration(10, ViewModelCreateTime);

                    if (ViewModelCreateTime != null) {
                        // read viewModel.createTime.get()
                        viewModelCreateTimeGet = ViewModelCreateTime.get();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    if (viewModel != null) {
                        ViewModelPayTime = viewModel.getPayTime();
                    }
                    updateRegistration(11, ViewModelPayTime);

                    if (ViewModelPayTime != null) {
                        // read viewModel.payTime.get()
                        viewModelPayTimeGet = ViewModelPayTime.get();
                    }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModel != null) {
                        ViewModelRemark = viewModel.getRemark();
                    }
                    updateRegistration(12, ViewModelRemark);

                    if (ViewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkGet = ViewModelRemark.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    if (viewModel != null) {
                        ViewModelLogisticsNo = viewModel.getLogisticsNo();
                    }
                    updateRegistration(13, ViewModelLogisticsNo);

                    if (ViewModelLogisticsNo != null) {
                        // read viewModel.logisticsNo.get()
                        viewModelLogisticsNoGet = ViewModelLogisticsNo.get();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    if (viewModel != null) {
                        ViewModelSpecText = viewModel.getSpecText();
                    }
                    updateRegistration(14, ViewModelSpecText);

                    if (ViewModelSpecText != null) {
                        // read viewModel.specText.get()
                        viewModelSpecTextGet = ViewModelSpecText.get();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    if (viewModel != null) {
                        ViewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(15, ViewModelAmount);

                    // read viewModel.amount.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAmount = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAmount != null ? ViewModelAmount.get() : null);
            }
        }
        // count is handed straight to setVisibility, so it must hold one of View's visibility
        // constants; a null field gives 0.
        if ((dirtyFlags & 0x60100L) != 0) {
            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCount);
        }
        // Listeners are attached only when invalidateAll has run, which the constructor ensures.
        // Later passes without 0x40000 skip this block and leave them attached.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView14.setOnClickListener(mCallback2);
            this.mboundView15.setOnClickListener(mCallback3);
        }
        // The write masks repeat the read masks, so a view is touched only when its value was just
        // read; otherwise the local would still be null or 0.
        if ((dirtyFlags & 0x60010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelCourierGet);
        }
        // Like count, amount here and quantity below go directly to setVisibility and must be
        // visibility constants.
        if ((dirtyFlags & 0x68000L) != 0) {
            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAmount);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelLogisticsNoGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelQuantity);
        }
        // status goes as an int to BindingAdapters.setSvgImage with mboundView2; a null field
        // arrives as 0.
        if ((dirtyFlags & 0x60040L) != 0) {
            com.privera.kingergarten.common.base.ext.BindingAdapters.setSvgImage(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelStatus);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderNoGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPayTimeGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGoodsNameGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelGoodsImageGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSpecTextGet);
        }
    }

    /**
     * Dispatches by the id each listener was built with: 1 is mboundView1 to onBackClick, 2 is
     * mboundView14 to onLeftButtonClick, 3 is mboundView15 to onRightButtonClick. mHandler is read
     * at click time, so a click with no handler set does nothing, and an unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // handler.onBackClick
                com.privera.kingergarten.mall.activity.OrderDetailActivity.ButtonHandler handler = mHandler;
                if (handler != null) {
                    handler.onBackClick();
                }
                break;
                }
            case 3: {
                // handler.onRightButtonClick
                com.privera.kingergarten.mall.activity.OrderDetailActivity.ButtonHandler handler = mHandler;
                if (handler != null) {
                    handler.onRightButtonClick();
                }
                break;
                }
            case 2: {
                // handler.onLeftButtonClick
                com.privera.kingergarten.mall.activity.OrderDetailActivity.ButtonHandler handler = mHandler;
                if (handler != null) {
                    handler.onLeftButtonClick();
                }
                break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
