/*
 * Pushes values from a CampusViewModel into campus_fragment_layout. Two observable integers set
 * the visibility of mHeaderLayout and an inner LinearLayout, and four observable strings feed the
 * avatar image and three text views. There are no click handlers, and the single variable arrives
 * through setViewModel or setVariable. Each executeBindings pass reads all six observable fields
 * again and registers each in its own slot, 0 to 5, so a change to any of them dirties the
 * binding. It then writes every bound view.
 */
package com.privera.kingergarten.campus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.privera.kingergarten.campus.BR;
import com.privera.kingergarten.campus.R;

/**
 * Binds campus_fragment_layout to a CampusViewModel: the visibility of the title row and of the
 * child's card, the title, and the card's head image, name and class.
 */
public class CampusFragmentLayoutBindingImpl extends CampusFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the DrawerLayout root, slot 1 a RelativeLayout and slot 2 the LinearLayout
        // kept as mboundView2; the listed ids fill slots 3 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mContentLayout, 3);
        sViewsWithIds.put(R.id.campus_frg_smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.campus_frg_rl, 5);
        sViewsWithIds.put(R.id.campus_toggle_iv, 6);
        sViewsWithIds.put(R.id.mTitleText, 7);
        sViewsWithIds.put(R.id.mAvatar, 8);
        sViewsWithIds.put(R.id.mNameText, 9);
        sViewsWithIds.put(R.id.mPhoneText, 10);
        sViewsWithIds.put(R.id.nav_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * All bits start set, so the first pass sees everything as dirty.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CampusFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the three views without listed ids plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CampusFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the six updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 6
            , (com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[11]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        ((com.privera.kingergarten.framework.image.widget.CircleImageView) bindings[8]).setTag(null);
        ((android.widget.TextView) bindings[9]).setTag(null);
        ((android.widget.TextView) bindings[10]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]).setTag(null);
        ((androidx.recyclerview.widget.RecyclerView) bindings[5]).setTag(null);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        ((android.widget.TextView) bindings[7]).setTag(null);
        ((android.widget.ImageView) bindings[6]).setTag(null);
        ((androidx.drawerlayout.widget.DrawerLayout) bindings[0]).setTag(null);
        ((com.google.android.material.navigation.NavigationView) bindings[11]).setTag(null);
        setRootTag(root);
        // Schedules the first pass even before a view model is set. With none, the texts become
        // null and both layouts get visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is reported back as not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.privera.kingergarten.campus.viewmodel.state.CampusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.privera.kingergarten.campus.viewmodel.state.CampusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every value read in a pass comes from the view model, so replacing it dirties all
            // bits.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 5 are the observable fields read in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Each slot owns one bit. For example, a change to the title field in slot 5 sets
                // 1L << 5, which is 32. Only change events that carry BR._all are counted.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Events for other property ids are reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and zeroed under the lock, but it is not consulted below, so
            // each pass rewrites every bound view.
            mDirtyFlags = 0;
        }
        com.privera.kingergarten.campus.viewmodel.state.CampusViewModel viewModel = this.viewModel;
        Object viewModelGridColumns = null;
        if (viewModel != null) {
            viewModelGridColumns = viewModel.getGridColumns();
        }
        // Slot 0 now listens to the grid-columns field, dropping any field from an earlier view
        // model.
        updateRegistration(0, (androidx.databinding.Observable) viewModelGridColumns);
        Object viewModelCardColumns = null;
        if (viewModel != null) {
            viewModelCardColumns = viewModel.getCardColumns();
        }
        updateRegistration(1, (androidx.databinding.Observable) viewModelCardColumns);
        // A null field or value becomes 0 through safeUnbox, which is View.VISIBLE. Any other
        // integer goes straight to setVisibility, so the stored value should be one of View's
        // visibility constants.
        this.mHeaderLayout.setVisibility(ViewDataBinding.safeUnbox((Integer) (viewModelGridColumns == null ? null : ((androidx.databinding.ObservableField<?>) viewModelGridColumns).get())));
        this.mboundView2.setVisibility(ViewDataBinding.safeUnbox((Integer) (viewModelCardColumns == null ? null : ((androidx.databinding.ObservableField<?>) viewModelCardColumns).get())));
        // A null view model yields null fields; the registrations below clear their slots and the
        // view setters receive null.
        androidx.databinding.ObservableField<String> subtitle = viewModel == null ? null : viewModel.getSubtitle();
        androidx.databinding.ObservableField<String> description = viewModel == null ? null : viewModel.getDescription();
        androidx.databinding.ObservableField<String> actionText = viewModel == null ? null : viewModel.getActionText();
        androidx.databinding.ObservableField<String> title = viewModel == null ? null : viewModel.getTitle();
        updateRegistration(2, subtitle);
        updateRegistration(3, description);
        updateRegistration(4, actionText);
        updateRegistration(5, title);
        // The subtitle string goes to the app's loadCircleImage adapter as mAvatar's image source;
        // what happens on null is up to that adapter.
        com.privera.kingergarten.common.base.ext.BindingAdapters.loadCircleImage(this.mAvatar, subtitle == null ? null : subtitle.get());
        // TextViewBindingAdapter.setText skips the call when the text is unchanged, which avoids
        // needless relayout on repeated passes.
        TextViewBindingAdapter.setText(this.mNameText, description == null ? null : description.get());
        TextViewBindingAdapter.setText(this.mPhoneText, actionText == null ? null : actionText.get());
        TextViewBindingAdapter.setText(this.mTitleText, title == null ? null : title.get());
    }

}
