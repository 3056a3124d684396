/*
 * Declares the record screen's binding: seven views as public final fields, plus two bindable
 * variables, an ActionHandler and a RecordViewModel. The setters are abstract, while the getters
 * read the mHandler and mViewModel fields declared here. Static inflate and bind factories use the
 * activity_record layout and cast the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.widget.recordview.VerticalLineMoveAudioRecordView;

public abstract class ActivityRecordBinding extends ViewDataBinding {


    @NonNull
    public final VerticalLineMoveAudioRecordView audioRecordView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * Stores the views handed in by a subclass in declaration order. _localFieldCount goes
     * unchanged to ViewDataBinding as the number of observed fields.
     */
    public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerticalLineMoveAudioRecordView audioRecordView, SeekBar seekBar, TextView firstText
        , TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
                this.audioRecordView = audioRecordView;
                this.seekBar = seekBar;
                this.firstText = firstText;
                this.secondText = secondText;
                this.thirdText = thirdText;
                this.fourthText = fourthText;
                this.fifthText = fifthText;
    }

    /**
     * Both setters are abstract here, so a subclass decides how a new handler or view model
     * updates the views.
     */
    public abstract void setHandler(@Nullable com.privera.kingergarten.home.activity.RecordActivity.ActionHandler handler);

    public abstract void setViewModel(@Nullable com.privera.kingergarten.home.viewmodel.state.RecordViewModel viewModel);

    @Nullable
    public com.privera.kingergarten.home.activity.RecordActivity.ActionHandler getHandler() {
        // Returns the field as it is, which is null until a value is set.
        return mHandler;
    }
    @Bindable
    public com.privera.kingergarten.home.activity.RecordActivity.ActionHandler mHandler;

    @Nullable
    public com.privera.kingergarten.home.viewmodel.state.RecordViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Read by getViewModel. Like mHandler, it is null until set.
     */
    @Bindable
    public com.privera.kingergarten.home.viewmodel.state.RecordViewModel mViewModel;


    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRecordBinding)ViewDataBinding
            .inflateInternal(inflater, com.privera.kingergarten.home.R.layout.activity_record, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRecordBinding)ViewDataBinding.inflateInternal(inflater
            , com.privera.kingergarten.home.R.layout.activity_record, null, false, bindingComponent);
    }
    /**
     * Uses the default component for a view already inflated from activity_record.
     */
    public static ActivityRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the binding for this layout, cast here to
        // ActivityRecordBinding.
        return (ActivityRecordBinding)ViewDataBinding.bind(bindingComponent, view, com.privera.kingergarten.home.R.layout.activity_record);
    }
}
