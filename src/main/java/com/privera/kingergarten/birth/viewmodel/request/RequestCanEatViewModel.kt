/*
 * Loads food categories, a paged recipe list and a recipe detail, and collects or uncollects a
 * recipe through BirthApiHolder.api, putting each outcome into its own LiveData that callers
 * observe through the getters. The plain requests give their LiveData to launchRequest as the
 * state target. The paged list builds a ListDataUiState itself in launchListRequest's success and
 * error callbacks. The page counter is the only state kept between calls.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.birth.bean.BirthCanEatBean
import com.privera.kingergarten.birth.bean.BirthCanEatListBean
import com.privera.kingergarten.birth.bean.BirthEatDetailBean
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchListRequest
import com.privera.kingergarten.framework.ext.launchRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import state.ResultState

/**
 * 可吃 ViewModel。
 */
class RequestCanEatViewModel : BaseViewModel() {
    private val canEatList = MutableLiveData<ResultState<List<BirthCanEatBean>>>()

    fun getCanEatList(): MutableLiveData<ResultState<List<BirthCanEatBean>>> {
        return canEatList
    }

    private val listState = MutableLiveData<ListDataUiState<BirthCanEatListBean>>()

    fun getListState(): MutableLiveData<ListDataUiState<BirthCanEatListBean>> {
        return listState
    }

    /**
     * Next page to request. It starts at 1, a refresh resets it, and only a successful load
     * advances it, so a failed load asks for the same page again.
     */
    private var page = 1
    private val detailResult = MutableLiveData<ResultState<BirthEatDetailBean>>()

    fun getDetailResult(): MutableLiveData<ResultState<BirthEatDetailBean>> {
        return detailResult
    }

    private val collectResult = MutableLiveData<ResultState<String>>()

    fun getCollectResult(): MutableLiveData<ResultState<String>> {
        return collectResult
    }

    fun loadCanEatList() {
        launchRequest({
            BirthApiHolder.api.getCanEatTypes()
        }, state = canEatList)
    }

    /**
     * Asks for 10 items per page under parentId. For example, a refresh sends page 1, success
     * moves page to 2, and the next call without refresh fetches page 2.
     */
    fun loadEatList(parentId: Int, isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }

        launchListRequest({
            BirthApiHolder.api.getRecipePage(parentId, page, 10)
        }, {
            page += 1
            // isFirstEmpty is set only on refresh. An empty later page marks the end through hasMore
            // rather than an empty list.
            listState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isFirstEmpty = isRefresh && it.isEmpty(),
                hasMore = it.hasMore(),
                listData = it.datas.toMutableList()
            )
        }, {
            // On failure page is left unchanged, and an empty list is posted with the error
            // message and the refresh flag, so observers can tell a failed refresh from a failed
            // later page.
            listState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

    fun loadEatDetail(id: Int) {
        launchRequest({ BirthApiHolder.api.getRecipeDetail(id, 2) }, state = detailResult)
    }

    fun collectEat(eatId: Int) {
        "{\n  \"parentId\": $eatId,\n  \"type\": \"2\"\n}".apply {
            // Collect and cancel send the same JSON body, built from eatId with type fixed to "2".
            // Only the endpoint and the result LiveData differ.
            val requestBody = this.toRequestBody("application/json;charset=UTF-8".toMediaType())
            // Unlike the plain loads, this call also passes true and a message string to
            // launchRequest.
            launchRequest({ BirthApiHolder.api.collectRecipe(requestBody) }, collectResult, true, "\u6b63\u5728\u6536\u85cf...")
        }
    }

    private val cancelResult = MutableLiveData<ResultState<String>>()

    fun getCancelResult(): MutableLiveData<ResultState<String>> {
        return cancelResult
    }

    fun cancelEat(eatId: Int) {
        "{\n  \"parentId\": $eatId,\n  \"type\": \"2\"\n}".apply {
            val requestBody = this.toRequestBody("application/json;charset=UTF-8".toMediaType())
            // Same body and extra arguments as collectEat, but the result goes into cancelResult.
            launchRequest({ BirthApiHolder.api.uncollectRecipe(requestBody) }, cancelResult, true, "\u6b63\u5728\u53d6\u6d88...")
        }
    }
}
