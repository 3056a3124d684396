/*
 * Binds the order payment layout to an OrderPayViewModel and a PayActionHandler. The constructor
 * maps 15 layout views, creates four click listeners and marks everything dirty. The setters and
 * the three observable-field callbacks OR bits into mDirtyFlags. Later, executeBindings takes and
 * clears those bits under the lock, then pushes the title text and both checkbox states into the
 * views. Clicks on the back image, both checkboxes and the amount text return through
 * _internalCallbackOnClick, which reads the current handler only when the click happens.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListener;

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.OrderPayActivity;
import com.privera.kingergarten.mall.viewmodel.state.OrderPayViewModel;

/**
 * Implements OnClickListener.Listener so the four OnClickListeners report back through
 * _internalCallbackOnClick, keyed by source id.
 */
public class ActivityOrderPayBindingImpl extends ActivityOrderPayBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 6 to 14 of the bindings
        // array; slots 0 to 5 hold the root and the views that do carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_frg_top_name_layout, 6);
        sViewsWithIds.put(R.id.pay_order_tips, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.pay_wechat_iv, 9);
        sViewsWithIds.put(R.id.pay_wechat_tips, 10);
        sViewsWithIds.put(R.id.pay_wechat_hint, 11);
        sViewsWithIds.put(R.id.pay_ali_iv, 12);
        sViewsWithIds.put(R.id.pay_ali_tips, 13);
        sViewsWithIds.put(R.id.pay_ali_hint, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final TextView titleText;
    // listeners
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener wechatClickListener;
    @Nullable
    private final View.OnClickListener aliClickListener;

    public ActivityOrderPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: one slot for each tagged or id-mapped view, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can register, matching local ids 0 to
        // 2 in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[6]
            , (CheckBox) bindings[4]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (CheckBox) bindings[3]
            , (TextView) bindings[11]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.orderAmountText.setTag(null);
        this.wechatCheckBox.setTag(null);
        this.aliCheckBox.setTag(null);
        // Stores this binding on root so a later bind call for the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        submitClickListener = new OnClickListener(this, 4);
        closeClickListener = new OnClickListener(this, 1);
        wechatClickListener = new OnClickListener(this, 2);
        aliClickListener = new OnClickListener(this, 3);
        // Leaves only the full-rebind bit 0x20 set, so the first executeBindings attaches the
        // listeners and also runs all three field blocks, because each of their masks includes
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; nothing is lost, because 0x20 is in every mask
                // executeBindings tests, so every section runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending; the read is locked like every writer of
        // mDirtyFlags.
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
        // Returns false for any id other than handler or viewModel, telling the caller this layout
        // has no such variable; a non-null value of the wrong type fails at the cast.
        if (BR.handler == variableId) {
            setHandler((OrderPayActivity.PayActionHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OrderPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable OrderPayActivity.PayActionHandler Handler) {
        // Clicks read mHandler directly when they fire, so the new handler applies to the next
        // click even before the rebind runs.
        this.mHandler = Handler;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderPayViewModel ViewModel) {
        // Bit 0x10 appears in every field mask, so the next executeBindings fetches all three
        // observable fields from the new model and moves the registrations onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; returning true asks the
        // runtime to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onWechatCheckedChanged((BooleanObservableField) object, fieldId);
            case 1 :
                return onTitleChanged((StringObservableField) object, fieldId);
            case 2 :
                return onAliCheckedChanged((BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onAliCheckedChanged(BooleanObservableField viewModelAliChecked, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other property id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 selects the getBalanceSelected block and the aliCheckBox update in
                    // executeBindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(StringObservableField viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 selects the getOrderNo block and the titleText update.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onWechatCheckedChanged(BooleanObservableField viewModelWechatChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 selects the getWalletEnabled block and the wechatCheckBox update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a bit flagged during this pass is kept
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPayViewModel viewModel = mViewModel;
        // viewModel.wechatChecked.get()
        boolean javaLangBooleanViewModelWechatCheckedGet = false;
        // viewModel.title.get()
        String viewModelTitleGetJavaLangString = null;
        // viewModel.aliChecked.get()
        boolean javaLangBooleanViewModelAliCheckedGet = false;

        // 0x37 is the union of the three field masks. After setViewModel only 0x10 is set: 0x10 &
        // 0x37 is nonzero, and each inner mask (0x31, 0x32, 0x34) also contains 0x10, so all three
        // fields are read again.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    BooleanObservableField viewModelWechatChecked = null;
                    if (viewModel != null) {
                        viewModelWechatChecked = viewModel.getWalletEnabled();
                    }
                    // Registers as local field 0 and drops whatever field held that slot before;
                    // with a null model the box ends up unchecked, because safeUnbox turns null
                    // into false.
                    updateRegistration(0, viewModelWechatChecked);
                    javaLangBooleanViewModelWechatCheckedGet = ViewDataBinding.safeUnbox(viewModelWechatChecked != null ? viewModelWechatChecked.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    StringObservableField viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getOrderNo();
                    }
                    // Local field 1; if either the model or the field is null, the title text is
                    // set to null.
                    updateRegistration(1, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGetJavaLangString = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    BooleanObservableField viewModelAliChecked = null;
                    if (viewModel != null) {
                        viewModelAliChecked = viewModel.getBalanceSelected();
                    }
                    // Local field 2, with the same null handling as slot 0.
                    updateRegistration(2, viewModelAliChecked);
                    javaLangBooleanViewModelAliCheckedGet = ViewDataBinding.safeUnbox(viewModelAliChecked != null ? viewModelAliChecked.get() : null);
            }
        }
        // Only a full rebind attaches the listeners; they never change after construction, so
        // passes started by a setter skip this.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backImage.setOnClickListener(closeClickListener);
            this.orderAmountText.setOnClickListener(submitClickListener);
            this.wechatCheckBox.setOnClickListener(wechatClickListener);
            this.aliCheckBox.setOnClickListener(aliClickListener);
        }
        // Example: a change in the getOrderNo field sets 0x2; 0x2 & 0x32 is nonzero while 0x31 and
        // 0x34 give zero, so only the title is rewritten.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetJavaLangString);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.aliCheckBox, javaLangBooleanViewModelAliCheckedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.wechatCheckBox, javaLangBooleanViewModelWechatCheckedGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The handler is read on each click, not cached at bind time; with none set every case
        // does nothing, and an unknown source id matches no case.
        OrderPayActivity.PayActionHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.closePage();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectWxPay();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectAliPay();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.submitPay();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel.wechatChecked, 0x2 viewModel.title, 0x4 viewModel.aliChecked,
    // 0x8 handler, 0x10 viewModel, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
