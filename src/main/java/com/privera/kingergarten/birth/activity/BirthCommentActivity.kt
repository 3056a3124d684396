/*
 * Shows a paged list of comments for one target, identified by commentId and commentType injected
 * from the intent, and lets the user like, unlike, copy or delete them. setStatusBar builds the
 * load-state wrapper, wires up the list and requests the first page. initListener then observes
 * the view model's list, like, unlike and delete results, and patches adapter rows in place. Row
 * taps record clickPosition and likePosition, and the result observers later read them to find the
 * row to update. A releaseComment event from another screen triggers a full reload.
 */
package com.privera.kingergarten.birth.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.BirthCommentAdapter
import com.privera.kingergarten.birth.bean.BirthCommentBean
import com.privera.kingergarten.birth.databinding.ActivityBirthCommentBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestCommentViewModel
import com.privera.kingergarten.birth.widget.BirthActionDialog
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.ext.util.copyToClipboard
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 *Description : 评论列表界面
 */
@Route(path = "/birth/BirthCommentActivity")
class BirthCommentActivity : BaseActivity<BaseViewModel, ActivityBirthCommentBinding>() {

    //评论类型
    @JvmField
    @Autowired(name = "comment_type")
    var commentType: Int = -1

    /**
     * 评论对象ID
     */
    @JvmField
    @Autowired(name = "comment_id")
    var commentId: Int = -1

    private val viewModel: RequestCommentViewModel by viewModels()
    /**
     * Read once, on first access. If no user is available, no comment matches as the user's own,
     * so only the copy menu is offered.
     */
    private val userInfo: UserInfo? by lazy {
        AppProviders.getAppViewModel().userInfo.value
    }

    //用户操作的评论
    private var clickPosition = -1

    //用户点赞的评论
    private var likePosition = -1

    //评论操作弹窗
    private var deleteDialog : BirthActionDialog? = null
    /**
     * Each dialog is created on first use and reused afterwards. Its click listeners are rebound
     * on every show so they act on the comment just tapped.
     */
    private var copyDialog : BirthActionDialog? = null

    private val adapter: BirthCommentAdapter by lazy {
        BirthCommentAdapter()
    }

