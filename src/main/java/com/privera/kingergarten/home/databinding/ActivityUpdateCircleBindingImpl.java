/*
 * Keeps the activity_update_circle views in step with a CircleViewModel and an ActionHandler
 * through a bitmask of pending changes. Setters and observable-field callbacks OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears the mask under the
 * object lock, re-reads only the affected view-model fields, re-registers on them and writes their
 * strings into three TextViews. Text typed into contentEdit flows back into viewModel.content
 * through an inverse listener. Five click listeners route by source id into
 * _internalCallbackOnClick, which forwards to whatever handler is set at click time.
 */
package com.privera.kingergarten.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;
import com.privera.kingergarten.home.BR;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.UpdateCircleActivity;
import com.privera.kingergarten.home.viewmodel.state.CircleViewModel;

import callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the five OnClickListener instances call back into
 * _internalCallbackOnClick with their source id.
 */
public class ActivityUpdateCircleBindingImpl extends ActivityUpdateCircleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: recyclerView to 9 and label_recyclerView to
     * 10, the last two of the 11 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.label_recyclerView, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept private because only this class touches them: recordDateText and labelCountText receive
     * view-model text, and deleteView gets a click listener.
     */
    @NonNull
    private final TextView recordDateText;
    @NonNull
    private final TextView labelCountText;
    @NonNull
    private final TextView deleteView;
    // click listeners
    @Nullable
    private final View.OnClickListener canSeeClickListener;
    @Nullable
    private final View.OnClickListener recordTimeClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in contentEdit once the watcher is attached by a full rebind.
        // It copies the text into viewModel.content and does nothing while the view model or its
        // content field is null, so text typed before a view model is set is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            ObservableField<String> viewModelContent = null;
            // viewModel
            CircleViewModel viewModel = ActivityUpdateCircleBindingImpl.this.viewModel;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContent = viewModel.getContent();

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {

                    // If the value changes, the field notifies local slot 1, which sets dirty bit
                    // 0x2 and schedules a pass that writes the stored string back into
                    // contentEdit.
                    viewModelContent.set(((String) (text)));
                }
            }
        }
    };
    // pending rebind bits: one per observed field and variable, plus a full rebind bit
    private long mDirtyFlags = -1L;
    /**
     * Bit layout of mDirtyFlags: 0x1 labelCount, 0x2 content, 0x4 recordDate, 0x8 handler, 0x10
     * viewModel, 0x20 full rebind. The starting value of -1 is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    public ActivityUpdateCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers must match the layout's binding indices: back 1, submit 2, contentEdit 3,
     * canSee 4, recordDateText 5, recordTime 6, labelCountText 7, delete 8, plus the id-mapped
     * RecyclerViews at 9 and 10. The 3 is the number of observable-field slots used by
     * updateRegistration.
     */
    private ActivityUpdateCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[10]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        // Each bound view's tag is reset to null after mapping, and setRootTag ties the root view
        // to this binding so a later bind on that view can find it.
        this.backView.setTag(null);
        this.contentEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordDateText = (TextView) bindings[5];
        this.recordDateText.setTag(null);
        this.labelCountText = (TextView) bindings[7];
        this.labelCountText.setTag(null);
        this.deleteView = (TextView) bindings[8];
        this.deleteView.setTag(null);
        this.recordTimeLayout.setTag(null);
        this.submitView.setTag(null);
        this.canSeeLayout.setTag(null);
        setRootTag(root);
        // listeners
        canSeeClickListener = new OnClickListener(this, 3);
        recordTimeClickListener = new OnClickListener(this, 4);
        backClickListener = new OnClickListener(this, 1);
        submitClickListener = new OnClickListener(this, 2);
        deleteClickListener = new OnClickListener(this, 5);
        // Queues one full pass so every view gets its first values and its listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending; the lock pairs with
            // the writers in the setters and field callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x20 alone selects every branch in executeBindings,
                // so bits already set add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell
        // whether the value was applied; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((UpdateCircleActivity.ActionHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable UpdateCircleActivity.ActionHandler handler) {
        // Bit 0x8 is in no mask in executeBindings, because clicks read this.handler when they
        // happen, so a new handler takes effect without touching any view.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CircleViewModel viewModel) {
        // Bit 0x10 is in all three field masks, so replacing the view model re-reads labelCount,
        // content and recordDate and moves their registrations to the new model's fields.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 labelCount, 1 content, 2
        // recordDate. Returning true lets the base class schedule a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelCount((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelContent((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelRecordDate((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelCount(StringObservableField ViewModelLabelCount, int fieldId) {
        // Only notifications carrying BR.all set bit 0x1; any other property id returns false and
        // causes no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(StringObservableField ViewModelContent, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordDate(StringObservableField ViewModelRecordDate, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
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
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLabelCountGet = null;
        StringObservableField viewModelLabelCount = null;
        String viewModelRecordDateGet = null;
        String viewModelContentGet = null;
        StringObservableField viewModelContent = null;
        CircleViewModel viewModel = this.viewModel;
        StringObservableField viewModelRecordDate = null;

        // 0x37 is every bit except the handler bit 0x8. Example: after setViewModel alone the
        // snapshot is 0x10, which hits 0x31, 0x32 and 0x34, so all three fields are read; after
        // only content changes it is 0x2, and only the 0x32 branch runs.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.labelCount
                            viewModelLabelCount = viewModel.getLabelCount();
                        }
                        // Runs even when the view model or field is null, so the listener on a
                        // previous field is dropped and slot 0 always tracks the current one.
                        updateRegistration(0, viewModelLabelCount);


                        // A null field leaves viewModelLabelCountGet null, and that null is what
                        // the later setText writes into labelCountText.
                        if (viewModelLabelCount != null) {
                            // read viewModel.labelCount.get()
                            viewModelLabelCountGet = viewModelLabelCount.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                        updateRegistration(1, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.recordDate
                            viewModelRecordDate = viewModel.getRecordDate();
                        }
                        updateRegistration(2, viewModelRecordDate);


                        if (viewModelRecordDate != null) {
                            // read viewModel.recordDate.get()
                            viewModelRecordDateGet = viewModelRecordDate.get();
                        }
                }
        }
        // Listeners and the text watcher are attached only on a full rebind. The listener objects
        // never change, so later partial passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backView.setOnClickListener(backClickListener);
            // Only the last hook is supplied: the inverse listener that copies typed text into
            // viewModel.content.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentEditandroidTextAttrChanged);
            this.deleteView.setOnClickListener(deleteClickListener);
            this.recordTimeLayout.setOnClickListener(recordTimeClickListener);
            this.submitView.setOnClickListener(submitClickListener);
            this.canSeeLayout.setOnClickListener(canSeeClickListener);
        }
        // These masks repeat the ones used for reading, so a view is written only in a pass where
        // its value was just read; in any other pass the local would still be null.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.recordDateText, viewModelRecordDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.labelCountText, viewModelLabelCountGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // handler
        UpdateCircleActivity.ActionHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // sourceId is the id each OnClickListener got in the constructor. With no handler set, the
        // click is dropped, and an id outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onBackClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.submitCircle();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.openCanSee();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.openRecordTime();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.deleteCircle();
                }
                break;
            }
        }
    }

}
