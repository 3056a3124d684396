/*
 * Helpers for Android list and form screens: they set up toolbars, RecyclerViews, ViewPager2 tabs,
 * SmartRefreshLayout listeners, LoadSir state pages and the soft keyboard. A list result, either
 * ListDataUiState or ResultState, goes to handleListDataState or handleListLoadResult. These
 * finish the refresh layout, fill the BaseQuickAdapter and switch the LoadService between content,
 * empty and error pages. Failures choose between a full page and a toast from whether the adapter
 * already holds rows and whether the network is up. The state-page helpers first configure a
 * callback's view with setCallBack and then display it with showCallback, and the "AndShow"
 * variants run both steps in that order. The only shared state is the top-level centerTitleView,
 * written by initTitleCenter and read by the layout listener it adds.
 */
package com.privera.kingergarten.common.base.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import callback.ContentCallback
import callback.EmptyCallback
import callback.ErrorCallback
import callback.InviteCodeCallback
import callback.LoadingCallback
import callback.RetryCallback
import callback.TitledEmptyCallback
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.common.view.viewpager.ScaleTransitionPagerTitleView
import com.privera.kingergarten.framework.ext.handleResult
import com.privera.kingergarten.framework.ext.util.formatTitle
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.NetworkUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import exception.ErrorInfo
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import state.ResultState
import app.view.ext.getEditTextTrimmed

/**
 * 设置在toolbar的中间标题view ,不是标题
 */
var centerTitleView: TextView? = null


/**
 * Returns the same Toolbar through apply so calls can be chained. The title passes through
 * formatTitle before it is set, and onBack receives this toolbar when the navigation icon is
 * tapped.
 */
fun Toolbar.initClose(
    titleStr: String = "",
    color: Int = Color.TRANSPARENT,
    backImg: Int = R.drawable.ic_back,
    onBack: ((Toolbar) -> Unit)
) = this.apply {
    setBackgroundColor(color)
    setTitle(titleStr.formatTitle())
    setNavigationIcon(backImg)
    setNavigationOnClickListener { onBack.invoke(this) }
}


/**
 * 绑定RecyclerView的InVisible监听
 */
fun RecyclerView.initFloatBtn(floatbtn: FloatingActionButton) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        @SuppressLint("RestrictedApi")
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(-1) is false only at the very top, so the button is hidden
            // there and shown again once the list is scrolled down.
            val canHotScroll = canScrollVertically(-1)
            floatbtn.visibility = if (!canHotScroll) View.INVISIBLE else View.VISIBLE
        }

    })

    // Tapping the button returns the list to the top. If the last visible position is 40 or more,
    // for example 120, it jumps instantly instead of animating through every row; at 39 or less it
    // scrolls smoothly.
    floatbtn.setOnClickListener {
        // The layout manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager. A null manager throws at the !!, and any other type throws at the
        // cast.
        val manager = (this.layoutManager as LinearLayoutManager?)!!
        if (manager.findLastVisibleItemPosition() >= 40) {
            this.scrollToPosition(0)
        } else {
            this.smoothScrollToPosition(0)
        }
    }
}


/**
 * Centers the title over the whole toolbar. It makes the title TextView full width with centered
 * text, then pads its right side by the navigation button's width so the button's space on the
 * left is balanced.
 */
fun Toolbar.initTitleCenter(
    titleStr: String = "",
    backImg: Int = R.drawable.ic_back,
    onBack: (Toolbar) -> Unit
) {

    setNavigationIcon(backImg)
    setTitle(titleStr.formatTitle())
    setNavigationOnClickListener { onBack.invoke(this) }


    // setTitle has to run before this loop, because the title TextView only becomes a child of the
    // Toolbar once a title is set. The loop stops at the first TextView, so the navigation icon is
    // set first: its ImageButton is added before the title and gets its layout listener.
    val pCount = childCount
    if (pCount > 0) {
        for (i in 0 until pCount) {
            val childView = getChildAt(i)
            if (childView is ImageButton) {
                // Runs on every layout of the navigation button. For example, a 56 px wide button
                // gives the title 56 px of right padding, so the text centre lines up with the
                // toolbar centre.
                childView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    if (centerTitleView != null) {
                        // This writes to whichever TextView the shared field holds at that moment,
                        // which is the one from the latest initTitleCenter call.
                        centerTitleView!!.setPadding(0, 0, v.width, 0)
                    }
                }
            }

            if (childView is TextView) {
                centerTitleView = childView
                centerTitleView!!.gravity = Gravity.CENTER
                centerTitleView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT


                // Returning here ends the whole function, so children after the first TextView are
                // never examined.
                return
            }
        }
    }


}

