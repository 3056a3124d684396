/*
 * Keeps the release-circle screen's views in step with a CircleViewModel and forwards its clicks
 * to a ReleaseCircleActivity.ActionListener. Observable fields of the model report changes through
 * onFieldChange, which sets one bit per field in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears the bits, re-reads only the fields whose own bit, the
 * model bit or the invalidate-all bit is set, and pushes the values into text views, circle images
 * and visibilities. Text typed into contentEt flows back through an inverse listener into
 * circleContent. Clicks pass through five numbered OnClickListener objects to
 * _internalCallbackOnClick, which reads the current handler at click time.
 */
package com.privera.kingergarten.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;

import callback.OnClickListener;

public class ActivityReleaseCircleBindingImpl extends ActivityReleaseCircleBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so sIncludes stays null and mapBindings has nothing extra to
     * expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression; slots 15 and 16 match the two
        // RecyclerView arguments given to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.label_recyclerView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views have no fields in the superclass. mboundView10 takes isLikeIcon as its
     * visibility, mboundView12 shows the title, mboundView14 shows the author name, and
     * mboundView6 to mboundView9 each take one image URL and one visibility value from the model.
     */
    @NonNull
    private final com.privera.kingergarten.framework.image.widget.CircleImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final com.privera.kingergarten.framework.image.widget.CircleImageView mboundView6;
    @NonNull
    private final com.privera.kingergarten.framework.image.widget.CircleImageView mboundView7;
    @NonNull
    private final com.privera.kingergarten.framework.image.widget.CircleImageView mboundView8;
    @NonNull
    private final com.privera.kingergarten.framework.image.widget.CircleImageView mboundView9;
    // listeners
    private InverseBindingListener mcircleContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits contentEt and copies its text into viewModel.circleContent; if
        // there is no model or no circleContent field, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.circleContent.get()
            //         is viewModel.circleContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEt);
            // viewModel != null
            boolean viewModelCircleContentJavaLangObjectNull = false;
            // viewModel
            com.privera.kingergarten.home.viewmodel.state.CircleViewModel viewModel = ActivityReleaseCircleBindingImpl.this.circleViewModel;
            // viewModel.circleContent
            androidx.databinding.ObservableField<java.lang.String> viewModelCircleContent = null;
            // viewModel.circleContent != null
            boolean viewModelCircleContentJavaLangObjectNull_1 = false;



            // Both null checks are needed because the model and its field can each be null between
            // binding passes.
            viewModelCircleContentJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCircleContentJavaLangObjectNull) {


                // The field is fetched through the model on every edit, so a field object that the
                // model has replaced since the last pass still receives the text.
                viewModelCircleContent = viewModel.getCircleContent();

                viewModelCircleContentJavaLangObjectNull_1 = (viewModelCircleContent) != (null);
                if (viewModelCircleContentJavaLangObjectNull_1) {




                    // This set can mark flag 0x2 through onChangeViewModelCircleContent, so the
                    // next pass writes the text back into contentEt; the adapter's setText
                    // compares it with the current text and leaves matching content alone, which
                    // keeps typing from looping.
                    viewModelCircleContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    /**
     * Each click listener carries a fixed source id from 1 to 5 that _internalCallbackOnClick
     * switches on; all five are created once in the constructor and attached to views only on the
     * invalidate-all pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;

    public ActivityReleaseCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 17 views; each view's array index is
        // its slot, and slots 15 and 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityReleaseCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of observable slots, matching local field ids 0 to 12
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 13
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker by which mapBindings located that view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.publishTv.setTag(null);
        this.contentEt.setTag(null);
        this.imageLayout.setTag(null);
        this.topicTv.setTag(null);
        this.topicLayout.setTag(null);
        this.locationLayout.setTag(null);
        this.visibilityLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find it again.
        setRootTag(root);
        // listeners
        mClickListener4 = new OnClickListener(this, 4);
        mClickListener5 = new OnClickListener(this, 5);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener3 = new OnClickListener(this, 3);
        // This replaces the all-ones initial value of mDirtyFlags with the single invalidate-all
        // bit and schedules the first pass. That pass attaches the text watcher and click
        // listeners and, because 0x8000 is inside every field mask, reads all 13 model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR drops any single-field bits; this is enough
                // because bit 0x8000 alone makes executeBindings refresh everything.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations made before the pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including the handler-only bit 0x2000, which
            // executeBindings clears without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler is matched under BR.visibility and the model under BR.viewModel; any other
        // id leaves the binding unchanged and returns false, telling the caller the variable was
        // not taken.
        if (BR.visibility == variableId) {
            setCircleHandler((com.privera.kingergarten.home.activity.ReleaseCircleActivity.ActionListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setCircleViewModel((com.privera.kingergarten.home.viewmodel.state.CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleHandler(@Nullable com.privera.kingergarten.home.activity.ReleaseCircleActivity.ActionListener circleHandler) {
        // The click callback reads this.circleHandler when the click arrives. A new handler therefore
        // takes effect on the next click without replacing any listener.
        this.circleHandler = circleHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setCircleViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.CircleViewModel circleViewModel) {
        this.circleViewModel = circleViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every field mask in executeBindings, so a new model makes the
            // next pass re-read all 13 fields and move every listener registration onto the new
            // model's fields.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n must
        // stay paired with registration n; ids outside 0 to 12 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthorName((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelCircleContent((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelFavorHeadUrl((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelLogImageOne((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelIsLikeVisibility((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelIsLikeIcon((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelLogImageUrlOne((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelLogImageThree((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowLayout((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelLogImageTow((com.privera.kingergarten.framework.base.callback.databind.StringObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelLogImageFour((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelLogImageTwo((com.privera.kingergarten.framework.base.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthorName(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelAuthorName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field; any other property id returns
        // false, and that result tells the caller nothing needs rebinding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Each of these handlers ORs in the bit for its slot, from 0x1 for slot 0 up
                    // to 0x1000 for slot 12, under the same lock that executeBindings uses to take
                    // the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCircleContent(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelCircleContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavorHeadUrl(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelFavorHeadUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogImageOne(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelLogImageOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLikeVisibility(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelIsLikeVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLikeIcon(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelIsLikeIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogImageUrlOne(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelLogImageUrlOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogImageThree(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelLogImageThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLayout(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelIsShowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogImageTow(com.privera.kingergarten.framework.base.callback.databind.StringObservableField ViewModelLogImageTow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogImageFour(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelLogImageFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogImageTwo(com.privera.kingergarten.framework.base.callback.databind.IntObservableField ViewModelLogImageTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setCircleViewModel during this pass cannot mix two models.
        com.privera.kingergarten.home.viewmodel.state.CircleViewModel viewModel = this.circleViewModel;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelAuthorName = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelCircleContent = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelFavorHeadUrl = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelTitle = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelLogImageOne = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelIsLikeVisibility = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelIsLikeIcon = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelLogImageUrlOne = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelLogImageThree = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelIsShowLayout = null;
        com.privera.kingergarten.framework.base.callback.databind.StringObservableField viewModelLogImageTow = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelLogImageFour = null;
        com.privera.kingergarten.framework.base.callback.databind.IntObservableField viewModelLogImageTwo = null;
        java.lang.String viewModelAuthorNameJavaLangObjectNullViewModelAuthorNameGet = null;
        java.lang.String viewModelCircleContentJavaLangObjectNullViewModelCircleContentGet = null;
        java.lang.String viewModelFavorHeadUrlJavaLangObjectNullViewModelFavorHeadUrlGet = null;
        java.lang.String viewModelTitleJavaLangObjectNullViewModelTitleGet = null;
        java.lang.String viewModelLogImageOneJavaLangObjectNullViewModelLogImageOneGet = null;
        int viewModelIsLikeVisibilityGet = 0;
        int viewModelIsLikeIconGet = 0;
        java.lang.String viewModelLogImageUrlOneJavaLangObjectNullViewModelLogImageUrlOneGet = null;
        int viewModelLogImageThreeGet = 0;
        int viewModelIsShowLayoutGet = 0;
        java.lang.String viewModelLogImageTowJavaLangObjectNullViewModelLogImageTowGet = null;
        int viewModelLogImageFourGet = 0;
        int viewModelLogImageTwoGet = 0;

        // 0xdfff covers every bit from 0 to 15 except the handler bit 0x2000. A pass triggered
        // only by setCircleHandler therefore reads no model fields, because clicks read the
        // handler when they fire.
        if ((dirtyFlags & 0xdfffL) != 0) {


            // Each block tests its own field bit together with 0xc000, the new-model and
            // invalidate-all bits. For example, a change to circleContent sets only 0x2, so only
            // the 0xc002 block runs and only contentEt is updated.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorName
                        viewModelAuthorName = viewModel.getAuthorName();
                    }
                    // Registering again on every refresh follows the model's current field object.
                    // When viewModel is null, the field passed here is null, so the slot stops
                    // listening and the text bound from it becomes null.
                    updateRegistration(0, viewModelAuthorName);


                // With a missing field the string stays null, and setText then clears the target
                // text view.
                if (viewModelAuthorName != null) {
                    // read viewModel.authorName.get()
                    viewModelAuthorNameJavaLangObjectNullViewModelAuthorNameGet = viewModelAuthorName.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.circleContent
                        viewModelCircleContent = viewModel.getCircleContent();
                    }
                    updateRegistration(1, viewModelCircleContent);


                if (viewModelCircleContent != null) {
                    // read viewModel.circleContent.get()
                    viewModelCircleContentJavaLangObjectNullViewModelCircleContentGet = viewModelCircleContent.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.favorHeadUrl
                        viewModelFavorHeadUrl = viewModel.getFavorHeadUrl();
                    }
                    updateRegistration(2, viewModelFavorHeadUrl);


                if (viewModelFavorHeadUrl != null) {
                    // read viewModel.favorHeadUrl.get()
                    viewModelFavorHeadUrlJavaLangObjectNullViewModelFavorHeadUrlGet = viewModelFavorHeadUrl.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleJavaLangObjectNullViewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logImageOne
                        viewModelLogImageOne = viewModel.getLogImageOne();
                    }
                    updateRegistration(4, viewModelLogImageOne);


                if (viewModelLogImageOne != null) {
                    // read viewModel.logImageOne.get()
                    viewModelLogImageOneJavaLangObjectNullViewModelLogImageOneGet = viewModelLogImageOne.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLikeVisibility
                        viewModelIsLikeVisibility = viewModel.getIsLikeVisibility();
                    }
                    // safeUnbox turns a missing field or a null value into 0. setVisibility reads
                    // 0 as View.VISIBLE, so with no model every view whose visibility is bound
                    // stays visible.
                    updateRegistration(5, viewModelIsLikeVisibility);


                // read viewModel.isLikeVisibility.get()
                viewModelIsLikeVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLikeVisibility != null ? viewModelIsLikeVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLikeIcon
                        viewModelIsLikeIcon = viewModel.getIsLikeIcon();
                    }
                    updateRegistration(6, viewModelIsLikeIcon);


                // read viewModel.isLikeIcon.get()
                viewModelIsLikeIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLikeIcon != null ? viewModelIsLikeIcon.get() : null);
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logImageUrlOne
                        viewModelLogImageUrlOne = viewModel.getLogImageUrlOne();
                    }
                    updateRegistration(7, viewModelLogImageUrlOne);


                if (viewModelLogImageUrlOne != null) {
                    // read viewModel.logImageUrlOne.get()
                    viewModelLogImageUrlOneJavaLangObjectNullViewModelLogImageUrlOneGet = viewModelLogImageUrlOne.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logImageThree
                        viewModelLogImageThree = viewModel.getLogImageThree();
                    }
                    updateRegistration(8, viewModelLogImageThree);


                // read viewModel.logImageThree.get()
                viewModelLogImageThreeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogImageThree != null ? viewModelLogImageThree.get() : null);
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLayout
                        viewModelIsShowLayout = viewModel.getIsShowLayout();
                    }
                    updateRegistration(9, viewModelIsShowLayout);


                // read viewModel.isShowLayout.get()
                viewModelIsShowLayoutGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowLayout != null ? viewModelIsShowLayout.get() : null);
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logImageTow
                        viewModelLogImageTow = viewModel.getLogImageTow();
                    }
                    updateRegistration(10, viewModelLogImageTow);


                if (viewModelLogImageTow != null) {
                    // read viewModel.logImageTow.get()
                    viewModelLogImageTowJavaLangObjectNullViewModelLogImageTowGet = viewModelLogImageTow.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logImageFour
                        viewModelLogImageFour = viewModel.getLogImageFour();
                    }
                    updateRegistration(11, viewModelLogImageFour);


                // read viewModel.logImageFour.get()
                viewModelLogImageFourGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogImageFour != null ? viewModelLogImageFour.get() : null);
            }
            // The logImageTwo bit is 0x1000, so its mask is 0xd000 instead of following the 0xc0
            // pattern of the lower slots.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logImageTwo
                        viewModelLogImageTwo = viewModel.getLogImageTwo();
                    }
                    updateRegistration(12, viewModelLogImageTwo);


                // read viewModel.logImageTwo.get()
                viewModelLogImageTwoGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogImageTwo != null ? viewModelLogImageTwo.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

            // The text watcher and click listeners are attached only on an invalidate-all pass.
            // They stay in place across later passes because their callbacks read the current
            // model or handler when they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mcircleContentandroidTextAttrChanged);
            this.imageLayout.setOnClickListener(mClickListener5);
            this.publishTv.setOnClickListener(mClickListener1);
            this.topicLayout.setOnClickListener(mClickListener3);
            this.topicTv.setOnClickListener(mClickListener2);
            this.visibilityLayout.setOnClickListener(mClickListener4);
        }
        // Each view update below uses the same mask as the read that produced its value, so a
        // value is written only when it was freshly read in this pass; each update targets a
        // different view property, so their order does not matter.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, viewModelCircleContentJavaLangObjectNullViewModelCircleContentGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            this.mboundView10.setVisibility(viewModelIsLikeIconGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTitleJavaLangObjectNullViewModelTitleGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelAuthorNameJavaLangObjectNullViewModelAuthorNameGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // mboundView6 takes its image from logImageUrlOne but its visibility from
            // isLikeVisibility; the other circle images pair favorHeadUrl with logImageTwo,
            // logImageTow with logImageThree, and logImageOne with logImageFour.
            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.mboundView6, viewModelLogImageUrlOneJavaLangObjectNullViewModelLogImageUrlOneGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.mboundView6.setVisibility(viewModelIsLikeVisibilityGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.mboundView7, viewModelFavorHeadUrlJavaLangObjectNullViewModelFavorHeadUrlGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            this.mboundView7.setVisibility(viewModelLogImageTwoGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.mboundView8, viewModelLogImageTowJavaLangObjectNullViewModelLogImageTowGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.mboundView8.setVisibility(viewModelLogImageThreeGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.mboundView9, viewModelLogImageOneJavaLangObjectNullViewModelLogImageOneGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.mboundView9.setVisibility(viewModelLogImageFourGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // isShowLayout drives only locationLayout's visibility; a null value resolves to 0, so
            // the layout is then shown.
            this.locationLayout.setVisibility(viewModelIsShowLayoutGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // circleHandler
        com.privera.kingergarten.home.activity.ReleaseCircleActivity.ActionListener circleHandler = this.circleHandler;
        // circleHandler != null
        boolean circleHandlerJavaLangObjectNull = false;



        // A null handler turns every click into a no-op, and ids other than 1 to 5 fall through
        // without any action.
        switch(sourceId) {
            // Source 1 is attached to publishTv and calls onRelease.
            case 1: {

                circleHandlerJavaLangObjectNull = (circleHandler) != (null);
                if (circleHandlerJavaLangObjectNull) {

                    circleHandler.onRelease();
                }
                break;
            }
            // Source 2 is attached to topicTv and calls onBack.
            case 2: {

                circleHandlerJavaLangObjectNull = (circleHandler) != (null);
                if (circleHandlerJavaLangObjectNull) {

                    circleHandler.onBack();
                }
                break;
            }
            // Source 3 is attached to topicLayout and calls onSyncCircle.
            case 3: {

                circleHandlerJavaLangObjectNull = (circleHandler) != (null);
                if (circleHandlerJavaLangObjectNull) {

                    circleHandler.onSyncCircle();
                }
                break;
            }
            // Source 4 is attached to visibilityLayout and calls onSelectTime.
            case 4: {

                circleHandlerJavaLangObjectNull = (circleHandler) != (null);
                if (circleHandlerJavaLangObjectNull) {

                    circleHandler.onSelectTime();
                }
                break;
            }
            // Source 5 is attached to imageLayout and calls onCanSee.
            case 5: {

                circleHandlerJavaLangObjectNull = (circleHandler) != (null);
                if (circleHandlerJavaLangObjectNull) {

                    circleHandler.onCanSee();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.authorName
        flag 1 (0x2L): viewModel.circleContent
        flag 2 (0x4L): viewModel.favorHeadUrl
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.logImageOne
        flag 5 (0x20L): viewModel.isLikeVisibility
        flag 6 (0x40L): viewModel.isLikeIcon
        flag 7 (0x80L): viewModel.logImageUrlOne
        flag 8 (0x100L): viewModel.logImageThree
        flag 9 (0x200L): viewModel.isShowLayout
        flag 10 (0x400L): viewModel.logImageTow
        flag 11 (0x800L): viewModel.logImageFour
        flag 12 (0x1000L): viewModel.logImageTwo
        flag 13 (0x2000L): circleHandler
        flag 14 (0x4000L): circleViewModel
        flag 15 (0x8000L): invalidateAll
        flag mapping end*/
}
