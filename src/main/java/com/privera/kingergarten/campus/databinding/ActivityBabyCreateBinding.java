/*
 * Holds the views of the activity_baby_create layout as final fields, together with two bindable
 * variables: a StarBabyViewModel and a BabyCreateActivity.ClickHandler. The static inflate
 * overloads all end in inflateInternal with this layout. The bind overloads go through the data
 * binding mapper, which for this layout checks the root tag before building the concrete binding.
 * Subclasses implement both setters, while the getters only read the backing fields.
 */
package com.privera.kingergarten.campus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.campus.R;
import com.privera.kingergarten.campus.activity.BabyCreateActivity;
import com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel;
import com.privera.kingergarten.framework.image.widget.CircleImageView;

public abstract class ActivityBabyCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText babyNameInput;

  @NonNull
  public final FrameLayout babyPhotoContainer;

  @NonNull
  public final EditText babyBirthdayInput;

  @NonNull
  public final TextView babyLabel;

  @NonNull
  public final CircleImageView babyAvatar;

  @NonNull
  public final EditText babyHeightInput;

  @NonNull
  public final TextView babyHeightLabel;

  @NonNull
  public final TextView babyWeightLabel;

  @NonNull
  public final TextView babyGenderLabel;

  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton femaleButton;

  /**
   * Backing field for the viewModel variable; only the subclass's setViewModel writes it, and
   * getViewModel returns it as is, null until set.
   */
  @Bindable
  public StarBabyViewModel mViewModel;

  /**
   * Backing field for the babyInfo variable, typed as BabyCreateActivity.ClickHandler; it is
   * written by setBabyInfo and read by getBabyInfo.
   */
  @Bindable
  public BabyCreateActivity.ClickHandler mBabyInfo;

  /**
   * Every view argument is stored unchanged in its final field, and _localFieldCount goes to the
   * superclass, which sizes its tracking of observed fields with it.
   */
  public ActivityBabyCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText babyNameInput, FrameLayout babyPhotoContainer, EditText babyBirthdayInput,
      TextView babyLabel, CircleImageView babyAvatar, EditText babyHeightInput,
      TextView babyHeightLabel, TextView babyWeightLabel, TextView babyGenderLabel,
      Guideline contentGuideline, RadioGroup genderGroup, RadioButton maleButton,
      RadioButton femaleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babyNameInput = babyNameInput;
    this.babyPhotoContainer = babyPhotoContainer;
    this.babyBirthdayInput = babyBirthdayInput;
    this.babyLabel = babyLabel;
    this.babyAvatar = babyAvatar;
    this.babyHeightInput = babyHeightInput;
    this.babyHeightLabel = babyHeightLabel;
    this.babyWeightLabel = babyWeightLabel;
    this.babyGenderLabel = babyGenderLabel;
    this.contentGuideline = contentGuideline;
    this.genderGroup = genderGroup;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
  }

  /**
   * Abstract so that the concrete binding both stores the value in mViewModel and triggers
   * rebinding.
   */
  public abstract void setViewModel(@Nullable StarBabyViewModel viewModel);

  @Nullable
  public StarBabyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBabyInfo(@Nullable BabyCreateActivity.ClickHandler babyInfo);

  @Nullable
  public BabyCreateActivity.ClickHandler getBabyInfo() {
    return mBabyInfo;
  }

  /**
   * Uses the default DataBindingComponent, which stays null unless one has been set through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityBabyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id activity_baby_create explicitly, so the inflated root has to carry that
   * layout's tag for the mapper to return a binding.
   */
  @NonNull
  @Deprecated
  public static ActivityBabyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBabyCreateBinding>inflateInternal(inflater, com.privera.kingergarten.campus.R.layout.activity_baby_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBabyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityBabyCreateBinding>inflateInternal(inflater, com.privera.kingergarten.campus.R.layout.activity_baby_create, null, false, component);
  }

  /**
   * The view should be the root of an activity_baby_create layout; a root with no tag, or with
   * another layout's tag, makes the mapper throw.
   */
  public static ActivityBabyCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the concrete binding, and the cast narrows it to this type.
    return (ActivityBabyCreateBinding)bind(component, view, com.privera.kingergarten.campus.R.layout.activity_baby_create);
  }
}
