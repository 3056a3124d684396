/*
 * Loads the mall VIP order list ten orders at a time and publishes each page into orders as a
 * ListDataUiState. pageNo is the cursor kept between calls. A refresh resets it to 1, and only a
 * successful page advances it, so a load-more after a failure asks for the same page again.
 */
package com.privera.kingergarten.mall.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestPager
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.MallVipOrderBean

class RequestMallVipOrderViewModel : BaseViewModel() {

    val orders = MutableLiveData<ListDataUiState<MallVipOrderBean>>()
    var pageNo = 1

    /**
     * 加载订单
     */
    fun loadOrders(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }

        requestPager({
            MallServiceProvider.getService()
                .getMallVipOrders(pageNo, 10)
        }, {
            pageNo++
            val isEmpty = isRefresh && it.isEmpty()
            orders.value = ListDataUiState(
                true,
                isRefresh = isRefresh,
                isEmpty = isEmpty,
                listData = it.datas,
                hasMore = it.hasMore()
            )
        }, {
            orders.value = ListDataUiState(
                false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })

    }

}
