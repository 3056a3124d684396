/*
 * Holds string keys for mall route paths and for the extras passed between those screens. A
 * receiver must read an extra with the same key the sender wrote.
 */
package app.mall.route

/**
 * 商城相关类路由传递时，相关常量
 * */
object MallRouteKeys {
    /**
     * Index ids for the mall and VIP entries; each value is its constant name in lower case.
     */
    const val MALL_INDEX_ID = "mall_index_id"
    const val VIP_INDEX_ID = "vip_index_id"

    const val SPECIFICATION_ID = "specification_id"
    const val BUY_COUNT = "buy_count"

    /**
     * Route paths share the /mall group segment, and each ends with a screen class name.
     */
    const val MALL_ENTRANCE_PATH = "/mall/MallEntranceFragment"
    const val SHOP_CART_PATH = "/mall/ShopCartActivity"
    const val GOODS_LIST_PATH = "/mall/GoodsListActivity"
    const val GOODS_DETAIL_PATH = "/mall/GoodsDetailActivity"
    const val ORDER_BUY_PATH = "/mall/OrderBuyActivity"
    const val ADDRESS_PATH = "/mall/AddressActivity"
    const val UPDATE_ADDRESS_PATH = "/mall/UpdateAddressActivity"
    const val ORDER_PAY_PATH = "/mall/OrderPayActivity"
    const val ORDER_DETAIL_PATH = "/mall/OrderDetailActivity"
    const val ORDERS_PATH = "/mall/OrdersActivity"
    const val ORDER_NEW_PATH = "/mall/OrderNewActivity"
    const val LOGISTICS_PATH = "/mall/LogisticsActivity"
    const val MALL_VIP_PATH = "/mall/MallVipActivity"
    const val INTEGRAL_PATH = "/mall/IntegralActivity"

    const val TYPE_ID_EXTRA = "type_id"
    const val TYPE_NAME_EXTRA = "type_name"
    const val GOODS_ID_EXTRA = "goods_id"
    const val ORDER_IDS_EXTRA = "order_ids"
    const val ORDER_ID_EXTRA = "order_id"
    const val PAY_MONEY_EXTRA = "pay_money"
    const val IS_UPDATE_EXTRA = "is_update"
    const val IS_DELETE_EXTRA = "is_delete"
    const val UPDATE_BEAN_EXTRA = "update_bean"
    const val FROM_WHERE_EXTRA = "from_where"
    const val ADDRESS_ID_EXTRA = "address_id"
    const val IF_INTEGRAL_EXTRA = "ifIntegral"
    const val BUY_INTEGRAL = "buy_integral"
    /**
     * PAY_MONEY has the same value as PAY_MONEY_EXTRA, so both constants address one and the same
     * extra.
     */
    const val PAY_MONEY = "pay_money"
    const val PAY_REMARK = "pay_remark"
}