/**
 * The order matters. The pending refresh or load-more animation is finished first, then load-more
 * is enabled only while more pages exist, then footers are adjusted, and only then is the new page
 * applied. recyclerView is accepted but not read.
 */
fun <T> handleListDataState(data: ListDataUiState<T>,
                            baseQuickAdapter: BaseQuickAdapter<T, *>,
                            loadService: LoadService<*>,
                            recyclerView: RecyclerView,
                            smartRefresh: SmartRefreshLayout
) {
    Logger.i("CustomView",
        "isSuccess: ${data.isSuccess}, isRefresh: ${data.isRefresh}" +
                " ,hasMore: ${data.hasMore},isFirstEmpty: ${data.isFirstEmpty}, isEmpty: ${data.isEmpty}")
    //对下拉刷新上啦加载进行操作
    if (data.isRefresh) smartRefresh.finishRefresh() else smartRefresh.finishLoadMore()

    // 设置是否启用上拉加载更多
    smartRefresh.setEnableLoadMore(data.hasMore)

    // On the last page, any old footer is removed before one "no more data" footer is added, so
    // footers do not stack. The isNotEmpty check looks at the rows held before this page is
    // applied.
    if (!data.hasMore) {
        if (baseQuickAdapter.footerLayoutCount > 0) baseQuickAdapter.removeAllFooterView()

        if (baseQuickAdapter.data.isNotEmpty()) {
            baseQuickAdapter.addFooterView(createFooterView(AppProviders.getApplication()))

        }
    }


    if (data.isSuccess) {

        // isFirstEmpty switches to the empty page and leaves the adapter contents as they are.
        if (data.isFirstEmpty) {
            loadService.showEmptyCallback()
        } else if (data.isRefresh) {


            // A refresh replaces the whole list with setList, and any footer present at this point
            // is cleared first.
            if (baseQuickAdapter.footerLayoutCount > 0) {
                baseQuickAdapter.removeAllFooterView()
            }

            baseQuickAdapter.setList(data.listData)
            loadService.showSuccess()
        } else {//数据不为空且不是刷新则loadMore
            //先清空脚部加载完毕
            if (baseQuickAdapter.footerLayoutCount > 0 && data.hasMore) {
                baseQuickAdapter.removeAllFooterView()
            }
            baseQuickAdapter.addData(data.listData)
            loadService.showSuccess()

        }
    } else {
        // A failed refresh shows the full error page with the message. A failed load-more keeps
        // the rows already shown and only shows a toast.
        if (data.isRefresh) {
            loadService.showErrorCallbackAndShow(data.errMessage)
        } else {
            ToastUtils.showToast(data.errMessage)
        }

    }
}


/**
 * Without a separate JVM name, this extension and the top-level function would compile to the same
 * static signature, because the receiver becomes the first parameter. That would be a clash.
 */
@JvmName("handleListDataStateOf")
fun <T> ListDataUiState<T>.handleListDataState(
    baseQuickAdapter: BaseQuickAdapter<T, *>, loadService: LoadService<*>,
    recyclerView: RecyclerView, smartRefresh: SmartRefreshLayout
) = handleListDataState(this, baseQuickAdapter, loadService, recyclerView, smartRefresh)

/**
 * Loads a whole list in one step, with no paging. On success the adapter gets a mutable copy of
 * the list, and an empty list switches to the empty page. The failure branch follows the same four
 * cases as handleLoadError.
 */
