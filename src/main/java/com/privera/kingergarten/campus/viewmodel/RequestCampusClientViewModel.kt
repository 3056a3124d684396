package com.privera.kingergarten.campus.viewmodel

import androidx.lifecycle.MutableLiveData

import com.privera.kingergarten.campus.CampusApiProvider
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.campus.bean.CampusMenuBean
import com.privera.kingergarten.campus.bean.CampusNativeBean
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.ext.requestWithCallback

import exception.ErrorInfo

import state.ResultState

/**
 * 类的介绍 : 校园ViewModel
 *
 */
class RequestCampusClientViewModel : BaseViewModel() {

    /**
     * 校园原生数据
     */
    val campusNativeState = MutableLiveData<ListDataUiState<CampusNativeBean>>()

    /**
     * 关联宝宝结果
     */
    var childInfoState = MutableLiveData<ResultState<List<ChildInfo>>>()

    /**
     * 请求Banner
     */
    var bannerState = MutableLiveData<ResultState<List<CampusBannerBean>>>()

    /**
     * 菜单内容
     */
    val menuItems = mutableListOf<CampusMenuBean>()

    /**
     * Fills the menu once per ViewModel instance, with ids 1 to 7 in display order. Each entry
     * pairs an id with a title, an icon and a route.
     */
    init {
        menuItems.run {
            add(
                CampusMenuBean(
                    1,
                    "远程监控",
                    R.drawable.monitor_icon,
                    "kingergarten://live"
                )
            )
            add(
                CampusMenuBean(
                    2,
                    "每周食谱",
                    R.drawable.recipe_icon,
                    "kingergarten://recipe"
                )
            )
            add(
                CampusMenuBean(
                    3,
                    "紧急消息",
                    R.drawable.urgent_news_icon,
                    "kingergarten://message"
                )
            )
            add(
                CampusMenuBean(
                    4,
                    "学校简介",
                    R.drawable.introduction_icon,
                    "kingergarten://introduction"
                )
            )
            add(
                CampusMenuBean(
                    5,
                    "学校作业",
                    R.drawable.homework_icon,
                    "kingergarten://homework"
                )
            )
            add(
                CampusMenuBean(
                    6,
                    "明星宝宝",
                    R.drawable.star_baby_icon,
                    "kingergarten://baby"
                )
            )
            add(
                CampusMenuBean(
                    7,
                    "校园新鲜事",
                    R.drawable.campus_story_icon,
                    "kingergarten://news"
                )
            )
        }
    }

    /**
     * 加入关联宝宝请求
     */
    suspend fun requestChildList(code: String): ApiResponse<List<ChildInfo>> {
        // Binds the invite code first. Only after that succeeds are the related children fetched,
        // so the returned list already includes the new relation.
        val addResponse = CampusApiProvider.api.addRelationByInviteCode(code)
        if (addResponse.isSuccess) {
            return CampusApiProvider.api.fetchRelatedChildren()
        }
        // A failed bind never reaches the fetch. It becomes a thrown ErrorInfo that carries the
        // server's status code and message.
        throw ErrorInfo(addResponse.statusCode, addResponse.message)
    }

    /**
     * 添加孩子
     */
    fun addChild(code: String) {
        // Both network steps run inside one request call with childInfoState as the target. The
        // boolean and message are handed to that helper unchanged.
        request({ requestChildList(code) }, childInfoState, true, "正在添加宝宝")
    }

    /**
     * 刷新Banner
     */
    fun loadBanners(schoolId: Int?) {
        // schoolId may be null and is passed to fetchBanners as is. The second lambda handles the
        // returned list and the third handles the error.
        requestWithCallback(
            { CampusApiProvider.api.fetchBanners(schoolId) },
            {
                if (it.isNotEmpty()) {
                    // 将后台返回的编号映射为页面路由
                    it.forEach { item ->
                        when (item.jumpUrl) {
                            "one" -> item.jumpUrl = "kingergarten://live"
                            "two" -> item.jumpUrl = "kingergarten://recipe"
                            "three" -> item.jumpUrl = "kingergarten://message"
                            "four" -> item.jumpUrl = "kingergarten://introduction"
                            "five" -> item.jumpUrl = "kingergarten://homework"
                            "six" -> item.jumpUrl = "kingergarten://baby"
                            "seven" -> item.jumpUrl = "kingergarten://news"
                            else -> item.jumpUrl = "kingergarten://loading"
                        }
                    }
                }
                // Items are changed in place before posting, so observers get routes and never the
                // raw codes.
                bannerState.value = ResultState.success(it)
            },
            {
                // A failed fetch replaces the previous banner state with the error.
                bannerState.value = ResultState.error(it)
            }
        )
    }


}
