/*
 * Shows a two-pane recipe browser: a vertical list of parent categories on the left and a
 * three-column grid of recipes on the right. The categories LiveData of RequestRecipeViewModel
 * feeds bindParentList, which selects the first category and passes its children to bindChildren.
 * bindChildren flattens one or two levels of data into header and recipe rows for the grid.
 * Clicking a parent swaps the grid contents, and clicking a recipe row opens another screen
 * through ARouter, chosen by its type. selectedParentPosition is shared by the parent click
 * listener and the success observer, which resets it on every successful load.
 */
package com.privera.kingergarten.birth.activity.recipe

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.RecipeChildAdapter
import com.privera.kingergarten.birth.adapter.RecipeParentAdapter
import com.privera.kingergarten.birth.bean.BirthRecipeChildBean
import com.privera.kingergarten.birth.bean.BirthRecipeParentBean
import com.privera.kingergarten.birth.databinding.ActivityRecipeBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestRecipeViewModel
import com.privera.kingergarten.birth.widget.GridSectionAverageGapItemDecoration
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.handleLoadError
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route
import bean.IngredientTypeBean

@Route(path = "/birth/RecipeActivity")
class RecipeActivity : BaseActivity<BaseViewModel, ActivityRecipeBinding>() {
    /**
     * Assigned in setStatusBar and read by the retry lambda and the categories observer, so it
     * must be set before a result is delivered or the lateinit access throws.
     */
    private lateinit var loadSir: LoadService<*>
    private val parentAdapter by lazy { RecipeParentAdapter() }
    private val childAdapter by lazy { RecipeChildAdapter() }
    private val viewModel by viewModels<RequestRecipeViewModel>()
    /**
     * -1 means no parent has been clicked since the last load, while bindParentList has already
     * marked item 0 as selected; the click listener therefore treats -1 as index 0 when clearing
     * the old selection.
     */
    private var selectedParentPosition = -1

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        mDataBind.topbarView.setListeners({ finish() })
        // Retry callback for the load-state views: it switches back to content and repeats the
        // category request.
        loadSir = setupLoadSir(mDataBind.frameLayout) {
            loadSir.showContentCallback()
            viewModel.loadCategories()
        }

