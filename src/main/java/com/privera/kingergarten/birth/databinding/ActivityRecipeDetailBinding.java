/*
 * Declares the binding type for the recipe detail layout. It exposes eight views, including a
 * KingerWebView, an image and a header. It also holds two bindable variables, a
 * RecipeDetailActivity.ClickHandler and a RecipeViewModel. Their setters are abstract, so a
 * subclass decides how assigning them updates the views, while the getters simply return the
 * stored fields. The inflate and bind overloads all resolve to R.layout.activity_recipe_detail
 * through ViewDataBinding, and they default the component from DataBindingUtil when none is given.
 */
package com.privera.kingergarten.birth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity;
import com.privera.kingergarten.birth.viewmodel.state.RecipeViewModel;
import com.privera.kingergarten.common.view.CommonHeaderView;
import com.privera.kingergarten.common.web.widget.KingerWebView;

public abstract class ActivityRecipeDetailBinding extends ViewDataBinding {
  @Bindable
  public RecipeDetailActivity.ClickHandler mHandler;

  /**
   * As with mHandler, a direct assignment to this field bypasses setViewModel and does not
   * schedule a rebind.
   */
  @Bindable
  public RecipeViewModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final KingerWebView webView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonHeaderView topbarView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View bottomView;

  /**
   * The views are supplied by the subclass after it maps the layout and are stored once here.
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public ActivityRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FrameLayout frameLayout, Group group, KingerWebView webView,
      ImageView imageView, CommonHeaderView topbarView, View shadowView, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.group = group;
    this.webView = webView;
    this.imageView = imageView;
    this.topbarView = topbarView;
    this.shadowView = shadowView;
    this.bottomView = bottomView;
  }

  /**
   * A subclass implements this to store the handler and request a rebind.
   */
  public abstract void setHandler(@Nullable RecipeDetailActivity.ClickHandler handler);

  @Nullable
  public RecipeDetailActivity.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable RecipeViewModel viewModel);

  @Nullable
  public RecipeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to true, the inflated detail layout is added to root.
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and leaves the view unattached.
    return ViewDataBinding.<ActivityRecipeDetailBinding>inflateInternal(inflater, R.layout.activity_recipe_detail, null, false, component);
  }

  public static ActivityRecipeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecipeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type. The view passed in is expected to
    // come from the detail layout.
    return (ActivityRecipeDetailBinding)bind(component, view, R.layout.activity_recipe_detail);
  }
}
