/*
 * Shows one person's link to a baby, using the AttentionBabyInfoBean passed in through routing,
 * and offers editing or deleting that link. setStatusBar fills the bound view model from
 * attentionData and asks RequestRelationViewModel for baby detail. initListener observes the three
 * result streams, and each handler unpacks a ResultState through parseState. A tap on the photo
 * opens BabyInfoDialog, whose options lead to UpdateRelationActivity or to a confirmed delete that
 * posts relationChanged and closes the screen. A tap on the info row loads the user, then hands
 * the user to the login module's edit screen as JSON.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.databinding.ActivityAttentionInfoBinding
import com.privera.kingergarten.home.model.RelationEvent
import com.privera.kingergarten.home.viewmodel.request.RequestRelationViewModel
import com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.privera.kingergarten.login.api.ILoginService
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.ResultState

@Route(path = "/home/AttentionInfoActivity")
class AttentionInfoActivity :
    BaseActivity<AttentionInfoViewModel, ActivityAttentionInfoBinding>(),
    View.OnClickListener {

    companion object {
        private const val TAG = "AttentionInfoActivity"
    }

    /**
     * Set by the generated syringe from the isVisible extra, and false when that extra is absent.
     */
    @Autowired(name = "isVisible")
    @JvmField
    var visible = false

    /**
     * If this is null, setStatusBar skips filling the view and requesting detail, and later
     * requests fall back to id -1.
     */
    @Autowired(name = "attention_data")
    @JvmField
    var attentionData: AttentionBabyInfoBean? = null

    /**
     * Created on first use, kept for later taps, and given new labels each time it is shown.
     */
    private var operationDialog: BabyInfoDialog? = null

    /**
     * This view model is scoped to this activity, and its babyDetailResult, userInfoResult and
     * relationNameResult feed the three state handlers below.
     */
    private val relationViewModel: RequestRelationViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_attention_info

    override fun isImmersive(): Boolean = true

    /**
     * Used as the setup hook: it binds the view model, paints the status bar white and makes the
     * top bar's back action finish the screen.
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        binding.viewModel = viewModel
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        binding.topbarView.setListeners({ finish() })

        if (attentionData != null) {
            // Null relationship or nickname is shown as an empty string.
            viewModel.relationship.set(attentionData!!.relationship ?: "")
            viewModel.nickName.set(attentionData!!.nickName ?: "")
            // For the relationships 妈妈 and 爸爸, the nickname shown is the relationship itself. For
            // example, relationship "妈妈" with nickname "abc" displays "妈妈".
            if (attentionData!!.relationship == "妈妈" || attentionData!!.relationship == "爸爸") {
                viewModel.nickName.set(attentionData?.relationship)
            }
            viewModel.headImg.set(attentionData?.userHeadImg ?: "")
            // The baby id is sent as a string, and the reply arrives through babyDetailResult in
            // onBabyInfoState.
            relationViewModel.refreshBabyDetail(attentionData!!.loginId, attentionData!!.babyId.toString())
        }
        binding.photoView.setOnClickListener(this)
        binding.alterInfoLayout.setOnClickListener(this) //修改用户信息
    }

    private fun onBabyInfoState(activity: AttentionInfoActivity, resultState: ResultState<AttentionBabyInfoBean?>) {
        activity.parseState(resultState, {
            if (it != null) {
                // Operations show when jurisdiction is 0 or when the viewed user is the logged-in
                // user. For example, jurisdiction 1 with userId 5 and loginId 7 gives GONE.
                viewModel.operationVisibility.set(if (it.jurisdiction == 0 || attentionData?.userId == attentionData?.loginId) View.VISIBLE else View.GONE)
            }
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.e(TAG, "获取宝宝关系失败: errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    private fun onUserInfoState(activity: AttentionInfoActivity, resultState: ResultState<UserInfo?>) {
        activity.parseState(resultState, {
            if (it != null) {
                // The login module is found by route and gets the user as JSON plus a flag for
                // whether this is the logged-in user's own record.
                ARouter.getInstance().build("/login/service").navigation().let { obj ->
                    (obj as ILoginService).openAlterInfo(JsonUtils.getInstance().toJson(it), it.id == attentionData?.loginId)
                }
            }
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.e(TAG, "获取用户信息失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    private fun onDeleteRelationState(activity: AttentionInfoActivity, resultState: ResultState<String>) {
        activity.parseState(resultState, {
            // The app-wide event view model signals a change in relations before this screen
            // closes.
            AppProviders.getEventViewModel().relationChanged.postValue(true)
            finish()
        }, {
            ToastUtils.show(it.errorMsg)
            Logger.e(TAG, "删除宝宝关系失败，errorCode:${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    override fun initListener() {
        // Each observer is bound to this activity's lifecycle, so results stop arriving after it
        // is destroyed.
        relationViewModel.babyDetailResult.observe(this) { onBabyInfoState(this, it) }
        relationViewModel.userInfoResult.observe(this) { onUserInfoState(this, it) }
        relationViewModel.relationNameResult.observe(this) { onDeleteRelationState(this, it) }
    }

    //修改关联宝宝资料
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRelationWithBaby(relationEvent: RelationEvent?) {
        // A null event is ignored. Only nickname and relationship are refreshed, and the head
        // image is left unchanged.
        relationEvent?.let {
            val newBaby = it.allBabyBean
            viewModel.nickName.set(newBaby.nickName)
            viewModel.relationship.set(newBaby.relationship)
        }
    }

    private fun showOperationDialog(title: String, oneStr: String, twoStr: String, threeStr: String) {
        if (operationDialog == null) {
            operationDialog = BabyInfoDialog(this)
        }
        operationDialog!!.setData(title, oneStr, twoStr, threeStr)
        // The fast-click checks drop repeated taps. The first option opens UpdateRelationActivity
        // with the same attentionData.
        operationDialog!!.setClickListeners(oneClickListener = {
            if (ClickUtils.isFastClick()) return@setClickListeners
            ARouter.getInstance().build("/home/UpdateRelationActivity")
                .withParcelable("attention_data", attentionData).navigation() //修改关联自己的资料或宝宝关系
        }, twoClickListener = { //删除亲友
            if (ClickUtils.isFastClick()) return@setClickListeners
            CommonDialogManager.getInstance().showTitleContentWrapTwoButtonDialog(this, "提示", "确定要删除吗？这将导致'${attentionData?.nickName}'不能在访问宝宝的空间。为了更安全，亲邀请码也会被重置。", "取消", "确定",
                object : BaseDialog.DialogButtonListener {
                    override fun onConfirm() {
                        // The ids fall back to -1 when attentionData is null, and the result
                        // returns through relationNameResult to onDeleteRelationState.
                        relationViewModel.queryRelationName(attentionData?.userId ?: -1, attentionData?.babyId ?: -1)
                    }

                    override fun onCancel() {
                    }
                })
        }, threeClickListener = {

        })
        operationDialog!!.show()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.photoView -> {
                if (ClickUtils.isFastClick()) return
                // On the user's own record the second label is empty, while other records get the
                // delete label.
                if (attentionData?.userId == attentionData?.loginId) {
                    showOperationDialog("操作", "修改", "", "取消")
                } else {
                    showOperationDialog("操作", "修改", "删除亲", "取消")
                }
            }

            binding.alterInfoLayout -> {
                // Loading the user is the first step: onUserInfoState opens the edit screen once
                // the result arrives. The id is -1 when no data was passed.
                relationViewModel.loadUserInfo(attentionData?.userId ?: -1)
            }
        }
    }

}
