/*
 * Binds the record-time screen's views to a RecordTimeViewModel and a
 * RecordTimeActivity.ClickHandler. Seven observable fields of the view model, three booleans,
 * three strings and one int, are registered in slots 0 to 6. Each change, like each setter call,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits,
 * re-reads only the fields that need it, and pushes them into three images, three texts and the
 * visibility of two views. Three LinearLayouts forward clicks through _internalCallbackOnClick to
 * the handler set at click time.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

public class ActivityRecordTimeBindingImpl extends ActivityRecordTimeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header is looked up by resource id, at slot 11. With slots 0 to 10 that makes
        // the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.topbar_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views kept only in this class; the number in each name is the view's slot in the bindings
     * array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback1, mCallback2 and mCallback3 carry source ids 1, 2 and 3, which pick the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRecordTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, which the private constructor casts slot by slot; a
        // view of another type at a slot throws ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRecordTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable-field slots, 0 to 6, used by updateRegistration and
        // onFieldChange, and slot 11 is passed up as headerView.
        super(bindingComponent, root, 7
            , (com.privera.kingergarten.common.view.CommonHeaderView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // The field initializer set all bits, and this leaves only 0x200. Because 0x200 is in
        // every mask, the first pass reads all seven fields and wires the clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x200 alone already makes executeBindings
                // redo every read and the click wiring.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass clears the bits, and again after any
            // setter or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The click handler is set under the variable id BR.handler. Any other
            // unmatched id returns false.
            if (BR.handler == variableId) {
                setClickHandler((com.privera.kingergarten.home.activity.RecordTimeActivity.ClickHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                // A value that is not a RecordTimeViewModel fails this cast with
                // ClassCastException; the handler branch above casts the same way.
                setViewModel((com.privera.kingergarten.home.viewmodel.state.RecordTimeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.privera.kingergarten.home.activity.RecordTimeActivity.ClickHandler ClickHandler) {
        // Bit 0x80 is not in the outer 0x37f mask or in any block of executeBindings, so a new
        // handler only marks the binding pending. The listeners read clickHandler at click time,
        // so the new handler takes effect without a rebind.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.RecordTimeViewModel ViewModel) {
        // Bit 0x100 is in every field mask (0x301 through 0x340), so a new or null view model
        // re-reads and re-registers all seven fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 enabled1, 1 enabled2, 2 enabled3, 3 label, 4 visibilityFlag, 5 subtitle
        // and 6 footer, as passed to updateRegistration. The handler for slot n sets bit 1 << n,
        // so subtitle at slot 5 sets 0x20. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled1((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled2((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled3((com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelLabel((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelVisibilityFlag((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelFooter((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled1(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelEnabled1, int fieldId) {
        // Only a whole-field change (BR.all) marks bit 0x1. Other field ids are reported
        // as unhandled.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled2(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelEnabled2, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled3(com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField ViewModelEnabled3, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelLabel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityFlag(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelVisibilityFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelFooter, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a change arriving mid-pass sets new bits
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the view model or a field is null: null strings, false
        // for the enabled flags, and 0 for visibilityFlag, which setVisibility treats as
        // View.VISIBLE.
        java.lang.String viewModelFooterGet = null;
        com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelEnabled1 = null;
        boolean viewModelEnabled1Get = false;
        java.lang.String viewModelLabelGet = null;
        com.privera.kingergarten.home.viewmodel.state.RecordTimeViewModel viewModel = this.viewModel;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelSubtitle = null;
        com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelEnabled3 = null;
        java.lang.String viewModelSubtitleGet = null;
        int viewModelVisibilityFlagGet = 0;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelFooter = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelLabel = null;
        boolean viewModelEnabled3Get = false;
        boolean viewModelEnabled2Get = false;
        com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField viewModelEnabled2 = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelVisibilityFlag = null;

        // 0x37f covers every bit except 0x80 (the handler), so a handler change alone reads no
        // fields.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each mask is the field's bit plus 0x100 (view model) and 0x200 (full refresh). For
            // example, when enabled2 fires, bit 0x2 is set, only the 0x302 read block matches, and
            // of the view updates only mboundView3's setImageSelected call runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled1
                        viewModelEnabled1 = viewModel.getEnabled1();
                    }
                    // This is also called with null, which drops the listener on slot 0 when the
                    // view model or its field is gone, so an old field no longer triggers rebinds.
                    updateRegistration(0, viewModelEnabled1);


                    if (viewModelEnabled1 != null) {
                        // read viewModel.enabled1.get()
                        viewModelEnabled1Get = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled1.get());
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled2
                        viewModelEnabled2 = viewModel.getEnabled2();
                    }
                    updateRegistration(1, viewModelEnabled2);


                    if (viewModelEnabled2 != null) {
                        // read viewModel.enabled2.get()
                        viewModelEnabled2Get = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled2.get());
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled3
                        viewModelEnabled3 = viewModel.getEnabled3();
                    }
                    updateRegistration(2, viewModelEnabled3);


                    if (viewModelEnabled3 != null) {
                        // read viewModel.enabled3.get()
                        viewModelEnabled3Get = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabled3.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateRegistration(3, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityFlag
                        viewModelVisibilityFlag = viewModel.getVisibilityFlag();
                    }
                    updateRegistration(4, viewModelVisibilityFlag);


                    if (viewModelVisibilityFlag != null) {
                        // read viewModel.visibilityFlag.get()
                        viewModelVisibilityFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityFlag.get());
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(5, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooter();
                    }
                    updateRegistration(6, viewModelFooter);


                    if (viewModelFooter != null) {
                        // read viewModel.footer.get()
                        viewModelFooterGet = viewModelFooter.get();
                    }
            }
        }
        // Clicks are wired once per full refresh: mboundView1 to source 1, mboundView5 to 2 and
        // mboundView8 to 3.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        // visibilityFlag is passed unchanged to setVisibility on mboundView1 and mboundView4, so
        // hiding them also hides the first click target.
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView1.setVisibility(viewModelVisibilityFlagGet);
            this.mboundView4.setVisibility(viewModelVisibilityFlagGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Each enabled flag is handed to BindingAdapters.setImageSelected for one image:
            // enabled1 for mboundView10, enabled2 for mboundView3 and enabled3 for mboundView7.
            // Each image updates only when its own bit, 0x100 or 0x200 is set.
            com.privera.kingergarten.common.base.ext.BindingAdapters.setImageSelected(this.mboundView10, viewModelEnabled1Get);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // label, subtitle and footer fill mboundView2, mboundView6 and mboundView9, each in
            // its own block so that one string change rewrites only one text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.setImageSelected(this.mboundView3, viewModelEnabled2Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.setImageSelected(this.mboundView7, viewModelEnabled3Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelFooterGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // Source 1 (mboundView1) calls selectFilmingTime, 2 (mboundView5) calls selectCurrentTime
        // and 3 (mboundView8) calls openCustomPicker. clickHandler is read once per click, and
        // when none is set the click is ignored.
        switch(sourceId) {
            case 1: {
                com.privera.kingergarten.home.activity.RecordTimeActivity.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.selectFilmingTime();
                }
                break;
            }
            case 2: {
                com.privera.kingergarten.home.activity.RecordTimeActivity.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.selectCurrentTime();
                }
                break;
            }
            case 3: {
                com.privera.kingergarten.home.activity.RecordTimeActivity.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.openCustomPicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled1
        flag 1 (0x2L): viewModel.enabled2
        flag 2 (0x4L): viewModel.enabled3
        flag 3 (0x8L): viewModel.label
        flag 4 (0x10L): viewModel.visibilityFlag
        flag 5 (0x20L): viewModel.subtitle
        flag 6 (0x40L): viewModel.footer
        flag 7 (0x80L): clickHandler
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
