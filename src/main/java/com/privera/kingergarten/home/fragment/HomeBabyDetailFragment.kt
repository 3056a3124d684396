/*
 * Shows one baby's detail screen: a collapsing header with the baby's info and a row of navigation
 * tabs, and below it a list of that baby's circle posts that can play videos, take expressions and
 * comments, and open editors. Setting babyId and then calling lazyLoadData fetches the baby info;
 * its success handler binds the header and tabs, publishes the bean to appViewModel and then loads
 * the circle list into circleAdapter. Every successful expression, comment, comment-config or
 * publish call reloads the whole list, while EventBus and circleEvent messages patch or remove the
 * item at selectedPosition in place. selectedPosition, shared by the click, keyboard, send and
 * event handlers, must name the item the user last tapped. One VideoView is moved into whichever
 * list item plays, tracked by playingPosition and resumePosition.
 */
package com.privera.kingergarten.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.appContext
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.base.eventViewModel
import com.privera.kingergarten.common.base.ext.hideSoftInput
import com.privera.kingergarten.common.base.ext.init
import com.privera.kingergarten.common.base.ext.loadServiceInit
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.base.ext.showLoading
import com.privera.kingergarten.common.base.ext.showSoftInput
import com.privera.kingergarten.common.base.ext.selectMediaWithCamera
import com.luck.picture.lib.config.PictureMimeType
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.utils.AnimationHelper
import com.privera.kingergarten.common.utils.SoftKeyBoardWatcher
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.CircleAdapter
import com.privera.kingergarten.home.adapter.viewholder.VideoViewHolder
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CircleUpdateInfoBean
import com.privera.kingergarten.home.databinding.HomeFragmentBabyDetailLayoutBinding
import com.privera.kingergarten.home.model.BodyInfoEvent
import com.privera.kingergarten.home.model.DelBodyInfoEvent
import com.privera.kingergarten.home.model.SwitchBabyEvent
import com.privera.kingergarten.home.utils.VideoPlayerHelper
import com.privera.kingergarten.home.viewmodel.request.RequestBabyDetailViewModel
import com.privera.kingergarten.home.viewmodel.request.RequestCircleViewModel
import com.privera.kingergarten.home.viewmodel.state.BabyInfoViewModel
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.privera.kingergarten.home.widget.HomeCircleShareDialog
import com.privera.kingergarten.home.widget.PopupFriendCircle
import com.privera.kingergarten.home.widget.floatmenu.FloatMenuListener
import com.privera.kingergarten.home.widget.floatmenu.FloatMenuPopup
import com.privera.kingergarten.home.widget.ninegridview.NineGridView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import imageloader.loadImage
import media.PlayerManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.playback.FriendCircleListener
import app.view.ext.getEditTextContent
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videoplayer.ijk.IjkPlayer
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import kotlin.math.abs

/**
 * 宝宝详情页
 */
class HomeBabyDetailFragment : BaseFragment<BabyInfoViewModel, HomeFragmentBabyDetailLayoutBinding>() {

    /**
     * Status wrapper around playerFrame; its retry callback shows the loading state and calls
     * lazyLoadData. It is lateinit and assigned in initView, so it must not be touched before
     * initView runs.
     */
    private lateinit var loadService: LoadService<*>

    //更多按钮弹框（加号）
    private var floatMenu: FloatMenuPopup? = null

    //设置头像的dialog
    private var optionsDialog: BabyInfoDialog? = null

    /**
     * 空布局
     */
    private var emptyView: View? = null

    /**
     * 键盘高度
     */
    private var keyboardHeight = 0

    /**
     * 选中的item的高度
     */
    private var selectedItemHeight = 0
    /**
     * Half of the refresh header's drag offset, written in onHeaderMoving and used to shift
     * playerLineImage while the user pulls to refresh.
     */
    private var scrollOffset = 0

    /**
     * Subtracted from scrollOffset when placing playerLineImage. It is never reassigned in this
     * class, so it stays 0 and the image moves by scrollOffset alone.
     */
    private var collapseHeight = 0
    /**
     * Set to true on the 设置封面 path and to false on the 设置头像 path. Both paths reopen the same
     * 拍照/本地相册 dialog, so this flag is the only thing here that tells the two flows apart. It is
     * internal, so code holding this fragment can read it.
     */
    internal var isCoverMode = false

    /**
     * Kept so bindBabyInfo can notify the tab adapter after it rewrites tabTitles. It is null
     * until initTabNavigator runs, which is why it is reached through ?. there.
     */
    private var commonNavigator: CommonNavigator? = null
    /**
     * Last bound bean, assigned only in bindBabyInfo. Every navigation handler that needs it does
     * nothing while it is null.
     */
    internal var babyInfo: BabyInfoBean? = null

    /**
     * Popup from the most recent praise-button tap; each tap replaces it with a new popup.
     */
    private var popupCircle: PopupFriendCircle? = null
    /**
     * Captured in initRecyclerView so that playVideoAt can find the laid-out view for an adapter
     * position.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * The single player shared by all list items. It is built in initVideoPlayer and moved into
     * the container of whichever item is playing.
     */
    private var videoView: VideoView? = null
    private var videoController: StandardVideoController? = null
    /**
     * -1 means no baby, and every fetch and list load here is skipped while it is -1. changeBabyId
     * only stores the value, so a load has to be triggered separately.
     */
    var babyId = -1
    /**
     * Read once, on first access. Later changes to appViewModel.userInfo are not seen here, while
     * handleActionEvent and refreshBodyInfo read appViewModel.userInfo.value directly. A missing
     * user or id is sent to the view models as -1.
     */
    private val userInfo: UserInfo? by lazy { appViewModel.userInfo.value }