    override fun getLayoutId(): Int =  R.layout.activity_birth_comment
    private lateinit var loadSir: LoadService<*>

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)

        // A retry from the load-state view shows the content state, then reloads from the first
        // page; true is the refresh flag, as in the refresh listener below.
        loadSir = mDataBind.smartLayout.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadComments(commentId, commentType, true)
        }

        mDataBind.topbarView.setListeners({
            finish()
        })
        // Opens the compose screen for the same type and id. A comment posted there comes back
        // through the releaseComment event observed in initListener.
        mDataBind.frameLl.setOnClickListener {
            ARouter.getInstance().build("/birth/BirthReleaseCommentActivity")
                .withInt("comment_type", commentType)
                .withInt("comment_id", commentId)
                .navigation()
        }
        initList()

        // Initial load starts from the first page, after the list and its adapter are set up.
        viewModel.loadComments(commentId, commentType, true)
    }
    override fun initListener() {
        viewModel.apply {
            // handleListDataState feeds each page result into the adapter, the load-state view,
            // the RecyclerView and the refresh layout.
            commentListState.observe(this@BirthCommentActivity) { resultState ->
                resultState.handleListDataState(adapter,loadSir,mDataBind.recyclerView,mDataBind.smartLayout,)
            }
            // replyResult answers like requests sent through loadReplies. On success the row at
            // likePosition goes, for example, from likeNum 3 and userLikeFlag 0 to likeNum 4 and
            // userLikeFlag 1.
            replyResult.observe(this@BirthCommentActivity) { resultState ->
                parseState(resultState, { like ->
                    if (likePosition != -1) {
                        (adapter.data[likePosition] as BirthCommentBean).apply {
                            // Shows the new like on the liked row in place, without reloading the
                            // list.
                            likeNum ++
                            userLikeFlag = 1
                        }
                        // Rebinds only the changed row; initList turns off change animations so
                        // this does not flash.
                        adapter.notifyItemChanged(likePosition)
                    }
                },{
                    ToastUtils.show(it.errorMsg)
                    Logger.error(TAG, "点赞失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
                })
            }
            // actionResult answers unlike requests sent through sendCommentAction. The count is
            // floored at zero, so 5 becomes 4 but 0 stays 0, and the flag is cleared either way.
            actionResult.observe(this@BirthCommentActivity) { resultState ->
                parseState(resultState, { unlike ->
                    if (likePosition != -1) {
                        (adapter.data[likePosition] as BirthCommentBean).apply {
                            if (likeNum > 0) {
                                likeNum --
                            }
                            userLikeFlag = 0
                        }
                        adapter.notifyItemChanged(likePosition)
                    }
                },{
                    ToastUtils.show(it.errorMsg)
                    Logger.error(TAG, "取消点赞失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
                })
            }
            // On a successful delete, a delComment event is posted for other screens. Then the row
            // at clickPosition is removed, which is the row whose text opened the delete menu.
            deleteResult.observe(this@BirthCommentActivity) { resultState ->
                parseState(resultState, { del ->
                    if (clickPosition != -1) {
                        //通知其他页面评论已删除
                        AppProviders.getEventViewModel().getCommentEvent().postValue("delComment")
                        adapter.data.removeAt(clickPosition)
                        // A full rebind keeps every later row's position in step with the
                        // shortened data list.
                        adapter.notifyDataSetChanged()
                    }

                },{
                    ToastUtils.show(it.errorMsg)
                    Logger.error(TAG, "删除评论失败，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
                })
            }

        }
        // Only releaseComment triggers a reload from the first page. Other values on the same
        // event, such as delComment posted above, are ignored here.
        AppProviders.getEventViewModel().getCommentEvent().observeEvent(this) {
            if (it == "releaseComment") {
                viewModel.loadComments(commentId, commentType, true)
            }
        }
    }

    private fun initList() {
        // Pull-to-refresh passes true to restart from the first page. Load-more passes false to
        // fetch the next page.
        mDataBind.smartLayout.setRefreshLoadMoreListeners(
            onRefreshListener = {
                viewModel.loadComments(commentId, commentType, true)
            },
            onLoadMoreListener = {
                viewModel.loadComments(commentId, commentType, false)
            }
        )

        mDataBind.recyclerView.setupRecyclerView(
            layoutManger = LinearLayoutManager(this@BirthCommentActivity),
            bindAdapter = adapter
        ).apply {
            addItemDecoration(
                DividerItemDecoration(
                    leftMargin = DensityUtils.dp2px(16f).toFloat(),
                    rightMargin = DensityUtils.dp2px(16f).toFloat(),
                    color =  resources.getColor(R.color.course_color_1A666666)
                )
            )
            //解决条目刷新闪烁
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapter.setEmptyView(R.layout.birth_comment_empty_layout)
        // Repeated fast taps return before any position is recorded, so a quick second tap cannot
        // overwrite clickPosition or likePosition. Tapping the text opens the delete menu for the
        // user's own comment and the copy menu otherwise. Tapping the like label toggles the like.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            //防止频繁点击
            if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
            clickPosition = position
            val data = adapter.data[position] as BirthCommentBean
            when (view.id) {
                R.id.comment_content_tv -> {
                    if (userInfo?.id == data.userId) {
                        showDeleteMenu(data.id, data.commentContent)
                    } else {
                        showCopyMenu(data.commentContent)
                    }
                }
                R.id.comment_like_tv -> {
                    likePosition = position
                    // userLikeFlag 1 means the user has already liked the comment, so this tap
                    // unlikes it. Any other value sends a like.
                    if (data.userLikeFlag == 1) {//取消点赞
                        viewModel.sendCommentAction(data.id, commentType)
                    } else { //点赞
                        viewModel.loadReplies(data.id, commentType)
                    }
                }
            }
        }
    }

    /**
     * Labels are bound only when the dialog is first created. The listener is rebound on each call
     * so it copies the text passed in this time.
     */
    private fun showCopyMenu(commentContent: String) {
        if (copyDialog == null) {
            copyDialog = BirthActionDialog(this)
            copyDialog?.bindData("操作", "复制该评论","取消" ,"","")
        }
        copyDialog?.setClickListeners(
            oneClickListener = {
                this@BirthCommentActivity.copyToClipboard(
                    commentContent
                )
                ToastUtils.show("已复制到剪切板")
            }
        )
        copyDialog?.show()
    }

    private fun showDeleteMenu(commentId: Int, commentContent: String) {
        if (deleteDialog == null) {
            deleteDialog = BirthActionDialog(this)
            // The first button copies the text. The second asks for confirmation and then deletes.
            deleteDialog?.bindData("操作", "复制该评论","删除" ,"取消","")
        }
        deleteDialog?.setClickListeners(
            oneClickListener = {
                this@BirthCommentActivity.copyToClipboard(
                    commentContent
                )
                ToastUtils.show("已复制到剪切板")
        }, twoClickListener = {
                CommonDialogManager.ConfirmDialogFactory.getInstance()
                    .showConfirmDialog(
                        this@BirthCommentActivity, "提示", "确定删除该评论？", "取消", "确认",
                        object : BaseDialog.DialogButtonListener {
                            // commentId here is the tapped comment's own id, which shadows the
                            // activity's commentId field. It is sent together with the activity's
                            // commentType.
                            override fun onConfirm() {
                                viewModel.deleteComment(commentId, commentType)
                            }
                            override fun onCancel() {
                            }
                        })
            })
        deleteDialog?.show()
    }

    companion object {
        private const val TAG = "BirthCommentActivity"
    }
}