        initRecyclerViews()
        // Requested only after both adapters are attached, so a result always has adapters to bind
        // into.
        viewModel.loadCategories()
    }

    /**
     * 初始化两侧两个 RecyclerView 及统一分割线
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerViews() {
        // 初始化左侧父分类 RecyclerView
        mDataBind.parentRecyclerView.setupRecyclerView(
            LinearLayoutManager(this),
            parentAdapter
        )

        // After a load, the default selection is item 0 but the position is still -1, so clicking
        // item 0 is not skipped by the equality check: it clears and re-marks item 0 and rebinds
        // the same children. Clicking item 2 clears item 0 and selects item 2.
        parentAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            // 如果点击的就是当前选中的分类，不做任何处理
            if (selectedParentPosition == position) return@setOnItemClickListener
            val parents = adapter.data

            // 获取点击的父分类 Bean
            val parent = adapter.data[position] as BirthRecipeParentBean

            // 更新选中状态
            // 先将之前选中的设为未选中
            (parents[if (selectedParentPosition == -1) 0 else selectedParentPosition] as BirthRecipeParentBean).isSelected =
                false
            // 将当前点击的设为选中
            (parents[position] as BirthRecipeParentBean).isSelected = true
            // 刷新父分类列表以更新选中效果
            parentAdapter.notifyDataSetChanged()

            // 绑定对应的子分类数据
            bindChildren(parent.children)
            // 记录当前选中的父分类位置
            selectedParentPosition = position
        }

        // 初始化右侧子分类 RecyclerView
        mDataBind.childRecyclerView.setupRecyclerView(
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false),
            childAdapter
        )
            /* 设置统一的分割线 */
            .addItemDecoration(
                GridSectionAverageGapItemDecoration(20f, 15f, 20f, 15f)
            )

        // Only recipe rows respond: header rows and rows whose flag is not 1 return early.
        childAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            val childBean = adapter.data[position] as BirthRecipeChildBean
            // 头部分组标题项不需要点击跳转
            if (childBean.isHeader) return@setOnItemClickListener
            // 不支持的食谱类型不进行任何处理
            if (childBean.flag != 1) return@setOnItemClickListener

            // type为0：跳转食谱详情页面；type为1：跳转食谱列表页面
            when (childBean.type) {
                // Type 0 opens the detail screen, passing the id, name and type.
                0 -> {
                    ARouter.getInstance().build("/birth/RecipeDetailActivity")
                        .withInt("recipe_id", childBean.id)
                        .withString("recipe_name", childBean.name)
                        .withInt("recipe_type", childBean.type)
                        .navigation()
                }

                // Type 1 opens the list screen with the name and id; any other type falls through
                // the when and does nothing.
                1 -> {
                    ARouter.getInstance().build("/birth/RecipeListActivity")
                        .withString("recipe_name", childBean.name)
                        .withInt("recipe_id", childBean.id)
                        .navigation()
                }
            }
        }
    }

    /**
     * Null or empty input replaces the grid with a new empty list, so the previous parent's
     * recipes do not remain on screen.
     */
    private fun bindChildren(childData: List<IngredientTypeBean>?) {
        if (childData.isNullOrEmpty()) {
            childAdapter.setNewInstance(mutableListOf())
            return
        }
        val flattenList = mutableListOf<BirthRecipeChildBean>()
        // 判断是否存在二级 children
        var hasSecondChildren = false
        // The scan stops at the first entry with non-empty children; once any entry has them,
        // every entry is treated as a group.
        for (first in childData) {
            if (!first.children.isNullOrEmpty()) {
                hasSecondChildren = true
                break
            }
        }
        // Example: [A(children x, y), B(no children)] becomes header A, x, y, header B. B gets a
        // header with no rows under it. Header beans carry only a name.
        if (hasSecondChildren) {
            // 有二级 children：为每个分组添加标题 + 分组内容
            for (first in childData) {
                // 添加分组标题
                flattenList.add(
                    BirthRecipeChildBean(
                        name = first.name,
                        isHeader = true
                    )
                )
                // 再添加该分组下的所有子食谱
                if (!first.children.isNullOrEmpty()) {
                    for (recipe in first.children) {
                        flattenList.add(
                            BirthRecipeChildBean(
                                id = recipe.id,
                                name = recipe.name,
                                imgPath = recipe.imgPath,
                                flag = recipe.flag,
                                type = recipe.type,
                                isHeader = false
                            )
                        )
                    }
                }
            }
        } else {
            // 无二级嵌套，直接将第一层作为食谱
            for (first in childData) {
                // Without nesting, each first-level entry becomes a recipe row and keeps its own
                // id, flag and type for click routing.
                flattenList.add(
                    BirthRecipeChildBean(
                        id = first.id,
                        name = first.name,
                        imgPath = first.imgPath,
                        flag = first.flag,
                        type = first.type,
                        isHeader = false
                    )
                )
            }
        }

        // 提交到 ChildAdapter
        childAdapter.setNewInstance(flattenList)
    }

    /**
     * 绑定父分类数据并设置默认选中第一个
     */
    private fun bindParentList(data: List<IngredientTypeBean>) {
        // Each bean keeps its category's children, so the click listener can rebind the grid
        // without another request.
        val parentList = mutableListOf<BirthRecipeParentBean>()
        for (item in data) {
            parentList.add(
                BirthRecipeParentBean(
                    id = item.id,
                    name = item.name,
                    children = item.children,
                    isSelected = false
                )
            )

        }
        // The observer only calls this with a non-empty list. The guard keeps index 0 valid before
        // it is marked as selected.
        if (parentList.isNotEmpty()) {
            // 设置第一个为选中项
            parentList[0].isSelected = true
            parentAdapter.setNewInstance(parentList)
        }
        // 绑定第一个父分类的子分类数据
        bindChildren(data.firstOrNull()?.children)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recipe
    }

    /**
     * 注册 UI 事件监听
     */
    override fun initListener() {
        // Each successful result resets the selection, shows the grid group and rebuilds both
        // lists. An error hides the group, lets handleLoadError choose the error view for the
        // parent adapter and LoadSir, and logs the code and message.
        viewModel.categories.observe(this) { resultState ->
            handleResultState(
                resultState,
                onSuccess = { list ->
                    if (list.isNullOrEmpty()) {
                        // Both a null list and an empty list show the empty state; in that case
                        // neither list is rebound.
                        loadSir.showEmptyCallback()
                    } else {
                        // 重置选中状态
                        selectedParentPosition = -1

                        // The position was just reset to -1 to match bindParentList's default
                        // selection of item 0. Making the group visible before showSuccess ensures
                        // the two lists appear with the content view.
                        mDataBind.group.isVisible = true
                        loadSir.showSuccess()
                        bindParentList(list)
                    }
                },
                onError = { error ->
                    mDataBind.group.isVisible = false
                    handleLoadError(error, parentAdapter, loadSir)
                    Logger.error(TAG, "请求食谱分类失败：errorCode: ${error.errCode} errorMsg: ${error.errorMsg}")
                }
            )
        }
        // A global refresh signal triggers a reload only when it is true; false values are
        // ignored.
        AppProviders.appViewModel.refreshSignal.observeInActivity(this) { refresh ->
            if (refresh) {
                viewModel.loadCategories()
            }
        }
    }

    companion object {
        /**
         * Tag used when logging failed category requests.
         */
        private const val TAG = "RecipeActivity"
    }
}
