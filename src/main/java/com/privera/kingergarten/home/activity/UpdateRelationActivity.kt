/*
 * Lets the user edit their relationship to a baby and the nickname derived from it, then submits
 * the change. The AttentionBabyInfoBean comes in through ARouter injection, and setStatusBar seeds
 * the bound view model from it. The relation and nickname pickers are started for a result, and
 * onActivityResult writes their answers back into mViewModel. Saving compares mViewModel with
 * attentionData and skips the request if nothing differs. Otherwise relationViewModel sends the
 * update, and its observed result posts a RelationEvent and closes the page.
 */
package com.privera.kingergarten.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.databinding.ActivityUpdateRelationBinding
import com.privera.kingergarten.home.model.RelationEvent
import com.privera.kingergarten.home.viewmodel.request.RequestRelationViewModel
import com.privera.kingergarten.home.viewmodel.state.AttentionInfoViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

/**
 * ARouter resolves this path to the activity, and the generated Autowired class fills
 * attentionData from the launching intent.
 */
@Route(path = "/home/UpdateRelationActivity")
class UpdateRelationActivity :
    BaseActivity<AttentionInfoViewModel, ActivityUpdateRelationBinding>() {

    /**
     * Stays null when the intent lacks the extra, so every use is null-safe.
     */
    @Autowired(name = "attention_data")
    @JvmField
    var attentionData: AttentionBabyInfoBean? = null

    /**
     * Separate from mViewModel: this one submits the update and exposes babyDetailResult, while
     * mViewModel holds the editable fields.
     */
    private val relationViewModel: RequestRelationViewModel by viewModels()

    companion object {
        private const val TAG: String = "UpdateRelationActivity"

        // Tell the two picker results apart in onActivityResult.
        private const val REQUEST_CODE_RELATION = 101
        private const val REQUEST_CODE_NICKNAME = 102

        // 与宝宝关系的固定称呼
        private val ROLE_NAMES =
            setOf(
                "外公", "外婆", "奶奶",
                "妈妈", "爷爷", "爸爸"
            )
    }

    /**
     * 进入页面时解析出的称呼
     */
    private var petName: String = ""

    override fun getLayoutId() = R.layout.activity_update_relation

    /** 检查并决定是否拦截返回 */
    private fun showDiscardDialogIfChanged(): Boolean {
        // The baseline nickName has already been rewritten by resolveRelationName, so a freshly
        // opened, untouched page counts as unchanged. Returning true tells callers the dialog is
        // handling the exit.
        if (mViewModel.relationship.get() == attentionData?.relationship &&
            mViewModel.nickName.get() == attentionData?.nickName
        ) return false

        CommonDialogManager.ConfirmDialogFactory.getInstance()
            .showConfirmDialog(
                this,
                "提示",
                "亲信息已修改，确定放弃？",
                "取消",
                "确定",
                object : BaseDialog.DialogButtonListener {
                    override fun onCancel() {
                    }

                    // Only confirming closes the page; cancelling keeps the edits.
                    override fun onConfirm() {
                        finish()
                    }
                })
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that was cancelled leaves both fields as they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_RELATION -> {
                // A missing extra yields null, which clears the relationship and sends resolution
                // to its name-based branches.
                val selectedRelation =
                    data?.getStringExtra("relation")  // 获取选中的关系字符串
                mViewModel.relationship.set(selectedRelation)
                // Re-derives the nickname from the new relation, using the entry-time petName as
                // fallback. This also overwrites attentionData.nickName, so afterwards only a
                // relationship difference counts as a change.
                mViewModel.nickName.set(
                    resolveRelationName(
                        selectedRelation,
                        petName
                    )
                )
            }

            REQUEST_CODE_NICKNAME -> {
                val nick = data?.getStringExtra("nickName")
                mViewModel.nickName.set(nick)
            }
        }
    }

    /**
     * 根据关系解析称呼，并写回 attentionData
     */
    fun resolveRelationName(relationship: String?, name: String?): String {
        val finalName = when {
            // 关系本身是固定称呼时直接使用
            !relationship.isNullOrEmpty() && relationship in ROLE_NAMES ->
                relationship

            // 原称呼是固定称呼时改用当前用户昵称
            !name.isNullOrEmpty() && name in ROLE_NAMES -> {
                // A null user or an unloaded value gives an empty nickname.
                val myUser = AppProviders.appViewModel.userInfo.value
                myUser?.nickName ?: ""
            }

            !name.isNullOrEmpty() -> name

            else -> ""
        }
        // This write shifts the baseline that the change checks compare against.
        attentionData?.nickName = finalName
        return finalName
    }

    override fun onBackPressed() {
        // Default back handling runs only when no discard dialog was shown.
        if (!showDiscardDialogIfChanged()) {
            super.onBackPressed()
        }
    }

    override fun initListener() {
        // A successful but null result neither posts an event nor closes the page.
        relationViewModel.babyDetailResult.observe(this) { resultState ->
            parseState<AttentionBabyInfoBean?>(
                resultState,
                onSuccess = {
                    if (it != null) {
                        EventBus.getDefault().post(RelationEvent(it))
                        finish()
                    }
                },
                onFailure = {
                    ToastUtils.show(it.errorMsg)
                    Logger.error(
                        TAG,
                        "修改与宝宝的关系失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}"
                    )
                }
            )
        }
    }

    inner class ClickHandlers {

        fun saveChanges() {
            // Drops taps that ClickUtils treats as too fast, so duplicate requests are not sent.
            if (ClickUtils.isFastClick()) return
            // 点击保存按钮的逻辑处理
            if (mViewModel.relationship.get() == attentionData?.relationship &&
                mViewModel.nickName.get() == attentionData?.nickName
            ) {
                // With no edits, the page closes without a network call.
                finish()
                return
            }
            relationViewModel.updateRelation(
                mViewModel.relationship.get(),
                mViewModel.nickName.get(),
                attentionData
            )
        }

        fun openRelationPicker() {
            ARouter.getInstance().build("/home/RelationActivity")
                .navigation(this@UpdateRelationActivity, REQUEST_CODE_RELATION)
        }

        fun openPetNameEditor() {
            // Without attentionData the editor is not opened, since it needs the current nickname.
            attentionData?.let { data ->
                ARouter.getInstance().build("/home/PetNameActivity")
                    .withBoolean("where_from", true)
                    .withString("attention_nickname", data.nickName)
                    .navigation(this@UpdateRelationActivity, REQUEST_CODE_NICKNAME)
            }
        }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(
            this,
            Color.WHITE,
            0
        )
        // The layout's click bindings call into ClickHandlers.
        binding.setViewModel(mViewModel)
        binding.setHandler(ClickHandlers())
        binding.topbarView.setListeners(topBack = {
            showDiscardDialogIfChanged()
        })
        // petName is captured first, so later relation picks can fall back to the name resolved at
        // entry.
        attentionData?.let { data ->
            petName = resolveRelationName(data.relationship, data.nickName)
            mViewModel.relationship.set(data.relationship)
            mViewModel.nickName.set(
                resolveRelationName(
                    data.relationship,
                    data.nickName
                )
            )
        }
    }

}
