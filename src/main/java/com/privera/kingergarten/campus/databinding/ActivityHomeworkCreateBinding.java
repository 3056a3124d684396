/*
 * Abstract data-binding type for the activity_homework_create layout. It keeps final references to
 * eleven views of the form and two bindable variables, a HomeworkCreateActivity.ClickHandler and a
 * HomeworkViewModel, with getters and abstract setters for a subclass to implement. Static inflate
 * and bind methods build or attach the binding for that layout, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.HomeworkCreateActivity;
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel;

/**
 * The view fields are public and final, so callers reach the form's views directly once the
 * binding exists.
 */
public abstract class ActivityHomeworkCreateBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvGrade;
    /**
     * The three EditText fields hold the form's editable text; this type only stores their
     * references.
     */
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvContentCount;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final TextView tvTitleLabel;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final TextView tvDescLabel;
    @NonNull
    public final FrameLayout submitLayout;

    /**
     * Only subclass setters write the bindable fields, and the getters return them as they are,
     * null included.
     */
    @Bindable
    public HomeworkCreateActivity.ClickHandler mClickProxy;

    @Bindable
    public HomeworkViewModel mViewModel;

    /**
     * Stores each view reference in parameter order without null checks and passes
     * _localFieldCount on to ViewDataBinding.
     */
    public ActivityHomeworkCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, Guideline guideline, TextView tvSubject, TextView tvGrade, EditText etContent, TextView tvContentCount, EditText etTitle, TextView tvTitleLabel, EditText etDescription, TextView tvDescLabel, FrameLayout submitLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.guideline = guideline;
        this.tvSubject = tvSubject;
        this.tvGrade = tvGrade;
        this.etContent = etContent;
        this.tvContentCount = tvContentCount;
        this.etTitle = etTitle;
        this.tvTitleLabel = tvTitleLabel;
        this.etDescription = etDescription;
        this.tvDescLabel = tvDescLabel;
        this.submitLayout = submitLayout;
    }

    @Nullable
    public HomeworkViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.privera.kingergarten.campus.activity.HomeworkCreateActivity.ClickHandler getClickProxy() {
        return mClickProxy;
    }

    /**
     * Because the setters are abstract, each concrete subclass decides how a new value leads to
     * view updates.
     */
    public abstract void setViewModel(@Nullable HomeworkViewModel viewModel);

    public abstract void setClickProxy(@Nullable HomeworkCreateActivity.ClickHandler clickProxy);

    @NonNull
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_homework_create under root and attaches it only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework_create, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeworkCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached from any view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_homework_create, null, false, component);
    }

    public static ActivityHomeworkCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeworkCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.activity_homework_create.
        return (ActivityHomeworkCreateBinding)bind(component, view, R.layout.activity_homework_create);
    }
}
