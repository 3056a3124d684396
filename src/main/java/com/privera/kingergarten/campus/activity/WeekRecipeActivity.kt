/*
 * Shows a school's recipe categories in a three-column grid, loaded through RequestReciptViewModel
 * and drawn by CampusRecipeAdapter inside a LoadSir status wrapper. setStatusBar wires the load
 * service, data binding and grid, then asks for the first list, while initListener observes the
 * list result and the add, delete and update results. Add and update results fetch the whole list
 * again, and a delete result removes the row picked by the last long press. Tapping a category
 * opens the food list when logged in and the login flow otherwise, and a login change reloads the
 * list.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusRecipeAdapter
import com.privera.kingergarten.campus.bean.CampusRecipeBean
import com.privera.kingergarten.campus.databinding.ActivityWeekRecipeBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestReciptViewModel
import com.privera.kingergarten.campus.viewmodel.state.RecipeViewModel
import com.privera.kingergarten.campus.widget.AddRecipeDialog
import com.privera.kingergarten.campus.widget.DeleteUpdateDialog
import com.privera.kingergarten.campus.widget.GridSpacingItemDecoration
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.ext.handleState
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.login.api.ILoginService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 每周食谱
 */
@Route(path = "/campus/WeekRecipeActivity")
class WeekRecipeActivity : BaseActivity<RecipeViewModel, ActivityWeekRecipeBinding>() {

    companion object {
        /**
         * Tag passed to every Logger call here.
         */
        private const val TAG = "WeekRecipeActivity"
    }

    /**
     * Holds the network results; the bound UI state lives in the inherited stateViewModel instead.
     */
    val viewModel: RequestReciptViewModel by viewModels()
    /**
     * Starts empty and is refilled by setNewInstance on each list result; lazy, so it is built on
     * first use.
     */
    private val adapter: CampusRecipeAdapter by lazy { CampusRecipeAdapter(arrayListOf()) }

    /**
     * These read the app-wide values on each access, so later changes in appViewModel are picked
     * up by this activity.
     */
    val userInfo: UserInfo? get() = AppProviders.appViewModel.userInfo.value
    val childInfo: ChildInfo? get() = AppProviders.appViewModel.childInfo.value

    /**
     * Index of the row chosen by the last long press, with -1 meaning none; for example, a long
     * press on the third tile stores 2, and a later delete result removes index 2.
     */
    private var selectedPosition = -1
    /**
     * Assigned in setStatusBar; any observer that touches it before then throws, because it is
     * lateinit.
     */
    private lateinit var loadSir: LoadService<Any>
    override fun getLayoutId(): Int = R.layout.activity_week_recipe

