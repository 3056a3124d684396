/*
 * Shows a paged list of points records with pull-to-refresh and load-more. setStatusBar sets the
 * status bar colour, builds the load-state wrapper, wires the refresh and load-more callbacks to
 * loadIntegral(true) and loadIntegral(false), and starts a refresh. The view model's listState is
 * observed in initListener. On each refresh result a header with the total from the first record
 * is rebuilt or removed, and every result is then passed to handleListDataState with the adapter,
 * load-state wrapper, list and refresh layout.
 */
package com.privera.kingergarten.mall.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.view.shadow.ShadowClipConstraintLayout
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.IntegralAdapter
import com.privera.kingergarten.mall.databinding.ActivityIntegralBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestIntegralViewModel
import com.kingja.loadsir.core.LoadService

@Route(path = "/mall/IntegralActivity")
class IntegralActivity : BaseActivity<BaseViewModel, ActivityIntegralBinding>() {

    /**
     * Assigned in setStatusBar; a listState result reaching the observer before that would read an
     * uninitialised lateinit.
     */
    private lateinit var loadSir: LoadService<Any>

    private val mViewModel: RequestIntegralViewModel by viewModels()
    private val mAdapter: IntegralAdapter by lazy {
        IntegralAdapter()
    }

    /**
     * Refers to the text view of the most recently created header, and is replaced by each refresh
     * that brings data.
     */
    private lateinit var headerTv: TextView
    private var shadowLayout: ShadowClipConstraintLayout? = null

    fun back(view: View) {
        finish()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_integral
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        mViewModel.listState.observe(this, Observer {
            // Only refresh results touch the header, so load-more pages keep the header built from
            // the first page.
            if (it.isRefresh) {
                if (it.listData.isNotEmpty()) {
                    // Any earlier header is dropped first so that repeated refreshes do not stack
                    // headers.
                    if (mAdapter.headerLayoutCount > 0) {
                        mAdapter.removeAllHeaderView()
                    }
                    mAdapter.addHeaderView(createHeaderView())
                    // headerTv was assigned by createHeaderView on the line above, so it belongs
                    // to this header. For example, if the first record's integral is 120, the
                    // label ends with 120.
                    headerTv.text = "总积分：" + it.listData[0].integral
                } else {
                    // An empty refresh removes the header so no stale total stays on screen.
                    if (mAdapter.headerLayoutCount > 0) {
                        mAdapter.removeAllHeaderView()
                    }
                }
            }

            handleListDataState(it, mAdapter, loadSir, mDataBind.recyclerView, mDataBind.smartRefresh)
        })
    }

    private fun createHeaderView(): View {
        val view: View = layoutInflater.inflate(
            R.layout.mall_integral_head_layout,
            mDataBind.recyclerView,
            false
        )

        headerTv = view.findViewById(R.id.integral_header_tv)


        return view
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#D9D9D9"))

        loadSir = mDataBind.smartRefresh.setupLoadSir {

        }
        // initList runs before autoRefresh so the refresh callback is already registered when the
        // first refresh starts.
        initList()
        mDataBind.smartRefresh.autoRefresh()

    }

    private fun initList() {
        mDataBind.smartRefresh.setRefreshLoadMoreListeners({
            mViewModel.loadIntegral(true)
        }, {
            mViewModel.loadIntegral(false)
        })
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, RecyclerView.VERTICAL, false),
            mAdapter
        )
    }

    companion object {
        private const val TAG = "IntegralActivity"
    }
}
