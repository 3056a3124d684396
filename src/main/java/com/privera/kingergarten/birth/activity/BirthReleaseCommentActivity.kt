/*
 * Screen for writing and posting a comment on the item identified by commentId and commentType,
 * both read from route extras. setStatusBar binds a CommentActions instance and the state view
 * model to the layout. The actions cap input at 200 characters, keep the word count in the state
 * model, ask for confirmation before leaving a non-empty draft, and send the text with the user's
 * nickname and avatar through RequestCommentViewModel. initListener observes that request's
 * result: success posts an app-wide event and closes the screen, while failure shows and logs the
 * error.
 */
package com.privera.kingergarten.birth.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthCommentBean
import com.privera.kingergarten.birth.databinding.ActivityBirthReleaseCommentBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestCommentViewModel
import com.privera.kingergarten.birth.viewmodel.state.CommentViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import exception.ErrorInfo
import state.ResultState

@Route(path = "/birth/BirthReleaseCommentActivity")
class BirthReleaseCommentActivity :
    BaseActivity<CommentViewModel, ActivityBirthReleaseCommentBinding>() {

    /**
     * Stays -1 when the launching intent has no "comment_type" extra, and is passed unchanged to
     * addComment.
     */
    @Autowired(name = "comment_type")
    @JvmField
    var commentType =  -1

    /**
     * Same -1 default when "comment_id" is missing.
     */
    @Autowired(name = "comment_id")
    @JvmField
    var commentId =  -1

    // 用户信息
    private val userInfo by lazy { AppProviders.appViewModel.userInfo.value }
    // 添加评论请求
    private val requestViewModel by viewModels<RequestCommentViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_birth_release_comment
    }

    override fun initListener() {
        // Observing with the activity as owner ties result delivery to its lifecycle; each result
        // goes through handleCommentResult.
        requestViewModel.addCommentResult.observe(this) { handleCommentResult(this, it) }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        binding.clickHandler =  CommentActions()
        binding.viewModel =  viewModel



    }

    companion object {
        /**
         * parseState routes the result to the success or error callback; a null bean on success
         * does nothing, so the screen stays open.
         */
        private fun handleCommentResult(activity: BirthReleaseCommentActivity, resultState_content: ResultState<BirthCommentBean?>): Unit {
                   activity.parseState(resultState_content, fun(it: BirthCommentBean?) {
                    if (it == null) return

                    // The "releaseComment" marker is posted on the shared event model before the
                    // screen closes.
                    AppProviders.eventViewModel.commentEvent.postValue("releaseComment")
                    activity.finish()
                }, fun(it: ErrorInfo) {
                    // On failure the screen stays open with the draft intact, so the user can
                    // retry.
                    ToastUtils.showShort(it.errorMsg)
                    Logger.error("发表评论", "发表评论失败，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
                })
        }


    }

    inner class CommentActions {

        val textWatcher: TextWatcher = TextLimitWatcher(this@BirthReleaseCommentActivity)

        fun handleBack() {
            // Only a non-empty draft needs confirmation; an empty one closes at once.
            if (viewModel.content.get().isNotEmpty()) {
                CommonDialogManager.getInstance()
                    .showTitleContentTwoButtonDialog(this@BirthReleaseCommentActivity,
                        "提示",
                        "内容为发送，确定退出？",
                        "取消",
                        "确认", ExitDialogListener(this@BirthReleaseCommentActivity))
            } else {
                this@BirthReleaseCommentActivity.finish()
            }
        }


        fun submitComment() {
            // Only empty text is rejected; whitespace-only content is still sent.
            if (viewModel.content.get().isEmpty()) {
                ToastUtils.showShort("发表内容不能为空")
                return
            }

            // Missing user info falls back to empty strings for nickname and avatar URL.
            requestViewModel.addComment(commentId, commentType, viewModel.content.get(), userInfo?.nickName ?: "", userInfo?.headImgUrl ?: "")
        }

        // 限制输入最多 200 字，并更新字数显示
        private inner class TextLimitWatcher(val activity: BirthReleaseCommentActivity) : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            /**
             * Example: a paste that brings the text to 205 characters is cut to the first 200, the
             * cursor moves to the end and a toast warns. setText fires this method again with 200
             * characters, which passes the check and shows "200/200".
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val maxLength = 200
                val length = s?.length?:0 ?: 0
                if (length > maxLength) {
                    activity.binding.contentEt.setText(s.toString().substring(0, 200))
                    activity.binding.contentEt.setSelection(200)
                    ToastUtils.showLong("超出最大字符限制，无法输入！")
                    return
                }
                // Below the limit, 37 characters shows "37/200".
                activity.viewModel.wordCount.set("${s?.length?:0}/200")
            }
        }

        /**
         * Cancel leaves the draft open; confirm closes the screen.
         */
        private inner class ExitDialogListener(val activity: BirthReleaseCommentActivity) :
            BaseDialog.DialogButtonListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                activity.finish()
            }
        }
    }
}
