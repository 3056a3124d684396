/*
 * Shows a paged, refreshable list of recipes for the recipeId passed in the launch intent, with
 * recipeName as the title. Setup happens in setStatusBar: LoadSir wraps the refresh layout, the
 * list and its listeners are wired, and then the first page is requested. Each load goes through
 * RequestRecipeViewModel.loadRecipeList, and handleListDataState renders its recipeListState into
 * the adapter, LoadSir and the refresh layout. Tapping a row opens the recipe detail route with
 * that row's id and name.
 */
package com.privera.kingergarten.birth.activity.recipe

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.RecipeListAdapter
import com.privera.kingergarten.birth.databinding.ActivityRecipeListBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestRecipeViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 食谱列表
 *
 */
@Route(path = "/birth/RecipeListActivity")
class RecipeListActivity : BaseActivity<BaseViewModel, ActivityRecipeListBinding>() {
    private lateinit var loadSir: LoadService<*>

    /** 食谱ID */
    @JvmField
    @Autowired(name = "recipe_id")
    var recipeId = -1

    /** 食谱名 */
    @JvmField
    @Autowired(name = "recipe_name")
    var recipeName = ""

    override fun getLayoutId(): Int = R.layout.activity_recipe_list

    private val adapter: RecipeListAdapter by lazy { RecipeListAdapter() }
    private val viewModel: RequestRecipeViewModel by viewModels()

    override fun initListener() {
        // This observer reads the lateinit loadSir, so it relies on setStatusBar having assigned
        // it before the first state arrives.
        viewModel.recipeListState.observe(this) { state ->
            handleListDataState(state, adapter, loadSir, mDataBind.recyclerView, mDataBind.smartLayout)
        }
        // A true value on the app-wide recipeRefreshEvent reloads from the first page; a false
        // value is ignored.
        AppProviders.appViewModel.recipeRefreshEvent.observeEvent(this) {
            if (it) {
                viewModel.loadRecipeList(recipeId, true)
            }
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setStatusBarColor(this@RecipeListActivity, Color.WHITE, Color.TRANSPARENT)
        // Retry switches LoadSir back to the content layout and then reloads the list the same way
        // a pull-to-refresh does (the flag is true).
        loadSir = mDataBind.smartLayout.setupLoadSir(onRetry = {
            loadSir.showContentCallback()
            viewModel.loadRecipeList(recipeId, true)
        })
        mDataBind.topbarView.apply {
            setTitleStr(recipeName)
            setListeners({ finish() })
        }
        setupList()
        viewModel.loadRecipeList(recipeId, true)
    }

    /** 列表初始化设置 */
    private fun setupList() {
        // The boolean tells loadRecipeList whether to start over (true, pull-to-refresh) or to
        // fetch the next page (false, load-more).
        mDataBind.smartLayout.setRefreshLoadMoreListeners(
            onRefreshListener = { viewModel.loadRecipeList(recipeId, true) },
            onLoadMoreListener = { viewModel.loadRecipeList(recipeId, false) }
        )
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this@RecipeListActivity),
            adapter
        ).addItemDecoration(
            DividerItemDecoration(
                dividerHeight = DensityUtils.dpToPx(0.3f).toFloat(),
                leftMargin = DensityUtils.dpToPx(15f).toFloat(),
                rightMargin = DensityUtils.dpToPx(15f).toFloat(),
                color = resources.getColor(R.color.course_color_1A666666)
            )
        )
        // ClickUtils.isFastClick drops rapid repeat taps so that one tap does not open the detail
        // screen twice. recipe_type is always 1 here, sent alongside the row's id and name.
        adapter.setOnItemClickListener { _, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            adapter.data[position].apply {
                ARouter.getInstance().build("/birth/RecipeDetailActivity").withString("recipe_name", name)
                    .withInt("recipe_id", id)
                    .withInt("recipe_type", 1)
                    .navigation()
            }
        }
    }
}
