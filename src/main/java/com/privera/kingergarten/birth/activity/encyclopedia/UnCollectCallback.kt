/*
 * Runs after an un-collect succeeds and updates the bean, other screens through an event, and the
 * collect icon.
 */
package com.privera.kingergarten.birth.activity.encyclopedia

import com.privera.kingergarten.common.base.AppProviders
import bean.EncyclopediaBean

class UnCollectCallback(private val activity: EncyclopediaDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // When no bean is held, this step is skipped, but the event and the icon still update.
        EncyclopediaDetailActivity.getBean(activity)?.collect = false
        //发送取消收藏事件
        AppProviders.getEventViewModel().unCollect.postValue("unCollect")
        activity.binding.commentEditview.collectView.isSelected = false
    }
}
