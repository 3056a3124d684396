/*
 * Gives typed access to the activity_body_info layout. An add text view, a MagicIndicator, a
 * header and a ViewPager are exposed as final fields, along with one bindable BodyInfoViewModel.
 * The setter is abstract and is implemented by ActivityBodyInfoBindingImpl. Inflating and binding
 * go through ViewDataBinding with R.layout.activity_body_info, and the non-deprecated overloads
 * supply DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.viewmodel.state.BodyInfoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityBodyInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonHeaderView topbarView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds whatever was last passed to setBodyInfoViewModel, and may be null.
   */
  @Bindable
  public BodyInfoViewModel mBodyInfoViewModel;

  /**
   * The four views are resolved before this runs, which is why they can be stored as final,
   * non-null fields.
   */
  public ActivityBodyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTv, MagicIndicator magicIndicator, CommonHeaderView topbarView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTv = addTv;
    this.magicIndicator = magicIndicator;
    this.topbarView = topbarView;
    this.viewPager = viewPager;
  }

  public abstract void setBodyInfoViewModel(@Nullable BodyInfoViewModel bodyInfoViewModel);

  @Nullable
  public BodyInfoViewModel getBodyInfoViewModel() {
    return mBodyInfoViewModel;
  }

  @NonNull
  public static ActivityBodyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBodyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBodyInfoBinding>inflateInternal(inflater, R.layout.activity_body_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBodyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBodyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is returned unattached for the caller to place.
    return ViewDataBinding.<ActivityBodyInfoBinding>inflateInternal(inflater, R.layout.activity_body_info, null, false, component);
  }

  public static ActivityBodyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBodyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_body_info, because the cast assumes that
    // layout's binding.
    return (ActivityBodyInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_body_info);
  }
}
