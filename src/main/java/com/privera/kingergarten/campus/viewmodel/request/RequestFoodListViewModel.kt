/*
 * Loads the dishes of one recipe category in pages of ten and sends add, change and delete
 * requests for them, each through the shared request helper. The list path keeps two values across
 * calls, the next page number and the search keyword, and a refresh resets both. Success and
 * failure each become a ListDataUiState in foodListState, while the edit calls hand their own
 * LiveData to request.
 */
package com.privera.kingergarten.campus.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.bean.CampusFoodBean
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import state.ResultState

/** The dishes of a weekly recipe category, ten a page, filtered by name; teachers add, change and delete them. */
class RequestFoodListViewModel : BaseViewModel() {
    val foodListState = MutableLiveData<ListDataUiState<CampusFoodBean>>()
    val addFoodResult = MutableLiveData<ResultState<String>>()
    val delFoodResult = MutableLiveData<ResultState<String>>()
    val updateFoodResult = MutableLiveData<ResultState<String>>()
    /**
     * This is a getter, so every request asks CampusApiHolder for the API again instead of keeping
     * one instance.
     */
    private val api get() = CampusApiHolder.getApi()
    private var page = 1
    /** The keyword of the first page; the next pages are fetched with it. */
    private var keyword = ""

    /**
     * On a load-more call the keyword argument is ignored. For example, a refresh with "rice"
     * fetches page 1, and a later call with "soup" and refresh false still asks for page 2 of
     * "rice".
     */
    fun getFoodList(type: String, recipeId: Int, schoolId: String, keyword: String, refresh: Boolean) {
        if (refresh) {
            page = 1
            this.keyword = keyword
        }
        request({
            if (type == "relation") api.getRelationWeekRecipePage(10, page, recipeId, this.keyword, schoolId)
            else api.getWeekRecipePage(10, page, recipeId, this.keyword)
        }, {
            // The page advances only on success, so after a failure the same page is requested
            // again.
            page++
            foodListState.value = ListDataUiState(
                isSuccess = true, isRefresh = refresh, isFirstEmpty = refresh && it.isEmpty(),
                hasMore = it.hasMore(), listData = it.datas.toMutableList()
            )
        }, {
            foodListState.value = ListDataUiState(isSuccess = false, isRefresh = refresh, errMessage = it.errorMsg)
        })
    }

    fun addFood(parentId: Int, name: String, pictureUrl: String, description: String) = request({
        api.addWeekRecipe(jsonBody("parentId" to parentId, "name" to name, "pictureUrl" to pictureUrl, "description" to description))
    }, addFoodResult, true)

    fun updateFood(id: Int, parentId: Int, name: String, pictureUrl: String, description: String) = request({
        api.updateWeekRecipe(jsonBody("id" to id, "parentId" to parentId, "name" to name, "pictureUrl" to pictureUrl, "description" to description))
    }, updateFoodResult, true)

    fun delFood(id: String) = request({ api.deleteWeekRecipe(id) }, delFoodResult, true)
}
