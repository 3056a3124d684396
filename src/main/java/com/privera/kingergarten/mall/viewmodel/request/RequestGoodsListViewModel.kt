/*
 * Loads goods for an id and sort order ten per page and publishes each outcome through listState.
 * loadGoods resets the page counter on refresh, then gives request a fetch block plus success and
 * error callbacks.
 */
package com.privera.kingergarten.mall.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.GoodsListBean

/**
 * 描述　: 商品列表ViewModel
 */
class RequestGoodsListViewModel : BaseViewModel() {


    var listState: MutableLiveData<ListDataUiState<GoodsListBean>> = MutableLiveData()
    private var page = 1

    fun loadGoods(id: Int, sort: String?, isRefresh: Boolean) {

        if (isRefresh) {
            page = 1
        }

        request(
            { MallServiceProvider.getService().getGoodsList(id, sort, page, 10) },
            {
                // The page counter advances only here, after a page arrives, so a failed load-more
                // asks for the same page again. For example, a refresh fetches page 1 and leaves 2
                // for the next call.
                page++
                listState.value =
                    ListDataUiState(
                        isSuccess = true,
                        isEmpty = it.isEmpty(),
                        isRefresh = isRefresh,
                        isFirstEmpty = it.isEmpty() && isRefresh,
                        hasMore = it.hasMore(),
                        listData = it.datas
                    )
            },
            {
                listState.value =
                    ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh, listData = arrayListOf())
            }
        )
    }
}
