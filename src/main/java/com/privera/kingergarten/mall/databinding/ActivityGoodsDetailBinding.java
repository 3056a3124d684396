/*
 * Exposes the goods detail screen's views from R.layout.activity_goods_detail, together with two
 * bindable variables: a GoodsDetailViewModel and a GoodsDetailClickHandler. The constructor fills
 * the final view fields once from views the subclass has already located, so a binding keeps the
 * same view objects for its lifetime. The getters return the stored variables. The abstract
 * setters are left to the implementing class, which also marks what must be redrawn. The static
 * inflate and bind overloads create instances for this layout, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.common.web.widget.KingerWebView;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.activity.GoodsDetailActivity;
import com.privera.kingergarten.mall.viewmodel.state.GoodsDetailViewModel;
import com.privera.kingergarten.mall.widget.GoodsScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Banner banner;

  /**
   * The subclass finds this scrolling container by id, and no binding expression writes to it.
   */
  @NonNull
  public final GoodsScrollView scrollView;

  /**
   * The implementing class sets both the text and the visibility of this view from the view model.
   */
  @NonNull
  public final TextView statusTips;

  /**
   * Loaded through BindingAdapters.loadDataWithBaseUrl with the view model's specs string.
   */
  @NonNull
  public final KingerWebView detailWebView;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton tabOne;

  @NonNull
  public final RadioButton tabTwo;

  @NonNull
  public final TextView scrollTitleOne;

  @NonNull
  public final LinearLayout scrollLayoutTwo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonHeaderView topBar;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout statueTipsLayout;

  /**
   * Stays null until setViewModel is called. While it is null, a rebind sets the bound texts to
   * null and the visibility to 0.
   */
  @Bindable
  protected GoodsDetailViewModel viewModel;

  /**
   * Read at click time, so replacing it takes effect on the next click without rewriting any view.
   */
  @Bindable
  protected GoodsDetailActivity.GoodsDetailClickHandler listener;

  /**
   * The argument order must match the subclass's super call, which passes views by binding-slot
   * index. A mismatch would bind the wrong views and show up only as a ClassCastException where
   * the types differ.
   */
  public ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView backIcon, Banner banner, GoodsScrollView scrollView,
      TextView statusTips, KingerWebView detailWebView, View lineView1, View lineView2,
      RadioGroup tabGroup, RadioButton tabOne, RadioButton tabTwo, TextView scrollTitleOne,
      LinearLayout scrollLayoutTwo, Toolbar toolbar, CommonHeaderView topBar, View divider,
      LinearLayout statueTipsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backIcon = backIcon;
    this.banner = banner;
    this.scrollView = scrollView;
    this.statusTips = statusTips;
    this.detailWebView = detailWebView;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.tabGroup = tabGroup;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.scrollTitleOne = scrollTitleOne;
    this.scrollLayoutTwo = scrollLayoutTwo;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.divider = divider;
    this.statueTipsLayout = statueTipsLayout;
  }

  public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

  @Nullable
  public GoodsDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListener(
      @Nullable GoodsDetailActivity.GoodsDetailClickHandler listener);

  @Nullable
  public GoodsDetailActivity.GoodsDetailClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root unattached.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding. The cast relies on view coming from
    // activity_goods_detail.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
