package com.privera.kingergarten.common.base.event

import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.framework.base.callback.livedata.event.EventLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import app.session.AppSession

class AppViewModel : BaseViewModel() {

    // UnPeek 用户信息
    var userInfo: UnPeekLiveData<UserInfo> = UnPeekLiveData.Builder<UserInfo>()
        .setAllowNullValue(true)
        .create()

    // UnPeek 子女信息列表
    var childList: UnPeekLiveData<MutableList<ChildInfo>> = UnPeekLiveData.Builder<MutableList<ChildInfo>>()
        .setAllowNullValue(true)
        .create()

    // 子女选择事件
    var childEvent: EventLiveData<ChildInfo> = EventLiveData()

    // 省份城市数据事件
    var provinceEvent: EventLiveData<List<ProvinceBean>> = EventLiveData()

    // 登录状态变化
    val FlagEvent = EventLiveData<Boolean>()
    init {
        // Seeds the LiveData from the current session when the ViewModel is created. Nulls are
        // accepted because both holders allow null values.
        val session = AppSession // 获得单例
        // setValue is LiveData's main-thread setter, so this ViewModel must be created on the main
        // thread.
        userInfo.setValue(session.getUser()) // 设置 userInfo 数据
        childList.setValue(session.getChildren()) // 设置 childList 数据
        FlagEvent.setValue(session.isLoggedIn)
    }
    // 宝宝信息事件
    val babyInfoEvent = EventLiveData<BabyInfoBean>()
}
