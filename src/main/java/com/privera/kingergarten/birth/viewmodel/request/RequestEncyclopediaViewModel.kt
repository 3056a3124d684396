/*
 * Fetches encyclopedia entries and toggles their collected state through BirthApiHolder.api,
 * publishing each outcome as a ResultState in its own MutableLiveData for observers. Every public
 * method hands one API call to requestWithLoading with this view model as the first argument, and
 * the target LiveData receives the result. The methods share no state besides these LiveData
 * fields.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestWithLoading
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import state.ResultState
import bean.EncyclopediaBean

class RequestEncyclopediaViewModel : BaseViewModel() {
    val childList = MutableLiveData<ResultState<MutableList<EncyclopediaBean>>>()
    val allList = MutableLiveData<ResultState<List<EncyclopediaBean>>>()
    val detail = MutableLiveData<ResultState<EncyclopediaBean>>()
    val collectResult = MutableLiveData<ResultState<String>>()
    val cancelCollectResult = MutableLiveData<ResultState<String>>()

    fun collect(collectId: Int) {
        // The body is built by string interpolation: collectId goes in as a bare number while type
        // is the string "3", so collectId 12 yields {"parentId": 12, "type": "3"}.
        var jsonStr = "{\n  \"parentId\": $collectId,\n  \"type\": \"3\"\n}"
         var body = jsonStr.toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithLoading(
            this,
            requestBlock = {
                BirthApiHolder.api.collectRecipe(
                    body
                )
            }, collectResult, true, "正在收藏...")
    }

    fun cancelCollect(collectId: Int) {
        // Same body as collect; only the endpoint and the LiveData differ.
        var body = ("{\n" +
                "  \"parentId\": $collectId,\n" +
                "  \"type\": \"3\"\n" +
                "}").toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithLoading(
            this,
            requestBlock = {
                BirthApiHolder.api.uncollectRecipe(
                    body
                )
            }, cancelCollectResult, true, "正在取消...")
    }
    fun loadChildList(categoryId: Int) {
        // Loading is shown, with an empty message, only when categoryId is 0; other ids load
        // without it.
        requestWithLoading(
            this, {
                BirthApiHolder.api.getAllTypes(
                    categoryId
                )
            }, state = childList, showLoading = categoryId == 0, loadingMessage = ""
        )
    }
    fun loadDetail(detailId: Int, userId: Int) {
        requestWithLoading(
            this, {
                // Passes the same "3" type used in the collect bodies, plus the user id.
                BirthApiHolder.api.getEncyclopediaTypeInfo(
                    detailId, "3",userId
                )
            }, detail
        )
    }
    fun loadAllList() {
        requestWithLoading(
            this, {
                BirthApiHolder.api.getAllImportantTypes(
                )
            }, allList
        )
    }
}
