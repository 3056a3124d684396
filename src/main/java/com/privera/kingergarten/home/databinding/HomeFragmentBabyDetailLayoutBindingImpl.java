/*
 * Binds the baby detail fragment layout to a BabyInfoViewModel and a click handler, and drives an
 * included header binding. The pet name field sets the title text, and the cover URL field goes to
 * BindingAdapters.loadFitWidthImage for the line image. On a pass where their bits are set, the
 * handler and the view model are passed on to the header binding. Dirty bits are set by setters
 * and field callbacks and used up by executeBindings, which ends by running the header's own
 * pending bindings. Invalidation, pending-binding checks and the lifecycle owner are passed on to
 * the header, and three listeners send back, avatar and send-image taps to the handler.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.fragment.HomeBabyDetailFragment;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;
import com.privera.kingergarten.home.widget.DPTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import callback.OnClickListener;

public class HomeFragmentBabyDetailLayoutBindingImpl extends HomeFragmentBabyDetailLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots: bound views, the included header in slot 7, and id-only views in
        // slots 8 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view in slot 2 holds an include of home_fragment_baby_header_layout, and its binding
        // is stored in slot 7.
        sIncludes.setIncludes(2, new String[]{"home_fragment_baby_header_layout"}, new int[]{7}, new int[]{R.layout.home_fragment_baby_header_layout});
        // Views with an id but no binding expression are found by id; the value is the slot each
        // one takes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyLayout, 8);
        sViewsWithIds.put(R.id.smartLayout, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.topbar_view, 14);
        sViewsWithIds.put(R.id.back_iv, 15);
        sViewsWithIds.put(R.id.home_frg_player_line, 16);
        sViewsWithIds.put(R.id.edit_body_cl, 17);
        sViewsWithIds.put(R.id.tv_send, 18);
        sViewsWithIds.put(R.id.ed_input, 19);
    }
    // views
    @NonNull
    private final LinearLayout mBackLayout;
    @NonNull
    private final CollapsingToolbarLayout mCollapsingToolbar;
    /**
     * Each listener is built once in the constructor and attached only on a pass with flag 0x20.
     */
    @Nullable
    private final View.OnClickListener mSendImageClickListener;
    @Nullable
    private final View.OnClickListener mAvatarClickListener;
    @Nullable
    private final View.OnClickListener mBackClickListener;

    public HomeFragmentBabyDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 20 slots using the two tables above, and the casts in the private
        // constructor depend on those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBabyDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable local fields: id 0 is the header binding, 1 the pet name and 2
        // the cover URL, matching onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[12]
            , (TextView) bindings[4]
            , (HomeFragmentBabyHeaderLayoutBinding) bindings[7]
            , (ImageView) bindings[15]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[19]
            , (ConstraintLayout) bindings[17]
            , (ClassicsHeader) bindings[10]
            , (View) bindings[16]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[13]
            , (CoordinatorLayout) bindings[11]
            , (SmartRefreshLayout) bindings[9]
            , (ConstraintLayout) bindings[14]
            , (DPTextView) bindings[18]
            );
        this.titleText.setTag(null);
        // Makes this binding the container of the header binding.
        setContainedBinding(this.headerBinding);
        this.sendImage.setTag(null);
        this.bodyLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.mCollapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.mCollapsingToolbar.setTag(null);
        this.mBackLayout = (LinearLayout) bindings[3];
        this.mBackLayout.setTag(null);
        this.playerLineImage.setTag(null);
        setRootTag(root);
        // listeners
        this.mAvatarClickListener = new OnClickListener(this, 2);
        this.mSendImageClickListener = new OnClickListener(this, 3);
        this.mBackClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask executeBindings tests (0x36, 0x32, 0x34, 0x28,
                // 0x30, 0x20), so this forces a full pass.
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the header, whose views are then bound in the same pass through
        // executeBindingsOn.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the header has dirty state.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.visibility goes to setDetailHandler, and any id not listed returns false.
        if (com.privera.kingergarten.home.BR.visibility == variableId) {
            setDetailHandler((HomeBabyDetailFragment.ClickHandler) variable);
        }
        else if (com.privera.kingergarten.home.BR.viewModel == variableId) {
            setViewModel((BabyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header's observers follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDetailHandler(@Nullable HomeBabyDetailFragment.ClickHandler DetailHandler) {
        this.mDetailHandler = DetailHandler;
        synchronized(this) {
            // Flag 0x8 is tested only by mask 0x28, which calls headerBinding.setProxy. Clicks on
            // this layout read mDetailHandler when tapped and need no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BabyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 re-reads the pet name and cover URL, and through mask 0x30 passes the new
            // view model to the header.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.privera.kingergarten.home.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 sets bit 0x1, which no mask here tests for this binding's own views. The pass it
        // triggers still reaches executeBindingsOn(headerBinding).
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((HomeFragmentBabyHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPetName((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelCoverUrl((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HomeFragmentBabyHeaderLayoutBinding HeaderBinding, int fieldId) {
        // Only BR.all counts; any other property id returns false and causes no rebind.
        if (fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPetName(StringObservableField ViewModelPetName, int fieldId) {
        if (fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(StringObservableField ViewModelCoverUrl, int fieldId) {
        if (fieldId == com.privera.kingergarten.home.BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeBabyDetailFragment.ClickHandler detailHandler = mDetailHandler;
        BabyInfoViewModel viewModel = mViewModel;
        String viewModelPetName = null;
        String viewModelCoverUrl = null;
        StringObservableField viewModelPetNameField = null;
        StringObservableField viewModelCoverUrlField = null;

        // 0x36 covers pet name, cover URL, view model and full passes. For example, a cover URL
        // change (0x4) passes 0x36 and 0x34 but not 0x32, so only the image is reloaded and the
        // title is left alone.
        if ((dirtyFlags & 0x36L) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelPetNameField = viewModel.getPetName();
                        }
                        // Observes the current pet name field as local id 1. This repeats on each
                        // such pass, so a replaced field object is followed.
                        updateRegistration(1, viewModelPetNameField);

                        if (viewModelPetNameField != null) {
                            viewModelPetName = viewModelPetNameField.get();
                        }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            viewModelCoverUrlField = viewModel.getCoverUrl();
                        }
                        updateRegistration(2, viewModelCoverUrlField);

                        if (viewModelCoverUrlField != null) {
                            viewModelCoverUrl = viewModelCoverUrlField.get();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelPetName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The header's proxy is reset when the handler changes or on a full pass (0x28 = 0x8 |
            // 0x20).
            this.headerBinding.setProxy(detailHandler);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.sendImage.setOnClickListener(mSendImageClickListener);
            this.avatarImage.setOnClickListener(mAvatarClickListener);
            this.mBackLayout.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The URL passed is null when the view model or its cover field is null.
            BindingAdapters.loadFitWidthImage(this.playerLineImage, viewModelCoverUrl);
        }
        // Runs the header's pending bindings after its variables were set above, so the header
        // sees the new proxy and view model in this same pass.
        executeBindingsOn(headerBinding);
    }

    /**
     * Reads the handler at tap time, and with no handler the tap is ignored. The avatar (2) and
     * the send image (3) both call showMenu.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        HomeBabyDetailFragment.ClickHandler eventHandler = mDetailHandler;

        switch(sourceId) {
            case 1: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.back();
                }
                break;
            }
            case 2: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.showMenu();
                }
                break;
            }
            case 3: {
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.showMenu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel.petName
        flag 2 (0x4L): viewModel.coverUrl
        flag 3 (0x8L): detailHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
