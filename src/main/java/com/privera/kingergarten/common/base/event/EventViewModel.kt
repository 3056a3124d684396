package com.privera.kingergarten.common.base.event

import com.privera.kingergarten.framework.base.callback.livedata.event.EventLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * The fields are var, so replacing one drops every observer attached to the old instance.
 */
class EventViewModel : BaseViewModel(){
    /* 存放通用事件 */
    var loadingState = EventLiveData<Boolean>()//显示加载框
    var refreshDone = EventLiveData<Boolean>()//刷新完毕
    var loadMoreDone = EventLiveData<Boolean>()//加载完毕
    var dialogShow=EventLiveData<Boolean>()//显示对话框
    var finishPage=EventLiveData<Boolean>()//关闭当前页
    var tabIndex=EventLiveData<Int>()//tab选中

    //状态事件
    var networkError=EventLiveData<Boolean>()//网络异常
    var hasMore=EventLiveData<Boolean>()     //是否有更多数据
    var emptyState=EventLiveData<Boolean>()  //空状态
    var reloadEvent = EventLiveData<Boolean>()
    var logoutEvent = EventLiveData<Boolean>()
    var toastMessage = EventLiveData<String>()
    var permissionDenied = EventLiveData<Boolean>()
    var refreshEvent = EventLiveData<Boolean>()
    var errorMessage = EventLiveData<String>()
}
