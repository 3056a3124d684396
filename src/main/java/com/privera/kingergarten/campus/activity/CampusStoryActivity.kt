/*
 * Shows a paged list of campus stories and lets the user like, collect, comment on and delete
 * them; when isCollect is true the list comes from loadStories, otherwise from loadSchoolStories
 * for the current child's school. setStatusBar does the setup: it builds the LoadSir page, the
 * list and the keyboard listener, then calls autoRefresh. initListener subscribes one result
 * lambda to each LiveData of RequestClientStoryViewModel. Item clicks record clickPosition, and
 * later results use it to change that story in place. A global layout listener measures the soft
 * keyboard and scrolls the tapped story above the comment input.
 */
package com.privera.kingergarten.campus.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusStoryAdapter
import com.privera.kingergarten.campus.bean.CampusStoryBean
import com.privera.kingergarten.campus.bean.CommentConfig
import com.privera.kingergarten.campus.bean.CommentItem
import com.privera.kingergarten.campus.databinding.ActivityCampusStoryBinding
import com.privera.kingergarten.campus.viewmodel.RequestClientStoryViewModel
import com.privera.kingergarten.campus.viewmodel.state.StoryViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.hideSoftKeyboard
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showImagePreview
import com.privera.kingergarten.common.base.ext.showSoftKeyboard
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import app.view.ext.getEditTextTrimmed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import kotlin.jvm.JvmField

