/*
 * Sends mall requests for a goods or order detail screen and exposes each outcome through its own
 * LiveData field. Action methods either build a JSON body by string interpolation and wrap it in
 * an OkHttp RequestBody, or pass an id straight to a MallServiceProvider service call. The
 * inherited request helper gets that call together with the target LiveData. Each field belongs to
 * one method, so the calls need no set order and an observer sees only its own action's outcome.
 */
package com.privera.kingergarten.mall.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.AddGoodsBean
import com.privera.kingergarten.mall.bean.GoodsDetailBean
import com.privera.kingergarten.mall.bean.OrderBean
import okhttp3.MediaType
import okhttp3.RequestBody
import state.ResultState

class RequestDetailViewModel :BaseViewModel() {

    var goodsDetailResult = MutableLiveData<ResultState<GoodsDetailBean>>()

    var orderResult = MutableLiveData<ResultState<OrderBean>>()

    var cancelResult = MutableLiveData<ResultState<String>>()

    var confirmResult = MutableLiveData<ResultState<String>>()
    var deleteResult = MutableLiveData<ResultState<String>>()
    var addGoodsResult = MutableLiveData<ResultState<AddGoodsBean>>()

    /**
     * 添加商品
     */
    fun addGoods(goodsId: Int, specificationId: Int, buyCount: Int) {
        // The JSON is built by hand, so the three Ints appear unquoted as JSON numbers; goodsId 5,
        // specificationId 2, buyCount 1 gives {"goodsId": 5, "goodsSpecificationId": 2,
        // "buyNumber": 1}.
        val body = "{\n" +
                "  \"goodsId\": $goodsId,\n" +
                "  \"goodsSpecificationId\": $specificationId,\n" +
                "  \"buyNumber\": $buyCount\n" +
                "}"
        // toMediaTypeOrNull returns null when the type string cannot be parsed.
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            body
        )
        // Only this call and loadGoodsDetail pass the two trailing arguments to request; the other
        // calls use the helper's defaults.
        request(
            { MallServiceProvider.getService().addShoppingCartItem(requestBody) },
            addGoodsResult,
            true,
            ""
        )

    }

    fun cancelOrder(id: Int) {
        val body = "{\n" +
                "  \"id\": $id\n" +
                "}"
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            body
        )
        request(
            { MallServiceProvider.getService().cancelOrder(requestBody) },
            cancelResult
        )

    }


    fun confirmOrder(id: Int) {
        val body = "{\n" +
                "  \"id\": ${id}\n" +
                "}"
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            body
        )
        // The outcome goes to confirmResult, which is kept apart from deleteResult.
        request(
            { MallServiceProvider.getService().deleteOrder(requestBody) },
            confirmResult
        )

    }

    fun deleteOrder(id: Int) {
        val body = "{\n" +
                "  \"id\": ${id}\n" +
                "}"
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            body
        )
        request(
            { MallServiceProvider.getService().receiveOrder(requestBody) },
            deleteResult
        )
    }

    /**
     * No body is built; the id goes directly to the service call.
     */
    fun loadGoodsDetail(id: Int) {
        request(
            { MallServiceProvider.getService().getGoodsDetail(id) },
            goodsDetailResult,
            true,
            "加载中..."
        )
    }

    /**
     * The OrderBean outcome is posted to orderResult, again with the helper's defaults.
     */
    fun loadOrder(id: Int) {
        request(
            { MallServiceProvider.getService().getOrderDetail(id) },
            orderResult
        )
    }

}
