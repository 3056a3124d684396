/*
 * Holds the campus-story screens' server calls and publishes each outcome through its own
 * MutableLiveData for the UI to observe. The two list loaders share one page counter, pull ten
 * items per page and turn each page into a ListDataUiState. Collect, like, comment and delete
 * calls each build a small JSON string body and hand it to a framework request helper, which fills
 * the matching ResultState LiveData. postCommentConfig skips the network and pushes a
 * CommentConfig straight to its observers.
 */
package com.privera.kingergarten.campus.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.campus.CampusApiProvider
import com.privera.kingergarten.campus.bean.CampusStoryBean
import com.privera.kingergarten.campus.bean.CommentConfig
import com.privera.kingergarten.campus.bean.CommentItem
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestList
import com.privera.kingergarten.framework.ext.requestToLiveData
import com.privera.kingergarten.framework.ext.requestWithLoading
import com.privera.kingergarten.framework.utils.ToastUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import state.ResultState

/**
 * 类的介绍：校园故事vm
 */
class RequestClientStoryViewModel : BaseViewModel() {

    /**
     * 故事列表
     */
    var storyListLiveData = MutableLiveData<ListDataUiState<CampusStoryBean>>()

    /**
     * 提交结果
     */
    var messageLiveData = MutableLiveData<ResultState<String>>()

    /**
     * 评论
     */
    var commentItemLiveData = MutableLiveData<ResultState<CommentItem>>()

    /**
     * 校园故事-评论配置信息
     */
    var commentConfigLiveData = MutableLiveData<ResultState<CommentConfig>>()

    /**
     * 校园故事-点赞
     */
    var likeLiveData = MutableLiveData<ResultState<String>>()

    /**
     * 收藏结果
     */
    var collectLiveData = MutableLiveData<ResultState<String>>()

    /**
     * 评论配置信息
     */
    var commentConfigUpdateLiveData = MutableLiveData<ResultState<CommentConfig>>()

    /**
     * Next page to fetch, shared by loadStories and loadSchoolStories, so mixing the two without a
     * refresh carries the page number from one list into the other.
     */
    private var mPageIndex: Int = 1