@Route(path = "/campus/CampusStoryActivity")
class CampusStoryActivity :
    BaseActivity<StoryViewModel, ActivityCampusStoryBinding>(), View.OnClickListener {

    @JvmField
    @Autowired(name = "is_collect")
    var isCollect: Boolean = false

    /**
     * Root view height stored when the keyboard height last changed. computeScrollOffset reads it.
     */
    private var rootHeight = 0
    /**
     * Height of the comment input bar, measured in the same layout pass as rootHeight.
     */
    private var inputLayoutHeight = 0

    /**
     * Last measured keyboard height. Layout passes that measure the same value return early, so
     * the scroll runs once per keyboard change.
     */
    private var keyboardHeight = 0

    /**
     * Height of the tapped item's view. updateItemHeight refreshes it whenever the comment bar is
     * shown or hidden.
     */
    private var itemHeight = 0
    private lateinit var loadSir: LoadService<Any>
    /**
     * Scoped to this activity and kept apart from mViewModel, the StoryViewModel that the base
     * class binds to the layout.
     */
    private val viewModel: RequestClientStoryViewModel by viewModels()
    /**
     * Read on each use, so a reload after the shared childInfo changes sees it; a null schoolId is
     * passed on as null.
     */
    private val childInfo: ChildInfo? get() =
        AppProviders.getAppViewModel().childInfo.value
    /**
     * Lazy, so the adapter is built on first use with the activity's viewModel.
     */
    private val adapter: CampusStoryAdapter by lazy {
        CampusStoryAdapter(viewModel)
    }
    /**
     * Adapter position of the story the user last acted on, or -1 for none. handleItemChildClick
     * and onCommentConfigResult set it; most result handlers check it before touching
     * adapter.data.
     */
    private var clickPosition = -1
    /**
     * Last comment text sent by the send button.
     */
    private var commentText = ""

    /**
     * Given to the layout through setListener, so the layout's click bindings call these methods.
     */
    inner class ViewActions {
        /**
         * 发布故事
         */
        fun createStory() {
            ARouter.getInstance()
                .build("/campus/CreateStoryActivity").navigation()
        }

        /**
         * 关闭页面
         */
        fun closeActivity() {
            finish()
        }
    }

    /**
     * Reloads the first page of whichever list this screen shows. It acts only when the emitted
     * value is true.
     */
    private val onLogoutStateChanged: (Boolean) -> Unit = {
        if (it) {
            // Passes true, the same flag the refresh path uses.
            if (isCollect) {
                viewModel.loadStories(true)
            } else {
                viewModel.loadSchoolStories(childInfo?.schoolId, true)
            }
        }
    }

    /**
     * Hands each list state to handleListDataState, which fills the adapter and drives the LoadSir
     * page and the refresh layout. loadSir is assigned in setStatusBar before autoRefresh, so it
     * is set before the first load.
     */
    private val onListStateChanged: (ListDataUiState<CampusStoryBean>) -> Unit = {
        handleListDataState(
            data = it,
            baseQuickAdapter = adapter,
            loadService = loadSir,
            recyclerView = mDataBind.recyclerView,
            smartRefresh = mDataBind.smartRefreshLayout
        )
    }

    /**
     * On success, shows the server message and removes the story at clickPosition. On error, shows
     * a toast and logs the code and message.
     */
    private val onDeleteStoryResult: (state.ResultState<String>) -> Unit = {
        parseState(
            this@CampusStoryActivity, it, {
                if (clickPosition != -1) {
                    ToastUtils.show(it)
                    adapter.data.removeAt(clickPosition)
                    adapter.notifyItemRemoved(clickPosition)
                }
            }, { err ->
                    ToastUtils.show(err.errorMsg)
                    Logger.log(TAG, "delStory failed, errorCode: ${err.errCode}, errorMsg: ${err.errorMsg}")
                }
            )
        }
    
        /**
         * Appends the new comment to the story at clickPosition. commentNum is raised to 1 only
         * when it was 0; any other count, such as 3, is left unchanged.
         */
        private val onCommentResult: (state.ResultState<CommentItem>) -> Unit = {
            parseState(
                this@CampusStoryActivity, it, {
                    val storyBean = adapter.data[clickPosition] as CampusStoryBean
                    if (storyBean.commentNum == 0) {
                        storyBean.commentNum = 1
                    }
                    storyBean.commentItem.add(it)
                    adapter.notifyItemChanged(clickPosition)
            }, { err ->
                ToastUtils.show(err.errorMsg)
                Logger.log(TAG, "doComment failed, errorCode: ${err.errCode}, errorMsg: ${err.errorMsg}")
            })
    }

    /**
     * Local like state changes only after the server succeeds. For example, ifLike false with
     * likeNum 4 becomes ifLike true with likeNum 5, and the row is redrawn.
     */
    private val onLikeResult: (state.ResultState<String>) -> Unit = {
        Logger.log("CampusStoryActivity", "clickPosititon: $clickPosition")
        parseState(
            this@CampusStoryActivity, it, {
                if (clickPosition != -1) {
                    val storyItemBean = adapter.data[clickPosition] as CampusStoryBean
                    storyItemBean.ifLike = !storyItemBean.ifLike
                    if (storyItemBean.ifLike) {
                        storyItemBean.likeNum += 1
                    } else {
                        storyItemBean.likeNum -= 1
                    }
                    adapter.notifyItemChanged(clickPosition)
                }
            }, { err ->
                ToastUtils.show(err.errorMsg)
                Logger.log(TAG, "dolike failed, errorCode: ${err.errCode}, errorMsg: ${err.errorMsg}")
            })
    }

    /**
     * In the collected list a successful toggle can only mean un-collecting, so the story is
     * removed. In the school list the flag and count are toggled, like onLikeResult does.
     */
    private val onCollectResult: (state.ResultState<String>) -> Unit = {
        parseState(
            this@CampusStoryActivity, it, {
                if (clickPosition != -1) {
                    if (isCollect) {
                        adapter.data.removeAt(clickPosition)
                        adapter.notifyItemRemoved(clickPosition)
                    } else {
                        val storyItemBean = adapter.data[clickPosition] as CampusStoryBean
                        storyItemBean.ifCollect = !storyItemBean.ifCollect
                        if (storyItemBean.ifCollect) {
                            storyItemBean.collectNum += 1
                        } else {
                            storyItemBean.collectNum -= 1
                        }
                        adapter.notifyItemChanged(clickPosition)
                    }
                }
            }, { err ->
                ToastUtils.show(err.errorMsg)
                Logger.log(TAG, "doCollect failed, errorCode: ${err.errCode}, errorMsg: ${err.errorMsg}")
            })
    }

    /**
     * Locates the story by the adapterPosition carried in CommentConfig, not by clickPosition. It
     * removes the first comment whose id matches, using the iterator so the list can shrink while
     * it is walked. commentNum is reset to 0 only when no comments remain, and the whole list is
     * redrawn.
     */
    private val onCommentDeleteResult: (state.ResultState<CommentConfig>) -> Unit = {
        parseState(
            this@CampusStoryActivity, it, {
                val storyItemBean = adapter.data[it.adapterPosition] as CampusStoryBean
                val commentIterator = storyItemBean.commentItem.iterator()
                while (commentIterator.hasNext()) {
                    val next = commentIterator.next()
                    if (next.id == it.commentId) {
                        commentIterator.remove()
                        if (storyItemBean.commentItem.size == 0) {
                            storyItemBean.commentNum = 0
                        }
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }, { err ->
                ToastUtils.show(err.errorMsg)
                Logger.log(TAG, "delComment failed, errorCode: ${err.errCode}, errorMsg: ${err.errorMsg}")
            })
    }

    /**
     * Sets the selection and the input bar visibility from the config. Only a success handler is
     * passed, so failures show nothing here.
     */
    private val onCommentConfigResult: (state.ResultState<CommentConfig>) -> Unit = {
        parseState(
            this@CampusStoryActivity, it, {
               clickPosition = it.adapterPosition
               setCommentVisibility(it.visibility)
            }
        )
    }

    /**
     * On login, reloads only the school list; a collected list is not reloaded here.
     */
    private val onLoginStateChanged: (Boolean) -> Unit = {
        if (it) {
            if (!isCollect) {
                viewModel.loadSchoolStories(childInfo?.schoolId, true)
            }
        }
    }

    /**
     * Offset from the list top that puts the tapped item just above the input bar. For example,
     * root 2000, item 300, keyboard 800, input 120 and top bar 100 give 2000-300-800-120-100 = 680
     * px.
     */
    private fun computeScrollOffset(): Int {
        return if (clickPosition == -1) {
            0
        } else rootHeight - itemHeight - keyboardHeight - inputLayoutHeight - mDataBind.topNameLayout.height
    }

    private fun initRefreshAndList() {
        // Refresh asks for the first page (true) and load-more for the next page (false) of the
        // active list.
        mDataBind.smartRefreshLayout.setRefreshLoadMoreListeners(onRefreshListener = {
            if (isCollect) {
                viewModel.loadStories(true)
            } else {
                viewModel.loadSchoolStories(childInfo?.schoolId, true)
            }
        }, onLoadMoreListener = {
            if (isCollect) {
                viewModel.loadStories(false)
            } else {
                viewModel.loadSchoolStories(childInfo?.schoolId, false)
            }
        })
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter)
            .addItemDecoration(DividerItemDecoration())
        (mDataBind.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
        adapter.setOnPreviewClickListener(object : CampusStoryAdapter.PreviewClickListener {
            override fun onPreview(
                view: View,
                position: Int,
                url: String,
                urlList: List<String>,
                adapterPosition: Int
            ) {
                // Only the image index and the full URL list are used; url and adapterPosition are
                // ignored.
                this@CampusStoryActivity.showImagePreview(position, urlList)
            }
        })
    }

    /**
     * clickPosition is stored before the fast-click check, so a suppressed click still moves the
     * selection. Like and collect send the inverse of the current flag; the local flag changes
     * only in the result callbacks.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val storyItemBean = adapter.data[position] as CampusStoryBean
        clickPosition = position
        when (view.id) {
            R.id.dolike -> {
                if (ClickUtils.isFastClick()) return
                viewModel.likeOrCancelNews(!storyItemBean.ifLike, storyItemBean.id)
            }
            R.id.collectBtn -> {
                if (ClickUtils.isFastClick()) return
                viewModel.collectOrCancelNews(!storyItemBean.ifCollect, storyItemBean.id)
            }
            R.id.commentBtn -> {
                if (ClickUtils.isFastClick()) return

                setCommentVisibility(View.VISIBLE)
            }
        }
    }

    private fun updateItemHeight() {
        if (clickPosition == -1) {
            return
        }

        val layoutManager = mDataBind.recyclerView.layoutManager as LinearLayoutManager
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        // getChildAt takes an index among the attached children, so the adapter position is offset
        // by the first visible position. It returns null when the item is off screen, which leaves
        // the old itemHeight in place.
        val view = layoutManager.getChildAt(clickPosition - firstItemPosition)
        if (null != view) {
            itemHeight = view.height
        }
    }
    private fun addKeyboardListener() {
        // Runs on every layout pass of the root layout and compares the visible window frame with
        // the full screen to get the keyboard height.
        mDataBind.rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            mDataBind.rootLayout.getWindowVisibleDisplayFrame(r)
            val statusBarHeight: Int = DensityUtils.getStatusBarHeight(this@CampusStoryActivity)
            val screenHeight: Int = mDataBind.rootLayout.rootView.height
            // Pins the top to the status bar height, so the keyboard is measured against the area
            // below the status bar. For example, screen 2400, bottom 1500 and top 80 give 2400 -
            // 1420 = 980.
            r.top = if (r.top != statusBarHeight) {
                statusBarHeight
            } else {
                r.top
            }
            val keyHeight = screenHeight - (r.bottom - r.top);
            Logger.log(
                TAG,
                "screenH＝ $screenHeight &keyboardH = $keyHeight &r.bottom=${r.bottom} &top=${r.top} &statusBarH=$statusBarHeight"
            )

            if (keyHeight == keyboardHeight) {
                return@addOnGlobalLayoutListener
            }

            keyboardHeight = keyHeight
            rootHeight = screenHeight
            inputLayoutHeight = mDataBind.editViewLayout.commentLayout.height

            // A difference under 200 px counts as the keyboard being closed, so the comment bar is
            // hidden with it.
            if (keyHeight < 200) {
                setCommentVisibility(View.GONE)
                return@addOnGlobalLayoutListener
            }

            if (null != mDataBind.recyclerView.layoutManager && clickPosition != -1) {
                val layoutManager = mDataBind.recyclerView.layoutManager as LinearLayoutManager
                // Scrolls the tapped story so it sits just above the input bar and keyboard.
                layoutManager.scrollToPositionWithOffset(clickPosition, computeScrollOffset())
            }
        }
    }

    /**
     * 设置评论输入框的显隐藏
     */
    private fun setCommentVisibility(visibility: Int) {
        // The visibility is set before updateItemHeight, so the item height is measured with the
        // bar in its new state.
        mDataBind.editViewLayout.commentLayout.visibility = visibility
        updateItemHeight()

        when (visibility) {
            View.VISIBLE -> {
                // Focus is requested first, so the shown keyboard types into the comment field.
                mDataBind.editViewLayout.circleEt.requestFocus()
                showSoftKeyboard(mDataBind.editViewLayout.circleEt.context, mDataBind.editViewLayout.circleEt)
            }

            View.GONE -> {
                hideSoftKeyboard(mDataBind.editViewLayout.circleEt.context, mDataBind.editViewLayout.circleEt)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_campus_story
    /**
     * Only sendBtn is registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v) {
            mDataBind.editViewLayout.sendBtn -> {
                if (ClickUtils.isFastClick()) return
                // A comment needs a target story; without a selection the tap does nothing.
                if (clickPosition == -1) {
                    return
                }
                if (mDataBind.editViewLayout.circleEt.getEditTextTrimmed().isEmpty()) {
                    ToastUtils.show("评论内容不能为空")
                    return
                }
                // Sends the trimmed text. The field is cleared and the bar hidden right away,
                // before the server answers.
                commentText = mDataBind.editViewLayout.circleEt.getEditTextTrimmed()
                viewModel.submitComment(
                    (adapter.data[clickPosition] as CampusStoryBean).id, commentText
                )
                mDataBind.editViewLayout.circleEt.setText("")
                setCommentVisibility(View.GONE)
            }
        }
    }
    override fun initListener() {

        viewModel.storyListLiveData.observe(this, onListStateChanged)
        viewModel.messageLiveData.observe(this, onDeleteStoryResult)
        viewModel.commentItemLiveData.observe(this, onCommentResult)
        viewModel.likeLiveData.observe(this, onLikeResult)
        viewModel.collectLiveData.observe(this, onCollectResult)

        // commentConfigLiveData carries comment deletions; commentConfigUpdateLiveData carries
        // requests to show or hide the input.
        viewModel.commentConfigLiveData.observe(this, onCommentDeleteResult)
        viewModel.commentConfigUpdateLiveData.observe(this, onCommentConfigResult)

        AppProviders.getEventViewModel().loginState.observeInActivity(this, onLoginStateChanged)
        AppProviders.getAppViewModel().logoutState.observeInActivity(this, onLogoutStateChanged)
    }
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, Color.parseColor("#D9D9D9"))
        // The LoadSir page must exist before initRefreshAndList and autoRefresh, because the list
        // handler passes it to handleListDataState.
        loadSir = mDataBind.smartRefreshLayout.setupLoadSir { }
        mDataBind.setViewModel(mViewModel)
        mDataBind.setListener(ViewActions())
        // Sets the StoryViewModel's pageIndex field to GONE.
        mViewModel.pageIndex.set(View.GONE)

        mDataBind.editViewLayout.sendBtn.setOnClickListener(this@CampusStoryActivity)
        initRefreshAndList()
        addKeyboardListener()
        // Starts the first load through the refresh listener.
        mDataBind.smartRefreshLayout.autoRefresh()
    }

    companion object {
        private const val TAG = "CampusStoryActivity"
    }
}
