/*
 * Backs a shopping-cart screen, sending cart requests through the service from MallServiceProvider
 * and publishing each outcome on its own LiveData field. The quantity, delete and specification
 * methods each build a JSON body by hand, wrap it as a UTF-8 JSON RequestBody and hand it to the
 * framework launch together with their result field. loadCart instead passes success and failure
 * callbacks. Its success callback flattens the response's two sections into one list with header
 * entries and updates the section counts.
 */
package com.privera.kingergarten.mall.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launch
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.CartBean
import com.privera.kingergarten.mall.bean.CartListBean
import okhttp3.MediaType
import okhttp3.RequestBody
import state.ResultState

/**
 * 购物车功能实现类
 */
class RequestCartViewModel : BaseViewModel() {

    /**
     * Holds the flattened cart list built in loadCart, or the failure from that request.
     */
    var cartResult = MutableLiveData<ResultState<List<CartBean>>>()
    /**
     * Set on every successful load, including zero when the valid section is empty.
     */
    var validCount = MutableLiveData<Int>()
    /**
     * Set only when the invalid section has items, so a load with no invalid items leaves the
     * earlier value in place.
     */
    var invalidCount = MutableLiveData<Int>()

    var deleteResult = MutableLiveData<ResultState<String>>()

    var buyNumberResult = MutableLiveData<ResultState<String>>()

    var specificationResult = MutableLiveData<ResultState<String>>()



    /**
     * 更新商品的购买数量
     */
    fun updateBuyNumber(buyNumber : Int, id : Int) {
        // The values are inserted as bare numbers, so buyNumber 2 and id 15 give a body of
        // {"buyNumber": 2, "id": 15}.
        val params = "{\n" +
                "  \"buyNumber\": $buyNumber,\n" +
                "  \"id\": $id\n" +
                "}"
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), params)
        // Uses the two-argument form of launch, handing over the service call and buyNumberResult,
        // unlike loadCart, which supplies its own callbacks.
        launch<String>(
            {
                MallServiceProvider.getService().updateBuyNumber(body)
            },
            buyNumberResult
        )
    }

    /**
     * 删除购物车商品
     * @param idList 要删除的ID列表
     */
    fun deleteCartItems(idList : List<Int>) {
        // idList is inserted through its toString, which for a list of Ints reads as a JSON array:
        // listOf(3, 7) gives "idList": [3, 7], and an empty list gives [].
        val params = "{\n" +
                "  \"idList\": $idList\n" +
                "}"
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), params)
        launch<String>(
            {
                MallServiceProvider.getService().deleteCartItem(body)
            },
            deleteResult
        )
    }

    /**
     * 查询购物车数据
     */
    fun loadCart() {
        // The second lambda runs with the decoded CartListBean on success, and the third runs with
        // the error on failure.
        launch<CartListBean>(
            {
                MallServiceProvider.getService().getCartList()
            },
            { data ->
                Logger.info("requestCartViewModel", "success")
                val list = mutableListOf<CartBean>()
                if (data.`true`.isNotEmpty()) {
                    // The header entry is told apart from real items by id -2. For example, three
                    // valid items produce the header text 共3件宝贝 followed by the three items.
                    val header = CartBean(
                        String.format("共%s件宝贝", data.`true`.size),
                        id = -2
                    )
                    list.add(header)

                    // Each item is rebuilt with isChecked = false, so a reload clears any
                    // selection. orderState records which section the item came from.
                    for (item in data.`true`) {
                        list.add(
                            CartBean(
                                buyNumber = item.buyNumber,
                                goodsId = item.goodsId,
                                goodsName = item.goodsName,
                                goodsSpecificationId = item.goodsSpecificationId,
                                goodsSpecificationList = item.goodsSpecificationList,
                                goodsSpecificationName = item.goodsSpecificationName,
                                id = item.id,
                                inventory = item.inventory,
                                singleGoodsPrice = item.singleGoodsPrice,
                                thumbnail = item.thumbnail,
                                tips = item.tips,
                                totalPrice = item.totalPrice,
                                vipStr = item.vipStr,
                                isChecked = false,
                                orderState = true
                            )
                        )
                    }
                }

                Logger.debug(
                    "RequestCartViewModel",
                    "true.size: ${data.`true`.size}, false.size: ${data.`false`.size}"
                )
                // Written after the valid section is appended but before the invalid section is
                // examined.
                validCount.value = data.`true`.size

                // 处理失效的数据
                if (data.`false`.isNotEmpty()) {
                    // The invalid-section header is marked with id -3, so the list can hold up to
                    // two header entries.
                    val header = CartBean(
                        String.format("失效宝贝%s件", data.`false`.size),
                        id = -3
                    )
                    list.add(header)
                    invalidCount.value = data.`false`.size
                    for (item in data.`false`) {
                        list.add(
                            CartBean(
                                buyNumber = item.buyNumber,
                                goodsId = item.goodsId,
                                goodsName = item.goodsName,
                                goodsSpecificationId = item.goodsSpecificationId,
                                goodsSpecificationList = item.goodsSpecificationList,
                                goodsSpecificationName = item.goodsSpecificationName,
                                id = item.id,
                                inventory = item.inventory,
                                singleGoodsPrice = item.singleGoodsPrice,
                                thumbnail = item.thumbnail,
                                tips = item.tips,
                                totalPrice = item.totalPrice,
                                vipStr = item.vipStr,
                                isChecked = false,
                                orderState = false
                            )
                        )
                    }
                }
                // The order is the valid header, the valid items, the invalid header, then the
                // invalid items. If both sections are empty, the list is empty.
                cartResult.value = ResultState.success(list)
            },
            {
                Logger.info("requestCartViewModel", "failed")
                // The counts are left untouched on failure, so they keep the values from the last
                // successful load.
                cartResult.value = ResultState.failure(it)
            }
        )
    }

    /**
     * 更新商品的规格信息
     * @param cartId 购物车记录ID
     * @param specificationId 规格ID
     */
    fun updateSpecification(cartId: Int, specificationId : Int) {
        // Uses the same hand-built JSON approach, so cartId 15 and specificationId 4 give
        // {"goodsSpecificationId": 4, "id": 15}.
        val params = "{\n" +
                "  \"goodsSpecificationId\": $specificationId,\n" +
                "  \"id\": $cartId\n" +
                "}"
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), params)
        launch<String>(
            {
                MallServiceProvider.getService().updateSpecification(body)
            },
            specificationResult
        )
    }

}
