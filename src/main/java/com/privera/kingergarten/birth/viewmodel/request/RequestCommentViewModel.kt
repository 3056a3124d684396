/*
 * Builds JSON request bodies for adding, deleting and acting on comments, sends them through
 * BirthApiHolder.api with launchWithState, and posts each outcome to its own LiveData. The comment
 * list is paged. page holds the next page to fetch: it is reset on refresh and advanced only after
 * a successful load. Each load result is published as a ListDataUiState in commentListState.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.birth.bean.BirthCommentBean
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchPaged
import com.privera.kingergarten.framework.ext.launchWithState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import state.ResultState

class RequestCommentViewModel : BaseViewModel() {
    /**
     * Gets one ListDataUiState per loadComments call, whether it succeeds or fails. listData holds
     * only the page just fetched, not the whole list.
     */
    val commentListState = MutableLiveData<ListDataUiState<BirthCommentBean>>()
    // Page of the comment list that is requested next
    var page = 1
    val replyResult = MutableLiveData<ResultState<String>>()
    val actionResult = MutableLiveData<ResultState<String>>()
    val addCommentResult = MutableLiveData<ResultState<BirthCommentBean>>()
    val deleteResult = MutableLiveData<ResultState<String>>()

    fun deleteComment(commentId: Int, type: Int) {
        // The JSON is built by hand. type is sent as a quoted string while id stays a number, so
        // id 7 with type 2 gives {"id": 7, "type": "2"}.
        val paramJson = "{\n" +
                "  \"id\": $commentId,\n" +
                "  \"type\": \"$type\"\n" +
                "}"
        val body =
            paramJson.toRequestBody("application/json;charset=UTF-8".toMediaType())


        launchWithState(
            { BirthApiHolder.api.uncommentRecipe(body) },
            deleteResult,
            true,  // 加载中
            "",  // 提示文本（为空）
        )
    }

    fun addComment(
        eatId: Int,
        type: Int,
        content: String,
        userName: String,
        userHeaderUrl: String
    ) {
        // JSONObject.quote adds the surrounding quotes and escapes quotes and newlines, so user
        // text cannot break the JSON. parentId is filled from eatId.
        val paramJson =
            "{\n" +
                    "  \"commentContent\": ${JSONObject.quote(content)},\n" +
                    "  \"headUrl\": ${JSONObject.quote(userHeaderUrl)},\n" +
                    "  \"name\": ${JSONObject.quote(userName)},\n" +
                    "  \"parentId\": $eatId,\n" +
                    "  \"type\": \"$type\"\n" +
                    "}"

        // Unlike the other requests, this JSON body is labelled text/plain.
        val body =
            paramJson.toRequestBody("text/plain;charset=utf-8".toMediaType())

        launchWithState(
            { BirthApiHolder.api.commentRecipe(body) },
            addCommentResult,
            true,  // 加载中
            "",  // 提示文本（为空）
        )
    }

    fun loadReplies(commentId: Int, type: Int) {
        // Same parentId/type body as sendCommentAction, but it calls likeRecipe and reports to
        // replyResult.
        val paramJson = "{\n" +
                "  \"parentId\": $commentId,\n" +
                "  \"type\": \"$type\"\n" +
                "}"
        val body = paramJson.toRequestBody("application/json;charset=UTF-8".toMediaType())

        launchWithState(
            { BirthApiHolder.api.likeRecipe(body) },
            replyResult,
            true,  // 加载中
            "",  // 提示文本（为空）
        )
    }

    fun sendCommentAction(commentId: Int, type: Int) {
        val paramJson = "{\n" +
                "  \"parentId\": $commentId,\n" +
                "  \"type\": \"$type\"\n" +
                "}"
        val body = paramJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Sends the comment id as parentId to unlikeRecipe and reports to actionResult.
        launchWithState(
            { BirthApiHolder.api.unlikeRecipe(body) },
            actionResult,
            true,  // 加载中
            "",  // 提示文本（为空）
        )
    }

    fun loadComments(eatId: Int, type: Int, isRefresh: Boolean) {
        // A refresh always starts again from page 1. Otherwise the stored page is used.
        if (isRefresh) page = 1
        // Asks for 10 items per page.
        launchPaged(
            { BirthApiHolder.api.getCommentList(eatId, type, page, 10) },
            {
                // page is advanced only on success, so a failed load leaves it unchanged and the
                // next call retries the same page. For example, a refresh loads page 1 and page
                // becomes 2.
                page++
                commentListState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    hasMore = it.hasMore(),
                    listData = it.datas.toMutableList()
                )
            },
            {
                // A failure publishes an empty list with the error message and leaves hasMore and
                // isFirstEmpty unset.
                commentListState.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            })
    }
}
