/*
 * Declares the views of the baby QR code layout as final fields, together with one bindable
 * click-proxy variable, and offers static factories that inflate or bind that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * That twin hands the layout id to ViewDataBinding, which returns the binding created for this
 * layout. The setter is abstract so that the subclass can mark a rebind whenever the proxy
 * changes.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.framework.image.widget.CircleImageView;
import com.privera.kingergarten.home.R;
import com.privera.kingergarten.home.activity.BabyQrcodeActivity;

public abstract class ActivityBabyQrcodeBinding
extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;
  @NonNull
  public final TextView babyBirthDayTv;
  @NonNull
  public final TextView babyNameTv;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ConstraintLayout qrcodeLayout;
  @NonNull
  public final ImageView qrcodeIv;
  @NonNull
  public final TextView shareTv;
  @NonNull
  public final TextView saveTv;
  @NonNull
  public final CommonHeaderView topbarView;
  /**
   * The subclass assigns this in setClickProxy and reads it again on each share or save click.
   */
  @Bindable
  public BabyQrcodeActivity.QrcodeActions mClickProxy;

  /**
   * Only stores the views the subclass located; _localFieldCount is the number of observable
   * fields the subclass will watch.
   */
  public ActivityBabyQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarIv, TextView babyBirthDayTv, TextView babyNameTv, CardView cardView, Guideline guideline, ConstraintLayout qrcodeLayout, ImageView qrcodeIv, TextView shareTv, TextView saveTv, CommonHeaderView topbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.babyBirthDayTv = babyBirthDayTv;
    this.babyNameTv = babyNameTv;
    this.cardView = cardView;
    this.guideline = guideline;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeIv = qrcodeIv;
    this.shareTv = shareTv;
    this.saveTv = saveTv;
    this.topbarView = topbarView;
  }

  public abstract void setClickProxy(@Nullable BabyQrcodeActivity.QrcodeActions clickProxy);

  @Nullable
  public BabyQrcodeActivity.QrcodeActions getClickProxy() {
    return this.mClickProxy;
  }

  @NonNull
  public static ActivityBabyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root is not attached and its layout parameters are
    // not resolved against any parent.
    return ActivityBabyQrcodeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityBabyQrcodeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed through to the binding, where it supplies any custom binding adapters;
    // null is accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_baby_qrcode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBabyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_baby_qrcode, null, false, component);
  }

  public static ActivityBabyQrcodeBinding bind(@NonNull View view) {
    return ActivityBabyQrcodeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_baby_qrcode layout.
    return (ActivityBabyQrcodeBinding)ViewDataBinding.bind(component, view, R.layout.activity_baby_qrcode);
  }
}
