/*
 * Requests the goods for an order, either from cart entries or as a direct buy of one
 * specification, and separately the user's receive addresses. Both buy methods post a JSON body
 * built by string templates through MallServiceProvider.service and publish to the same
 * cartBuyLiveData. On success, goodsList is rebuilt as available goods, then a marker item and
 * unavailable goods, and set as the response's dataList.
 */
package com.privera.kingergarten.mall.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchRequest
import com.privera.kingergarten.framework.ext.launchRequestWithLiveData
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.CartBuyBean
import com.privera.kingergarten.mall.bean.GoodsBean
import model.AddressBean
import okhttp3.MediaType
import okhttp3.RequestBody
import state.ResultState

class RequestOrderViewModel : BaseViewModel() {

    var cartBuyLiveData: MutableLiveData<ResultState<CartBuyBean>> = MutableLiveData()
    val addressesLiveData: MutableLiveData<ResultState<List<AddressBean>>> = MutableLiveData()

    /**
     * Shared by both buy methods and cleared on each success; the same instance is assigned to
     * dataList, so a later response changes the list an earlier result holds.
     */
    val goodsList = mutableListOf<GoodsBean>()

    fun requestCartBuy(idList: List<Int>) {
        // An empty idList sends no request and leaves cartBuyLiveData as it was.
        if (idList.isNotEmpty()){
            // The Int list's toString gives a JSON array, e.g. [3, 7] becomes "cartIds": [3, 7].
            val requestBody =
                RequestBody.create(
                    "application/json;charset=utf-8".toMediaTypeOrNull(), "{\n" +
                            "  \"cartIds\": $idList\n" +
                            "}"
                )

            // With two available and one unavailable item, goodsList ends with four entries: two
            // goods, the marker, then the unavailable one.
            launchRequest({ MallServiceProvider.service.buyFromCart(requestBody) },
                success = {
                    goodsList.clear()
                    if (it.listTrue != null && it.listTrue.isNotEmpty()){
                        goodsList.addAll(it.listTrue!!)
                    }
                    if (it.listFalse != null && it.listFalse.isNotEmpty()){
                        // Header item placed before the goods that are no longer available
                        goodsList.add(GoodsBean("已下架"))
                        goodsList.addAll(it.listFalse!!)
                    }
                    it.dataList = goodsList
                    cartBuyLiveData.value = ResultState.success(it)
                },
                error = {
                    cartBuyLiveData.value = ResultState.error(it)
                })
        }

    }

    fun requestDirectBuy(specificationId: Int, buyCount: Int) {
        // Both values are written as bare JSON numbers, e.g. 12 and 2 give "goodsSpecificationId":
        // 12 and "buyNumber": 2.
        val requestBody =
            RequestBody.create(
                "application/json;charset=utf-8".toMediaTypeOrNull(), "{\n" +
                        "  \"goodsSpecificationId\": $specificationId,\n" +
                        "  \"buyNumber\": $buyCount\n" +
                        "}"
            )

        // Results go to cartBuyLiveData, the same LiveData the cart request uses.
        launchRequest({ MallServiceProvider.service.directBuy(requestBody) },
            success = {
                goodsList.clear()
                if (it.listTrue != null && it.listTrue.isNotEmpty()){
                    goodsList.addAll(it.listTrue!!)
                }
                if (it.listFalse != null && it.listFalse.isNotEmpty()){
                    // Header item placed before the goods that are no longer available
                    goodsList.add(GoodsBean("已下架"))
                    goodsList.addAll(it.listFalse!!)
                }
                it.dataList = goodsList
                cartBuyLiveData.value = ResultState.success(it)
            },
            error = {
                cartBuyLiveData.value = ResultState.error(it)
            })
    }

    fun requestAddresses() {
        // The request result is delivered through addressesLiveData.
        launchRequestWithLiveData({MallServiceProvider.service.getReceiveAddresses()}, addressesLiveData)
    }
}
