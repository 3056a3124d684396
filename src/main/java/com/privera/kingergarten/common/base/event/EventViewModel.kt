/*
 * Collects one-shot UI events shared across screens as EventLiveData fields, some carrying a
 * string tag that says which action happened. The alias getters below hand back the same objects,
 * so addChildrenEvent, backEvent and loginEvent, for example, all observe homeEvent, and each
 * listener must check the posted tag to react only to its own case. Aliases are re-read on each
 * access, so reassigning a var field changes later lookups but not observers already attached.
 */
package com.privera.kingergarten.common.base.event

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.base.callback.livedata.event.EventLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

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

    /**
     * Observers tell these events apart only by the exact strings, so the sender and every
     * listener must use the same spelling.
     */
    var homeEvent = EventLiveData<String>() // 首页刷新: "addChildren" "back" "detail" "login"
    var circleEvent = EventLiveData<String>() // 动态: "release" "del"
    var recordChangeEvent = EventLiveData<String>() // 喂养记录: "record" "delRecord"
    var commentEvent = EventLiveData<String>() // 评论、收藏: "releaseComment" "delComment" "unCollect"
    var orderEvent = EventLiveData<Boolean>() // 订单状态变化
    var cartEvent = EventLiveData<Boolean>() // 购物车刷新
    var vipPaidEvent = EventLiveData<Boolean>() // 开通会员成功
    var goodsSalesCountEvent = EventLiveData<Int>()

    // The same events under the names the screens use.
    val addChildrenEvent get() = homeEvent
    val backEvent get() = homeEvent
    val mainEvent get() = homeEvent
    val pageRefreshEvent get() = homeEvent
    val pageEvent get() = homeEvent
    val loginEvent get() = homeEvent
    fun getChildChangeEvent() = homeEvent
    val circleDeleteEvent get() = circleEvent
    fun releaseEvent() = circleEvent
    fun recordChangeEvent() = recordChangeEvent
    val eventLiveData get() = recordChangeEvent
    /**
     * Without the rename, this function and the commentEvent getter would share the JVM name
     * getCommentEvent().
     */
    @JvmName("commentEventOf")
    fun getCommentEvent() = commentEvent
    val unCollect get() = commentEvent
    val collectEvent get() = commentEvent
    val receivedOrderEvent get() = orderEvent
    val deletedOrderEvent get() = orderEvent
    val cancelledOrderEvent get() = orderEvent
    /**
     * Received, deleted and cancelled orders all share orderEvent, so a listener cannot tell from
     * the Boolean alone which one occurred.
     */
    val state get() = orderEvent
    fun refreshCartLiveData() = cartEvent
    val appViewModel get() = cartEvent
    val loadFlag get() = cartEvent
    val paid get() = vipPaidEvent
    val openVipSuccess get() = vipPaidEvent
    fun mallVipLiveData() = vipPaidEvent
    val refreshFlag get() = refreshEvent
    val storyReleasedEvent get() = refreshEvent
    val relationChanged get() = refreshEvent
    val relationChangeEvent get() = refreshEvent
    fun getRefreshStarBaby() = refreshEvent
    fun vaccineUpdateEvent() = refreshEvent
    val finishEvent get() = finishPage
    val finishAct get() = finishPage
    /**
     * This is read through AppProviders on each access, which lets this model and AppViewModel
     * refer to each other without a cycle during construction.
     */
    val loginState get() = AppProviders.appViewModel.FlagEvent
}