fun <T> handleListLoadResult(
    data: ResultState<List<T>>,
    adapter: BaseQuickAdapter<T,*>,
    loadSir: LoadService<*>,
    smartRefresh: SmartRefreshLayout? = null) {
    // The refresh indicator is finished before the result is inspected, so it stops on success and
    // on failure alike. A null layout is simply skipped.
    smartRefresh?.finishRefresh()

    handleResult(data,
        success =  {
            adapter.setNewInstance(it.toMutableList())
            if (it.isEmpty()) {
                loadSir.showEmptyCallback()
            } else {
                loadSir.showSuccess()
            }
        },
        fail = {
            val notWork =
                !NetworkUtils.isNetworkConnected(AppProviders.getApplication())

            if (!notWork) {
                // notWork is true when there is no connection, so this branch is the connected
                // case. It shows a full error page only when nothing is on screen yet, and
                // otherwise a toast.
                if (adapter.data.isNullOrEmpty()) {
                    loadSir.showErrorCallbackAndShow(it.errorMsg)
                } else {
                    ToastUtils.showToast(it.errorMsg)
                }
            } else {
                if (adapter.data.isNullOrEmpty()) {
                    loadSir.showEmptyCallback()
                } else {
                    ToastUtils.showToast("网络连接错误，请稍后重试")
                }
            }
        }
    )
}


/**
 * 页面初始化加载LoadSir
 */
fun setupLoadSir(view: View, callback: () -> Unit): LoadService<Any> = LoadSir.getDefault().register(view) {
    // LoadSir calls this when a state page is tapped, so callers pass their reload action here.
    callback()
}.apply {
    // Shows the content right after registering, so the wrapped view starts visible and not on a
    // state page.
    showSuccess()
}

/** The receiver form callers use; a tap on a state view runs onRetry. */
@JvmName("setupLoadSirOn")
fun View.setupLoadSir(onRetry: () -> Unit): LoadService<Any> = setupLoadSir(this, onRetry)

/**
 * Another name for setupLoadSir with the same behavior.
 */
fun loadServiceInit(view: View, onRetry: () -> Unit): LoadService<Any> = setupLoadSir(view, onRetry)


/**
 * Configures the titled empty page and shows it in one call.
 */
fun LoadService<*>.showEmpty(title: String, subTitle: String, listener: () -> Unit) =
    showTitledEmptyCallbackAndShow(title, subTitle, listener)

fun LoadService<*>.showLoading() = showLoadingCallback()

/**
 * 配置带标题的空数据布局
 */
fun LoadService<*>.showTitledEmptyCallback(
    title: String,
    subTitle: String,
    listener: () -> Unit
) {
    // Only configures the view LoadSir holds for this callback; nothing is displayed until
    // showCallback selects it. The add button's tap goes to listener.
    setCallBack(TitledEmptyCallback::class.java) { context, view ->
        with(view) {
            this.findViewById<TextView>(R.id.child_title).text = title
            this.findViewById<TextView>(R.id.child_subTitle).text = subTitle
            this.findViewById<TextView>(R.id.child_add_tv).setOnClickListener { listener() }
        }
    }
}

/**
 * 配置错误布局
 */
fun LoadService<*>.showErrorCallback(message: String) {
    // An empty message leaves the error text unchanged. For example, showErrorCallbackAndShow()
    // with its default "" shows the error page with the text it already had.
    if (message.isNotEmpty())
        setCallBack(ErrorCallback::class.java) { _, error_view ->
            error_view.findViewById<TextView>(R.id.error_text).text = message
        }
}

/**
 * 配置重试布局
 */
fun LoadService<*>.showRetryCallback(listener: () -> Unit) {
    setCallBack(RetryCallback::class.java) { _, view ->
        view.findViewById<TextView>(R.id.callback_tv).setOnClickListener { listener() }
    }
}


/**
 * 配置邀请码输入布局
 */
fun LoadService<*>.showInviteCodeCallback(listener: (String) -> Unit) {
    // On confirm, the trimmed code is checked first. Blank input shows a toast and never reaches
    // listener; input such as "  AB12 " reaches listener as "AB12".
    setCallBack(InviteCodeCallback::class.java) { _, view ->
        val confirmBtn = view.findViewById<Button>(R.id.dialog_btn)
        val codeEt = view.findViewById<EditText>(R.id.dialog_codeEt)
        confirmBtn.setOnClickListener {
            if (codeEt.getEditTextTrimmed().isEmpty()) {
                ToastUtils.showToast("请输入学生邀请码")
            } else {
                listener(codeEt.getEditTextTrimmed())
            }
        }
    }
}


