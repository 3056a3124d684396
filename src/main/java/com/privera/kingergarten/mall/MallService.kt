package com.privera.kingergarten.mall

import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.mall.bean.AddGoodsBean
import com.privera.kingergarten.mall.bean.CartBuyBean
import com.privera.kingergarten.mall.bean.CartListBean
import com.privera.kingergarten.mall.bean.GoodsDetailBean
import com.privera.kingergarten.mall.bean.GoodsListBean
import com.privera.kingergarten.mall.bean.GoodsTypeBean
import com.privera.kingergarten.mall.bean.LogisticsBean
import com.privera.kingergarten.mall.bean.MallVipOrderBean
import com.privera.kingergarten.mall.bean.OrderBean
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody
import model.AddressBean
import model.IntegralRecordBean
import model.MallVipBean

/**
 * 商城模块相关接口定义。
 *
 * 所有接口均为非阻塞挂起函数，并通过 [ApiResponse] 返回统一结构。
 */
interface MallService {

    /** 查询所有一级分类 */
    @GET("relation/goodsType/findAllOne")
    suspend fun getTopGoodsTypes(): ApiResponse<List<GoodsTypeBean>>

    /** 查询商品列表（分类 + 分页） */
    @GET("relation/goods/findAllByApp")
    suspend fun getGoodsList(
        @Query("goodsTwoTypeId") goodsTwoTypeId: Int,
        @Query("goodsSort") goodsSort: String?,
        @Query("pageCurrent") pageCurrent: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<MutableList<GoodsListBean>>>

    /** 查询二级分类列表 */
    @GET("relation/goodsType/findByParentId")
    suspend fun getSubGoodsTypes(
        @Query("parentId") parentId: Int
    ): ApiResponse<List<GoodsTypeBean>>

    /** 根据商品ID查询商品详情 */
    @GET("relation/goods//getOneDetails")
    suspend fun getGoodsDetail(
        @Query("id") goodsId: Int
    ): ApiResponse<GoodsDetailBean>

    /** 获取用户积分记录（分页） */
    @GET("relation/user/userIntegralRecord")
    suspend fun getIntegralRecords(
        @Query("pageCurrent") pageCurrent: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<MutableList<IntegralRecordBean>>>

    /** 获取商城会员配置 */
    @GET("relation/vipConfig/getMallVip")
    suspend fun getMallVipPrices(
        @Query("priceTypeEnum") priceTypeEnum: String
    ): ApiResponse<List<MallVipBean>>

    /** 购物车：添加商品项 */
    @POST("relation/shoppingCart/add")
    suspend fun addShoppingCartItem(
        @Body body: RequestBody
    ): ApiResponse<AddGoodsBean>

    /** 购物车：删除商品项 */
    @POST("relation/shoppingCart/delete")
    suspend fun deleteCartItem(
        @Body body: RequestBody
    ): ApiResponse<String>

    /** 购物车：修改规格 */
    @POST("relation/shoppingCart/updateSpecification")
    suspend fun updateSpecification(
        @Body body: RequestBody
    ): ApiResponse<String>

    /** 购物车：修改购买数量 */
    @POST("relation/shoppingCart/updateBuyNumber")
    suspend fun updateBuyNumber(
        @Body body: RequestBody
    ): ApiResponse<String>

    /** 获取用户购物车列表 */
    @GET("relation/shoppingCart/findByUserId")
    suspend fun getCartList(): ApiResponse<CartListBean>

    /** 开通商城会员 */
    @POST("relation/user/openMallVip")
    suspend fun openMallVip(
        @Query("payInfoType") payInfoType: String,
        @Query("priceType") priceType: String,
        @Query("orderCount") orderCount: String
    ): ApiResponse<String>

    /** 商品订单支付 */
    @FormUrlEncoded
    @POST("relation/goodsOrder/goodsPay")
    suspend fun payGoodsOrder(
        @Field("payInfoType") payInfoType: String,
        @Field("goodsOrderId") goodsOrderId: Int
    ): ApiResponse<String>


    /** 获取用户收货地址列表 */
    @GET("relation/userReceiveAddress/findAllByUser")
    suspend fun getReceiveAddresses(): ApiResponse<MutableList<AddressBean>>

    /** 确认收货 */
    @POST("relation/goodsOrder/receiveOrder")
    suspend fun receiveOrder(
        @Body requestBody: RequestBody
    ): ApiResponse<String>

    /** 直接购买下单 */
    @POST("relation/goodsOrder/directBuy")
    suspend fun directBuy(
        @Body body: RequestBody
    ): ApiResponse<CartBuyBean>

    /** 购物车结算 */
    @POST("relation/goodsOrder/cartBuy")
    suspend fun buyFromCart(
        @Body body: RequestBody
    ): ApiResponse<CartBuyBean>

    /** 根据购物车信息创建订单 */
    @POST("relation/goodsOrder/createOrderByCart")
    suspend fun createOrderByCart(
        @Body body: RequestBody
    ): ApiResponse<OrderBean>

    /** 根据直接商品信息创建订单 */
    @POST("relation/goodsOrder/createOrderByDirect")
    suspend fun createOrderByDirect(
        @Body body: RequestBody
    ): ApiResponse<OrderBean>


    /** 查询用户的商城会员订单（分页） */
    @GET("relation/orderLists/mallVipOrderByUserId")
    suspend fun getMallVipOrders(
        @Query("pageCurrent") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<MutableList<MallVipOrderBean>>>


    /** 根据订单状态查询用户订单列表 */
    @GET("relation/goodsOrder/findAllByUser")
    suspend fun getUserOrders(
        @Query("pageCurrent") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("goodsOrderStatus") goodsOrderStatus: String
    ): ApiResponse<ApiPagerResponse<MutableList<OrderBean>>>

    /** 根据订单id 获取订单详情信息 */
    @GET("relation/goodsOrder/findOne")
    suspend fun getOrderDetail(
        @Query("goodsOrderId") goodsOrderId: Int
    ): ApiResponse<OrderBean>

    /**
     * 删除订单
     */
    @POST("relation/goodsOrder/delOrder")
    suspend fun deleteOrder(
        @Body requestBody: RequestBody
    ): ApiResponse<String>


    /**
     * 取消订单
     */
    @POST("relation/goodsOrder/cancelOrder")
    suspend fun cancelOrder(
        @Body requestBody: RequestBody
    ): ApiResponse<String>

    /**
     * 查询订单详细物流信息
     */
    @GET("relation/goodsOrder/queryCourier")
    suspend fun getCourierLogistics(
        @Query("goodsOrderId") goodsOrderId: Int
    ): ApiResponse<List<LogisticsBean>>


    /** 添加收货地址 */
    @POST("relation/userReceiveAddress/add")
    suspend fun addReceiveAddress(
        @Body requestBody: RequestBody
    ): ApiResponse<String>

    /** 修改收货地址 */
    @POST("relation/userReceiveAddress/update")
    suspend fun updateReceiveAddress(
        @Body requestBody: RequestBody
    ): ApiResponse<String>

    /** 删除收货地址 */
    @POST("relation/userReceiveAddress/delete")
    suspend fun deleteReceiveAddress(
        @Query("id") id: Int?
    ): ApiResponse<String>


}
