/*
 * Shows one baby's details, looked up by baby_id, and lets the current user follow the baby or
 * enter its space. During setup the page asks RequestRelationViewModel for the baby's details,
 * using the signed-in user's id or -1 when there is none. The babyDetailResult observer fills the
 * view and sets actionType from relationship and delFlag. A tap on the follow button then either
 * opens the QR relation page or calls bindBaby. A successful bind saves the selected baby id,
 * posts a "detail" page event and closes the page. The page also reloads on a true refreshEvent
 * and closes on any AttentionEvent.
 */
package com.privera.kingergarten.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.handleState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityCaptureResultBinding
import com.privera.kingergarten.home.model.AttentionEvent
import com.privera.kingergarten.home.viewmodel.request.RequestRelationViewModel
import com.kingja.loadsir.core.LoadService
import imageloader.load
import app.storage.MmkvStore
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/CaptureResultActivity")
class CaptureResultActivity :
    BaseActivity<BaseViewModel, ActivityCaptureResultBinding>(), View.OnClickListener {
    
    companion object {
        /**
         * 日志TAG
         */
        private const val TAG = "CaptureResultActivity"
    }

    /**
     * 宝宝id
     */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId: String = ""

    /**
     * LoadService，以加载页面
     */
    private lateinit var loadService: LoadService<*>

    /**
     * 请求用的ViewModel
     */
    private val viewModel: RequestRelationViewModel by viewModels()

    /**
     * 布局id
     */
    override fun getLayoutId(): Int = R.layout.activity_capture_result

    /**
     * 收到关注事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun attention(event: AttentionEvent?) {
        // The event's contents are never read, so any AttentionEvent, even null, closes the page.
        finish()
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v) {
            mDataBind.attentionTv -> {
                //是否是快速点击
                if (ClickUtils.isFastClick()) {
                    // Taps that come too quickly are dropped, so the route or bind request is sent
                    // only once.
                    return
                }
                // actionType stays "" until the details arrive, so a tap before then does nothing.
                when (actionType) {
                    "0" -> {
                        // babyId must be a decimal integer string here, because toInt() throws on
                        // anything else, including "".
                        ARouter.getInstance().build("/home/QRCodeRelationActivity").withInt("baby_id",babyId.toInt()).navigation()
                    }
                    "1" -> {
                        viewModel.bindBaby(AppProviders.getAppViewModel().userInfo.value?.id ?: -1, babyId)
                    }
                }
            }
        }
    }

    /**
     * 初始化监听
     */
    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.babyDetailResult.observe(this) { resultState ->
            handleState(resultState, {
                it?.let {
                    loadService.showSuccess()

                    mDataBind.group.visibility = View.VISIBLE
                    // With no relationship, "0" sends the user to the relation page. With delFlag
                    // 1 or an existing relationship, "1" binds; only the button text differs.
                    if (it.relationship == null) {
                        mDataBind.babyTips.text = "你即将关注${it.petName}的宝互通空间"
                        mDataBind.attentionTv.text = "马上关注"
                        actionType = "0"
                    } else if (it.delFlag == 1) {
                        mDataBind.babyTips.text = "你即将关注${it.petName}的宝互通空间"
                        mDataBind.attentionTv.text = "马上关注"
                        actionType = "1"
                    } else {
                        mDataBind.babyTips.text = "你已关注了${it.petName}的宝互通空间"
                        mDataBind.attentionTv.text = "进入宝互通空间"
                        actionType = "1"
                    }

                    // A null headImg becomes "", so the placeholder drawable is shown instead.
                    mDataBind.babyAvatarCircleIv.load(it.headImg ?: "") {
                        placeholder(R.drawable.picture_image_placeholder)
                        error(R.drawable.picture_image_placeholder)
                    }

                    mDataBind.babyName.text = it.petName
                }
            }, {
                // The group is hidden so that no details from an earlier load stay visible under
                // the error.
                loadService.showErrorCallbackAndShow(it.errorMsg)
                mDataBind.group.visibility = View.GONE
                Logger.logError(TAG, "获取宝宝信息失败：" + "errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }


        viewModel.bindResult.observe(this) {
            handleState(it, {
                //需要进去宝宝空间的，这里处理
                val babyIds = babyId.toInt()
                MmkvStore.instance.putInt("home", "select_baby_id", babyIds)
                AppProviders.getEventViewModel().pageEvent.postValue("detail")
                finish()
            }, {
                Toast.makeText(this@CaptureResultActivity, it.errorMsg, Toast.LENGTH_SHORT).show()
                Logger.logError(TAG, "关注宝宝失败：" + "errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }

        // Only a true value reloads the details; false is ignored.
        AppProviders.getAppViewModel().refreshEvent.observeInActivity(this) {
            if (it) {
                viewModel.loadBabyDetail(AppProviders.getAppViewModel().userInfo.value?.id ?: -1, babyId)
            }
        }
    }

    /**
     * "" until the details load, then "0" for the relation page or "1" for bindBaby.
     */
    private var actionType: String = ""
    /**
     * 初始化加载页、标题栏并请求宝宝信息
     * @param savedInstanceState Bundle?
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)

        // The retry callback goes back to the content view and sends the same detail request
        // again.
        loadService = mDataBind.frameLayout.setupLoadSir {
            loadService.showContentCallback()
            viewModel.loadBabyDetail(AppProviders.getAppViewModel().userInfo.value?.id ?: -1, babyId)
        }

        mDataBind.topbarView.setListeners(this::finish)

        // loadService is assigned before this first request because the result callbacks call it.
        viewModel.loadBabyDetail(AppProviders.getAppViewModel().userInfo.value?.id ?: -1, babyId)

        mDataBind.attentionTv.setOnClickListener(this)
    }


    override fun isSwipeEnabled(): Boolean {
        return true
    }
}
