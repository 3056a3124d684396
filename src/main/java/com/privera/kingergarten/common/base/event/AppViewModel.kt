/*
 * Holds app-wide user state as EventLiveData: user info, children, login flag and several refresh
 * signals, seeded once from AppSession when the model is built. Many getters below return the very
 * same EventLiveData objects under other names, so a post through any name reaches observers of
 * every name. A few of them forward to AppProviders.eventViewModel, which is looked up on each
 * access.
 */
package com.privera.kingergarten.common.base.event

import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.framework.base.callback.livedata.event.EventLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.common.base.AppProviders
import app.session.AppSession

class AppViewModel : BaseViewModel() {

    // UnPeek 用户信息 (observed in activities and fragments)
    @get:JvmName("userInfoData")
    var userInfo: EventLiveData<UserInfo> = EventLiveData(allowNull = true)

    // UnPeek 子女信息列表
    var childList: EventLiveData<MutableList<ChildInfo>> = EventLiveData(allowNull = true)

    // 子女选择事件
    var childEvent: EventLiveData<ChildInfo> = EventLiveData()

    // 省份城市数据事件
    var provinceEvent: EventLiveData<List<ProvinceBean>> = EventLiveData()

    // 登录状态变化
    val FlagEvent = EventLiveData<Boolean>()
    /**
     * Kotlin runs initialisers in source order, so this block must follow the three properties it
     * sets; placed above their declarations it would not compile.
     */
    init {
        val session = AppSession // 获得单例
        userInfo.setValue(session.getUser()) // 设置 userInfo 数据
        // When the session has no children this posts null, which childList accepts because it was
        // built with allowNull = true.
        childList.setValue(session.getChildren()?.toMutableList()) // 设置 childList 数据
        FlagEvent.setValue(session.isLoggedIn)
    }
    // 宝宝信息事件
    val babyInfoEvent = EventLiveData<BabyInfoBean>()

    // 退出登录事件
    val logoutState = EventLiveData<Boolean>()
    val addressChanged = EventLiveData<Boolean>()
    val networkState = EventLiveData<Boolean>()
    val refreshEvent = EventLiveData<Boolean>()
    val childSwitch = EventLiveData<Boolean>()
    val appRefreshMessage = EventLiveData<Boolean>()
    // birth lists (recipes, encyclopedia) and campus food list reload on true
    val recipeRefreshEvent = EventLiveData<Boolean>()

    // The same state under the names the screens read.
    val userInfoLiveData get() = userInfo
    fun userInfo() = userInfo
    fun getUserInfo() = userInfo
    fun userInfoLiveData() = userInfo
    fun childList() = childList
    val childInfo get() = childEvent
    val childInfoState get() = childEvent
    val provinces get() = provinceEvent
    val cityData get() = provinceEvent
    fun provinceList() = provinceEvent
    val isLoggedIn get() = FlagEvent
    val loginState get() = FlagEvent
    /**
     * The default getter name getFlagEvent is already taken by FlagEvent's getter, so this one is
     * renamed for the JVM.
     */
    val flagEvent @JvmName("flagEventAlias") get() = FlagEvent
    val babyInfo get() = babyInfoEvent
    val babyInfoChange get() = babyInfoEvent
    val needLogin get() = logoutState
    val refreshSignal get() = recipeRefreshEvent
    val encyclopediaLiveData get() = recipeRefreshEvent
    val refreshFoodList get() = recipeRefreshEvent
    /**
     * Because these are read on each access, AppProviders.eventViewModel only has to exist when a
     * screen asks for them, not when this model is built.
     */
    val finishEvent get() = AppProviders.eventViewModel.finishPage
    fun finishEvent() = finishEvent
    val closePageLiveData get() = finishEvent
    val refreshFlag get() = AppProviders.eventViewModel.cartEvent
    val statusChanged get() = AppProviders.eventViewModel.vipPaidEvent
    val paySuccessEvent get() = AppProviders.eventViewModel.vipPaidEvent
    val relationChangeEvent get() = AppProviders.eventViewModel.refreshEvent
}