    /**
     * 获取收藏的校园故事 列表
     * @param isRefresh
     */
    fun loadStories(isRefresh: Boolean) {
        // A refresh restarts from page 1; a load-more call keeps whatever page the last successful
        // call left here.
        if (isRefresh) {
            mPageIndex = 1
        }
        // requestList runs the request and routes the result to the success or error block below;
        // the page size is always 10.
        requestList(
            requestBlock = {
                CampusApiProvider.api.fetchCollectedStories(
                    mPageIndex,
                    10
                )
            },
            success = {
                mPageIndex += 1
                if (it.datas.isNotEmpty()) {
                    // Every story starts as a normal list row (itemType 1) and collapsed, whatever
                    // the server sent.
                    it.datas.forEach {
                        // For example, refresh fetches page 1 and success moves the counter to 2,
                        // so the next load-more asks for page 2; a failed call leaves the counter
                        // unchanged, so a retry asks for the same page.
                        it.itemType = 1 //列表项
                        it.isExpand = false //折叠
                    }
                }
                storyListLiveData.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.hasMore(),
                        isFirstEmpty = it.isEmpty() && isRefresh,
                        listData = it.datas.toMutableList()
                    )
            },
            error = {
                storyListLiveData.value =
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
            }
        )
    }


    /**
     * 获取学校 拥有的校园故事
     * @param isRefresh
     */
    fun loadSchoolStories(schoolId: Int?, isRefresh: Boolean) {
        // Resets the same shared counter that loadStories uses.
        if (isRefresh) {
            mPageIndex = 1
        }
        // Same paging and UI-state flow as loadStories, but the school-story endpoint also
        // receives schoolId, which may be null.
        requestList(
            requestBlock = {
                CampusApiProvider.api.fetchStoryPage(
                    mPageIndex,
                    10,
                    schoolId
                )
            },
            success = {
                mPageIndex += 1
                if (it.datas.isNotEmpty()) {
                    // isFirstEmpty is only true for an empty refresh; an empty load-more page just
                    // sets isEmpty, and a failure sends an empty listData with isSuccess false.
                    it.datas.forEach {
                        it.itemType = 1 //列表项
                        it.isExpand = false //折叠
                    }
                }
                storyListLiveData.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.hasMore(),
                        isFirstEmpty = it.isEmpty() && isRefresh,
                        listData = it.datas.toMutableList()
                    )
            },
            error = {
                storyListLiveData.value =
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
            }
        )
    }

    /**
     * 更新评论配置信息
     * @param config
     */
    fun postCommentConfig(config: CommentConfig) {
        // No request is made; the given config is wrapped as a success and posted to
        // commentConfigUpdateLiveData as is.
        commentConfigUpdateLiveData.value = ResultState.success(config)
    }

    /**
     * 收藏
     */
    fun collectOrCancelNews(isCollect: Boolean, newsId: Int) {
        // newsId is an Int, so interpolating it needs no escaping; it is sent as a JSON string
        // value, e.g. 42 gives {"schoolNewsId": "42"}.
        val paramsCollectNews =
            "{" +
                    "\"schoolNewsId\": \"$newsId\"" +
                    "}"
        // One body serves both branches; only the endpoint changes.
        var body =
            paramsCollectNews.toRequestBody("application/json;charset=utf-8".toMediaType())
        // Collect and uncollect both report to collectLiveData, so an observer has to remember
        // which action it started.
        if (isCollect) {
            requestToLiveData(
                requestBlock = {
                    CampusApiProvider.api.collectStory(
                        body
                    )
                }, liveData = collectLiveData
            )
        } else {
            requestToLiveData(
                requestBlock = {
                    CampusApiProvider.api.uncollectStory(
                        body
                    )
                }, liveData = collectLiveData
            )
        }
    }

    /**
     * 点赞
     */
    fun likeOrCancelNews(islike: Boolean, newsId: Int) {
        // Same body shape as collectOrCancelNews: the id goes in as a quoted string.
        val likeNews =
            "{" +
                    "\"schoolNewsId\": \"$newsId\"" +
                    "}"
        var body =
            likeNews.toRequestBody("application/json;charset=utf-8".toMediaType())
        // Like and unlike both report to likeLiveData, so an observer has to remember which action
        // it started.
        if (islike) { //喜欢
            requestToLiveData(
                requestBlock = {
                    CampusApiProvider.api.likeStory(
                        body
                    )
                }, liveData = likeLiveData
            )
        } else {
            // Takes the unlike path when islike is false.
            requestToLiveData(
                requestBlock = {
                    CampusApiProvider.api.unlikeStory(
                        body
                    )
                }, liveData = (likeLiveData)
            )
        }
    }

    /**
     * 提交评论信息
     * @param id 校园故事id
     * @param comment 评论内容
     */
    fun submitComment(id: Int, comment: String) {
        // 评论内容经转义后写入，避免引号等字符破坏JSON
        val params =
            "{" +
                    "\"schoolNewsId\": \"$id\", " +
                    "\"commentContent\": ${JSONObject.quote(comment)}" +
                    "}"
        // JSONObject.quote adds the surrounding quotes itself, e.g. He said "hi" becomes "He said
        // \"hi\"", so the template puts no quotes around it.
        var body =
            params.toRequestBody("text/plain;charset=utf-8".toMediaType())
        // The created comment is delivered as a CommentItem through commentItemLiveData.
        requestToLiveData(
            requestBlock = {
                CampusApiProvider.api.addComment(
                    data = body
                )
            },
            liveData = commentItemLiveData
        )
    }

    /**
     * 删除评论
     * @param adapterPosition 删除的条目下标
     * @param id 评论id
     */
    fun deleteComment(adapterPosition: Int, id: Int) {
        // Unlike the story calls, this body keys the comment id as "id", again as a string value.
        val params =
            "{" +
                    "\"id\": \"$id\"" +
                    "}"
        var body =
            params.toRequestBody("application/json;charset=utf-8".toMediaType())
        // Shows a loading message while the request runs. On success it toasts the server's text
        // and posts adapterPosition with commentId, so the observer knows which row to remove. On
        // failure it posts the error to the same commentConfigLiveData.
        requestWithLoading(
            requestBlock = {
                CampusApiProvider.api.removeComment(
                    data = body
                )
            },
            success = {
                ToastUtils.showToast(it)
                val commentConfig = CommentConfig(
                    adapterPosition = adapterPosition,
                    commentId = id
                )
                commentConfigLiveData.value = ResultState.success(commentConfig)
            },
            error = {
                commentConfigLiveData.value = ResultState.error(it)
            },
            isLoading = true,
            loadingMessage = "正在删除评论..."
        )
    }

}
