/*
 * Binds a LiveViewModel and a LiveActivity.ClickHandler to the activity_live layout. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the view-model fields whose bits
 * are set, and re-registers their observers. It then pushes text, visibility and the web URL onto
 * the views. Click listeners are attached once, on the first bind, and route through
 * _internalCallbackOnClick, which reads mClick when a click happens.
 */
package com.privera.kingergarten.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.live.BR;
import com.privera.kingergarten.live.R;
import com.privera.kingergarten.live.activity.LiveActivity;
import com.privera.kingergarten.live.viewmodel.state.LiveViewModel;

import callback.OnClickListener;

public class ActivityLiveBindingImpl extends ActivityLiveBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids go into slots 9 to 15 of the bindings array, and slots 0 to 8 hold views
        // found by their binding tags. The constructor casts by these slot numbers, so changing a
        // slot here means changing it there too.
        sViewsWithIds.put(R.id.live_frg_top_name_layout, 9);
        sViewsWithIds.put(R.id.live_frg_top_name_tv, 10);
        sViewsWithIds.put(R.id.nested, 11);
        sViewsWithIds.put(R.id.smartRefresh, 12);
        sViewsWithIds.put(R.id.monitor_frg, 13);
        sViewsWithIds.put(R.id.monitor_recycler, 14);
        sViewsWithIds.put(R.id.table, 15);
    }
    // dirty flag bits: 0x1..0x100 observable fields, 0x200 click, 0x400 viewmodel, 0x800 initial bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The three listeners are built once in the constructor and never replaced; each forwards to
     * _internalCallbackOnClick with its own source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 16-slot array with indices 0 to 15, using
        // sViewsWithIds to place views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of observable fields this binding can register, matching
        // local field ids 0 to 8 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.bin.david.form.core.SmartTable) bindings[15]
            , (com.privera.kingergarten.common.web.widget.KingerWebView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag then marks the root
        // so the binding can be reached from it.
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        // invalidateAll replaces the starting -1 with only the first-bind bit 0x800. Every mask
        // tested in executeBindings includes that bit, so the first pass reads every field and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so a bit set while executeBindings
        // runs is not lost when that method clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the click bit 0x200 alone, even though
            // executeBindings has no view update for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.privera.kingergarten.live.activity.LiveActivity.ClickHandler) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.privera.kingergarten.live.viewmodel.state.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable LiveActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNameVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelSubtitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelWebUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelTitleText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelOwnerVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelWebVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 6 :
                return onChangeViewmodelActionVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 7 :
                return onChangeViewmodelNameText((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewmodelHintVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNameVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewmodelNameVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true. A change
        // reported under any other property id is ignored and returns false, as in the eight
        // handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubtitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewmodelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWebUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewmodelWebUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitleText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewmodelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOwnerVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewmodelOwnerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWebVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewmodelWebVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelActionVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewmodelActionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNameText(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewmodelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHintVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewmodelHintVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a change that arrives while the
        // views are updating sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewmodelNameVisibility = null;
        java.lang.Integer viewmodelNameVisibilityGet = null;
        java.lang.Integer viewmodelHintVisibilityGet = null;
        java.lang.String viewmodelNameTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelNameVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelActionVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelHintVisibility = 0;
        java.lang.String stringObservableFieldGet1 = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewmodelWebUrl = null;
        java.lang.Integer viewmodelWebVisibilityGet = null;
        java.lang.Integer viewmodelOwnerVisibilityGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewmodelNameText = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewmodelActionVisibility = null;
        java.lang.Integer viewmodelActionVisibilityGet = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewmodelSubtitle = null;
        java.lang.String titleTextAttrViewmodelTitleTextGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelWebVisibility = 0;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewmodelHintVisibility = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewmodelTitleText = null;
        java.lang.String viewmodelSubtitleGet = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewmodelWebVisibility = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewmodelOwnerVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelOwnerVisibility = 0;
        // mViewmodel is read once, so the whole pass works on one view model even if setViewmodel
        // runs in the meantime.
        com.privera.kingergarten.live.viewmodel.state.LiveViewModel viewmodel = mViewmodel;

        // 0xdff is every bit except the click bit 0x200, so a click-handler change alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // Each block tests its own field bit plus 0x400 and 0x800. For example, flags 0x401
            // after a view-model swap match 0xc01.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.nameVisibility
                        viewmodelNameVisibility = viewmodel.getNameVisibility();
                    }
                    // This runs even when the field is null, which drops any observer left on slot
                    // 0 from an earlier view model.
                    updateRegistration(0, viewmodelNameVisibility);


                    // safeUnbox turns a null Integer into 0, so a missing view model or field
                    // gives visibility 0, which is View.VISIBLE.
                    if (viewmodelNameVisibility != null) {
                        // read viewmodel.nameVisibility.get()
                        viewmodelNameVisibilityGet = viewmodelNameVisibility.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel == null ? null : viewmodel.nameVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelNameVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNameVisibilityGet);
            }
            // String values stay null when the view model or field is absent, and that null is
            // what the matching setText call receives.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.subtitle
                        viewmodelSubtitle = viewmodel.getSubtitle();
                    }
                    updateRegistration(1, viewmodelSubtitle);


                    if (viewmodelSubtitle != null) {
                        // read viewmodel.subtitle.get()
                        viewmodelSubtitleGet = viewmodelSubtitle.get();
                    }
            }
            // The URL read here is held in stringObservableFieldGet1 and passed to
            // BindingAdapters.loadWebViewUrl further down.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.webUrl
                        viewmodelWebUrl = viewmodel.getWebUrl();
                    }
                    updateRegistration(2, viewmodelWebUrl);


                    if (viewmodelWebUrl != null) {
                        // read viewmodel.webUrl.get()
                        stringObservableFieldGet1 = viewmodelWebUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.titleText
                        viewmodelTitleText = viewmodel.getTitleText();
                    }
                    updateRegistration(3, viewmodelTitleText);


                    if (viewmodelTitleText != null) {
                        // read viewmodel.titleText.get()
                        titleTextAttrViewmodelTitleTextGet = viewmodelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.ownerVisibility
                        viewmodelOwnerVisibility = viewmodel.getOwnerVisibility();
                    }
                    updateRegistration(4, viewmodelOwnerVisibility);


                    if (viewmodelOwnerVisibility != null) {
                        // read viewmodel.ownerVisibility.get()
                        viewmodelOwnerVisibilityGet = viewmodelOwnerVisibility.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel == null ? null : viewmodel.ownerVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelOwnerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOwnerVisibilityGet);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.webVisibility
                        viewmodelWebVisibility = viewmodel.getWebVisibility();
                    }
                    updateRegistration(5, viewmodelWebVisibility);


                    if (viewmodelWebVisibility != null) {
                        // read viewmodel.webVisibility.get()
                        viewmodelWebVisibilityGet = viewmodelWebVisibility.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel == null ? null : viewmodel.webVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelWebVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelWebVisibilityGet);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.actionVisibility
                        viewmodelActionVisibility = viewmodel.getActionVisibility();
                    }
                    updateRegistration(6, viewmodelActionVisibility);


                    if (viewmodelActionVisibility != null) {
                        // read viewmodel.actionVisibility.get()
                        viewmodelActionVisibilityGet = viewmodelActionVisibility.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel == null ? null : viewmodel.actionVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelActionVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelActionVisibilityGet);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.nameText
                        viewmodelNameText = viewmodel.getNameText();
                    }
                    updateRegistration(7, viewmodelNameText);


                    if (viewmodelNameText != null) {
                        // read viewmodel.nameText.get()
                        viewmodelNameTextGet = viewmodelNameText.get();
                    }
            }
            // The mask is 0xd00 rather than following the 0xc.. pattern because 0x100 carries into
            // the third hex digit: 0x800 + 0x400 + 0x100 = 0xd00.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel == null ? null : viewmodel.hintVisibility
                        viewmodelHintVisibility = viewmodel.getHintVisibility();
                    }
                    updateRegistration(8, viewmodelHintVisibility);


                    if (viewmodelHintVisibility != null) {
                        // read viewmodel.hintVisibility.get()
                        viewmodelHintVisibilityGet = viewmodelHintVisibility.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewmodel == null ? null : viewmodel.hintVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelHintVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHintVisibilityGet);
            }
        }
        // Listeners are set only on the first bind. The callback objects never change, because
        // each one dispatches to whatever mClick holds at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.backIcon.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        // The view updates reuse the masks of the reads above, so a view is touched only when its
        // source value was re-read in this pass.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAttrViewmodelTitleTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelNameTextGet);
        }
        // mboundView3 takes both the name text (bit 0x80) and the name visibility (bit 0x1), and
        // each is updated on its own bit.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelNameVisibility);
        }
        // mboundView5 shows or hides by hint visibility and is also the click target that leads to
        // openVipInfo.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelHintVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelSubtitleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelOwnerVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelActionVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadWebViewUrl(this.webView, stringObservableFieldGet1);
        }
        // The web view's visibility is applied separately from its URL, so a visibility change
        // alone does not reload the page.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.webView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelWebVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.privera.kingergarten.live.activity.LiveActivity.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // A source id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.finishPage();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.openVipInfo();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.openOnlineUsers();
                }
                break;
            }
        }
    }

}
