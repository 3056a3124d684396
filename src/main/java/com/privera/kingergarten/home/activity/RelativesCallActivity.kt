/*
 * Asks for a nickname for a baby and submits it either as an edit of an existing attention record
 * or as a new attention, depending on extras injected into the @Autowired fields. The next-step
 * button first rejects an empty trimmed nickname. It then calls updateAttention when the screen
 * was opened from the baby list with attention data, and addAttention otherwise. Both results are
 * observed in initListener. A non-null success stores babyId as the home module's select_baby_id,
 * posts an AttentionEvent on EventBus, posts "detail" to the shared page refresh event and closes
 * the screen. A failure only shows a toast and logs, leaving the screen open for another try.
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.view.ext.getTextViewTrimmed
import app.storage.MmkvStore
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.databinding.ActivityRelativesCallBinding
import com.privera.kingergarten.home.model.AttentionEvent
import com.privera.kingergarten.home.viewmodel.request.RequestAttentionViewModel
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

@Route(path = "/home/RelativesCallActivity")
class RelativesCallActivity : BaseActivity<BaseViewModel, ActivityRelativesCallBinding>() {

    /**
     * Filled from the "invite_who" extra and passed unchanged to both the add and the update call.
     */
    @JvmField
    @Autowired(name = "invite_who")
    var inviteWho: String = ""

    /**
     * Stays -1 when no "baby_id" extra arrives; that -1 is then sent to addAttention and stored as
     * the selected baby id.
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId: Int = -1

    /**
     * Only the exact value "babyList" can select the edit path.
     */
    @JvmField
    @Autowired(name = "where_from")
    var whereFrom: String = ""

    @JvmField
    @Autowired(name = "attention_data")
    var attentionData: AttentionBabyInfoBean? = null

    private val viewModel: RequestAttentionViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_relatives_call
    }

    override fun initListener() {
        viewModel.attentionResult.observe(this) { resultState ->
            parseState(resultState, { attention ->
                attention?.let {
                    // A null success payload skips this whole sequence, so nothing is stored or
                    // posted and the screen stays open.
                    MmkvStore.putInt(
                        "home",
                        "select_baby_id",
                        babyId
                    )
                    EventBus.getDefault().post(AttentionEvent())
                    AppProviders.eventViewModel.pageRefreshEvent.postValue("detail")
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.error(TAG, "关注宝宝失败，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }

        // Handles the edit path with the same success sequence as attentionResult, including
        // storing babyId even though babyId is not passed to updateAttention.
        viewModel.updateResult.observe(this) { resultState ->
            parseState(resultState, { attention ->
                attention?.let {
                    MmkvStore.putInt(
                        "home",
                        "select_baby_id",
                        babyId
                    )
                    EventBus.getDefault().post(AttentionEvent())
                    AppProviders.eventViewModel.pageRefreshEvent.postValue("detail")
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.error(TAG, "编辑宝宝信息失败，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topBarView.setListeners(
            topBack = {
                finish()
            }
        )

        mDataBind.nextStepTv.setOnClickListener {
            if (mDataBind.callEt.getTextViewTrimmed().isEmpty()) {
                ToastUtils.show("请输入昵称")
                return@setOnClickListener
            }
            // Both conditions must hold: "babyList" with null attentionData falls through to
            // adding a new attention.
            if (whereFrom == "babyList" && attentionData != null) {//编辑宝宝信息
                viewModel.updateAttention(
                    inviteWho,
                    mDataBind.callEt.getTextViewTrimmed(),
                    attentionData
                )
            } else {//关注宝宝
                // When no user info is loaded, -1 is sent as the user id.
                viewModel.addAttention(
                    AppProviders.appViewModel.userInfo.value?.id ?: -1,
                    babyId,
                    inviteWho,
                    mDataBind.callEt.getTextViewTrimmed(),
                )
            }
        }
    }

    companion object {
        private const val TAG = "RelativesCallActivity"
    }

}
