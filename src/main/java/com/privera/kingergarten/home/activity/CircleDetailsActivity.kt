/*
 * Shows one friend-circle post in detail (date, publisher, labels, text or body measurements,
 * reactions, comments and a video, image list or audio clip) and lets the viewer react, comment,
 * reply, share, edit or delete it. The post arrives as circleData from the route's "circle_data"
 * extra, and bindCircleData redraws every section from it each time something changes. Network
 * actions go through RequestCircleViewModel and RequestUpdateCircleViewModel. Their LiveData
 * results, observed in initListener, edit circleData in place, rebind the view and post the same
 * bean on the default EventBus. Deletion and logout close the screen through shared eventViewModel
 * and appViewModel events, and EventBus events from edit screens refresh or close it.
 */
package com.privera.kingergarten.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.appContext
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.base.eventViewModel
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showSoftKeyboard
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.third.share.ShareHelper
import com.privera.kingergarten.common.third.share.bean.ICommonShareWebPageBean
import com.privera.kingergarten.common.utils.KeyboardUtils
import com.privera.kingergarten.common.utils.SoftKeyBoardWatcher
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.ext.util.ViewTouchUtils
import com.privera.kingergarten.framework.ext.util.copyToClipboard
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.CircleDetailImageAdapter
import com.privera.kingergarten.home.adapter.CircleLabelAdapter
import com.privera.kingergarten.home.audio.CircleAudioPlayerController
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CircleUpdateInfoBean
import com.privera.kingergarten.home.bean.CommentBean
import com.privera.kingergarten.home.bean.CommentConfig
import com.privera.kingergarten.home.bean.EmojiJson
import com.privera.kingergarten.home.bean.TextJson
import com.privera.kingergarten.home.databinding.ActivityCircleDetailsBinding
import com.privera.kingergarten.home.model.BodyInfoEvent
import com.privera.kingergarten.home.model.DelBodyInfoEvent
import com.privera.kingergarten.home.viewmodel.request.RequestCircleViewModel
import com.privera.kingergarten.home.viewmodel.request.RequestUpdateCircleViewModel
import com.privera.kingergarten.home.widget.CommentOptionDialog
import com.privera.kingergarten.home.widget.FlowLayoutManager
import com.privera.kingergarten.home.widget.HomeCircleDetailShareDialog
import com.privera.kingergarten.home.widget.HomeCircleShareDialog
import com.privera.kingergarten.home.widget.PopupFriendCircle
import com.privera.kingergarten.home.widget.circle.HomeCommentListView
import com.privera.kingergarten.home.widget.ninegridview.ImageInfo
import com.privera.kingergarten.home.widget.ninegridview.preview.ImagePreviewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.urls.friendUrl
import app.view.ext.getEditTextContent
import imageloader.load
import media.PlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.playback.FriendCircleListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import java.io.Serializable

/**
 * 朋友圈详情页
 */
@Route(path = "/home/CircleDetailsActivity")
class CircleDetailsActivity : BaseActivity<BaseViewModel, ActivityCircleDetailsBinding>(), View.OnClickListener {

    /**
     * Set by the CircleDetailsActivity$$ARouter$$Autowired injector from the intent's
     * "circle_data" extra. Every later handler edits this one object in place, and the paths that
     * use !! on it require it to be non-null.
     */
    @Autowired(name = "circle_data")
    @JvmField
    var circleData: CircleInfoBean? = null

    companion object {

        private const val TAG = "CircleDetailsActivity"

    }

    /**
     * Both request view models are scoped to this activity by viewModels(), so the observers
     * registered on them in initListener follow this screen's lifecycle.
     */
    private val requestCircleViewModel by viewModels<RequestCircleViewModel>()

    private val requestUpdateViewModel by viewModels<RequestUpdateCircleViewModel>()

    /**
     * One adapter instance serves every bind, so rebinding the image list replaces its data
     * instead of creating a new adapter.
     */
    private val detailImageAdapter by lazy { CircleDetailImageAdapter() }
    /**
     * lazy reads appViewModel's current user and baby values once, on first access, and caches
     * them, so later changes to the shared values are not seen by this screen.
     */
    private val userInfoLazy by lazy { appViewModel.userInfo.value }
    private val babyInfoLazy by lazy { appViewModel.babyInfo.value }

    /**
     * Both flags are read only in dispatchTouchEvent and are never reassigned in this class, so
     * keyboard hiding and fast-click interception on down presses stay on.
     */
    private var isHideKeyboardOnTouch = true
    private var isInterceptTouch = true