/**
 * 显示邀请码输入布局
 */
fun LoadService<*>.showInviteCodeCallbackAndShow(listener: (String) -> Unit) {
    // Configuring before showing means the page appears with the new listener already attached.
    showInviteCodeCallback(listener)
    showCallback(InviteCodeCallback::class.java)
}

fun LoadService<*>.showTitledEmptyCallbackAndShow(
    title: String,
    subTitle: String,
    listener: () -> Unit
) {
    // Same order as above: the texts and listener are set first, then the titled empty page is
    // shown.
    showTitledEmptyCallback(title, subTitle, listener)
    showCallback(TitledEmptyCallback::class.java)
}

/**
 * 显示无数据布局
 */
fun LoadService<*>.showEmptyCallback() {

    showCallback(EmptyCallback::class.java)
}

/**
 * 显示加载布局
 */
fun LoadService<*>.showLoadingCallback() {
    showCallback(LoadingCallback::class.java)
}

fun LoadService<*>.showErrorCallbackAndShow(message: String = "") {
    // Sets the message, if it is not empty, before switching to the error page.
    showErrorCallback(message)
    showCallback(ErrorCallback::class.java)
}

/**
 * There are four outcomes. Connected with no rows shows the error page with errorMsg. Connected
 * with rows shows a toast of errorMsg. Offline with no rows shows the empty page. Offline with
 * rows shows a toast about the network error.
 */
fun <T> handleLoadError(
    exception: ErrorInfo,
    adapter: BaseQuickAdapter<T, *>,
    loadSir: LoadService<*>
) {
    val notWork = !NetworkUtils.isNetworkConnected(AppProviders.getApplication())
    if (!notWork) {
        if (adapter.data.isNullOrEmpty()) {
            loadSir.showErrorCallbackAndShow(exception.errorMsg)
        } else {
            ToastUtils.showToast(exception.errorMsg)
        }
    } else {
        if (adapter.data.isNullOrEmpty()) {
            loadSir.showEmptyCallback()
        } else {
            ToastUtils.showToast("网络连接错误，请稍后重试")
        }
    }

}

/**
 * The JVM name is needed for the same reason as handleListDataStateOf: the extension and the
 * top-level function would otherwise share one JVM signature.
 */
@JvmName("handleLoadErrorOf")
fun <T> ErrorInfo.handleLoadError(adapter: BaseQuickAdapter<T, *>, loadSir: LoadService<*>) =
    handleLoadError(this, adapter, loadSir)

/**
 * 隐藏所有布局
 */
fun LoadService<*>.showContentCallback() {
    showCallback(ContentCallback::class.java)
}

/**
 * 显示重试布局
 */
fun LoadService<*>.showRetryCallbackAndShow(listener: () -> Unit) {
    // Attaches the retry listener first, then shows the retry page.
    showRetryCallback(listener)
    showCallback(RetryCallback::class.java)
}

/**
 * Create Foot
 */
fun createFooterView(context: Context, message: String = "没有更多数据了"): View {

    // Inflated with no parent, so it can be handed to the adapter as a footer. An empty message
    // keeps the text defined in the layout.
    return View.inflate(context, R.layout.common_view_home_refresh_foot, null).apply {
        findViewById<TextView>(R.id.footer_tips).apply {
            if (message.isNotEmpty()) {
                text = message
            }
        }
    }

}


fun showSoftKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, 0)
}

/**
 * block runs on the new watcher before it is registered, so the first text change already reaches
 * the callbacks set in block.
 */
fun TextView.addTextWatcher(block: TextWatcherAdapter.() -> Unit) {
    val watcher = TextWatcherAdapter()
    watcher.block()//让接口函数执行
    addTextChangedListener(watcher)
}

/**
 * action  返回选中的下标idx
 */
