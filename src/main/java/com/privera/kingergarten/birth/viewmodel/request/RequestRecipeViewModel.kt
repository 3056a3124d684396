/*
 * Serves ingredient categories, ingredient or recipe details, collect and uncollect actions, and a
 * paged ingredient-recipe list, each published through its own LiveData. Each public method wraps
 * one BirthApiHolder.api call in a framework launch helper, and that helper's callbacks post the
 * outcome to the matching LiveData. Only the paged list keeps state between calls: a page counter
 * that refresh resets and each successful page advances.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.birth.bean.BirthRecipeListBean
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchPagerRequest
import com.privera.kingergarten.framework.ext.launchRequest
import com.privera.kingergarten.framework.ext.launchRequestList
import bean.IngredientTypeBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import state.ResultState

/**
 * 营养膳食ViewModel
 */
class RequestRecipeViewModel : BaseViewModel() {
    // 食材分类列表
    val categories = MutableLiveData<ResultState<List<IngredientTypeBean>>>()
    // 分页列表状态
    val recipeListState = MutableLiveData<ListDataUiState<BirthRecipeListBean>>()
    /**
     * Holds the next page to fetch, starting at 1. It rises only after a successful load, so a
     * failed load-more asks for the same page again.
     */
    private var page = 1

    // 食材/膳食详情
    val recipeResult = MutableLiveData<ResultState<BirthRecipeListBean>>()
    // 收藏结果
    val collectResult = MutableLiveData<ResultState<String>>()
    // 取消收藏结果
    val cancelResult = MutableLiveData<ResultState<String>>()

    /**
     * 收藏某个 ingredient 或 recipe（parentId）
     */
    fun collectRecipe(collectId: Int) {
        // The JSON is built by string interpolation. Because collectId is an Int it always forms a
        // valid number, and type is sent as the string "1".
        val json = "{\n  \"parentId\": $collectId,\n  \"type\": \"1\"\n}"
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        launchRequest(
            { BirthApiHolder.api.collectRecipe(body) },
            collectResult,
            showLoading = true,
            loadingMessage = "正在收藏..."
        )
    }

    /**
     * 取消收藏某个 ingredient 或 recipe（parentId）
     */
    fun cancelCollect(collectId: Int) {
        val json = "{\n  \"parentId\": $collectId,\n  \"type\": \"1\"\n}"
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        launchRequest(
            { BirthApiHolder.api.uncollectRecipe(body) },
            cancelResult,
            showLoading = true,
            loadingMessage = "正在取消..."
        )
    }

    /**
     * 获取食材分类
     */
    fun loadCategories() {
        launchRequestList(
            { BirthApiHolder.api.getAllIngredientTypes(0) },
            categories
        )
    }

    /**
     * 请求食材/膳食详情
     * @param type 为 true 时带用户 id 请求详情，否则按父级 id 请求
     */
    suspend fun requestRecipePage(id: Int, userId: Int, type: Boolean): ApiResponse<BirthRecipeListBean> {
        // When true, the detail call sends id, "1" and userId. When false, only id is sent to the
        // by-parent call, and userId is ignored.
        return if (type) {
            BirthApiHolder.api.getIngredientRecipeDetail(id, "1", userId)
        } else {
            BirthApiHolder.api.getIngredientsByParent(id)
        }
    }

    /**
     * Only type == 1 selects the user-specific detail call. Any other value, such as 0 or 2, falls
     * through to getIngredientsByParent.
     */
    fun loadRecipe(id: Int, userId: Int, type: Int) {
        launchRequest(
            { requestRecipePage(id, userId, type == 1) },
            recipeResult,
            showLoading = true,
            loadingMessage = ""
        )
    }

    /**
     * 分页拉取食材/菜谱
     * @param isRefresh 为 true 时从第一页重新加载
     */
    fun loadRecipeList(id: Int, isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        launchPagerRequest({
            // The page size is fixed at 10, so a refresh followed by two load-mores requests pages
            // 1, 2 and 3.
            BirthApiHolder.api.getIngredientRecipePage(id, page, 10)
        }, { result ->
            page++
            val isEmpty = isRefresh && result.isEmpty()
            // isFirstEmpty is set only by an empty refresh. An empty later page just reports
            // whatever hasMore returns.
            val hasMore = result.hasMore()
            val uiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isFirstEmpty = isEmpty,
                hasMore = hasMore,
                listData = result.datas.toMutableList()
            )
            recipeListState.value = uiState
        }, {
            // On failure the list is empty and page is left unchanged. isRefresh is passed through
            // so the UI can tell a failed reload from a failed load-more.
            val uiState = ListDataUiState(
                isSuccess = false,
                isRefresh = isRefresh,
                listData = arrayListOf<BirthRecipeListBean>(),
                errMessage = it.errorMsg
            )
            recipeListState.value = uiState
        })
    }
}
