/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes of this
 * module's twenty layouts for the androidx data binding library. A layout id is first turned into
 * a small local number through a lookup table filled once at class load. A switch on that number
 * then checks the root view's tag and builds the matching binding object. Two nested tables work
 * the other way: one turns tag strings back into layout ids, the other turns binding variable ids
 * into their names. Four more mappers are handed back as dependencies.
 */
package com.privera.kingergarten.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.mall.databinding.ActivityAddressBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityGoodsDetailBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityGoodsListBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityIntegralBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityLogisticsBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityMallVipBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityOrderBuyBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityOrderDetailBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityOrderNewBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityOrderPayBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityOrdersBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityShopCartBindingImpl;
import com.privera.kingergarten.mall.databinding.ActivityUpdateAddressBindingImpl;
import com.privera.kingergarten.mall.databinding.MallFragmentLayoutBindingImpl;
import com.privera.kingergarten.mall.databinding.MallFragmentOrderChildLayoutBindingImpl;
import com.privera.kingergarten.mall.databinding.MallFragmentOrderLayoutBindingImpl;
import com.privera.kingergarten.mall.databinding.MallFragmentVipLayoutBindingImpl;
import com.privera.kingergarten.mall.databinding.MallGoodsSpecificationDialogLayoutBindingImpl;
import com.privera.kingergarten.mall.databinding.MallIntegralDialogLayoutBindingImpl;
import com.privera.kingergarten.mall.databinding.MallLevelItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled in static initializers, so all
 * instances share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 20 and must stay distinct and above zero. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 3;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 4;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 5;

  private static final int LAYOUT_ACTIVITYMALLVIP = 6;

  private static final int LAYOUT_ACTIVITYORDERBUY = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYORDERNEW = 9;

  private static final int LAYOUT_ACTIVITYORDERPAY = 10;

  private static final int LAYOUT_ACTIVITYORDERS = 11;

  private static final int LAYOUT_ACTIVITYSHOPCART = 12;

  private static final int LAYOUT_ACTIVITYUPDATEADDRESS = 13;

  private static final int LAYOUT_MALLFRAGMENTLAYOUT = 14;

  private static final int LAYOUT_MALLFRAGMENTORDERCHILDLAYOUT = 15;

  private static final int LAYOUT_MALLFRAGMENTORDERLAYOUT = 16;

  private static final int LAYOUT_MALLFRAGMENTVIPLAYOUT = 17;

  private static final int LAYOUT_MALLGOODSSPECIFICATIONDIALOGLAYOUT = 18;

  private static final int LAYOUT_MALLINTEGRALDIALOGLAYOUT = 19;

  private static final int LAYOUT_MALLLEVELITEMVIEW = 20;

  /**
   * Keyed by R.layout id and valued by the local number. The initial capacity of 20 matches the
   * entry count, and the table is only read after the static block below has filled it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each layout added here also needs a matching case in getDataBinder and an entry in
    // InnerLayoutIdLookup. A layout put here without a case passes the tag check, matches no case
    // in the switch, and yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_vip, LAYOUT_ACTIVITYMALLVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_buy, LAYOUT_ACTIVITYORDERBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_new, LAYOUT_ACTIVITYORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay, LAYOUT_ACTIVITYORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_cart, LAYOUT_ACTIVITYSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_address, LAYOUT_ACTIVITYUPDATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment_layout, LAYOUT_MALLFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment_order_child_layout, LAYOUT_MALLFRAGMENTORDERCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment_order_layout, LAYOUT_MALLFRAGMENTORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment_vip_layout, LAYOUT_MALLFRAGMENTVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_goods_specification_dialog_layout, LAYOUT_MALLGOODSSPECIFICATIONDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_integral_dialog_layout, LAYOUT_MALLINTEGRALDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_level_item_view, LAYOUT_MALLLEVELITEMVIEW);
  }

  /**
   * Builds the binding for a single-root layout in three steps: layout id to local number, a tag
   * check, then the constructor of that layout's binding class. Returns null for layout ids
   * outside this module's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_orders gives 11 here, which selects the LAYOUT_ACTIVITYORDERS
    // case, while an unknown id gives 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root has no tag fails with
      // RuntimeException before its expected tag string is ever compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one exact string, calling equals on the literal so that a
      // tag which is not a String simply fails the match. A mismatch throws
      // IllegalArgumentException and puts the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDRESS: {
          if("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(bindingComponent, view);
          }
          // Reached when the layout id is in the table but the root view carries a different tag,
          // for example one meant for another layout.
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICS: {
          if("layout/activity_logistics_0".equals(tag)) {
            return new ActivityLogisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLVIP: {
          if("layout/activity_mall_vip_0".equals(tag)) {
            return new ActivityMallVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERBUY: {
          if("layout/activity_order_buy_0".equals(tag)) {
            return new ActivityOrderBuyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERNEW: {
          if("layout/activity_order_new_0".equals(tag)) {
            return new ActivityOrderNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAY: {
          if("layout/activity_order_pay_0".equals(tag)) {
            return new ActivityOrderPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERS: {
          if("layout/activity_orders_0".equals(tag)) {
            return new ActivityOrdersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPCART: {
          if("layout/activity_shop_cart_0".equals(tag)) {
            return new ActivityShopCartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEADDRESS: {
          if("layout/activity_update_address_0".equals(tag)) {
            return new ActivityUpdateAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_address is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENTLAYOUT: {
          if("layout/mall_fragment_layout_0".equals(tag)) {
            return new MallFragmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENTORDERCHILDLAYOUT: {
          if("layout/mall_fragment_order_child_layout_0".equals(tag)) {
            return new MallFragmentOrderChildLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment_order_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENTORDERLAYOUT: {
          if("layout/mall_fragment_order_layout_0".equals(tag)) {
            return new MallFragmentOrderLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENTVIPLAYOUT: {
          if("layout/mall_fragment_vip_layout_0".equals(tag)) {
            return new MallFragmentVipLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment_vip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLGOODSSPECIFICATIONDIALOGLAYOUT: {
          if("layout/mall_goods_specification_dialog_layout_0".equals(tag)) {
            return new MallGoodsSpecificationDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_goods_specification_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLINTEGRALDIALOGLAYOUT: {
          if("layout/mall_integral_dialog_layout_0".equals(tag)) {
            return new MallIntegralDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_integral_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLLEVELITEMVIEW: {
          if("layout/mall_level_item_view_0".equals(tag)) {
            return new MallLevelItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_level_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, and also for any id that is in the
    // table but has no case in the switch.
    return null;
  }

  /**
   * Multi-root form. It returns null for a null or empty array and otherwise only checks that the
   * first view carries a tag. No case here builds a binding, so for every layout id the result is
   * null unless that tag check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guarding here keeps views[0] below from throwing ArrayIndexOutOfBoundsException on an empty
    // array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag into its R.layout id, the reverse of the tag check in getDataBinder. For
   * example, "layout/activity_orders_0" gives R.layout.activity_orders, and a null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the next line maps that to 0 rather than
    // unboxing it and throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id taken from InnerBrLookup, e.g. 3 gives "viewModel".
   * SparseArray.get returns null for ids not in the table, such as 8, and that null is passed
   * straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call holding new instances of four other mappers: the data binding
   * base adapters, the common and framework modules, and one more library package. They appear in
   * the list in the order they are added, and the initial capacity of 4 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.privera.kingergarten.common.DataBinderMapperImpl());
    result.add(new com.privera.kingergarten.framework.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 maps to "_all"; ids 1-4 follow the variable names in alphabetical order and 5-7 take the other variables.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids 0 through 7. "viewModel" and "viewmodel" are two distinct
     * names with ids 3 and 4, and nothing in this class merges them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
      // Variables of this module's layouts that the list above lacked.
      sKeys.put(5, "goodType");
      sKeys.put(6, "handler");
      sKeys.put(7, "listener");
    }

    /**
     * Private constructor, since the class only carries the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each tag string to its R.layout id, using the same twenty tags that getDataBinder
   * compares against. A tag added in one place but not the other makes getLayoutId and
   * getDataBinder disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 20 up to a table of 32. With the default load
     * factor of 0.75 its resize threshold is 24, which stays above the 20 entries, so filling the
     * map never triggers a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_integral_0", R.layout.activity_integral);
      sKeys.put("layout/activity_logistics_0", R.layout.activity_logistics);
      sKeys.put("layout/activity_mall_vip_0", R.layout.activity_mall_vip);
      sKeys.put("layout/activity_order_buy_0", R.layout.activity_order_buy);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_new_0", R.layout.activity_order_new);
      sKeys.put("layout/activity_order_pay_0", R.layout.activity_order_pay);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_shop_cart_0", R.layout.activity_shop_cart);
      sKeys.put("layout/activity_update_address_0", R.layout.activity_update_address);
      sKeys.put("layout/mall_fragment_layout_0", R.layout.mall_fragment_layout);
      sKeys.put("layout/mall_fragment_order_child_layout_0", R.layout.mall_fragment_order_child_layout);
      sKeys.put("layout/mall_fragment_order_layout_0", R.layout.mall_fragment_order_layout);
      sKeys.put("layout/mall_fragment_vip_layout_0", R.layout.mall_fragment_vip_layout);
      sKeys.put("layout/mall_goods_specification_dialog_layout_0", R.layout.mall_goods_specification_dialog_layout);
      sKeys.put("layout/mall_integral_dialog_layout_0", R.layout.mall_integral_dialog_layout);
      sKeys.put("layout/mall_level_item_view_0", R.layout.mall_level_item_view);
    }

    /**
     * Private constructor, since the class only carries the static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
