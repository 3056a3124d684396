/*
 * Lists a class's homework with paging, sorting and type filtering. Setup in setStatusBar binds
 * the click proxy, fills the type grid once from getRelationHomeworkTypePage and starts
 * load(true). Refresh, load-more, the LoadSir retry, chooseType and sortBy all go through load,
 * which sends the current page, sort, class and typeId and hands the result to handleListDataState
 * through show. sort, typeId and page are the shared state, and page advances only after a
 * successful response.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusHomeworkAdapter
import com.privera.kingergarten.campus.adapter.HomeworkTypeAdapter
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.privera.kingergarten.campus.bean.CampusHomeworkTypeBean
import com.privera.kingergarten.campus.databinding.ActivityHomeworkBinding
import com.privera.kingergarten.campus.viewmodel.state.HomeworkViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.kingja.loadsir.core.LoadService

/**
 * 作业: the homework of the child's class, ten a page, newest first ("最新", type 0) or oldest first
 * ("最早", type 1), optionally of one homework type; the arrow folds the type grid. A row opens the
 * homework's detail. Adding homework is a teacher's job.
 */
@Route(path = "/campus/HomeworkActivity")
class HomeworkActivity : BaseActivity<HomeworkViewModel, ActivityHomeworkBinding>() {
    private val typeAdapter by lazy { HomeworkTypeAdapter(false) }
    private val homeworkAdapter by lazy { CampusHomeworkAdapter(mutableListOf()) }
    private lateinit var loadSir: LoadService<Any>
    /**
     * This is a getter, so every request reads the current childInfo; when it holds nothing,
     * schoolId and classAndGradeId are sent to the server as null.
     */
    private val child get() = AppProviders.appViewModel.childInfo.value
    private var sort = 0
    private var typeId: Int? = null
    /**
     * The next page to request. load(true) resets it to 1 and each success adds one, so a refresh
     * fetches page 1 and leaves 2 for the next load-more. A failed request leaves it unchanged, so
     * a retry asks for the same page.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_homework

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.setClickProxy(HomeworkActions())
        mDataBind.setViewModel(mViewModel)
        mViewModel.status.set(if ("relation" == "teacher") View.VISIBLE else View.GONE)
        mDataBind.typeRecyclerView.setupRecyclerView(GridLayoutManager(this, 4), typeAdapter)
        mDataBind.homeworkRecyclerView.setupRecyclerView(LinearLayoutManager(this), homeworkAdapter)
        typeAdapter.setOnItemChildClickListener { _, _, position -> chooseType(typeAdapter.data[position]) }
        homeworkAdapter.setOnItemChildClickListener { _, _, position ->
            if (!ClickUtils.isFastClick()) {
                ARouter.getInstance().build("/campus/HomeworkDetailActivity")
                    .withInt("homework_id", homeworkAdapter.data[position].id).navigation()
            }
        }
        mDataBind.refreshLayout.setRefreshLoadMoreListeners({ load(true) }, { load(false) })
        // The retry lambda reads loadSir only when it runs, which is after this assignment; it
        // restores the content view before refetching page 1.
        loadSir = setupLoadSir(mDataBind.refreshLayout) {
            loadSir.showContentCallback()
            load(true)
        }
        // The type list is fetched once per setup; on failure the error is only toasted and the
        // grid is not filled.
        mViewModel.request({ CampusApiHolder.getApi().getRelationHomeworkTypePage(child?.schoolId) },
            { typeAdapter.setList(it) }, { ToastUtils.showToast(it.errorMsg) })
        load(true)
    }

    /** A second tap on the chosen type shows every type again. */
    private fun chooseType(type: CampusHomeworkTypeBean) {
        // E.g. tapping unchosen type 3 sets typeId to 3 and marks only items with id 3; tapping it
        // again sets typeId to null, so the next request carries no type filter.
        typeId = if (type.choose) null else type.id
        typeAdapter.data.forEach { it.choose = it.id == typeId }
        typeAdapter.notifyDataSetChanged()
        load(true)
    }

    private fun load(refresh: Boolean) {
        if (refresh) page = 1
        mViewModel.request({
            CampusApiHolder.getApi().getRelationHomeworkPage(page, 10, child?.schoolId, sort, child?.classAndGradeId, typeId)
        }, {
            // This runs only after a successful response. isFirstEmpty holds only for an empty
            // refresh, so an empty load-more page is not treated as an empty list.
            page++
            show(ListDataUiState(isSuccess = true, isRefresh = refresh, isFirstEmpty = refresh && it.isEmpty(),
                hasMore = it.hasMore(), listData = it.datas.toMutableList()))
        }, { show(ListDataUiState(isSuccess = false, isRefresh = refresh, errMessage = it.errorMsg)) })
    }

    private fun show(state: ListDataUiState<CampusHomeworkBean>) =
        handleListDataState(state, homeworkAdapter, loadSir, mDataBind.homeworkRecyclerView, mDataBind.refreshLayout)

    private fun sortBy(newSort: Int) {
        // Choosing the sort already in use does nothing, so no duplicate refresh is sent.
        if (sort == newSort) return
        sort = newSort
        load(true)
    }

    inner class HomeworkActions {
        fun onBack() = finish()

        /**
         * With no type chosen, type_id is sent as -1.
         */
        fun onAction() {
            ARouter.getInstance().build("/campus/HomeworkCreateActivity")
                .withBoolean("is_update", false).withInt("type_id", typeId ?: -1).navigation()
        }

        fun onRight() = sortBy(0)

        fun onLeft() = sortBy(1)

        fun onRoot() {
            // Visible means the grid is open, so it is hidden and the icon set to top_icon;
            // otherwise it is shown and the icon set to bottom_icon.
            val folded = mDataBind.typeRecyclerView.visibility == View.VISIBLE
            mDataBind.typeRecyclerView.visibility = if (folded) View.GONE else View.VISIBLE
            mViewModel.iconRes.set(if (folded) R.drawable.top_icon else R.drawable.bottom_icon)
        }
    }
}
