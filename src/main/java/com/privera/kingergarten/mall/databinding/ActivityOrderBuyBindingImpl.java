/*
 * Binds the order-buy screen's views to a CartBuyViewModel and an OrderBuyActivity.ClickProxy.
 * Each observable field read from the view model is registered under a local id from 0 to 11. A
 * change to that field sets one bit in mDirtyFlags through onFieldChange, while the two setters
 * and invalidateAll set bits 0x1000, 0x2000 and 0x4000. executeBindings takes and clears those
 * bits under lock, re-reads only the fields whose masks match, and writes only the matching views.
 * Taps reach _internalCallbackOnClick through numbered OnClickListener instances, and edits in the
 * remark EditText flow back into the view model's getKeyword field through remarkTextAttrChanged.
 */
package com.privera.kingergarten.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.OnClickListener;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.mall.BR;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.OrderBuyActivity;
import com.privera.kingergarten.mall.viewmodel.state.CartBuyViewModel;

public class ActivityOrderBuyBindingImpl extends ActivityOrderBuyBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // two-way binding: pushes the edited remark text back into the view model
    private InverseBindingListener remarkTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of mboundView11, because executeBindings installs this
            // listener as that view's change callback; the static accessor reads the view from the
            // enclosing binding.
            String textString = TextViewBindingAdapter.getTextString(ActivityOrderBuyBindingImpl.getRemarkEditText(ActivityOrderBuyBindingImpl.this));
            CartBuyViewModel viewModel = ActivityOrderBuyBindingImpl.this.mViewModel;
            // With no view model, or a null getKeyword field, the edit is dropped, and the text
            // lives only in the EditText.
            if (viewModel != null) {
                ObservableField field = viewModel.getKeyword();
                if (field != null) {
                    // Setting the field fires registration 10, which sets bit 0x400, so
                    // executeBindings writes the same text back to mboundView11;
                    // TextViewBindingAdapter.setText returns early on unchanged text, which keeps
                    // this from looping.
                    field.set(textString);
                }
            }
        }
    };
    /**
     * Bit n (0 to 11) marks registration id n as changed, for example id 4 is 0x10. 0x1000 marks a
     * new click handler, 0x2000 a new view model, and 0x4000 a full rebind. The value starts at -1
     * so the binding reports pending work until the constructor's invalidateAll replaces it with
     * 0x4000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each numeric suffix is the view's slot in the bindings array from mapBindings; these views
     * are private to this class, and mboundView11 is reached from outside only through
     * getRemarkEditText.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final EditText mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Each mCallbackN wraps this binding with source id N, and _internalCallbackOnClick routes on
     * that id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        // These views carry ids but no binding tags, so the ids are mapped to slots 15 to 21 for
        // mapBindings to fill; they reach the base class through the private constructor.
        sViewsWithIds.put(R.id.order_frg_top_name_layout, 15);
        sViewsWithIds.put(R.id.one_tv, 16);
        sViewsWithIds.put(R.id.mallTextview, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.ll, 19);
        sViewsWithIds.put(R.id.mallLinearlayout, 20);
        sViewsWithIds.put(R.id.tips, 21);
    }

    public ActivityOrderBuyBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 22 is the size of the bindings array: tagged slots 0 to 14 plus the id-mapped slots 15
        // to 21.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    public static EditText getRemarkEditText(ActivityOrderBuyBindingImpl impl) {
        return impl.mboundView11;
    }

    /**
     * Every onChange handler below follows one rule: only BR._all, a whole-value change of the
     * observable field, sets its dirty bit and returns true so a rebind is scheduled; any other
     * property id returns false and is ignored.
     */
    private boolean onChangeViewModelReceiverAddress(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x800 is registration 11 (the getButtonText field), tested by mask 0x6800, which
                // rewrites addressText.
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelReceiverName(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x200 is registration 9 (the getPriceText field), shown in priceText.
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelReceiverPhone(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 2 is registration 1 (the getCountText field), shown in couponText.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTotalPrice(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x10 is registration 4 (the getShopName field), which feeds both mboundView10
                // and mboundView13.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionText(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // The four action bits 4, 0x20, 0x100 and 8 all fall inside mask 0x612c, so any
                // one of them re-reads all four styling fields together.
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionBackground(IntObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionTextColor(IntObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionTextStyle(IntObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionEnabled(BooleanObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 1 is registration 0 (the getSelected field), which drives the clickability of
                // mboundView8 and mboundView9.
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentVisibility(IntObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x40 is registration 6 (the getBottomBarVisibility field), applied to scrollView
                // and remarkLayout.
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRemark(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x400 is registration 10 (the getKeyword field), the same field the remark
                // inverse listener writes.
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelGoodsPrice(StringObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x80 is registration 7 (the getAddressText field), shown with a currency prefix
                // in mboundView7.
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids match the OnClickListener instances made in the constructor. 1 is back, 2 is
        // chooseAddress, 3 is onActionClick and 4 is submit. click is read when the tap happens,
        // so a proxy set later still receives it, and a null proxy ignores the tap.
        if (sourceId == 1) {
            OrderBuyActivity.ClickProxy click = this.mClickHandler;
            if (click != null) {
                click.onBack();
            }
        } else if (sourceId == 2) {
            OrderBuyActivity.ClickProxy click = this.mClickHandler;
            if (click != null) {
                click.showAddressDialog();
            }
        } else if (sourceId == 3) {
            OrderBuyActivity.ClickProxy click = this.mClickHandler;
            if (click != null) {
                click.showIntegralDialog();
            }
        } else if (sourceId == 4) {
            OrderBuyActivity.ClickProxy click = this.mClickHandler;
            if (click != null) {
                click.submitOrder();
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a field change arriving mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once per pass; when it is null every field below is null, and
        // every value falls back to null, 0 or false.
        CartBuyViewModel viewModel = this.mViewModel;
        String receiverPhone;
        int actionTextStyle;
        int actionBackground;
        int actionTextColor;
        String goodsPriceText;
        String receiverName;
        String receiverAddress;
        String remark;
        String totalPriceText;
        String totalPrice;
        boolean actionEnabled;
        String actionText;
        int contentVisibility;
        // 0x6fff covers bits 0 to 11 plus 0x2000 and 0x4000 but not 0x1000, so a pass caused only
        // by a new click handler reads nothing and writes no view.
        if ((0x6fffL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit ORed with 0x2000 and 0x4000, so a new view model or
            // a full rebind re-reads every field.
            if ((dirtyFlags & 0x6001L) != 0L) {
                BooleanObservableField field;
                if (viewModel != null) {
                    field = viewModel.getSelected();
                } else {
                    field = null;
                }
                // updateRegistration moves this binding's listener from the previously registered
                // field to this one, or drops it on null, so later changes to the field return as
                // local id 0.
                updateRegistration(0, field);
                // safeUnbox turns a null Boolean into false, leaving mboundView9 without an active
                // click when there is no view model.
                actionEnabled = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                actionEnabled = false;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                StringObservableField field;
                if (viewModel != null) {
                    field = viewModel.getCountText();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    receiverPhone = field.get();
                } else {
                    receiverPhone = null;
                }
            } else {
                receiverPhone = null;
            }
            // Example: a change to the getStock field sets 0x100, and 0x100 & 0x612c is non-zero,
            // so all four fields are re-read and setStyledText receives a complete set of values,
            // not one changed argument beside defaults.
            if ((dirtyFlags & 0x612cL) != 0L) {
                StringObservableField textField;
                IntObservableField styleField;
                IntObservableField backgroundField;
                IntObservableField colorField;
                if (viewModel != null) {
                    textField = viewModel.getRemark();
                    styleField = viewModel.getTotal();
                    backgroundField = viewModel.getQuantity();
                    colorField = viewModel.getStock();
                } else {
                    backgroundField = null;
                    colorField = null;
                    textField = null;
                    styleField = null;
                }
                // Registration ids 2, 3, 5 and 8 correspond to dirty bits 4, 8, 0x20 and 0x100,
                // the bits that make up mask 0x612c together with 0x6000.
                updateRegistration(2, textField);
                updateRegistration(3, styleField);
                updateRegistration(5, backgroundField);
                updateRegistration(8, colorField);
                actionText = textField != null ? textField.get() : null;
                Integer style = styleField != null ? styleField.get() : null;
                Integer background = backgroundField != null ? backgroundField.get() : null;
                Integer color = colorField != null ? colorField.get() : null;
                // A null Integer unboxes to 0 here, so missing styling fields reach setStyledText
                // as zeros.
                actionTextStyle = ViewDataBinding.safeUnbox(style);
                actionBackground = ViewDataBinding.safeUnbox(background);
                actionTextColor = ViewDataBinding.safeUnbox(color);
            } else {
                actionBackground = 0;
                actionTextColor = 0;
                actionText = null;
                actionTextStyle = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                StringObservableField field;
                if (viewModel != null) {
                    field = viewModel.getShopName();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    // The same raw value goes to mboundView13, and a prefixed copy goes to
                    // mboundView10.
                    totalPrice = field.get();
                } else {
                    totalPrice = null;
                }
                // String concatenation turns a null value into the four characters null, so the
                // text becomes the sign followed by null.
                totalPriceText = "\u00a5" + totalPrice;
            } else {
                totalPrice = null;
                totalPriceText = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                IntObservableField field;
                if (viewModel != null) {
                    field = viewModel.getBottomBarVisibility();
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                // A null field unboxes to 0, which equals View.VISIBLE, so both views are shown
                // when the field is missing.
                contentVisibility = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                StringObservableField field;
                if (viewModel != null) {
                    field = viewModel.getAddressText();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                // This prefix has a space after the sign, unlike the one for mboundView10; a null
                // field likewise ends the text in null.
                goodsPriceText = "\u00a5 " + (field != null ? field.get() : null);
            } else {
                goodsPriceText = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                StringObservableField field;
                if (viewModel != null) {
                    field = viewModel.getPriceText();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    receiverName = field.get();
                } else {
                    receiverName = null;
                }
            } else {
                receiverName = null;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                StringObservableField field;
                if (viewModel != null) {
                    field = viewModel.getKeyword();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    remark = field.get();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                StringObservableField field;
                if (viewModel != null) {
                    field = viewModel.getButtonText();
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    receiverAddress = field.get();
                } else {
                    receiverAddress = null;
                }
            } else {
                receiverAddress = null;
            }
        } else {
            receiverAddress = null;
            goodsPriceText = null;
            receiverName = null;
            actionText = null;
            receiverPhone = null;
            actionBackground = 0;
            actionTextColor = 0;
            actionEnabled = false;
            actionTextStyle = 0;
            contentVisibility = 0;
            totalPrice = null;
            totalPriceText = null;
            remark = null;
        }
        // Each write tests the same mask as its read above, so a view is written only when its
        // value was freshly read in this pass.
        if ((dirtyFlags & 0x6800L) != 0L) {
            TextViewBindingAdapter.setText(addressText, receiverAddress);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setText(priceText, receiverName);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(couponText, receiverPhone);
        }
        // one-time setup of listeners on a full rebind
        if ((dirtyFlags & 0x4000L) != 0L) {
            mboundView1.setOnClickListener(mCallback1);
            // Only the change callback is non-null, and it is attached once, on a full rebind;
            // repeated passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(mboundView11, null, null, null, remarkTextAttrChanged);
            mboundView14.setOnClickListener(mCallback4);
            mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(mboundView10, totalPriceText);
            TextViewBindingAdapter.setText(mboundView13, totalPrice);
        }
        if ((0x6400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, remark);
        }
        if ((0x6080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView7, goodsPriceText);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // mboundView8 gets only the clickable flag, while mboundView9 gets mCallback3 (source
            // id 3, showIntegralDialog) together with the same flag, so both follow the
            // getSelected value.
            mboundView8.setClickable(actionEnabled);
            ViewBindingAdapter.setOnClick(mboundView9, mCallback3, actionEnabled);
        }
        if ((dirtyFlags & 0x612cL) != 0L) {
            // All four values come from the same 0x612c read, so they are consistent with one
            // another.
            BindingAdapters.setStyledText(mboundView9, actionText, actionBackground, actionTextColor, actionTextStyle);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            // Both views take the same value, so they are always shown or hidden together.
            scrollView.setVisibility(contentVisibility);
            remarkLayout.setVisibility(contentVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true during construction, while the flags still hold -1.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, which drops any other pending bits; this is
            // harmless because 0x4000 is inside every mask in executeBindings.
            mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules an executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable OrderBuyActivity.ClickProxy click) {
        // Bit 0x1000 is in no executeBindings mask, so nothing is re-bound; the new handler takes
        // effect because _internalCallbackOnClick reads mClickHandler on each tap.
        this.mClickHandler = click;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CartBuyViewModel viewModel) {
        // Bit 0x2000 is in every field mask, so the next pass re-reads all twelve fields from the
        // new model and moves each registration onto its fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each cast
        // matches the field type registered under that id.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelActionEnabled((BooleanObservableField) object, fieldId);
            case 1:
                return onChangeViewModelReceiverPhone((StringObservableField) object, fieldId);
            case 2:
                return onChangeViewModelActionText((StringObservableField) object, fieldId);
            case 3:
                return onChangeViewModelActionTextStyle((IntObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTotalPrice((StringObservableField) object, fieldId);
            case 5:
                return onChangeViewModelActionBackground((IntObservableField) object, fieldId);
            case 6:
                return onChangeViewModelContentVisibility((IntObservableField) object, fieldId);
            case 7:
                return onChangeViewModelGoodsPrice((StringObservableField) object, fieldId);
            case 8:
                return onChangeViewModelActionTextColor((IntObservableField) object, fieldId);
            case 9:
                return onChangeViewModelReceiverName((StringObservableField) object, fieldId);
            case 10:
                return onChangeViewModelRemark((StringObservableField) object, fieldId);
            case 11:
                return onChangeViewModelReceiverAddress((StringObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic callers set variables by BR id; an id other than click or viewModel returns
        // false and changes nothing.
        if (BR.click == variableId) {
            setClickHandler((OrderBuyActivity.ClickProxy) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((CartBuyViewModel) variable);
        }
        return true;
    }

    private ActivityOrderBuyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 12 is the number of observable-field registrations, ids 0 to 11, which the base class
        // uses to size its listener table.
        super(component, view, 12, (TextView) bindings[6], (TextView) bindings[4], (LinearLayout) bindings[19],
                (LinearLayout) bindings[20], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[16],
                (FrameLayout) bindings[15], (RecyclerView) bindings[18], (NestedScrollView) bindings[2],
                (LinearLayout) bindings[12], (TextView) bindings[21]);
        // Clearing each tag removes the layout binding tag that mapBindings used to locate the
        // view.
        addressText.setTag(null);
        priceText.setTag(null);
        couponText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (EditText) bindings[11];
        mboundView11.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView3 = (FrameLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (ImageView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        scrollView.setTag(null);
        remarkLayout.setTag(null);
        // The root view is linked to this binding, so it can later be looked up from the view.
        setRootTag(view);
        // The callbacks must exist before invalidateAll, because the first pass attaches them to
        // their views.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        // Called last, after every view and callback field is assigned, so the first pass sees
        // 0x4000, attaches the listeners and reads every field.
        invalidateAll();
    }
}
