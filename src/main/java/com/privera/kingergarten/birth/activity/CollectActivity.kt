/*
 * Shows a paged list of the user's collected entries for one collect type and keeps it in step
 * with un-collect events. RequestCollectViewModel loads pages on first display, on retry from the
 * load-state page, on pull-to-refresh and on load-more. Its list state goes through
 * handleListDataState to the adapter, the load page and the refresh layout. Tapping a row records
 * its position and, when the row carries detail JSON, opens the encyclopedia detail page. A later
 * "unCollect" event removes the recorded row. handleListDataState reads loadSir, which is only
 * assigned in setStatusBar.
 */
package com.privera.kingergarten.birth.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bean.EncyclopediaBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.BirthCollectAdapter
import com.privera.kingergarten.birth.bean.BirthCollectBean
import com.privera.kingergarten.birth.databinding.ActivityCollectBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestCollectViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService

@Route(path = "/birth/CollectActivity")
class CollectActivity : BaseActivity<BaseViewModel, ActivityCollectBinding>() {

    /**
     * Read once, on first use, so later changes to the app-wide user are not seen here. With no
     * user, every load request passes -1 as the id.
     */
    private val userInfo: UserInfo? by lazy {
        AppProviders.appViewModel.userInfo.value
    }

    //设置加载状态页
    private lateinit var loadSir: LoadService<*>

    //最后点击的条目位置，取消收藏后从列表移除
    private var clickedPosition: Int = -1

    private val collectAdapter: BirthCollectAdapter by lazy { BirthCollectAdapter() }

    /**
     * Filled by ARouter from the "collect_type" extra. It stays -1 when the caller does not pass
     * it, and is sent as-is with every load.
     */
    @Autowired(name = "collect_type")
    @JvmField
    var collectType: Int = -1

    override fun getLayoutId(): Int = R.layout.activity_collect


    private val viewModel: RequestCollectViewModel by viewModels()

    override fun initListener() {
        viewModel.getListState().observe(this) {
            handleListDataState(it, collectAdapter, loadSir, mDataBind.recyclerView, mDataBind.smartLayout)
        }

        //取消收藏事件的监听
        AppProviders.eventViewModel.collectEvent.observeInActivity(this){
            // Other event values are ignored. The -1 check skips removal when no row was tapped or
            // the tapped row has already been removed.
            if (it == "unCollect"){
                if (clickedPosition != -1){
                    // The row last tapped is removed. clickedPosition is set on every tap, even
                    // when no detail page opens, and is reset after removal.
                    collectAdapter.data.removeAt(clickedPosition)
                    collectAdapter.notifyItemRemoved(clickedPosition)
                    clickedPosition = -1
                }
            }
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        // The retry block shows the content view before reloading the first page, so the error or
        // empty page is swapped out while the request runs.
        loadSir = mDataBind.smartLayout.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadCollectList(userInfo?.id ?: -1, collectType, true)
        }

        mDataBind.topbarView.setListeners(this::finish)
        initRecyclerView()
        // true asks for the first page. Refresh and retry also pass true, while load-more passes
        // false.
        viewModel.loadCollectList(userInfo?.id ?: -1, collectType, true)
    }


    private fun initRecyclerView() {
        mDataBind.smartLayout.setRefreshLoadMoreListeners(onRefreshListener = {
            viewModel.loadCollectList(userInfo?.id ?: -1, collectType, true)
        }, onLoadMoreListener = {
            viewModel.loadCollectList(userInfo?.id ?: -1, collectType, false)
        })

        val recyclerView = mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), collectAdapter)
        // The divider starts 85dp from the left and is 0.5dp tall; both are converted to pixels
        // for the decoration.
        val marginLeft = DensityUtils.dp2px(85f)
        val dividerHeight = DensityUtils.dp2px(0.5f)
        val dividerColor = recyclerView.resources.getColor(R.color.course_color_1A666666)
        recyclerView.addItemDecoration(
            DividerItemDecoration(dividerHeight = dividerHeight.toFloat(), leftMargin = marginLeft.toFloat(), color = dividerColor)
        )

        collectAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastDoubleClick()) return@setOnItemClickListener
            clickedPosition = position
            val bean = adapter.data[position] as BirthCollectBean
            // A row with an empty detail string still records its position but opens nothing.
            if (bean.detail.isNotEmpty()){
                //跳转到百科内容详情
                val parseBean = JsonUtils.getGson().fromJson(bean.detail, EncyclopediaBean::class.java)
                ARouter.getInstance().build("/birth/EncyclopediaDetailActivity")
                    .withInt("encyclopedia_id", parseBean.id)
                    .navigation()
            }
        }
    }

}
