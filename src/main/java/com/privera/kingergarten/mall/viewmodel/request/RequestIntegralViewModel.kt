/*
 * Fetches the user's points records ten per page and posts each result as a ListDataUiState on
 * listState. loadIntegral resets page when refreshing, then hands request three things: a fetch
 * block, a success callback that moves to the next page, and an error callback that posts a failed
 * state with an empty list.
 */
package com.privera.kingergarten.mall.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.mall.MallServiceProvider
import model.IntegralRecordBean

//获取用户积分记录
class RequestIntegralViewModel : BaseViewModel() {
    val listState: MutableLiveData<ListDataUiState<IntegralRecordBean>> = MutableLiveData()

    /**
     * This counter is public and shared by every call. A refresh sets it back to 1, and each
     * success raises it by one.
     */
    var page = 1

    fun loadIntegral(isRefresh: Boolean) {
        if (isRefresh) page = 1
        request(
            block = {
                MallServiceProvider.getService().getIntegralRecords(
                    page,
                    10
                )
            },
            success = {
                page++
                listState.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        hasMore = it.hasMore(),
                        listData = it.datas
                    )
            },
            error = {
                listState.value =
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
            }
        )
    }

}
