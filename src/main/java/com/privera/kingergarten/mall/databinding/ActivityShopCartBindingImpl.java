/*
 * Binds the shop cart screen's views to a ShoppingCartViewModel and a
 * ShopCartActivity.ClickHandler. Setters and observable-field callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears that mask under the lock, re-reads
 * only the view-model fields whose bits are set, and pushes their text and visibility onto the
 * views. Five click listeners carry source ids 1 to 5, which _internalCallbackOnClick routes to
 * the current handler at click time. Every access to the mask is synchronized on the binding
 * itself.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.OnClickListener;

import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;

public class ActivityShopCartBindingImpl extends ActivityShopCartBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are placed by id into the last three slots (9, 10, 11)
        // of the bindings array; the views that carry expressions fill slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cart_frg_top_name_layout, 9);
        sViewsWithIds.put(R.id.list_shopping_cart, 10);
        sViewsWithIds.put(R.id.cart_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.TextView firstText;
    @NonNull
    private final android.widget.LinearLayout settleLayout;
    @NonNull
    private final android.widget.TextView secondText;
    @NonNull
    private final android.widget.TextView thirdText;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.TextView deleteText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener settleClickListener;
    @Nullable
    private final android.view.View.OnClickListener editClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectAllClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityShopCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, indices 0 to 11, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityShopCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields; it must match the cases 0 to 4 in
        // onFieldChange and the indices passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 5
            , (com.privera.kingergarten.common.view.shadow.ShadowLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (com.privera.kingergarten.mall.widget.SlideRecyclerView) bindings[10]
            );
        // Clears the layout tags that were used to locate these views, so they no longer hold
        // binding markers.
        this.selectAllCheckBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.firstText = (android.widget.TextView) bindings[2];
        this.firstText.setTag(null);
        this.settleLayout = (android.widget.LinearLayout) bindings[4];
        this.settleLayout.setTag(null);
        this.secondText = (android.widget.TextView) bindings[5];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[6];
        this.thirdText.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[8];
        this.deleteText.setTag(null);
        setRootTag(root);
        // listeners
        this.settleClickListener = new OnClickListener(this, 4);
        this.editClickListener = new OnClickListener(this, 2);
        this.backClickListener = new OnClickListener(this, 1);
        this.deleteClickListener = new OnClickListener(this, 5);
        this.selectAllClickListener = new OnClickListener(this, 3);
        // Schedules the first bind, which is the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x80 rather than ORing it in. Every view mask in executeBindings
                // includes 0x80, so one bit refreshes all views and reattaches the listeners.
                mDirtyFlags = 0x80L;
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
        // Returns false for any variable id other than handler or viewModel, so callers can tell
        // that nothing was set.
        if (BR.handler == variableId) {
            setHandler((com.privera.kingergarten.mall.activity.ShopCartActivity.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.mall.viewmodel.state.ShoppingCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.privera.kingergarten.mall.activity.ShopCartActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 is absent from every mask in executeBindings, so a new handler refreshes no
            // view. The click callbacks read mHandler at the moment of the click instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.mall.viewmodel.state.ShoppingCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in all five view masks (0xc1, 0xc2, 0xc4, 0xc8, 0xd0). A new view
            // model therefore re-reads and re-registers every field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration for that field. Returning true
        // marks the binding dirty, and any unknown index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditLabel((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCheckoutText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelTotalText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSettleBarVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelBottomBarVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR.all) sets the bit. Any other property id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModelEditLabel(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelEditLabel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckoutText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCheckoutText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTotalText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettleBarVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelSettleBarVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomBarVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelBottomBarVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being set therefore leaves a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEditLabelGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelSettleBarVisibility = null;
        java.lang.String ViewModelCheckoutTextGet = null;
        com.privera.kingergarten.mall.viewmodel.state.ShoppingCartViewModel viewModel = this.mViewModel;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTotalText = null;
        int ViewModelBottomBarVisibilityGet = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelEditLabel = null;
        int ViewModelSettleBarVisibilityGet = 0;
        java.lang.String ViewModelTotalTextGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCheckoutText = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelBottomBarVisibility = null;

        // 0xdf is every bit except the handler's 0x20, so all view-model reads are skipped when
        // only the handler changed.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 is full rebind (0x80), new view model (0x40), or editLabel changed (0x1).
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editLabel
                    ViewModelEditLabel = viewModel.getEditLabel();
                }
                // Re-points listener slot 0 at the current field and drops the old one. With a
                // null view model the field is null, the registration is cleared, and firstText
                // later gets null text.
                updateRegistration(0, ViewModelEditLabel);


                if (ViewModelEditLabel != null) {
                    // read viewModel.editLabel.get()
                    ViewModelEditLabelGet = ViewModelEditLabel.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkoutText
                    ViewModelCheckoutText = viewModel.getCheckoutText();
                }
                updateRegistration(1, ViewModelCheckoutText);


                if (ViewModelCheckoutText != null) {
                    // read viewModel.checkoutText.get()
                    ViewModelCheckoutTextGet = ViewModelCheckoutText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalText
                    ViewModelTotalText = viewModel.getTotalText();
                }
                updateRegistration(2, ViewModelTotalText);


                if (ViewModelTotalText != null) {
                    // read viewModel.totalText.get()
                    ViewModelTotalTextGet = ViewModelTotalText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settleBarVisibility
                    ViewModelSettleBarVisibility = viewModel.getSettleBarVisibility();
                }
                updateRegistration(3, ViewModelSettleBarVisibility);


                if (ViewModelSettleBarVisibility != null) {
                    // read viewModel.settleBarVisibility.get()
                    ViewModelSettleBarVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSettleBarVisibility.get());
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomBarVisibility
                    ViewModelBottomBarVisibility = viewModel.getBottomBarVisibility();
                }
                updateRegistration(4, ViewModelBottomBarVisibility);


                if (ViewModelBottomBarVisibility != null) {
                    // read viewModel.bottomBarVisibility.get()
                    ViewModelBottomBarVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBottomBarVisibility.get());
                }
            }
        }
        // The listener fields are final, so they only need attaching on a full rebind and never on
        // field changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.selectAllCheckBox.setOnClickListener(this.selectAllClickListener);
            this.backIcon.setOnClickListener(this.backClickListener);
            this.firstText.setOnClickListener(this.editClickListener);
            this.thirdText.setOnClickListener(this.settleClickListener);
            this.deleteText.setOnClickListener(this.deleteClickListener);
        }
        // For example, an editLabel change sets only 0x1; 0x1 & 0xc1 is nonzero, so firstText
        // updates, while the other masks (0xc2, 0xc4, 0xc8, 0xd0) give zero and those views are
        // left alone.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, ViewModelEditLabelGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.settleLayout.setVisibility(ViewModelSettleBarVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ViewModelTotalTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, ViewModelCheckoutTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.bottomLayout.setVisibility(ViewModelBottomBarVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.privera.kingergarten.mall.activity.ShopCartActivity.ClickHandler handler = this.mHandler;
        // The handler is read once into a local, so a concurrent setHandler cannot swap it between
        // the null check and the call. With no handler, a click does nothing.
        boolean handlerJavaLangObjectNull = false;

        if (sourceId == 1) {

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handler.finishPage();
            }
        }
        else if (sourceId == 2) {

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handler.toggleEditMode();
            }
        }
        else if (sourceId == 3) {

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handler.selectAll();
            }
        }
        else if (sourceId == 4) {

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handler.submitOrder();
            }
        }
        else if (sourceId == 5) {

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {

                handler.deleteSelected();
            }
        }
    }
}