    private fun getBabyInfo(): BabyInfoBean? = babyInfoLazy

    private fun getCircleViewModel(): RequestCircleViewModel = requestCircleViewModel

    private fun getImageAdapter(): CircleDetailImageAdapter = detailImageAdapter

    private fun getUpdateViewModel(): RequestUpdateCircleViewModel = requestUpdateViewModel

    private fun getCurrentUser(): UserInfo? = userInfoLazy

    override fun getLayoutId(): Int = R.layout.activity_circle_details

    override fun isRegisterEventBus(): Boolean = true

    // 被回复者的 id，"0" 表示不回复任何人
    private var replyToId = "0"

    /**
     * All screen setup happens here, in order: status bar and title, the video controller, the
     * first bind, click listeners, the send-button watcher and the keyboard watcher.
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        mDataBind.topBarView.apply {
            // The title is the baby's petName when it is non-null and non-empty, otherwise its
            // name, and "" when neither value is available.
            setTitleStr((if (getBabyInfo()?.petName == null || getBabyInfo()?.petName!!.isEmpty()) getBabyInfo()?.name else getBabyInfo()?.petName) ?: "")
            setListeners({ finish() })

        }
        // The controller has to exist before bindCircleData, because showVideo adds its
        // PrepareView through videoController?. and silently skips that step while it is null.
        initVideoController()
        Logger.log(TAG, circleData.toString())
        bindCircleData()
        mDataBind.moreIconView.setOnClickListener(this)
        mDataBind.commentIconView.setOnClickListener(this)
        // The send button starts disabled; inputWatcher enables it once the input holds at least
        // one character.
        mDataBind.sendTextView.isEnabled = false
        mDataBind.sendTextView.setOnClickListener(this)
        mDataBind.inputEditText.addTextChangedListener(inputWatcher)
        // Both keyboard changes scroll to the bottom of the page. Focus on the input follows the
        // keyboard: it is cleared when the keyboard hides and requested when it shows.
        SoftKeyBoardWatcher(this).apply {
            setOnSoftKeyBoardChangeListener(object : SoftKeyBoardWatcher.SoftKeyBoardChangeListener {
                override fun onKeyboardHidden(height: Int) {
                    mDataBind.inputEditText.clearFocus()
                    mDataBind.scrollView.fullScroll(View.FOCUS_DOWN)
                }

                override fun onKeyboardShown(height: Int) {
                    mDataBind.scrollView.fullScroll(View.FOCUS_DOWN)
                    mDataBind.inputEditText.requestFocus()
                }

            })
        }
    }

    /**
     * Each observer goes through parseState. On success a handler edits circleData; on failure the
     * server's errorMsg is shown as a toast and logged with its errCode.
     */
    override fun initListener() {
        getCircleViewModel().apply {
            // Changed or removed reactions are applied by onExpressionUpdated.
            expressionLiveData.observe(this@CircleDetailsActivity) { resultState ->
                parseState(resultState, { bean ->
                    onExpressionUpdated(bean)
                }, {
                    ToastUtils.show(it.errorMsg)
                    Logger.log(TAG, "操作表情失败： errorCode: ${it.errCode}, errorMag: ${it.errorMsg}")
                })
            }
            commentLiveData.observe(this@CircleDetailsActivity) { resultState ->
                parseState(resultState, { bean ->
                    onCommentAdded(bean)
                }, {
                    ToastUtils.show(it.errorMsg)
                    Logger.log(TAG, "添加评论、表情失败， errorCode: ${it.errCode} errorMsg: ${it.errorMsg}")
                })
            }
            // A deleted comment arrives as a CommentConfig, and its commentId is removed from
            // textJson.
            commentConfigLiveData.observe(this@CircleDetailsActivity) { resultState ->
                parseState(resultState, { comment ->
                    onCommentDeleted(comment)
                }, {
                    ToastUtils.show(it.errorMsg)
                    Logger.log(TAG, "删除评论， errorCode: ${it.errCode} errorMsg: ${it.errorMsg}")
                })
            }
        }
        // A successful delete does not finish the screen directly. It posts "del" on
        // circleDeleteEvent, which the observer below also receives and answers by finishing.
        getUpdateViewModel().stringResult.observe(this) { resultState ->
            parseState(resultState, {
                eventViewModel.circleDeleteEvent.postValue("del")
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.log(TAG, "删除朋友圈失败，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }
        // The screen closes on "del" whether the delete started here or anywhere else that posts
        // the same event.
        eventViewModel.circleDeleteEvent.observeInActivity(this) { event ->
            finishIfDeleted(event)
        }
        // A true needLogin makes finishOnLogout set loginEvent to "login" and close the screen.
        appViewModel.needLogin.observeInActivity(this) { event ->
            finishOnLogout(event)
        }
    }

    /**
     * Finds the EmojiJson whose id equals bean.id as a string, then changes or drops it. If the
     * bean or post is null, or no entry matches, nothing is rebound or posted.
     */
    private fun onExpressionUpdated(bean: CommentBean?) {
        if (bean == null) return
        val circleInfo = circleData ?: return
        val emojiJson = circleInfo.emojiJson.find { it.id == bean.id.toString() } ?: return
        // A statues of "删除" removes the entry and resets states and likeType to 0, so the next
        // sendExpression call goes through addComment instead of addExpression.
        if (bean.statues == "删除") {
            circleInfo.emojiJson.remove(emojiJson)
            circleInfo.states = 0
            circleInfo.likeType = 0
        } else {
            // Any other status only changes the matching entry's expressionType, which is stored
            // as a string.
            emojiJson.expressionType = bean.expressionType.toString()
        }
        bindCircleData()
        EventBus.getDefault().post(circleData)
    }

    /**
     * A bean of type 0 becomes a new reaction, and any other type becomes a text comment. Either
     * way the post is rebound and the updated bean is posted.
     */
    private fun onCommentAdded(bean: CommentBean?) {
        if (bean == null) return
        val circleInfo = circleData ?: return
        if (bean.type == 0) {
            val emojiJson = EmojiJson(
                bean.createTime,
                bean.expressionType.toString(),
                bean.from ?: "",
                bean.fromId.toString(),
                bean.id.toString(),
                bean.info,
                ""
            )
            // states = 1 records that a reaction now exists, which routes later sendExpression
            // calls to addExpression; likeType takes the bean's expressionType.
            circleInfo.states = 1
            circleInfo.likeType = bean.expressionType
            circleInfo.emojiJson.add(emojiJson)
        } else {
            val textJson = TextJson(
                bean.createTime,
                bean.expressionType.toString(),
                bean.from ?: "",
                bean.fromId.toString(),
                bean.id.toString(),
                bean.info,
                "",
                bean.to,
                bean.type.toString()
            )
            circleInfo.textJson.add(textJson)
            // After a text comment succeeds, the input is cleared and the reply target goes back
            // to "0". The next comment therefore addresses the post, unless another comment row is
            // tapped first.
            mDataBind.inputEditText.setText("")
            replyToId = "0"
        }
        bindCircleData()
        EventBus.getDefault().post(circleInfo)
    }

    private fun onCommentDeleted(comment: CommentConfig) {
        val circleInfo = circleData ?: return
        val textJson = circleInfo.textJson
        // Only the first comment whose id equals commentId is removed; the loop breaks right after
        // removeAt, so shifted indices are never read. When nothing matches, the list is unchanged
        // but the post is still rebound and posted.
        for (index in textJson.indices) {
            if (textJson[index].id == comment.commentId) {
                textJson.removeAt(index)
                break
            }
        }
        bindCircleData()
        EventBus.getDefault().post(circleInfo)
    }

    /**
     * A null event and any value other than "del" are ignored.
     */
    private fun finishIfDeleted(event: String?) {
        event?.let {
            if (event == "del") {
                finish()
            }
        }
    }

    /**
     * A null or false event is ignored.
     */
    private fun finishOnLogout(event: Boolean?) {
        event?.let {
            if (event) {
                eventViewModel.loginEvent.value = "login"
                finish()
            }
        }
    }

    /**
     * Handles taps on the more icon, the comment icon and the send button. Any other view falls
     * through the when with no effect.
     */
    override fun onClick(view: View?) {
        with(mDataBind) {
            when (view) {
                moreIconView -> {
                    // The viewer counts as the author when the current user's id, as a string,
                    // equals userId. The author gets share, delete and edit options; anyone else
                    // gets only the two share options.
                    if (getCurrentUser()?.id.toString() == circleData?.userId) {
                        showDetailDialog(
                            { shareCircleToChat() },
                            {
                                shareCircleToMoments()
                            },
                            {
                                // isFastClick guards the delete and edit actions against repeated
                                // taps sending duplicate requests or opening duplicate screens.
                                if (ClickUtils.isFastClick()) return@showDetailDialog
                                // This is the delete request. Its result comes back on
                                // stringResult, which is observed in initListener.
                                getUpdateViewModel().requestCircleDetail(circleData!!.id)
                            },
                            {
                                if (ClickUtils.isFastClick()) return@showDetailDialog
                                // Body-info posts (resourceType "4") are edited in
                                // UpdateBodyInfoActivity, which receives only their bodyInfo. All
                                // other posts open UpdateCircleActivity with the whole bean.
                                if (circleData?.resourceType == "4") {
                                    ARouter.getInstance().build("/home/UpdateBodyInfoActivity")
                                        .withBoolean("is_update_body_info", true)
                                        .withSerializable("body_info", circleData!!.bodyInfo)
                                        .navigation()
                                } else {
                                    ARouter.getInstance().build("/home/UpdateCircleActivity")
                                        .withSerializable("circle_data", circleData)
                                        .navigation()
                                }
                            }
                        )
                    } else {
                        showShareDialog(
                            { shareCircleToChat() },
                            {
                                shareCircleToMoments()
                            })
                    }
                }

                commentIconView -> {
                    // A new popup is built on every tap. The boolean tells it whether the viewer
                    // is the author, using the same id comparison as the more icon.
                    val popup = PopupFriendCircle(
                        this@CircleDetailsActivity, getCurrentUser()?.id.toString() == circleData?.userId
                    ).apply {
                        setPopupGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        setOutSideDismiss(true)
                        setListener(object : FriendCircleListener {

                            override fun onCommentClick() {
                                // Focus and the keyboard are requested 350 ms after the popup
                                // callback, not immediately.
                                mDataBind.inputEditText.postDelayed({
                                    mDataBind.inputEditText.requestFocus()
                                    showSoftKeyboardFor(mDataBind.inputEditText)
                                }, 350)
                            }

                            // The four expression callbacks pass expression types 1 to 4 to
                            // sendExpression.
                            override fun onExpressionThree() {
                                sendExpression(3)
                            }

                            override fun onExpressionFour() {
                                sendExpression(4)
                            }

                            override fun onExpressionOne() {
                                sendExpression(1)
                            }

                            // Uses the same routing as the edit action in the author dialog.
                            override fun onEditClick() {
                                if (circleData?.resourceType == "4") {
                                    ARouter.getInstance().build("/home/UpdateBodyInfoActivity")
                                        .withBoolean("is_update_body_info", true)
                                        .withSerializable("body_info", circleData!!.bodyInfo)
                                        .navigation()
                                } else {
                                    ARouter.getInstance().build("/home/UpdateCircleActivity")
                                        .withSerializable("circle_data", circleData)
                                        .navigation()
                                }
                            }

                            override fun onExpressionTwo() {
                                sendExpression(2)
                            }

                            override fun onShareClick() {

                                showShareDialog(
                                    { shareCircleToChat() },
                                    { shareCircleToMoments() })

                            }
                        })
                    }
                    // The new popup replaces any earlier reference in popupCircle, then is linked
                    // to and shown at the tapped icon.
                    popupCircle = popup
                    popup.linkTo(view)
                    popupCircle!!.showPopupWindow(view)
                }

                // Sends a text comment with expression 0 and type 1, addressed to replyToId.
                // Missing baby or user ids are sent as -1, and circleData must be non-null.
                sendTextView -> {
                    getCircleViewModel().addComment(
                        getBabyInfo()?.id ?: -1,
                        circleData!!.id,
                        0,
                        getCurrentUser()?.id ?: -1,
                        inputEditText.getEditTextContent(), replyToId,
                        1
                    )
                }
            }
        }
    }

    /**
     * Holds the most recent popup opened from the comment icon.
     */
    private var popupCircle: PopupFriendCircle? = null

    /**
     * 视频播放控制器
     */
    private var videoController: StandardVideoController? = null

    /**
     * The PrepareView currently attached to videoController, kept so showVideo can remove it
     * before adding a fresh one for a new URL.
     */
    private var videoPrepareView: PrepareView? = null

    /**
     * The last URL given to the video player. showVideo compares each new URL against it to skip
     * repeats.
     */
    private var videoUrl: String? = null

    /**
     * Redraws every section from circleData and returns without changes when it is null. It runs
     * again after each reaction, comment, deletion or edit, so every section is written to be
     * bound repeatedly.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCircleData() {
        with(mDataBind) {
            val circleInfo = circleData ?: return

            // recordTime is reformatted from yyyy-MM-dd to a month-day form. Below, createTime
            // goes from a full timestamp to MM-dd HH:mm, and "" is used when it is null.
            timeView.text = DateUtils.formatDate(
                circleInfo.recordTime,
                "yyyy-MM-dd",
                "MM月dd日"
            )

            // The publisher line joins userName and the formatted creation time with a full-width
            // comma.
            publisherView.text = "${circleInfo.userName}，${DateUtils.formatDate(circleInfo.createTime ?: "", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")}"


            // A fresh CircleLabelAdapter is attached on each bind. A label made only of commas,
            // such as ",,", yields an empty list, so the new adapter stays empty.
            circleInfo.label.let {
                if (it.isNullOrEmpty()) {
                    labelRecyclerView.visibility = View.GONE
                } else {
                    val labelAdapter = CircleLabelAdapter()
                    labelRecyclerView.apply {
                        visibility = View.VISIBLE
                        setupRecyclerView(FlowLayoutManager(), labelAdapter)
                    }

                    // Labels are comma-separated, with or without a trailing comma: "a,b" and
                    // "a,b," give ["a", "b"]; a label without a comma is shown whole.
                    val list = if ((circleInfo.label.indexOf(",")) != -1) {
                        circleInfo.label.split(",").filter { it.isNotEmpty() }.toMutableList()
                    } else {
                        mutableListOf(circleInfo.label)
                    }
                    if (list.isNotEmpty()) {
                        labelAdapter.setNewInstance(list)
                    }
                }
            }

            circleInfo.info.let {
                if (it.isNullOrEmpty()) {
                    contentView.visibility = View.GONE
                } else {
                    contentView.apply {
                        visibility = View.VISIBLE
                        isExpand = true
                        // For body-info posts with bodyInfo, the text is built from the
                        // measurements instead of info. The section is still hidden when info is
                        // null or empty. Values of 0 or less are left out, and parts are separated
                        // by five ideographic spaces (U+3000).
                        if (circleInfo.resourceType == "4" && circleInfo.bodyInfo != null) {
                            val sb = StringBuilder()

                            // Example: height 80, weight 11 and head 45 give "身高 80 cm", five
                            // spaces, "体重 11 kg", a newline, then "头围 45 cm". With height 0, the
                            // weight and head parts share one line, separated by five spaces.
                            if (circleInfo.bodyInfo!!.height > 0) {
                                sb.append("身高 ${circleInfo.bodyInfo!!.height} cm")
                                sb.append("\u3000\u3000\u3000\u3000\u3000")
                            }
                            if (circleInfo.bodyInfo!!.weight > 0) {
                                sb.append("体重 ${circleInfo.bodyInfo!!.weight} kg")
                                if (circleInfo.bodyInfo!!.height > 0) {
                                    if (circleInfo.bodyInfo!!.headCircumference > 0) {
                                        sb.append("\n")
                                    } else {
                                        sb.append("\u3000\u3000\u3000\u3000\u3000")
                                    }
                                } else {
                                    sb.append("\u3000\u3000\u3000\u3000\u3000")
                                }
                            }
                            if (circleInfo.bodyInfo!!.headCircumference > 0) {
                                sb.append("头围 ${circleInfo.bodyInfo!!.headCircumference} cm")
                            }
                            setText(sb.toString())
                        } else {
                            setText(circleInfo.info ?: "")
                        }
                    }
                }
            }
            Logger.log("CircleAdapter", "emojiJson.size: ${circleInfo.emojiJson.size} \n ${circleInfo.emojiJson}")
            // The reaction row is hidden when the post has no reactions.
            circleInfo.emojiJson.let {
                if (it.isNotEmpty()) {
                    praiseListView.apply {
                        visibility = View.VISIBLE
                        setData(it)
                    }
                } else {
                    praiseListView.visibility = View.GONE
                }
            }

            circleInfo.textJson.let {
                if (it.isNotEmpty()) {
                    commentLayout.visibility = View.VISIBLE
                    val commentView = commentListView
                    // Listeners are set again on every bind. Each one captures that bind's
                    // circleInfo, which is the same mutable circleData object, so positions index
                    // the current comment list.
                    commentView.setOnItemClickListener(object : HomeCommentListView.OnItemClickListener2 {

                        override fun onItemClick(position: Int) {
                            val bean = circleInfo.textJson[position]
                            // Tapping your own comment (fromId equals your id as a string) opens
                            // copy and delete options. Tapping anyone else's makes that person the
                            // reply target and opens the keyboard, and the target stays until a
                            // text comment succeeds.
                            if (bean.fromId == getCurrentUser()?.id.toString()) {

                                CommentOptionDialog(
                                    commentView.context,
                                    {
                                        // 拷贝
                                        bean?.let { commentView.context.copyToClipboard(it.info) }
                                    },
                                    {
                                        // 删除
                                        getCircleViewModel().deleteComment(0, bean.id)
                                    },
                                ).show()

                            } else {
                                replyToId = bean.fromId
                                inputEditText.requestFocus()
                                showSoftKeyboardFor(inputEditText)
                            }
                        }

                        override fun onExpandClick() {
                        }

                    })
                    commentView.setOnItemLongClickListener(object : HomeCommentListView.OnItemLongClickListener {
                        override fun onItemLongClick(position: Int) {
                        }

                        override fun onExpandLongClick() {

                        }

                    })
                    commentView.setItems(it)
                } else {
                    commentLayout.visibility = View.GONE
                }
            }

            // resourceType picks the media: "0" video, "1" image list, "3" audio. Any other value,
            // including "4" for body info, leaves the media views as they were.
            when (circleInfo.resourceType) {
                "0" -> {
                    showVideo((circleInfo.resourcePath))
                }

                "1" -> {
                    recyclerView.apply {
                        visibility = View.VISIBLE
                        setupRecyclerView(LinearLayoutManager(this@CircleDetailsActivity), getImageAdapter())
                        // The count check stops repeated binds from stacking another 4 dp divider.
                        if (itemDecorationCount == 0) addItemDecoration(DividerItemDecoration(DensityUtils.dp2px(4f).toFloat(), color = -1))
                    }
                    audioPlayer.visibility = View.GONE
                    // Image URLs are comma-separated, and empty pieces are skipped, so
                    // "a.jpg,,b.jpg," gives two items. If no URLs remain, the adapter keeps
                    // whatever data it already had.
                    if (!circleInfo.resourcePath.isNullOrEmpty()) {
                        val imageInfoList = mutableListOf<ImageInfo>()

                        for (imageUrl in circleInfo.resourcePath.split(",")) {
                            if (imageUrl.isNotEmpty()) {
                                imageInfoList.add(ImageInfo(bigImageUrl = imageUrl))
                            }
                        }
                        if (imageInfoList.isNotEmpty()) {
                            getImageAdapter().setNewInstance(imageInfoList)
                        }

                        // A tap opens the preview starting at the tapped position.
                        getImageAdapter().setOnItemClickListener { adapter, view, position ->
                            previewImages(adapter, view, position)
                        }
                    }

                }

                "3" -> {
                    // A new audio controller is created and attached on each bind. The clip is set
                    // up only when resourcePath is non-empty, with its length taken from time.
                    val playerController = CircleAudioPlayerController(this@CircleDetailsActivity)
                    val player = audioPlayer.apply {
                        visibility = View.VISIBLE
                    }
                    recyclerView.visibility = View.GONE
                    player.setController(playerController)
                    if (circleInfo.resourcePath.length > 0) {
                        playerController.setLength(circleInfo.time)
                        player.setUp(circleInfo.resourcePath)
                    }


                }
            }
        }
    }

    private fun showSoftKeyboardFor(edit: EditText) = showSoftKeyboard(this, edit)

    /**
     * Creates the controller once, with complete and error views, and attaches it to the player on
     * every call. The prepare view is added separately for each URL by showVideo.
     */
    private fun initVideoController() {
        if (videoController == null) {
            videoController = StandardVideoController(this).apply {
                addControlComponent(CompleteView(this@CircleDetailsActivity))
                addControlComponent(ErrorView(this@CircleDetailsActivity))
            }
        }
        mDataBind.videoPlayer.setVideoController(videoController)
    }

    /**
     * A repeat of the same URL returns early, so comment or reaction updates do not restart
     * playback. For a new URL, the old PrepareView is swapped for a new one whose thumb loads from
     * the video URL. The other media views are hidden, and playback starts muted.
     */
    private fun showVideo(url: String) = with(mDataBind) {
        if (url == videoUrl) return@with
        videoUrl = url
        videoPrepareView?.let { videoController?.removeControlComponent(it) }
        val prepareView = PrepareView(this@CircleDetailsActivity).apply {
            setClickStart()
        }
        videoPrepareView = prepareView
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        thumb.load(url) {
            placeholder(android.R.color.darker_gray)
        }
        thumb.setOnClickListener { view ->
            onThumbClick(prepareView, view)
        }
        videoController?.addControlComponent(prepareView)
        videoPlayer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        audioPlayer.visibility = View.GONE
        videoPlayer.setMute(true)
        videoPlayer.setUrl(url)
        videoPlayer.start()
    }

    /**
     * A thumbnail tap calls setClickStart on the prepare view again.
     */
    private fun onThumbClick(prepareView: PrepareView, view: View) = prepareView.setClickStart()

    /**
     * Opens ImagePreviewActivity at the tapped position with the adapter's whole list. Every item
     * is given the tapped view's size and window position, with the status bar height subtracted
     * from Y.
     */
    private fun previewImages(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Because of type erasure the cast accepts any MutableList. The method returns when the
        // data is not a MutableList or is empty.
        val imagesInfo = adapter.data as? MutableList<ImageInfo>
        if (imagesInfo == null || imagesInfo.isEmpty()) return
        imagesInfo.forEach { imageInfo ->
            imageInfo.apply {
                imageViewWidth = view.width
                imageViewHeight = view.height
                val locations = IntArray(2)
                view.getLocationInWindow(locations)
                imageViewX = locations[0]
                imageViewY = locations[1] - DensityUtils.getStatusBarHeight(this@CircleDetailsActivity)
            }
        }
        val intent = Intent(this@CircleDetailsActivity, ImagePreviewActivity::class.java)
        val bundle = Bundle()
        // The preview receives the list under "IMAGE_INFO" and the start index under
        // "CURRENT_ITEM".
        bundle.putSerializable("IMAGE_INFO", imagesInfo as Serializable)
        bundle.putInt("CURRENT_ITEM", position)
        intent.putExtras(bundle)
        startActivity(intent)
        // Passing 0 and 0 removes the window transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * 输入框内容变化时切换发送按钮状态
     */
    private val inputWatcher = object : TextWatcher {
        // Only the length matters. Length 0 disables the send button with
        // common_default_shadow_color; any other length, and also a null text, enables it with
        // common_color_ffcd2f.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (s?.length) {
                0 -> {
                    mDataBind.sendTextView.apply {
                        isEnabled = false
                        isClickable = false
                        setSolidColor(context.resources.getColor(R.color.common_default_shadow_color))
                    }
                }

                else -> {
                    mDataBind.sendTextView.apply {
                        isEnabled = true
                        isClickable = true
                        setSolidColor(context.resources.getColor(R.color.common_color_ffcd2f))
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Both wrappers call shareCircleToChat(speakType), passing 0 for the chat share and 1 for the
     * moments share.
     */
    private fun shareCircleToChat() {
        shareCircleToChat(0)
    }

    private fun shareCircleToMoments() {
        shareCircleToChat(1)
    }

    private fun shareCircleToChat(speakType: Int) {
        // Every share links to friendUrl plus the post id. For body-info posts, the "<display
        // name>的空间" text comes before info in the bean's arguments; for other posts the two are
        // swapped. The display name is petName, or name when petName is empty.
        val shareBaseBean = if (circleData?.resourceType == "4") {
            ICommonShareWebPageBean(
                friendUrl + circleData?.id,
                "${getBabyInfo()?.petName.let { if (it.isNullOrEmpty()) getBabyInfo()?.name else getBabyInfo()?.petName }}的空间",
                circleData?.info,
                appContext.applicationInfo.icon,
                speakType,
            )
        } else {
            ICommonShareWebPageBean(
                friendUrl + circleData?.id,
                circleData?.info,
                "${getBabyInfo()?.petName.let { if (it.isNullOrEmpty()) getBabyInfo()?.name else getBabyInfo()?.petName }}的空间",
                appContext.applicationInfo.icon,
                speakType,
            )
        }

        ShareHelper.shareWebPage(shareBaseBean)

    }

    /**
     * Author dialog. onClick passes, in order, share to chat, share to moments, delete and edit.
     */
    private fun showDetailDialog(
        shareSpeakListener: (() -> Unit)? = null,
        shareCircleListener: (() -> Unit)? = null,
        shareDeleteListener: (() -> Unit)? = null,
        shareUpdateListener: (() -> Unit)? = null
    ) {
        HomeCircleDetailShareDialog(
            shareSpeakListener, shareCircleListener, shareDeleteListener, shareUpdateListener
        ).show(supportFragmentManager, "show_detail")
    }

    /**
     * Dialog for non-authors, which offers only the two share callbacks.
     */
    private fun showShareDialog(
        shareSpeakListener: (() -> Unit)? = null,
        shareCircleListener: (() -> Unit)? = null,
    ) {

        HomeCircleShareDialog(
            shareSpeakListener, shareCircleListener
        ).show(supportFragmentManager, "show_share")
    }

    /**
     * When states is 1 a reaction already exists, so the new type is sent through addExpression.
     * Otherwise it is sent as a type-0 comment with empty text and reply target "0". circleData
     * must be non-null.
     */
    private fun sendExpression(expressionType: Int) {
        if (circleData!!.states == 1) {
            // 表情
            getCircleViewModel().addExpression(
                getBabyInfo()?.id ?: -1,
                circleData!!.id,
                getCurrentUser()?.id ?: -1,
                expressionType
            )
        } else {
            getCircleViewModel().addComment(
                getBabyInfo()?.id ?: -1,
                circleData!!.id,
                expressionType,
                getCurrentUser()?.id ?: -1,
                "",
                "0",
                0
            )
        }
    }

    /**
     * Closes the screen on any DelBodyInfoEvent, including a null one, without checking which post
     * it refers to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delBodyInfo(event: DelBodyInfoEvent?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.instance.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * On a down press outside the focused detail_ed_input, the keyboard is hidden and that field
     * loses focus, and fast repeated presses are swallowed. Other actions follow the default
     * Activity path: the window first, then onTouchEvent, with any exception from the window
     * caught and printed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (ViewTouchUtils.isTouchOnViews(
                    getTouchExcludedViews(),
                    ev
                )
            ) return super.dispatchTouchEvent(ev)
            // getIgnoredViewIds always returns one id, so this block runs for every down press
            // that is not on an excluded view. The final return after the if-else is reached only
            // if that array were empty.
            if (getIgnoredViewIds() != null && getIgnoredViewIds().isNotEmpty()) {
                val v = currentFocus
                if (ViewTouchUtils.isFocusOnIds(v, *getIgnoredViewIds())) {
                    // A touch on the focused field itself keeps both the focus and the keyboard.
                    if (ViewTouchUtils.isTouchOnIds(this, getIgnoredViewIds(), ev)) return super.dispatchTouchEvent(ev)
                    if (isHideKeyboardOnTouch) KeyboardUtils.hideKeyboard(this)
                    ViewTouchUtils.clearViewFocus(v, *getIgnoredViewIds())
                }
                // Returning true consumes the press when ClickUtils.isFastClick() reports a fast
                // click; isInterceptTouch is always true in this class.
                return (isInterceptTouch && ClickUtils.isFastClick()) || super.dispatchTouchEvent(ev)
            }
        } else {
            try {
                if (window.superDispatchTouchEvent(ev)) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * An empty array, so no view is exempt from the down-press handling.
     */
    fun getTouchExcludedViews(): Array<View> = arrayOf()

    /**
     * Only the field with this id has its focus dropped by outside touches.
     */
    fun getIgnoredViewIds(): IntArray = intArrayOf(R.id.detail_ed_input)

    /**
     * Acts only when isUpdate is true: it replaces bodyInfo, which requires circleData to be
     * non-null, and rebinds so the measurement text is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBodyInfo(event: BodyInfoEvent?) {
        if (event?.isUpdate == true) {
            circleData!!.bodyInfo = event.bodyInfo
            bindCircleData()

        }
    }

    /**
     * Copies the six edited fields into circleData and rebinds. A changed resourceType or
     * resourcePath switches the media shown, and a new video URL restarts the player through
     * showVideo. With circleData null, the rebind changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCircle(data: CircleUpdateInfoBean?) {
        data?.let {
            if (circleData != null) {
                circleData!!.recordTime = data.recordTime
                circleData!!.info = data.info
                circleData!!.label = data.label
                circleData!!.resourcePath = data.resourcePath
                circleData!!.resourceType = data.resourceType
                circleData!!.time = data.time
            }
            bindCircleData()
        }
    }

}