fun MagicIndicator.bindMagicIndicator(
    viewPager: ViewPager2,
    mStringList: MutableList<String> = arrayListOf(),
    action: (Int) -> Unit = { }
) {
    // Builds one title view per string and a line indicator. It then forwards ViewPager2 page
    // events to the MagicIndicator by hand, so the tabs follow swipes as well as taps.
    val commonNavigator =
        CommonNavigator(AppProviders.getApplication())

    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(AppProviders.getApplication()).apply {
                text = mStringList[index].formatTitle()
                textSize = 17f

                // Normal and selected colors are both white, so the selected tab is not marked by
                // color.
                normalColor = Color.WHITE
                selectedColor = Color.WHITE
                // Tapping a tab moves the pager to that index and reports the index to action.
                setOnClickListener {
                    viewPager.currentItem = index
                    action(index)
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // MODE_EXACTLY draws the line at lineWidth and not at the title's width. The dip
                // values become pixels: 3 dp high, 30 dp wide and 6 dp corner radius.
                mode = LinePagerIndicator.MODE_EXACTLY //显示精确大小
                lineHeight = UIUtil.dip2px(AppProviders.getApplication(), 3.0).toFloat()
                lineWidth = UIUtil.dip2px(AppProviders.getApplication(), 30.0).toFloat()
                roundRadius = UIUtil.dip2px(AppProviders.getApplication(), 6.0).toFloat()
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
                setColors(Color.WHITE)
            }
        }
    }
    this.navigator = commonNavigator

    // Each pager event goes to the matching MagicIndicator method so the indicator animates with
    // the swipe. onPageSelected also reports the new page to action.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindMagicIndicator.onPageScrollStateChanged(state)
        }


        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindMagicIndicator.onPageSelected(position)
            action(position)
        }
    })

}


fun Context.showSoftInput(view: View) = showSoftKeyboard(this, view)

fun Context.hideSoftInput(view: View) = hideSoftKeyboard(this, view)

/**
 * SHOW_FORCED toggles the keyboard on or off. Any exception is printed and swallowed, so callers
 * get no signal of failure.
 */
fun toggleSoftKeyboard(context: Context) {

    try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}


/**
 * Returns true only when the input method was active and the hide call did not throw. When it is
 * not active, nothing is attempted and the result is false.
 */
fun hideSoftKeyboard(context: Context, et: View): Boolean {
    var isClose = false
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val isOpen: Boolean = imm.isActive // isOpen若返回true，则表示输入法打开
    if (isOpen) {
        try {
            imm.hideSoftInputFromWindow(
                et.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            isClose = true
        } catch (e: Exception) {
            isClose = false
        }
    }
    return isClose

}

fun hideKeyboard(activity: Activity?) {
    // Returns without doing anything when the activity is null or no view has focus. Otherwise the
    // focused view's window token is used to hide the keyboard.
    val view: View = activity?.currentFocus ?: return
    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(
        view.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

/**
 * 配置Toolbar
 */
fun Toolbar.initToolbar(titleStr: String = "", color: Int = Color.TRANSPARENT): Toolbar {
    return this.apply {
        setBackgroundColor(color)
        // Unlike initClose, the title is set as given, without formatTitle.
        title = titleStr

    }

}

/**
 * 配置recyclerview 默认可以滑动
 */

fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    return this.apply {
        setLayoutManager(layoutManger)
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size.
        // Passing isScroll = false turns off nested scrolling, for use inside a scrolling parent.
        setHasFixedSize(true)
        adapter = bindAdapter
        isNestedScrollingEnabled = isScroll
    }
}


/**
 * Short alias for setupRecyclerView with isScroll left as true.
 */
fun RecyclerView.setup(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>) =
    setupRecyclerView(layoutManger, bindAdapter)

/**
 * Same as setup, under another name.
 */
fun RecyclerView.init(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>) =
    setupRecyclerView(layoutManger, bindAdapter)

/**
 * 配置fragment 的viewpager
 */

fun ViewPager2.setupFragmentPager(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    return this.apply {
        this.isUserInputEnabled = isUserInputEnabled

        // The adapter is tied to the given fragment, not to an activity. createFragment returns
        // the instances from the list itself, so the list must keep one entry per page and must
        // not be emptied while the pager shows it.
        this.adapter = object : FragmentStateAdapter(fragment) {

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

    }
}


fun SmartRefreshLayout.setRefreshLoadMoreListeners(
    onRefreshListener: () -> Unit,
    onLoadMoreListener: () -> Unit
) {
    // One listener object routes pull-to-refresh to onRefreshListener and load-more to
    // onLoadMoreListener.
    this.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            onLoadMoreListener()
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            onRefreshListener()
        }
    })
}
