/*
 * Fetches live-viewing data from the live service and publishes each result to a LiveData that the
 * UI observes: paged online users, the online count, an overdue message, a name for playback and
 * the camera list. Most loaders pass a service call and its target LiveData to request. The paged
 * user list uses requestWithCallback so it can build its own list state. pageNum is shared between
 * calls to loadOnlineUsers and holds the paging position.
 */
package com.privera.kingergarten.live.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.ext.requestWithCallback
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.live.LiveServiceHolder
import com.privera.kingergarten.live.bean.MonitorBean
import com.privera.kingergarten.live.bean.OnlineUserBean
import state.ResultState

class RequestLiveViewModel : BaseViewModel() {

    var monitorLiveData = MutableLiveData<ResultState<List<MonitorBean>>>()
    var countLiveData = MutableLiveData<ResultState<Int>>()
    var nameLiveData = MutableLiveData<ResultState<String>>()
    var totalLiveData = MutableLiveData<Int>()
    var msgLiveData = MutableLiveData<ResultState<String>>()
    var onlineUsersLiveData = MutableLiveData<ListDataUiState<OnlineUserBean>>()

    /**
     * Next page to fetch, starting at 1. A refresh resets it and each successful page advances it.
     * An error leaves it unchanged, so a retry asks for the same page.
     */
    private var pageNum = 1

    fun loadOnlineUsers(isRefresh: Boolean) {
        // Pages hold 10 users. A refresh followed by two more loads requests pages 1, 2 and 3.
        if (isRefresh) pageNum = 1
        requestWithCallback(
            onRequest = {
                val response = LiveServiceHolder.getLiveService().getPageOnlineUser(pageNum, 10)
                response

            },
            onSuccess = { result: ApiPagerResponse<List<OnlineUserBean>> ->
                Logger.log("RequestLiveViewModel", "datas: ${result.datas}")
                pageNum++
                val isEmpty = isRefresh && result.isEmpty()
                val hasMore = result.hasMore()
                val datas = result.datas
                onlineUsersLiveData.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = isEmpty,
                    hasMore = hasMore,
                    listData = datas.toMutableList()
                )
            },
            onError = { error ->
                onlineUsersLiveData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = error.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            }
        )
    }

    /**
     * The LiveData handed to request receives the ResultState of the call.
     */
    fun loadCount() {
        request({
            LiveServiceHolder.getLiveService().getOnlineUserCount()
        }, countLiveData)
    }

    fun loadMsg(studentId: Int?) {
        request({
            LiveServiceHolder.getLiveService().getOverdueDay(studentId)
        }, msgLiveData)
    }

    fun loadName(studentId: Int?) {
        request({ LiveServiceHolder.getLiveService().playVideo(studentId) }, nameLiveData)
    }

    /**
     * A relation login fetches the cameras tied to studentId. Every other login ignores studentId
     * and fetches the general camera view.
     */
    suspend fun fetchMonitors(
        isRelation: Boolean,
        studentId: Int?
    ): com.privera.kingergarten.common.network.statecallback.ApiResponse<List<MonitorBean>> {
        return if (isRelation) {
            LiveServiceHolder.getLiveService().getCameraViewByRelation(studentId)
        } else {
            LiveServiceHolder.getLiveService().getViewCamera()
        }
    }


    /**
     * The default "" and null both differ from "relation", so they select the general camera view.
     */
    fun loadMonitors(loginType: String? = "", studentId: Int?) {
        request({
            fetchMonitors(
                isRelation = loginType == "relation",
                studentId = studentId
            )
        }, monitorLiveData, true, "正在获取监控信息")
    }
}
