/*
 * Keeps the comment screen's views in step with a CommentViewModel and a click handler. The
 * setters and the field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates just the views whose
 * bits are set. Typed text flows back through contentEtandroidTextAttrChanged, and clicks reach
 * the handler through _internalCallbackOnClick, which picks the action by source id and reads
 * mClickHandler at click time.
 */
package com.privera.kingergarten.birth.databinding;

import android.text.TextWatcher;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privera.kingergarten.birth.BR;
import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.BirthReleaseCommentActivity;
import com.privera.kingergarten.birth.viewmodel.state.CommentViewModel;
import com.privera.kingergarten.common.base.ext.BindingAdapters;
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField;

import callback.OnClickListener;

/**
 * Binds the comment screen: the view model's word count and content go to the views, typed text goes
 * back into content, and two clicks go to the click handler.
 */
public class ActivityBirthReleaseCommentBindingImpl extends ActivityBirthReleaseCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here are located by id and put at the given slot of the bindings array, so
        // mapBindings places title_tv at slot 5 and bottom_ll at slot 6; slots 1 to 4 hold the
        // views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.bottom_ll, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * This listener is attached to contentEt only on a full rebind. It copies the current text
     * into viewModel.content and does nothing when the view model or its content field is null.
     * Setting content fires onFieldChange slot 0, which marks bit 0x1, so the next pass writes
     * content back into contentEt.
     */
    private InverseBindingListener contentEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEt);
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            StringObservableField viewModelContent = null;
            // viewModel
            CommentViewModel viewModel = mViewModel;

            viewModelContentJavaLangObjectNull = (viewModel) != (null);
            if (viewModelContentJavaLangObjectNull) {

                viewModelContent = viewModel.getContent();
                boolean viewModelContentJavaLangObjectNull1 = false;

                viewModelContentJavaLangObjectNull1 = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull1) {

                    viewModelContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The field starts with every bit set, and the constructor's invalidateAll replaces that with
     * 0x10 at once; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBirthReleaseCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slot 0 is the root, slots 1 to 4 are tagged views
        // and slots 5 and 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBirthReleaseCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched fields. Slot 0 is viewModel.content and slot 1 is
        // viewModel.wordCount, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                , (EditText) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses once they are bound.
        this.titleTv.setTag(null);
        this.contentEt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.hintTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // This call schedules the first pass with the full-rebind bit, so the listeners and both
        // texts are set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits are 0x1 content, 0x2 wordCount, 0x4 click handler, 0x8 view model and 0x10
            // full rebind. Every mask in executeBindings includes 0x10, so this one bit refreshes
            // everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true while any bit is set, including a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than click or viewModel returns false, so the caller learns that the
        // variable does not belong to this layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClickHandler(((BirthReleaseCommentActivity.CommentActions) variable));
        } else if (BR.viewModel == variableId) {
            setViewModel(((CommentViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable BirthReleaseCommentActivity.CommentActions ClickHandler) {
        // The field is stored before the bit is set, and executeBindings reads the field at run
        // time, so when two sets happen before one pass the later value wins. Bit 0x4 makes the
        // pass read the text watcher again.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        // Bit 0x8 makes the next pass read content and wordCount from the new model and move the
        // slot 0 and slot 1 registrations onto its fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // asks the base class to rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((StringObservableField) object, fieldId);
            case 1:
                return onChangeViewModelWordCount((StringObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContent(StringObservableField ViewModelContent, int fieldId) {
        // Only a whole-object change (BR._all) marks content dirty; any other fieldId is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWordCount(StringObservableField ViewModelWordCount, int fieldId) {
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
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWordCountGet = null;
        StringObservableField viewModelContent = null;
        String viewModelContentGet = null;
        StringObservableField viewModelWordCount = null;
        BirthReleaseCommentActivity.CommentActions clickHandler = mClickHandler;
        CommentViewModel viewModel = mViewModel;
        TextWatcher clickTextWatcher = null;

        // 0x14 covers a click handler change or a full rebind. A null handler leaves
        // clickTextWatcher null, and that null is still passed to addTextWatcher below.
        if ((dirtyFlags & 0x14L) != 0) {
            if (clickHandler != null) {
                // read click.textWatcher
                clickTextWatcher = clickHandler.getTextWatcher();
            }
        }
        // 0x1b = 0x1 | 0x2 | 0x8 | 0x10: any change that needs content or wordCount read again.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 leaves out the wordCount bit, so a change to wordCount alone does not read
            // content again. For example, a content change gives 0x1: it passes 0x1b and 0x19 but
            // fails 0x1a, so only contentEt is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Registering slot 0 on the current content field is what sends its later changes
                // to onFieldChange case 0. It runs even when the field is null.
                updateRegistration(0, viewModelContent);

                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            // 0x1a means wordCount, view model or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.wordCount
                    viewModelWordCount = viewModel.getWordCount();
                }
                updateRegistration(1, viewModelWordCount);

                if (viewModelWordCount != null) {
                    // read viewModel.wordCount.get()
                    viewModelWordCountGet = viewModelWordCount.get();
                }
            }
        }
        // Click listeners and the inverse text watcher depend on no variable, because the
        // callbacks read mClickHandler only when clicked, so they are attached once on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleTv.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.contentEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentEtandroidTextAttrChanged);
            this.hintTv.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This runs again whenever the handler changes, handing the handler's watcher
            // (possibly null) to contentEt.
            BindingAdapters.addTextWatcher(this.contentEt, clickTextWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When the view model or its content is null, viewModelContentGet stays null and that
            // null is what gets written.
            TextViewBindingAdapter.setText(this.contentEt, viewModelContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // wordCount is shown in mboundView4, the one text view without a field on the base
            // binding.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelWordCountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no handler set does nothing, and an unknown sourceId falls through without
        // effect.
        switch (sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                BirthReleaseCommentActivity.CommentActions click = mClickHandler;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.handleBack();
                }
                break;
            }
            case 2: {
                // click
                BirthReleaseCommentActivity.CommentActions click = mClickHandler;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.submitComment();
                }
                break;
            }
        }
    }
}
