/*
 * Declares the typed binding for the baby header layout. It exposes three views (an avatar image,
 * an indicator strip and a name text view) and two bindable variables, a BabyInfoViewModel and a
 * click handler. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.home_fragment_baby_header_layout, and both bind overloads wrap a view already inflated
 * from that layout. The object returned is a subclass that supplies the abstract setters. Callers
 * set the view model and the handler after obtaining the binding, and the getters return whatever
 * those setters last stored.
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

import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.fragment.HomeBabyDetailFragment;
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomeFragmentBabyHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final MagicIndicator babyIndicator;

  @NonNull
  public final TextView babyName;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null is allowed and
   * leaves the bound texts and avatar without values.
   */
  @Bindable
  public BabyInfoViewModel viewModel;

  /**
   * Receives the header's taps through the subclass; while it is null, taps are dropped.
   */
  @Bindable
  public HomeBabyDetailFragment.ClickHandler proxy;

  /**
   * The subclass passes in the views after looking them up, plus the number of observable fields
   * it tracks (3 for this header).
   */
  public HomeFragmentBabyHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, MagicIndicator babyIndicator,
      TextView babyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.babyIndicator = babyIndicator;
    this.babyName = babyName;
  }

  /**
   * Abstract because storing the field is not enough: the subclass also marks its dirty bits and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BabyInfoViewModel viewModel);

  @Nullable
  public BabyInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Like setViewModel, the subclass stores the handler and requests a rebind.
   */
  public abstract void setProxy(@Nullable HomeBabyDetailFragment.ClickHandler proxy);

  @Nullable
  public HomeBabyDetailFragment.ClickHandler getProxy() {
    return proxy;
  }

  /**
   * Uses the default binding component and no parent, so the root view is created unattached.
   */
  @NonNull
  public static HomeFragmentBabyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBabyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single place that inflates this layout; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBabyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBabyHeaderLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_baby_header_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBabyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBabyHeaderLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_baby_header_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HomeFragmentBabyHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBabyHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentBabyHeaderLayoutBinding)bind(component, view, R.layout.home_fragment_baby_header_layout);
  }
}
