/*
 * Shows the food categories as a three-column grid and opens the matching list screen when one is
 * tapped. setStatusBar wraps the RecyclerView in a LoadSir status layer, sets up the grid and
 * makes the first request. initListener observes the category state from RequestCanEatViewModel
 * and switches between the content, empty and error views. loadSir is assigned in setStatusBar and
 * read by the observers, so it must be set before any state arrives. A reconnect reported by the
 * shared network state starts a reload, and so does the retry action on the status layer.
 */
package com.privera.kingergarten.birth.activity.eat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.CanEatClassesAdapter
import com.privera.kingergarten.birth.bean.BirthCanEatBean
import com.privera.kingergarten.birth.databinding.ActivityCanEatBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestCanEatViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleLoadError
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.kingja.loadsir.core.LoadService

@Route(path = "/birth/CanEatActivity")
class CanEatActivity : BaseActivity<BaseViewModel, ActivityCanEatBinding>() {

    /**
     * Status layer over the RecyclerView; it is lateinit and assigned in setStatusBar, then read
     * in the observers and the retry callback.
     */
    private lateinit var loadSir: LoadService<*>
    /**
     * Scoped to this activity by viewModels, so the same instance outlives configuration changes.
     */
    private val viewModel by viewModels<RequestCanEatViewModel>()
    private val classesAdapter by lazy { CanEatClassesAdapter() }


    override fun getLayoutId(): Int {
        return R.layout.activity_can_eat
    }

    override fun initListener() {
        // 能不能吃分类列表状态
        viewModel.getCanEatList().observe(this) {
            parseState(
                it,
                { canEatClasses ->
                    if (canEatClasses.isEmpty() && classesAdapter.data.isNullOrEmpty()) {
                        loadSir.showEmptyCallback()
                    } else {
                        // toMutableList hands the adapter a new mutable list, which replaces its
                        // current data.
                        classesAdapter.setNewInstance(canEatClasses.toMutableList())
                        loadSir.showSuccess()
                    }
                },
                { error ->
                    handleLoadError(error, classesAdapter, loadSir)
                    Logger.e("CanEatActivity", "获取能不能吃分类失败，errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}")
                }
            )
        }
        // 收到为 true 的通知时重新加载
        AppProviders.appViewModel.networkState
            .observeInActivity(this) { isNetworkAvailable ->
                if (isNetworkAvailable)
                    // Only a true value reloads; a false one is ignored, so losing the network
                    // leaves the current view as it is.
                    viewModel.loadCanEatList()
            }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        // The lambda is the retry action: it switches back to the content view before requesting
        // again.
        loadSir = mDataBind.recyclerView.setupLoadSir {
            loadSir.showContentCallback()
            viewModel.loadCanEatList()
        }
        mDataBind.topbarView.setListeners({ finish() })
        initRecyclerView()
        viewModel.loadCanEatList()
    }

    private fun initRecyclerView() {
        // Three columns with 25 dp spacing, converted to pixels by DensityUtils.dp.
        mDataBind.recyclerView.setupRecyclerView(
            layoutManger = GridLayoutManager(this, 3),
            bindAdapter = classesAdapter
        ).addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtils.dp(25f)
            )
        )
        // The tapped item's id and name go out under the keys eat_id and eat_name, the same keys
        // CanEatListActivity reads into its autowired fields.
        classesAdapter.setOnItemClickListener { adapter, _, position ->
            val canEatClass = adapter.data[position] as BirthCanEatBean
            ARouter.getInstance().build("/birth/CanEatListActivity")
                .withInt("eat_id", canEatClass.id)
                .withString("eat_name", canEatClass.name)
                .navigation()
        }
    }
}