    override fun initListener() {
        super.initListener()
        // handleState gets three callbacks: the data branch, an exception branch that also toasts
        // and logs, and a last branch that only shows the error page.
        viewModel.recipeListState.observe(this) { resultState ->
            handleState(resultState, { data ->
                // An empty list shows the empty page, and the rows are replaced either way.
                if (data.isNotEmpty()) {
                    loadSir.showSuccess()
                } else {
                    loadSir.showEmptyCallback()
                }
                // A mutable copy is given because the delete observer later removes rows from
                // adapter.data in place.
                adapter.setNewInstance(data.toMutableList())
            }, {
                loadSir.showErrorCallbackAndShow(it.errorMsg)
                ToastUtils.show(it.message)
                Logger.i(TAG, "exception: errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            }, { loadSir.showErrorCallbackAndShow(it) })
        }

        //添加食谱类别
        viewModel.addTypeState.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.show(it)
                // The list is fetched again rather than patched locally, so the grid reflects the
                // server after an add.
                viewModel.requestRecipeList(
                    "relation", childInfo?.schoolId.toString()
                )
            }, {
                Logger.e(TAG, "addType failed, errorCode: ${it.errCode}, erroMsg: ${it.errorMsg}")
                ToastUtils.show(it.message)
            })
        }

        //删除食谱类别
        viewModel.delTypeState.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.show(it)
                // Skips removal when no row was recorded by a long press.
                if (selectedPosition != -1) {
                    adapter.data.removeAt(selectedPosition)
                    // Redraws the whole grid, since the removed index shifts every later tile.
                    adapter.notifyDataSetChanged()
                }
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.e(
                    TAG, "delType failed, errorCode: ${it.errCode}, erroMsg: ${it.errorMsg}"
                )
            })
        }

        //更新食谱类别
        viewModel.updateTypeState.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.show(it)
                viewModel.requestRecipeList(
                    "relation", childInfo?.schoolId.toString()
                )
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.e(
                    TAG, "updateType failed, errorCode: ${it.errCode}, erroMsg: ${it.errorMsg}"
                )
            })
        }

        // A login change reaches onRelationChanged, which reloads only when the value is true.
        AppProviders.appViewModel.loginState.observeInActivity(this, {
            onRelationChanged(it)
        })
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // Wraps the refresh layout in a load service; the empty lambda gives the retry callback
        // nothing to do.
        loadSir = mDataBind.mRefreshLayout.setupLoadSir {}
        mDataBind.setHandler(ClickHandler())
        mDataBind.setViewModel(stateViewModel)

        stateViewModel.recipeCount.set(
            if ("relation" == "teacher"
                && userInfo?.loginType == "gardenLeader"
            ) View.VISIBLE else View.GONE
        )
        applyStatusBarPadding()
        setupRecycler()

        // First load of the categories for the child's school.
        viewModel.requestRecipeList(
            "relation", childInfo?.schoolId.toString()
        )
    }

    private fun applyStatusBarPadding() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Top padding equals the status bar height; for example, a 63 px bar pushes the content
        // down 63 px.
        mDataBind.mFrameLayout.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun setupRecycler() {
        // Three columns, so seven categories fill rows of 3, 3 and 1.
        mDataBind.mRecyclerView.setupRecyclerView(
            GridLayoutManager(
                this, 3, GridLayoutManager.VERTICAL, false
            ), adapter
        ).addItemDecoration(GridSpacingItemDecoration(3))

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // The long-press edit menu is attached only when this check passes; otherwise long presses
        // do nothing.
        if ("relation" == "teacher" && userInfo?.loginType == "gardenLeader") {
            adapter.setOnItemLongClickListener { adapter, view, position ->
                onItemLongClick(adapter, view, position)
            }
        }
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Comparing with true treats a null login state the same as logged out.
        if (AppProviders.appViewModel.loginState.value == true) {
            // The adapter parameter is star-projected, so the item is cast back to
            // CampusRecipeBean.
            val bean = adapter.data[position] as CampusRecipeBean
            ARouter.getInstance().build("/campus/FoodListActivity")
                .withInt("recipe_id", bean.id)
                .withString("recipe_name", bean.name)
                .withString("school_id", childInfo?.schoolId.toString())
                .navigation()
        } else {
            val service =
                ARouter.getInstance().build("/login/service").navigation() as ILoginService
            // The label tells the login flow which screen opened it.
            service.openLoginFromWhere("每周食谱")
        }
    }

    private fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int
    ): Boolean {
        val bean = adapter.data[position] as CampusRecipeBean
        // Stored before the dialog opens, so a later delete result knows which row to drop.
        selectedPosition = position
        Logger.i(TAG, "longItemClick")
        DeleteUpdateDialog(this, {
            viewModel.delType(bean.id)
        }, {
            //修改当前条目
            showEditDialog(bean.id, bean.name, bean.pictureUrl, false)
        }).show()
        // Returning true consumes the long press.
        return true
    }

    /**
     * 显示添加或修改食谱类别的dialog
     */
    private fun showEditDialog(id: Int, typeName: String, pictureUrl: String, isAdd: Boolean) {
        // The dialog returns the entered name and picture path, and isAdd picks addType or
        // updateType; on add the id is unused.
        AddRecipeDialog(this, typeName, pictureUrl, isAdd) { name, picturePath ->
            Logger.d(TAG, "name: $name, resultPath: $picturePath")
            if (isAdd) {
                viewModel.addType(name, picturePath)
            } else {
                viewModel.updateType(id, name, picturePath)
            }
        }.show()
    }

    inner class ClickHandler {
        /**
         * 点击事件交给databinding
         */
        fun onBackClick() {
            finish()
        }

        fun onAddClick() {
            // A new category starts with id 0 and an empty name and picture.
            showEditDialog(0, "", "", true)
        }
    }

    private fun onRelationChanged(isNewChilder: Boolean) {
        // A false value leaves the current list as it is.
        if (isNewChilder) {
            viewModel.requestRecipeList(
                "relation", childInfo?.schoolId.toString()
            )
        }
    }
}
