/*
 * Loads a user's collected items of a given type, ten per page, and posts each result as a
 * ListDataUiState in listState. The page field keeps the position between calls: a refresh resets
 * it to 1, success advances it, and a failure leaves it so the same page is asked for again.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.birth.bean.BirthCollectBean
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchListRequest

/**
 * 收藏 ViewModel。
 */
class RequestCollectViewModel : BaseViewModel() {

    private val listState = MutableLiveData<ListDataUiState<BirthCollectBean>>()

    fun getListState(): MutableLiveData<ListDataUiState<BirthCollectBean>> {
        return listState
    }

    /**
     * Next page number to request. Only loadCollectList reads and changes it.
     */
    private var page = 1

    fun loadCollectList(userId: Int, type: Int, isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }

        launchListRequest({
            BirthApiHolder.api.getMyCollects(userId, type, page, 10)
        }, {
            page += 1
            // isFirstEmpty applies only to a refreshed first page. Later pages signal the end through
            // hasMore.
            listState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isFirstEmpty = isRefresh && it.isEmpty(),
                hasMore = it.hasMore(),
                listData = it.datas.toMutableList()
            )
        }, {
            // On failure an empty list is posted with the error text, and isRefresh is kept so
            // observers can tell which kind of load failed.
            listState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }
}
