/*
 * Holds typed references to the views of the activity_update_relation layout and two bindable
 * variables, a ClickHandlers instance and an AttentionInfoViewModel, whose setters are abstract
 * and supplied by ActivityUpdateRelationBindingImpl. Instances come from the static inflate
 * overloads, which inflate the layout, or from bind, which wraps an already inflated view.
 * Overloads without a component argument forward to their siblings with DataBindingUtil's default
 * component. After creation the caller sets the handler and view model, and the subclass writes
 * their values into the views on the next binding pass.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.UpdateRelationActivity;
import com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel;

public abstract class ActivityUpdateRelationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout petNameLayout;

  @NonNull
  public final LinearLayout relationLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final CommonHeaderView topbarView;

  /**
   * Set through the subclass's setHandler, which also flags it dirty; while null, clicks on the
   * bound views are ignored.
   */
  @Bindable
  public UpdateRelationActivity.ClickHandlers handler;

  @Bindable
  public AttentionInfoViewModel viewModel;

  /**
   * The four views come already resolved from the inflated hierarchy; _localFieldCount is the
   * number of observable-field slots the subclass may register on.
   */
  public ActivityUpdateRelationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout petNameLayout, LinearLayout relationLayout,
      TextView saveText, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petNameLayout = petNameLayout;
    this.relationLayout = relationLayout;
    this.saveText = saveText;
    this.topbarView = topbarView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * directly.
   */
  public abstract void setHandler(@Nullable UpdateRelationActivity.ClickHandlers handler);

  @Nullable
  public UpdateRelationActivity.ClickHandlers getHandler() {
    return handler;
  }

  public abstract void setViewModel(@Nullable AttentionInfoViewModel viewModel);

  @Nullable
  public AttentionInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUpdateRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, which is what allows inflateInternal's result to be typed as
    // this class.
    return ViewDataBinding.<ActivityUpdateRelationBinding>inflateInternal(inflater, R.layout.activity_update_relation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateRelationBinding>inflateInternal(inflater, R.layout.activity_update_relation, null, false, component);
  }

  public static ActivityUpdateRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_update_relation layout, since bind
    // looks the binding up by that layout id.
    return (ActivityUpdateRelationBinding)bind(component, view, R.layout.activity_update_relation);
  }
}
