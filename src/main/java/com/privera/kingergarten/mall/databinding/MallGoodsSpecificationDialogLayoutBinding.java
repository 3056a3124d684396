/*
 * Exposes seventeen views of R.layout.mall_goods_specification_dialog_layout as final, non-null
 * fields so callers can fill and wire them without findViewById. The views are TextViews,
 * ImageViews, LinearLayouts, a RelativeLayout, an EditText and a SingleButtonFlowButton from the
 * project's common view package. Inflation goes through the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with that layout id; an existing tree is wrapped with bind
 * instead. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.privera.kingergarten.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.flow.SingleButtonFlowButton;
import com.privera.kingergarten.mall.R;

public abstract class MallGoodsSpecificationDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView choiceConfirm;

  @NonNull
  public final TextView detailSelectName;

  @NonNull
  public final RelativeLayout detailsBaseInfo;

  @NonNull
  public final ImageView detailsClose;

  @NonNull
  public final ImageView detailsSelectImage;

  @NonNull
  public final LinearLayout detailsSelectImageGroup;

  @NonNull
  public final LinearLayout detailsSelectInfoGroup;

  @NonNull
  public final TextView detailsSelectPrice;

  @NonNull
  public final TextView detailsSelectSpecification;

  @NonNull
  public final TextView detailsSelectVipPrice;

  /**
   * A project view type from the common module, typed here so callers reach its own methods
   * without a cast.
   */
  @NonNull
  public final SingleButtonFlowButton detailsSpecificationItemFlow;

  @NonNull
  public final TextView flCountTv;

  @NonNull
  public final LinearLayout flEdit;

  @NonNull
  public final TextView flRemainCountTv;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TextView ivSub;

  @NonNull
  public final EditText tvCommodityShowNum;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must pass each
   * view in that order; two views of the same type in swapped positions would compile and still
   * bind the wrong widget.
   */
  public MallGoodsSpecificationDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView choiceConfirm, TextView detailSelectName,
      RelativeLayout detailsBaseInfo, ImageView detailsClose, ImageView detailsSelectImage,
      LinearLayout detailsSelectImageGroup, LinearLayout detailsSelectInfoGroup,
      TextView detailsSelectPrice, TextView detailsSelectSpecification, TextView detailsSelectVipPrice,
      SingleButtonFlowButton detailsSpecificationItemFlow, TextView flCountTv, LinearLayout flEdit,
      TextView flRemainCountTv, TextView ivAdd, TextView ivSub, EditText tvCommodityShowNum) {
    // The base class keeps the component and root, and the field count tells it how many
    // observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceConfirm = choiceConfirm;
    this.detailSelectName = detailSelectName;
    this.detailsBaseInfo = detailsBaseInfo;
    this.detailsClose = detailsClose;
    this.detailsSelectImage = detailsSelectImage;
    this.detailsSelectImageGroup = detailsSelectImageGroup;
    this.detailsSelectInfoGroup = detailsSelectInfoGroup;
    this.detailsSelectPrice = detailsSelectPrice;
    this.detailsSelectSpecification = detailsSelectSpecification;
    this.detailsSelectVipPrice = detailsSelectVipPrice;
    this.detailsSpecificationItemFlow = detailsSpecificationItemFlow;
    this.flCountTv = flCountTv;
    this.flEdit = flEdit;
    this.flRemainCountTv = flRemainCountTv;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvCommodityShowNum = tvCommodityShowNum;
  }

  @NonNull
  public static MallGoodsSpecificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallGoodsSpecificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the single-argument form this leaves the component at the default; only root and
    // attachToRoot change how the tree is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallGoodsSpecificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallGoodsSpecificationDialogLayoutBinding>inflateInternal(inflater, R.layout.mall_goods_specification_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallGoodsSpecificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root has no parent
    // layout params.
    return ViewDataBinding.<MallGoodsSpecificationDialogLayoutBinding>inflateInternal(inflater, R.layout.mall_goods_specification_dialog_layout, null, false, component);
  }

  public static MallGoodsSpecificationDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallGoodsSpecificationDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from this layout; the layout id is what the base uses to
    // choose the binding class.
    return (MallGoodsSpecificationDialogLayoutBinding)bind(component, view, R.layout.mall_goods_specification_dialog_layout);
  }
}
