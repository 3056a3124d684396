/*
 * Exposes the activity_pet_name layout's save TextView and header view as fields and holds two
 * binding variables: a BabyInfoViewModel and a PetNameActivity.SubmitClickHandler. The setters are
 * abstract so that the concrete subclass can record each change and schedule a rebind. The getters
 * just return the stored field. Instances come from the static inflate and bind methods, which
 * delegate to ViewDataBinding with the layout id.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.info.PetNameActivity;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;

public abstract class ActivityPetNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveTv;

  @NonNull
  public final CommonHeaderView topbarView;

  @Bindable
  public BabyInfoViewModel mViewModel;

  /**
   * Read by the save button's click callback at the moment of the click, so while it is null a
   * click does nothing.
   */
  @Bindable
  public PetNameActivity.SubmitClickHandler mClickHandler;

  public ActivityPetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView saveTv, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveTv = saveTv;
    this.topbarView = topbarView;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable BabyInfoViewModel viewModel);

  @Nullable
  public BabyInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable PetNameActivity.SubmitClickHandler clickHandler);

  @Nullable
  public PetNameActivity.SubmitClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityPetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPetNameBinding>inflateInternal(inflater, R.layout.activity_pet_name, null, false, component);
  }

  @NonNull
  public static ActivityPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetNameBinding>inflateInternal(inflater, R.layout.activity_pet_name, root, attachToRoot, component);
  }

  public static ActivityPetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_pet_name layout.
    return (ActivityPetNameBinding)bind(component, view, R.layout.activity_pet_name);
  }
}
