/*
 * Loads the member's orders filtered by an order status string, ten per page, and posts each page
 * or failure to orderListState. loadOrders resets page on refresh, passes the fetch to request,
 * and advances page only in the success callback.
 */
package com.privera.kingergarten.mall.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.OrderBean

/**
 * 描述　: 会员订单
 */
class RequestMallOrderViewModel : BaseViewModel() {

    //数据
    var orderListState = MutableLiveData<ListDataUiState<OrderBean>>()

    //当前页码
    var page = 1

    /**
     * @param orderStatus 订单状态
     */
    fun loadOrders(orderStatus: String, isRefresh: Boolean) {

        if (isRefresh) {
            page = 1
        }
        request(
            {
                MallServiceProvider.getService().getUserOrders(
                    page,
                    10,
                    orderStatus
                )
            },
            {

                // The page moves forward only after this one has arrived, so a failed load-more
                // requests the same page again. isFirstEmpty is true only when a refresh returns
                // nothing.
                page++

                orderListState.value = ListDataUiState(
                    isSuccess = true,
                    isEmpty = it.isEmpty(),
                    isRefresh = isRefresh,
                    isFirstEmpty = it.isEmpty() && isRefresh,
                    hasMore = it.hasMore(),
                    listData = it.datas
                )

            },
            {
                orderListState.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
            }
        )
    }



}
