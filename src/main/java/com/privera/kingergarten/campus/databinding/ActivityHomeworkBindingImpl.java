/*
 * Binds the homework screen's views to a HomeworkViewModel and a HomeworkActions click proxy
 * through a dirty-bit mask. Setters and observable-field callbacks set bits and request a rebind.
 * executeBindings takes and clears the mask under the object lock. It re-reads the view model's
 * icon and status fields only when their own bit, the view-model bit or the full-refresh bit is
 * set, re-registers observers on them, and updates the back image, one view's visibility and five
 * click listeners. Clicks return through _internalCallbackOnClick, which maps each source id to
 * one click-proxy method.
 */
package com.privera.kingergarten.campus.databinding;

import callback.OnClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel;
import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField;

public class ActivityHomeworkBindingImpl extends ActivityHomeworkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings only collects the tagged views and the id
        // views.
        sIncludes = null;
        // Id-only views take slots 6 to 11 of the 12-slot bindings array. Slots 0 to 5 hold the
        // root, the four mboundView views and ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homework_frg_top_name_layout, 6);
        sViewsWithIds.put(R.id.home_rootView, 7);
        sViewsWithIds.put(R.id.homework_type_recyclerView, 8);
        sViewsWithIds.put(R.id.smartRefresh, 9);
        sViewsWithIds.put(R.id.homework_recyclerView, 10);
        sViewsWithIds.put(R.id.homework_ll_time, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityHomeworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slots 0 to 11, as used by the static block and the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHomeworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the icon field and 1 for the status field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // Each number is the source id _internalCallbackOnClick switches on: 1 calls onBack, 2
        // onAction, 3 onRight, 4 onLeft and 5 onRoot.
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the mask to 0x10, so the first pass reads both fields and installs all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is contained in all three masks, 0x19, 0x1a and 0x1b, and it is the only
            // bit that reattaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no included binding here, so only this binding's own mask decides the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than clickProxy and viewModel return false.
        boolean variableSet = true;
        if (com.privera.kingergarten.campus.BR.clickProxy == variableId) {
            setClickProxy((com.privera.kingergarten.campus.activity.HomeworkActivity.HomeworkActions) variable);
        } else if (com.privera.kingergarten.campus.BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.privera.kingergarten.campus.activity.HomeworkActivity.HomeworkActions ClickProxy) {

        this.mClickProxy = ClickProxy;
        synchronized (this) {
            // No refresh mask contains bit 0x4. The proxy is read again on each click, so
            // replacing it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.privera.kingergarten.campus.BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model causes both fields to be
            // re-read and the observers to move to the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.privera.kingergarten.campus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTotal((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDay((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTotal(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelTotal, int fieldId) {
        // Only BR._all sets the icon bit; any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDay(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step keeps any bit set during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntObservableField viewModelTotal = null;
        java.lang.Integer viewModelTotalGet = null;
        int viewModelTotalInt = 0;
        IntObservableField viewModelDay = null;
        java.lang.Integer viewModelDayGet = null;
        int viewModelDayInt = 0;
        HomeworkViewModel viewModel = mViewModel;

        // Example: a status change alone leaves 0x2. ANDed with 0x1b and 0x1a it is non-zero, but
        // ANDed with 0x19 it is zero, so only the status field is re-read and only mboundView2's
        // visibility changes.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getIconRes();
                }
                // Runs even with a null field, so an observer on an old view model's field is
                // released.
                updateRegistration(0, viewModelTotal);


                if (viewModelTotal != null) {
                    // read viewModel.total.get()
                    viewModelTotalGet = viewModelTotal.get();
                }


                // A null view model or a null value unboxes to 0.
                viewModelTotalInt = ViewDataBinding.safeUnbox(viewModelTotalGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.day
                    viewModelDay = viewModel.getStatus();
                }
                updateRegistration(1, viewModelDay);


                if (viewModelDay != null) {
                    // read viewModel.day.get()
                    viewModelDayGet = viewModelDay.get();
                }


                viewModelDayInt = ViewDataBinding.safeUnbox(viewModelDayGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The icon int goes unchanged to BindingAdapters.setSvgImage for ivBack whenever the
            // icon bit, the view-model bit or the full-refresh bit is set.
            BindingAdapters.setSvgImage(this.ivBack, viewModelTotalInt);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners are fixed objects from the constructor, so they are attached only on a
            // full refresh.
            this.ivBack.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The status value goes straight to setVisibility. A value of 0, which a null field
            // also yields, means View.VISIBLE.
            this.mboundView2.setVisibility(viewModelDayInt);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.privera.kingergarten.campus.activity.HomeworkActivity.HomeworkActions clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;


        // The proxy is read once into a local. If it is null, every click is ignored, and an
        // unknown source id does nothing.
        switch (sourceId) {
            case 5: {

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onRoot();
                }
                break;
            }
            // Source 3 comes from mboundView3 and calls onRight; source 4 comes from mboundView4
            // and calls onLeft.
            case 3: {

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onRight();
                }
                break;
            }
            case 4: {

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onLeft();
                }
                break;
            }
            // Source 1 comes from mboundView1, and source 2 from mboundView2, whose visibility
            // follows the status field.
            case 1: {

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onBack();
                }
                break;
            }
            case 2: {

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onAction();
                }
                break;
            }
        }
    }
}
