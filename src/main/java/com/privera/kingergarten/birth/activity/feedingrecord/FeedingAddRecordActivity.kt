/*
 * Shows a chooser of record kinds for one baby: diaper, milk feeding, sleep and solid food. The
 * inner click handler is bound to the layout in setStatusBar. Each of its methods opens the
 * matching entry screen, forwarding the baby id and info this screen received, with is_update
 * always false. This screen closes from the top bar's close action, and also when the shared event
 * LiveData delivers "record", so a "record" event posted anywhere removes the chooser.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.databinding.ActivityFeedingAddRecordBinding
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Callers reach this screen by this path and pass "baby_id" and "babyInfo_data", which are
 * injected into the two fields below.
 */
@Route(path = "/birth/FeedingAddRecordActivity")
class FeedingAddRecordActivity : BaseActivity<BaseViewModel, ActivityFeedingAddRecordBinding>() {


    /**
     * 宝宝ID
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId = -1

    /**
     * 宝宝信息
     */
    @JvmField
    @Autowired(name = "babyInfo_data")
    var babyInfo: AttentionBabyInfoBean? = null

    override fun getLayoutId(): Int = R.layout.activity_feeding_add_record

    override fun initListener() {
        // Observing with this activity as the owner means the callback runs only while the screen
        // is active and is detached on destroy; any event other than "record" is ignored.
        AppProviders.getEventViewModel().eventLiveData.observe(this, { list ->
            if (list == "record") {
                finish()
            }
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        // The layout's click bindings call into this handler. Because it is an inner class, it
        // reads babyId and babyInfo at click time, so the values are the ones already injected.
        mDataBind.handler = FeedingAddRecordClickHandler()

        //关闭按钮
        val view = mDataBind.topbarView
        view.setListeners({
            finish()
        })

    }

    inner class FeedingAddRecordClickHandler {
        //尿布
        fun openReplaceBabyClothing() {
            // All four open methods send the same extras; babyInfo is forwarded even when it is
            // null, and babyId may still be -1 if the caller passed none.
            ARouter.getInstance().build("/birth/ReplaceBabyClothingActivity")
                .withInt("baby_id", babyId)
                .withBoolean("is_update", false)
                .withParcelable("babyInfo_data", babyInfo)
                .navigation()
        }

        //吃奶记录
        fun openMilk() {
            ARouter.getInstance().build("/birth/MilkActivity")
                .withInt("baby_id", babyId)
                .withParcelable("babyInfo_data", babyInfo)
                .withBoolean("is_update", false)
                .navigation()
        }

        //睡觉
        fun openSleep() {
            ARouter.getInstance().build("/birth/SleepActivity")
                .withInt("baby_id", babyId)
                .withParcelable("babyInfo_data", babyInfo)
                .withBoolean("is_update", false)
                .navigation()
        }

        //吃辅食
        fun openAssistFood() {
            ARouter.getInstance().build("/birth/AssistFoodActivity")
                .withInt("baby_id", babyId)
                .withParcelable("babyInfo_data", babyInfo)
                .withBoolean("is_update", false)
                .navigation()
        }
    }
}