    /**
     * Inflates the empty-list view once and reuses it on later calls. It passes attachToRoot
     * false, so the adapter decides where the view is attached.
     */
    private fun createEmptyView(): View {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(
                requireContext()
            ).inflate(
                R.layout.home_fragment_circle_empty_layout,
                mDataBind.recyclerView,
                false
            )
        }

        // The click listener is set again on every call. A tap opens the same media picker call
        // used by onPictureClick and choosePicture, with OpenReleaseCircleHandler receiving the
        // result.
        emptyView!!.setOnClickListener {
            // 点击空布局事件处理,跳转到相册界面
            val activity = requireActivity()
            selectPictures(
                activity,
                2,
                9,
                type = PictureMimeType.ofAll(),
                isCamera = true,
                isCrop = false,
                isCompress = true,
                onResult = OpenReleaseCircleHandler
            )
        }

        return emptyView!!
    }


    /**
     * Scoped to this fragment through viewModels(). It is internal so that code holding the
     * fragment can reach it.
     */
    internal val babyDetailViewModel: RequestBabyDetailViewModel by viewModels()

    /**
     * Scoped to this fragment and also handed to CircleAdapter, so item actions and this fragment
     * share one request model.
     */
    private val circleViewModel: RequestCircleViewModel by viewModels()

    /**
     * Five tab slots. Slot 0 never changes, and bindBabyInfo rewrites slots 1 to 4 by baby state.
     * An empty title is not counted as a tab, so an empty slot may only appear last, or
     * getTitleView would index the wrong titles. For example, with state 1 and 3 users the list
     * becomes 云相册, 大事记, 3位亲, 宝宝信息 and an empty slot, giving 4 tabs.
     */
    private var tabTitles = mutableListOf("云相册", "成长记录", "疫苗接种", "大事记", "1位亲")

    /**
     * Adapter index of the item last tapped, or -1 when there is none. The send button, keyboard
     * scrolling, deletion and the EventBus patches all target this index. Any code that removes
     * that item has to reset it to -1.
     */
    private var selectedPosition = -1

    /**
     * Reply target passed to addComment by the send button. Nothing in this class changes it from
     * "0".
     */
    private var replyToId = "0"

    /**
     * Enables the send button and gives it the highlight colour while the input holds text. It
     * disables the button and uses the shadow colour when the input is empty.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Only an empty input reaches the else branch. For example, typing "a" enables the
            // button, and deleting that character disables it again.
            if (charSequence?.length != 0) {
                mDataBind.sendText.isEnabled = true
                mDataBind.sendText.isClickable = true
                mDataBind.sendText.setSolidColor(
                    mDataBind.sendText.resources
                        .getColor(R.color.common_color_ffcd2f)
                )
            } else {
                mDataBind.sendText.isEnabled = false
                mDataBind.sendText.isClickable = false
                mDataBind.sendText.setSolidColor(
                    mDataBind.sendText.resources
                        .getColor(R.color.common_default_shadow_color)
                )
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    /**
     * Built on first use with circleViewModel and the current user's id. Because userInfo is lazy
     * too, the adapter keeps whichever user was present at that moment.
     */
    private val circleAdapter: CircleAdapter by lazy { CircleAdapter(circleViewModel, userInfo?.id) }

    /**
     * Wires the fragment's data flow. Baby info leads to binding and a circle load, circle
     * mutations lead to list reloads, and app-wide events lead to their handlers.
     */
    override fun createObserver() {
        // ================= 基础数据 =================
        babyDetailViewModel.babyInfoLiveData.observe(this) { resultState ->
            mDataBind.smartRefreshLayout.finishRefresh()
            // On success, the baby is bound first so that babyInfo is set for later handlers, then
            // shared through appViewModel, then its circle list is requested. On failure the
            // refresh is still finished, but the header and list are left unchanged.
            parseState(resultState, { babyInfo ->
                bindBabyInfo(babyInfo)
                // The shown baby is the app's current one, which the record screens read.
                appViewModel.babyInfo.value = babyInfo
                // The list is loaded with the babyId field, not with the bean's id.
                circleViewModel.loadCircleList(babyId, userInfo?.id ?: -1)
            }, { })
        }

        // ================= 朋友圈数据 =================
        circleViewModel.apply {
            // A successful expression, comment, comment-config or publish call does not patch the
            // list; it reloads the whole list for babyId.
            expressionLiveData.observe(this@HomeBabyDetailFragment) { resultState ->
                parseState(resultState, { circleViewModel.loadCircleList(babyId, userInfo?.id ?: -1) }, { })
            }
            commentLiveData.observe(this@HomeBabyDetailFragment) { resultState ->
                parseState(resultState, { circleViewModel.loadCircleList(babyId, userInfo?.id ?: -1) }, { })
            }
            commentConfigLiveData.observe(this@HomeBabyDetailFragment) { resultState ->
                parseState(resultState, { circleViewModel.loadCircleList(babyId, userInfo?.id ?: -1) }, { })
            }
            publishLiveData.observe(this@HomeBabyDetailFragment) { resultState ->
                parseState(resultState, { circleViewModel.loadCircleList(babyId, userInfo?.id ?: -1) }, { })
            }
            // The adapter's data is replaced wholesale, so any positions held from the old list
            // may now point to different items.
            circleListLiveData.observe(this@HomeBabyDetailFragment) { resultState ->
                parseState(resultState, { circleAdapter.setList(it) })
            }
            expressionLiveData.observe(this@HomeBabyDetailFragment) { resultState ->
                parseState(resultState, { circleViewModel.loadCircleList(babyId, userInfo?.id ?: -1) })
            }
        }

        // ================= 全局事件 =================
        appViewModel.apply {
            // Rebinds the header and tabs from the app-wide baby info; null values are dropped in
            // handleBabyInfoEvent.
            babyInfo.observeInFragment(this@HomeBabyDetailFragment) { babyInfo ->
                handleBabyInfoEvent(babyInfo)
            }

            // A true value is forwarded as the "login" message on mainEvent.
            needLogin.observeInFragment(this@HomeBabyDetailFragment) { isLogin ->
                handleLoginEvent(isLogin)
            }
        }

        // Circle actions arrive as plain strings, and handleActionEvent reacts to "release" and
        // "del".
        eventViewModel.circleEvent.observeInFragment(this) { action ->
            handleActionEvent(action)
        }
    }

    /**
     * Show and hide transactions call this method instead of onResume. Becoming visible again
     * therefore triggers a fresh fetch when a baby is set.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged ----- $hidden")

        if (!hidden && babyId != -1) {
            babyDetailViewModel.fetchBabyInfo(babyId)
        }
    }

    /**
     * Stops the shared PlayerManager, then releases the list player. When the player goes idle,
     * the state listener from initVideoPlayer copies playingPosition into resumePosition, so
     * onResume can restart that same item.
     */
    override fun onPause() {
        super.onPause()
        PlayerManager.instance.stop()
        releaseVideoPlayer()
    }

    /**
     * Restarts the video that was playing before the pause, if one was recorded.
     */
    override fun onResume() {
        super.onResume()
        if (resumePosition != -1) {
            playVideoAt(resumePosition)
        }
    }

    // 恢复播放的位置
    private var resumePosition = -1

    // 当前播放的位置
    private var playingPosition = -1

    /**
     * Order matters here. The video player must exist before the list can call playVideoAt, and
     * the tab navigator must exist before bindBabyInfo notifies it. NineGridView.setImageLoader
     * installs the image loader on the NineGridView class rather than on a single view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadService =
            loadServiceInit(mDataBind.playerFrame) {
                loadService.showLoading()
                lazyLoadData()
            }

        // Exposes ClickHandler and the state view model to the data-binding layout.
        mDataBind.detailHandler = ClickHandler()
        mDataBind.viewModel = mViewModel
        NineGridView.setImageLoader(NineGridImageLoader())

        initStatusBar()
        initVideoPlayer()
        initTabNavigator()
        initRecyclerView()
        initKeyboardListener()
        initRefreshAndAppBar()

        // Keeps the send button's enabled state in step with the input text.
        mDataBind.inputEditText.addTextChangedListener(textWatcher)
        // Sends the input text as a comment on the selected post, and only when a post is
        // selected. The baby is taken from babyInfo?.id here, whereas expressions use babyId.
        mDataBind.sendText.setOnClickListener {
            if (selectedPosition != -1) {
                // Assumes every adapter item is a CircleInfoBean.
                val circleData = circleAdapter.data[selectedPosition] as CircleInfoBean
                circleViewModel.addComment(
                    babyInfo?.id ?: -1,
                    circleData.id,
                    0,
                    userInfo?.id ?: -1, mDataBind.inputEditText.getEditTextContent(),
                    replyToId,
                    1
                )
            }
        }
    }

    /**
     * Layout inflated by the base fragment for this screen.
     */
    override fun layoutId(): Int = R.layout.home_fragment_baby_detail_layout


    /**
     * Shared entry point for the first load, pull-to-refresh, the loadService retry and
     * switchBaby. It does nothing until a baby id has been set.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        Logger.d(TAG, "babyId: $babyId")
        if (babyId != -1) {
            babyDetailViewModel.fetchBabyInfo(babyId)
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * Gives callers access to the circle list.
     */
    fun getRecyclerView(): RecyclerView = mDataBind.recyclerView

    /**
     * Only stores the id. The new baby is fetched on the next lazyLoadData call, or when the
     * fragment is shown again.
     */
    fun changeBabyId(babyId: Int) {
        this.babyId = babyId
    }

    // ================= 初始化方法 =================
    private fun initStatusBar() {
        // Pads the top bar and sets the coordinator's margin through StatusBarUtils.
        StatusBarUtils.setPaddingSmart(requireContext(), mDataBind.topBarLayout)
        StatusBarUtils.setMargin(requireContext(), mDataBind.coordinatorLayout)
    }

    /**
     * Links the pull-to-refresh gestures and the app bar collapse to the header visuals and the
     * title bar.
     */
    private fun initRefreshAndAppBar() {
        // 刷新监听
        mDataBind.smartRefreshLayout.setOnMultiPurposeListener(
            object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    lazyLoadData()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // There is no paging. Load-more is only closed, with a 2000 ms delay.
                    refreshLayout.finishLoadMore(2000)
                }

                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    // For example, a header offset of 120 px gives a scrollOffset of 60, and
                    // playerLineImage moves 60 px down, since collapseHeight is 0.
                    scrollOffset = offset / 2
                    mDataBind.playerLineImage.translationY =
                        (scrollOffset - collapseHeight).toFloat()
                }
            })

        // 顶部标题
        mDataBind.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // Primary colour with its alpha byte cleared. The mask 0x00ffffff keeps only the RGB
            // bits, so an alpha can be or'ed in later.
            private val a = ContextCompat.getColor(
                appContext,
                R.color.colorPrimary
            ) and 0x00ffffff

            override fun onOffsetChanged(
                appBarLayout: AppBarLayout,
                verticalOffset: Int
            ) {
                // 计算滚动百分比
                val offset = verticalOffset * 1f
                // verticalOffset runs from 0 down to -totalScrollRange. For example, -150 out of
                // 300 gives a percent of 0.5.
                val percent = abs(offset) / appBarLayout.totalScrollRange
                Logger.d(
                    TAG,
                    "appBarLayout： percent: $percent"
                )

                mDataBind.titleText.alpha = percent

                // The send image never drops below 0.7 alpha; above 0.7 it follows the scroll
                // percent.
                if (percent >= 0.7f) {
                    mDataBind.sendImage.alpha = percent
                } else {
                    mDataBind.sendImage.alpha = 0.7f
                }

                // 背景色渐变
                val alpha = (255 * percent).toInt() shl 24
                // For example, a percent of 0.5 gives an alpha of 127, shifted into the top byte
                // as 0x7F000000. Or'ed with the primary RGB, this gives a half-transparent primary
                // background.
                mDataBind.topBarLayout.setBackgroundColor(alpha or a)

                // 更新位置
                mDataBind.playerLineImage.translationY = offset
            }
        })

    }


    /**
     * Builds the tab strip from tabTitles. Clicks are routed by the title text rather than by
     * index, so routing follows the order bindBabyInfo sets.
     */
    private fun initTabNavigator() {
        // 创建自定义导航器
        commonNavigator = CommonNavigator(requireContext())
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            // 获取标签数量（过滤空标签）
            override fun getCount(): Int = tabTitles.count { it.isNotEmpty() }

            // 生成标签视图
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Selected and normal colours are both white, so a selected tab does not look
                // different.
                return ColorTransitionPagerTitleView(context).apply {
                    // 设置文本内容
                    if (tabTitles[index].isNotEmpty()) text = tabTitles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                    // 设置颜色
                    selectedColor = resources.getColor(R.color.chn_color_ffffff)
                    normalColor = resources.getColor(R.color.chn_color_ffffff)

                    // 设置点击事件
                    setOnClickListener {
                        when {
                            // Uses contains because this title carries a count prefix, such as
                            // "3位亲".
                            tabTitles[index].contains("位亲") -> {
                                babyInfo?.also {
                                    ARouter.getInstance()
                                        .build("/home/FriendsAndRelativesActivity")
                                        .withInt("baby_id", it.id).navigation()
                                }
                            }

                            // Opens the cloud album for babyId. It does not need the bean, so it
                            // works before babyInfo has loaded.
                            tabTitles[index] == "云相册" -> {
                                ARouter.getInstance()
                                    .build("/home/CloudAlbumActivity")
                                    .withInt("baby_id", babyId).navigation()
                            }

                            // Passes the baby's sex along with the id. The sex is null while
                            // babyInfo is not loaded.
                            tabTitles[index] == "成长记录" -> {
                                ARouter.getInstance().build("/home/BodyInfoActivity")
                                    .withInt("baby_id", babyId)
                                    .withString("baby_sex", babyInfo?.babySex).navigation()
                            }

                            // The vaccine screen needs the birth date, so nothing happens until
                            // babyInfo is loaded.
                            tabTitles[index] == "疫苗接种" -> {
                                babyInfo?.also {
                                    ARouter.getInstance()
                                        .build("/home/VaccinesActivity")
                                        .withInt("baby_id", babyId)
                                        .withString("baby_birthdate", it.birthDate).navigation()
                                }
                            }

                            // Opens the major-events screen with babyId.
                            tabTitles[index] == "大事记" -> {
                                ARouter.getInstance().build("/home/MajorEvilActivity")
                                    .withInt("baby_id", babyId).navigation()
                            }

                            // 体重记录不跳转
                            tabTitles[index] == "体重记录" -> {
                            }

                            // This title only exists when the baby's state is 1, and it navigates
                            // only once babyInfo is loaded.
                            tabTitles[index] == "宝宝信息" -> {
                                babyInfo?.also {
                                    ARouter.getInstance().build("/home/BabyInfoActivity")
                                        .withSerializable("baby_info", it)
                                        .navigation()
                                }
                            }
                        }
                    }
                }
            }

            // No indicator is drawn under the tabs.
            override fun getIndicator(context: Context?): IPagerIndicator? = null
        }

        // 配置自适应模式
        commonNavigator!!.isAdjustMode = true

        // Attaches the navigator to the indicator in the header binding.
        mDataBind.headerBinding.babyIndicator.navigator = commonNavigator
    }


    /**
     * Sets up the circle list with its layout manager, spacing, scroll-based autoplay, empty view
     * and click routing.
     */
    private fun initRecyclerView() {
        mDataBind.recyclerView
            .init(
                LinearLayoutManager(requireContext())
                    .also { layoutManager = it }, circleAdapter
            )
            .apply {
                // 设置 item 之间的间隔
                val decoration = object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The adapter position is compared with the item count to find the last
                        // row.
                        val position = parent.getChildAdapterPosition(view)
                        val count = parent.adapter!!.itemCount
                        // An empty adapter has no last row, so no offset is applied.
                        if (count == 0)
                            return
                        // Only the last item gets extra bottom space, 50 dp converted to pixels.
                        if (position == count - 1) {
                            outRect.bottom = DensityUtils.dp2px(50f)
                        }
                    }
                }
                addItemDecoration(decoration)
                Logger.d("滚动监听_设置监听器", "")

                /* 0. 定义检查可见性的方法 */
                fun checkVisible(view: RecyclerView?) {
                    // A null view means there is nothing to check.
                    if (view == null) return

                    val count = view.childCount
                    Logger.i(
                        TAG,
                        "滚动监听，有多少个子View --- $count"
                    )

                    // Children are scanned in layout order, and the first video item whose player
                    // container is fully on screen starts playing. For example, a container 400 px
                    // high with a visible rect from 0 to 400 plays, but one clipped to 0 to 250 is
                    // skipped. The loop stops after the first match.
                    if (count > 0) {
                        for (i in 0 until count) {
                            val childAt = view.getChildAt(i)
                            if (childAt != null) {
                                val tag = childAt.tag
                                if (tag is VideoViewHolder) {
                                    val rect = Rect()
                                    tag.playerContainer.getLocalVisibleRect(rect)
                                    val height = tag.playerContainer.height

                                    if (rect.top == 0 && rect.bottom == height) {
                                        // 当前item全部可见，执行视频播放
                                        playVideoAt(tag.mPosition)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                /* 1. 监听滚动状态变化 */
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Autoplay is checked only when scrolling settles, not on every scroll
                        // frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            checkVisible(recyclerView)
                        }
                    }
                })

                // 给RecyclerView实例设置空布局
                circleAdapter.setEmptyView(createEmptyView())

                // Child views such as the praise button and the player container are handled by
                // handleCircleChildClick.
                circleAdapter
                    .setOnItemChildClickListener { adapter, view, position ->
                        handleCircleChildClick(
                            adapter,
                            view,
                            position
                        )
                    }

                // selectedPosition is recorded before opening the detail screen. EventBus updates
                // from that screen, such as refreshCircleData or updateCircle, then patch this
                // same row.
                circleAdapter
                    .setOnItemClickListener { adapter, _, position ->
                        selectedPosition = position
                        val circleData = adapter.data.get(position) as CircleInfoBean
                        Logger.d(TAG, "circleData: $circleData")
                        ARouter.getInstance()
                            .build("/home/CircleDetailsActivity")
                            .withSerializable("circle_data", circleData)
                            .navigation()
                    }
            }
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlayer() {
        // Creates the one muted player and its controller. Item views are attached to it later in
        // playVideoAt.
        val view = VideoView(mActivity)
        view.apply {
            setOnStateChangeListener(object :
                BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(playState: Int) {
                    //监听VideoViewManager释放，重置状态
                    if (playState == BaseVideoView.STATE_IDLE) {
                        VideoPlayerHelper.removeViewFormParent(videoView)
                        resumePosition = playingPosition
                        playingPosition = -1
                    }
                }
            })
            setMute(true)
        }

        //创建控制器
        videoController = StandardVideoController(mActivity)
        val errorView =
            ErrorView(mActivity)
        // Error and completion overlays are added once, here. Per-item prepare views are added in
        // playVideoAt.
        videoController!!.addControlComponent(errorView)
        val completeView =
            CompleteView(mActivity)
        videoController!!.addControlComponent(completeView)
        view.setVideoController(videoController)
        videoView = view
    }


    /**
     * Handles taps on child views inside a circle item. The tapped row always becomes
     * selectedPosition first, so later comment, edit and event handling target it.
     */
    private fun handleCircleChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View, position: Int
    ) {
        val circleData =
            adapter.data.get(position) as CircleInfoBean
        this@HomeBabyDetailFragment.selectedPosition = position

        when (view.id) {
            // The popup's second argument is true when the current user's id, turned into a
            // string, equals the post's userId. A missing user becomes the text "null" and does
            // not match.
            R.id.circle_praise_iv -> {
                // 显示弹出界面
                val circle = PopupFriendCircle(
                    requireContext(),
                    userInfo?.id.toString() == circleData.userId
                )
                circle.setPopupGravity(8388627)
                circle.setOutSideDismiss(true)
                circle.setListener(object : FriendCircleListener {
                    override fun onCommentClick() {
                        // Opens the comment input bar 350 ms later rather than immediately. Its
                        // first argument, 0, is View.VISIBLE, the value showInputBar checks for.
                        mDataBind.inputEditText.postDelayed({ showInputBar(0) }, 350L)
                    }

                    // The four expression buttons send types 1 to 4 through sendCircleExpression.
                    override fun onExpressionOne() {
                        sendCircleExpression(circleData, 1)
                    }

                    override fun onExpressionTwo() {
                        sendCircleExpression(circleData, 2)
                    }

                    override fun onExpressionThree() {
                        sendCircleExpression(circleData, 3)
                    }

                    override fun onExpressionFour() {
                        sendCircleExpression(circleData, 4)
                    }

                    // Posts whose resourceType is "4" open the body-info editor with their
                    // bodyInfo. Every other post opens the circle editor with the whole bean.
                    override fun onEditClick() {
                        // 编辑
                        if (circleData.resourceType == "4") {
                            ARouter.getInstance()
                                .build("/home/UpdateBodyInfoActivity")
                                .withBoolean("is_update_body_info", true)
                                .withSerializable("body_info", circleData.bodyInfo)
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/home/UpdateCircleActivity")
                                .withSerializable("circle_data", circleData)
                                .navigation()
                        }
                    }

                    // Opens the share dialog with callbacks that do nothing.
                    override fun onShareClick() {
                        showShareDialog(
                            { },
                            { }
                        )
                    }
                })
                popupCircle = circle
                // Anchors the popup to the tapped view before it is shown there.
                circle.linkTo(view)
                popupCircle!!.showPopupWindow(view)
            }

            // Tapping a video container plays that row directly, without waiting for scroll-based
            // autoplay.
            R.id.player_container -> {
                playVideoAt(position)
            }
        }
    }

    /**
     * 释放VideoView
     */
    private fun releaseVideoPlayer() {
        // Releases the player, leaves full screen if it is active, and sets the orientation back
        // to unspecified when it is not portrait. playingPosition is cleared, but resumePosition
        // is left as it is.
        if (videoView != null) {
            videoView!!.release()
        }
        if (videoView != null && videoView!!.isFullScreen()) {
            videoView!!.stopFullScreen()
        }
        if (mActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }

    /**
     * Tracks the soft keyboard through SoftKeyBoardWatcher, so the comment bar hides with it and
     * the selected post scrolls into view.
     */
    private fun initKeyboardListener() {
        val watcher = SoftKeyBoardWatcher(requireActivity())
        watcher.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardWatcher.SoftKeyBoardChangeListener {
            override fun onKeyboardHidden(height: Int) {
                // Hiding the keyboard also hides the input bar, because any value other than
                // View.VISIBLE takes the hide branch of showInputBar.
                showInputBar(8)
            }

            // Once the keyboard opens, scrolls the selected item so its bottom stays clear of the
            // input bar.
            override fun onKeyboardShown(height: Int) {
                keyboardHeight = height

                // Scrolls only when a post is selected. The offset from calculateListHeight places
                // the post's top so that its bottom sits above the input bar.
                if (mDataBind.recyclerView.layoutManager != null && selectedPosition != -1) {
                    (mDataBind.recyclerView
                        .layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(
                            selectedPosition,
                            calculateListHeight()
                        )
                }
            }
        })
    }

    /**
     * 列表滚动到选中项时的偏移量
     */
    private fun calculateListHeight(): Int {
        // Offset from the top of the list, worked out as screen height minus item height, input
        // bar height and a 25 dp margin. For example, 2000 - 400 - 150 - 75 = 1375 px when
        // dp2px(25f) returns 75.
        if (selectedPosition == -1) return 0
        return DensityUtils.getScreenHeight(requireContext()) -
                selectedItemHeight -
                mDataBind.editBodyLayout.height - DensityUtils.dp2px(25f)
    }

    /**
     * Shows local resources with setImageResource and URLs through loadImage. It never supplies a
     * cached bitmap, since getCacheImage returns null.
     */
    class NineGridImageLoader :
        NineGridView.ImageLoader {

        override fun onDisplayResource(
            context: Context,
            imageView: ImageView,
            src: Int
        ) {
            imageView.setImageResource(src)
        }

        override fun onDisplayImage(
            context: Context,
            imageView: ImageView,
            url: String
        ) {
            imageView.loadImage(url) { }
        }

        override fun getCacheImage(url: String): Bitmap? {
            return null
        }
    }

    /**
     * 设置Item头像的dialog监听事件
     */
    private fun showAvatarDialog(
        title: String,
        oneStr: String,
        twoStr: String,
        threeStr: String
    ) {
        // Creates the dialog once. Each call then resets its texts and listeners, so the same
        // dialog serves both the 操作 menu and the 拍照/本地相册 menu.
        if (optionsDialog == null) {
            optionsDialog = BabyInfoDialog(requireContext())
        }
        // The dialog's three slots are routed to three handlers, and each handler reacts only to
        // its own strings. So 取消 and any other text match no branch and do nothing.
        optionsDialog!!.run {
            setData(title, oneStr, twoStr, threeStr)
            setClickListeners(
                { onBabyInfoOption(it) },
                { onAvatarOption(it) },
                { onCoverOption(it) }
            )
        }
        optionsDialog!!.show()
    }

    // =================== 选项处理 ===================
    private fun onBabyInfoOption(option: String) {
        // Handles the first slot: 宝宝信息 in the 操作 menu, or 拍照 in the photo menu. A photo result
        // goes to a CircleMediaPicked bound to this fragment.
        when (option) {
            "宝宝信息" -> starBabyInfoActivity()
            "拍照" -> selectMediaWithCamera(requireActivity(), onResult = CircleMediaPicked(this))
        }
    }


    /**
     * Handles the second slot. 设置头像 clears cover mode and reopens the menu as the photo menu, and
     * 本地相册 opens the picture picker.
     */
    private fun onAvatarOption(option: String) {
        when (option) {
            "设置头像" -> {
                isCoverMode = false
                showAvatarDialog("设置头像", "拍照", "本地相册", "取消")
            }

            "本地相册" -> selectPictures(requireActivity(), onResult = CircleMediaPicked(this))
        }
    }

    /**
     * Handles the third slot. 设置封面 turns on cover mode before reopening the photo menu, and 宝宝云相册
     * does nothing.
     */
    private fun onCoverOption(option: String) {
        when (option) {
            "设置封面" -> {
                isCoverMode = true
                showAvatarDialog("设置封面", "拍照", "本地相册", "取消")
            }

            "宝宝云相册" -> return
        }
    }

    /**
     * Opens the baby-info screen with the loaded bean. It does nothing before babyInfo is bound.
     */
    private fun starBabyInfoActivity() {
        babyInfo?.also {
            ARouter.getInstance()
                .build("/home/BabyInfoActivity")
                .withSerializable("baby_info", it)
                .navigation()
        }
    }

    /**
     * Builds the floating menu and its listener only on first use, then reuses them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatMenu() {
        if (floatMenu == null) {
            floatMenu = FloatMenuPopup(requireActivity())
            floatMenu!!.initViews(requireView())
            floatMenu!!.setOnMenuClickListener(object :
                FloatMenuListener {
                override fun onVideoClick() {
                    // Captures media with the camera, without cropping, and passes it to the
                    // release flow.
                    selectMediaWithCamera(
                        requireActivity(),
                        isCrop = false,
                        onResult = OpenReleaseCircleHandler
                    )
                }

                override fun onRecordClick() {
                    ARouter.getInstance()
                        .build("/home/RecordActivity")
                        .navigation()
                }

                override fun onReleaseClick() {
                    ARouter.getInstance()
                        .build("/home/ReleaseCircleActivity")
                        .navigation()
                }

                override fun onBodyInfoClick() {
                    ARouter.getInstance()
                        .build("/home/UpdateBodyInfoActivity")
                        .withBoolean("is_update_body_info", false)
                        .navigation()
                }

                override fun onPictureClick() {
                    // 选择照片
                    val activity = requireActivity()
                    selectPictures(
                        activity,
                        2,
                        9,
                        type = PictureMimeType.ofAll(),
                        isCamera = true,
                        isCrop = false,
                        isCompress = true,
                        onResult = OpenReleaseCircleHandler
                    )
                }

                // Opens the label screen through the host activity with request code 1002, so the
                // result goes to that activity rather than to this fragment.
                override fun onLabelClick() {
                    ARouter.getInstance()
                        .build("/home/BigLabelActivity")
                        .withBoolean("label_is_first", true)
                        .withString("where_from", "circleFragment")
                        .navigation(
                            requireActivity(),
                            1002
                        )
                }

                // Cancelling needs no action here.
                override fun onCancelClick() {}
            })
        }
        // Replaced on every show. A touch event whose action equals 1 dismisses the menu with the
        // reveal animation, and returning false lets the touch continue to the popup.
        floatMenu!!.setTouchInterceptor { _: View?, event: MotionEvent? ->
            if (event != null && event.action == 1) floatMenu!!.dismissWithReveal()
            false
        }
        floatMenu!!.show(requireView())
    }


    /**
     * 显示分享对话框
     */
    private fun showShareDialog(
        shareSpeakListener: (() -> Unit)? = null,
        shareCircleListener: (() -> Unit)? = null
    ) {
        // Shown as a dialog fragment through parentFragmentManager under the tag "show_share".
        HomeCircleShareDialog(
            shareSpeakListener,
            shareCircleListener
        ).show(
            parentFragmentManager,
            "show_share"
        )
    }

    /**
     * 显示朋友圈当前说说的评论输入框
     */
    private fun showInputBar(visibility: Int) {
        // The selected item's height is measured before the keyboard opens, so that
        // onKeyboardShown can use it in calculateListHeight.
        mDataBind.editBodyLayout.visibility = visibility
        calculateInputBarHeight()

        // Only View.VISIBLE focuses the field and raises the keyboard; any other value hides the
        // keyboard.
        if (visibility == View.VISIBLE) {
            mDataBind.inputEditText
                .requestFocus()
            //弹出软键盘
            mDataBind.inputEditText.context
                .showSoftInput(mDataBind.inputEditText)
        } else {
            mDataBind.inputEditText.context
                .hideSoftInput(mDataBind.inputEditText)
        }
    }

    /**
     * 计算选中项的高度
     */
    private fun calculateInputBarHeight() {
        // Records the selected row's height, not the input bar's. It needs a selection.
        if (selectedPosition == -1) return
        val layoutManager =
            mDataBind.recyclerView.layoutManager as LinearLayoutManager
        // 获取第一个可见项的位置
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // The child index is found relative to the first visible row. For example, selected row 5
        // with first visible row 3 gives child 2. A row that is off screen gives null, and the
        // previous height is kept.
        val itemView =
            layoutManager.getChildAt(selectedPosition - firstVisibleItemPosition)
        if (itemView != null) {
            selectedItemHeight = itemView.height
            Logger.d(
                TAG,
                "selectCircleItemH: $selectedItemHeight"
            )
        }
    }

    /**
     * 绑定宝宝信息
     */
    private fun bindBabyInfo(babyInfo: BabyInfoBean) {
        // Stores the bean, fills the header fields, and sets the tab titles for the baby's state.
        this.babyInfo = babyInfo
        val model = mViewModel
        // Falls back to a fixed default image URL when the baby has no background image.
        model.backgroundImg.set(
            babyInfo.backgroundImg
                ?: "http://files.example/kg.resource.MTVlYWMxMzktOThlMi00YmU0LWI1MTAtMDI1MWEyNDA4Njkx.jpeg"
        )
        model.headImg.set(babyInfo.headImg ?: "")
        // The pet name is shown when it is set, and the real name otherwise.
        model.babyName.set(if (babyInfo.petName.isEmpty()) babyInfo.name else babyInfo.petName)
        model.babyAge.set(babyInfo.age ?: "")
        // Baby state 1 uses a shorter tab set that ends with 宝宝信息 and an empty fifth slot. For
        // example, 3 users gives 云相册, 大事记, 3位亲, 宝宝信息.
        if (babyInfo.state == 1) {
            tabTitles[1] = "大事记"
            // The relatives count comes from userArr and falls back to 1 when userArr is null.
            tabTitles[2] = "${babyInfo.userArr?.size ?: 1}位亲"
            tabTitles[3] = "宝宝信息"
            tabTitles[4] = ""
            // The navigator has to be notified, or the changed titles would not be redrawn.
            commonNavigator?.adapter?.notifyDataSetChanged()
            return
        }
        Logger.d(TAG, "babyInfo.state: ${babyInfo.state}")
        // Any other state shows growth records, vaccines, events and relatives, which fills all
        // five slots.
        tabTitles[1] = "成长记录"
        tabTitles[2] = "疫苗接种"
        tabTitles[3] = "大事记"
        tabTitles[4] = "${babyInfo.userArr?.size ?: 1}位亲"
        commonNavigator?.adapter?.notifyDataSetChanged()
    }

    /**
     * 处理宝宝信息事件
     */
    private fun handleBabyInfoEvent(babyInfo: BabyInfoBean?) {
        // Binds only non-null beans.
        babyInfo?.let(::bindBabyInfo)
    }

    /**
     * 处理登录状态事件
     */
    private fun handleLoginEvent(isLogin: Boolean) {
        // Only a true value is forwarded as "login"; false is ignored.
        if (isLogin) {
            eventViewModel.mainEvent.value = "login"
        }
    }

    /**
     * 处理动作事件
     */
    private fun handleActionEvent(action: String) {
        // Empty actions are ignored before matching.
        if (action.isEmpty()) return
        when (action) {
            "release" -> {
                // 发布成功
                if (babyId != -1) {
                    // After a successful publish, the list is reloaded using the user id from
                    // appViewModel at this moment.
                    circleViewModel.loadCircleList(babyId, appViewModel.userInfo.value?.id ?: -1)
                }
            }

            "del" -> {
                // Removes the selected post locally, without reloading from the server. Both
                // positions are reset so that later handlers and onResume do not act on a shifted
                // index.
                if (selectedPosition != -1) {
                    Logger.d(TAG, "del Position")

                    circleAdapter.data.removeAt(selectedPosition)
                    circleAdapter.notifyDataSetChanged()
                    selectedPosition = -1
                    resumePosition = -1
                }
            }
        }
    }

    /**
     * 发送表情
     */
    private fun sendCircleExpression(circleData: CircleInfoBean, expressionType: Int) {
        // A post with states 1 gets addExpression. Any other value sends the expression type
        // through addComment with empty text and the reply target "0".
        when (circleData.states) {
            1 -> {
                circleViewModel.addExpression(
                    babyId,
                    circleData.id,
                    userInfo?.id ?: -1,
                    expressionType
                )
            }

            else -> {
                circleViewModel.addComment(
                    babyId,
                    circleData.id,
                    expressionType,
                    userInfo?.id ?: -1,
                    "",
                    "0",
                    0
                )
            }
        }
    }

    /**
     * 播放指定位置的视频
     */
    private fun playVideoAt(position: Int) {
        // Tapping the row that is already playing changes nothing. Otherwise the current video is
        // released first, so only one row plays at a time.
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releaseVideoPlayer()
        }
        val circleData = circleAdapter.data[position] as CircleInfoBean
        // The URL is set before the row view is looked up. If the row is not laid out, the method
        // returns with the URL set but nothing playing.
        videoView?.setUrl(circleData.resourcePath)
        val itemView = layoutManager?.findViewByPosition(position) ?: return
        val tag = itemView.tag
        // Only rows with a VideoViewHolder tag play. Any other row leaves playingPosition at -1.
        if (tag is VideoViewHolder) {
            Logger.i(TAG, "视频播放")
            // The row's prepare view becomes a controller component, and true marks it as detached
            // from the controller's own layout.
            videoController?.addControlComponent(tag.prepareView, true)
            VideoPlayerHelper.removeViewFormParent(videoView)
            // Inserted at index 0 so that the row's other container children stay drawn on top of
            // the player.
            tag.playerContainer.addView(videoView, 0)
            // Registered with VideoViewManager under the "list" tag, and only then started.
            // playingPosition is recorded last.
            VideoViewManager.instance().add(videoView, "list")
            videoView?.start()
            playingPosition = position
        }
    }

    // ================= EventBus =================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delBodyInfo(event: DelBodyInfoEvent?) {
        // Same local removal as the "del" action, with the same resets of selectedPosition and
        // resumePosition.
        if (selectedPosition != -1) {
            circleAdapter.data.removeAt(selectedPosition)
            circleAdapter.notifyDataSetChanged()
            selectedPosition = -1
            resumePosition = -1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBodyInfo(event: BodyInfoEvent?) {
        // An update event patches the selected row's bodyInfo and redraws only that row. An event
        // that is not an update, or an update with no selection, reloads the whole list.
        if (event != null) {
            if (event.isUpdate && selectedPosition != -1) {
                (circleAdapter.data[selectedPosition] as CircleInfoBean).bodyInfo = event.bodyInfo
                circleAdapter.notifyItemChanged(selectedPosition)
            } else {
                circleViewModel.loadCircleList(babyId, appViewModel.userInfo.value?.id ?: -1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCircleData(event: CircleInfoBean?) {
        // Replaces the selected row with the edited bean, then redraws only that row.
        if (event != null && selectedPosition != -1) {
            circleAdapter.data[selectedPosition] = event
            circleAdapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Reloads for whatever babyId holds at the moment the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchBaby(event: SwitchBabyEvent?) {
        lazyLoadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCircle(data: CircleUpdateInfoBean?) {
        // Copies only the editable fields onto the selected bean. Ids, expressions and comments
        // already on the bean are kept.
        if (data != null && selectedPosition != -1) {
            val circleData = circleAdapter.data[selectedPosition] as CircleInfoBean
            circleData.recordTime = data.recordTime
            circleData.info = data.info
            circleData.label = data.label
            circleData.resourcePath = data.resourcePath
            circleData.resourceType = data.resourceType
            circleData.time = data.time
            circleData.showUser = data.showUser
            circleAdapter.notifyItemChanged(selectedPosition)
        }
    }

    // ================= 点击事件处理 =================
    inner class ClickHandler {
        /**
         * Fast clicks are ignored. Playback is stopped and released before "back" is posted, and
         * postValue delivers the message asynchronously.
         */
        fun back() {
            if (ClickUtils.isFastClick()) return
            PlayerManager.instance.stop()

            releaseVideoPlayer()
            eventViewModel.mainEvent
                .postValue("back")
        }

        fun doNothing() {

        }

        /**
         * Opens the 操作 menu, whose slots lead to baby info, the avatar flow and the cover flow.
         */
        fun showOptions() {
            if (ClickUtils.isFastClick()) return
            showAvatarDialog("操作", "宝宝信息", "设置头像", "设置封面")
        }

        /**
         * Opens the same picker as the empty view and the float menu's picture option.
         */
        fun choosePicture() {
            if (ClickUtils.isFastClick()) return

            val activity = requireActivity()
            selectPictures(
                activity,
                2,
                9,
                type = PictureMimeType.ofAll(),
                isCamera = true,
                isCrop = false,
                isCompress = true,
                onResult = OpenReleaseCircleHandler
            )

        }

        /**
         * Opens the baby-info screen once babyInfo has loaded, ignoring fast clicks.
         */
        fun toBabyInfo() {
            if (ClickUtils.isFastClick()) return
            babyInfo?.let {
                ARouter.getInstance()
                    .build("/home/BabyInfoActivity")
                    .withSerializable("baby_info", it)
                    .navigation()
            }
        }

        /**
         * Opens the floating add menu, ignoring fast clicks.
         */
        fun showMenu() {
            if (ClickUtils.isFastClick()) return
            showFloatMenu()
        }
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class except the scroll-listener setup
         * message.
         */
        private const val TAG = "HomeBabyDetailFragment"
    }
}
