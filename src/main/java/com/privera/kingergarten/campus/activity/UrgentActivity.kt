/*
 * Lists a school's urgent messages in pages and publishes new ones from the add click.
 * setStatusBar binds ClickHandler, marks the first sort label as selected and starts load(true).
 * Refresh, load-more, the LoadSir retry, sortBy and a successful publish all go through load,
 * which requests the current page and type and hands success or failure to handleListDataState.
 * type and page are the only state shared between these calls.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusUrgentAdapter
import com.privera.kingergarten.campus.databinding.ActivityUrgentBinding
import com.privera.kingergarten.campus.viewmodel.request.jsonBody
import com.privera.kingergarten.campus.viewmodel.state.UrgentViewModel
import com.privera.kingergarten.campus.widget.UrgentReleaseDialog
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.utils.ToastUtils
import com.kingja.loadsir.core.LoadService

/**
 * 紧急通知: the urgent messages of the child's school, ten a page, newest first ("最新", type "0")
 * or oldest first ("最早", type "1"). Publishing one is a teacher's job.
 */
@Route(path = "/campus/UrgentActivity")
class UrgentActivity : BaseActivity<UrgentViewModel, ActivityUrgentBinding>() {
    private val adapter by lazy { CampusUrgentAdapter(mutableListOf()) }
    private lateinit var loadSir: LoadService<Any>
    /**
     * This is re-read on each request; it is null when there is no child info and is then sent as
     * null.
     */
    private val schoolId get() = AppProviders.appViewModel.childInfo.value?.schoolId
    private var type = "0"
    /**
     * Reset to 1 on a refresh and advanced only on success: a refresh requests page 1 and leaves
     * 2. A failed load-more leaves page as is, so the next attempt repeats the same page.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_urgent

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.setHandler(ClickHandler())
        mDataBind.setViewModel(mViewModel)
        mViewModel.urgentCount.set(if ("relation" == "teacher") View.VISIBLE else View.GONE)
        // Child 0 is the label for type "0", matching the initial type; sortBy keeps both labels
        // in step after that.
        mDataBind.urgentLlTime.getChildAt(0).isSelected = true
        mDataBind.recyclerview.setupRecyclerView(LinearLayoutManager(this), adapter)
        mDataBind.smartRefresh.setRefreshLoadMoreListeners({ load(true) }, { load(false) })
        // The retry lambda runs later, after loadSir is assigned; it shows the content again and
        // refetches from page 1.
        loadSir = setupLoadSir(mDataBind.smartRefresh) {
            loadSir.showContentCallback()
            load(true)
        }
        load(true)
    }

    private fun load(refresh: Boolean) {
        if (refresh) page = 1
        mViewModel.request({ CampusApiHolder.getApi().getRelationUrgentMessagePage(schoolId, type, 10, page) }, {
            page++
            handleListDataState(ListDataUiState(isSuccess = true, isRefresh = refresh, isFirstEmpty = refresh && it.isEmpty(),
                hasMore = it.hasMore(), listData = it.datas.toMutableList()), adapter, loadSir, mDataBind.recyclerview, mDataBind.smartRefresh)
        }, {
            handleListDataState(ListDataUiState(isSuccess = false, isRefresh = refresh, errMessage = it.errorMsg),
                adapter, loadSir, mDataBind.recyclerview, mDataBind.smartRefresh)
        })
    }

    private fun sortBy(newType: String) {
        // Re-choosing the current order returns before touching the labels or the list.
        if (type == newType) return
        type = newType
        mDataBind.urgentLlTime.getChildAt(0).isSelected = type == "0"
        mDataBind.urgentLlTime.getChildAt(1).isSelected = type == "1"
        load(true)
    }

    inner class ClickHandler {
        fun onFirstTextClick() = sortBy("0")

        fun onSecondTextClick() = sortBy("1")

        fun onBackClick() = finish()

        fun onAddClick() {
            // The dialog hands back the title and content, which are posted as a JSON body with
            // the keys title and description. Success reloads from page 1 so the new message can
            // appear; failure toasts the error.
            UrgentReleaseDialog(this@UrgentActivity) { title, content ->
                mViewModel.request({ CampusApiHolder.getApi().addUrgentMessage(jsonBody("title" to title, "description" to content)) },
                    { load(true) }, { ToastUtils.showToast(it.errorMsg) }, true)
            }.show()
        }
    }
}
