/*
 * Shows one recipe's dishes in a list that can be pulled to refresh, loads more pages and can be
 * searched, and lets the user add, edit and delete dishes through dialogs. Route extras are copied
 * into recipeId, recipeName and schoolId. setStatusBar then sets up the load-state view, the
 * bindings and the list, and initListener observes the list, add, delete and update results. Every
 * fetch goes through viewModel.getFoodList with the fixed "relation" type, the recipe and school
 * ids, a keyword and a first-page flag. dispatchTouchEvent hides the keyboard and clears focus
 * when a touch lands outside the search field.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.ext.getEditTextTrimmed
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusFoodAdapter
import com.privera.kingergarten.campus.bean.CampusFoodBean
import com.privera.kingergarten.campus.databinding.ActivityFoodListBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestFoodListViewModel
import com.privera.kingergarten.campus.viewmodel.state.FoodListViewModel
import com.privera.kingergarten.campus.widget.AddFoodDialog
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.appVm
import com.privera.kingergarten.common.base.ext.handleListDataState
import com.privera.kingergarten.common.base.ext.hideKeyboard
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.TwoButtonDialog
import com.privera.kingergarten.common.utils.KeyboardUtils
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.ext.util.ViewTouchUtils
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.kingja.loadsir.core.LoadService
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 食谱菜品列表
 */
@Route(path = "/campus/FoodListActivity")
class FoodListActivity :
    BaseActivity<FoodListViewModel, ActivityFoodListBinding>() {

    companion object {
        private const val TAG = "FoodListActivity"
    }

    /**
     * Runs the requests and exposes their results as observables; mViewModel from BaseActivity
     * holds UI state such as keyword and sortOrder.
     */
    private val viewModel: RequestFoodListViewModel by viewModels()

    /**
     * Starts with an empty list; rows arrive from foodListState through handleListDataState.
     */
    private val adapter by lazy {
        CampusFoodAdapter(arrayListOf())
    }

    /**
     * Assigned in setStatusBar. The retry lambda and the observers use it, so it must be set
     * before any state is delivered.
     */
    private lateinit var loadSir: LoadService<Any>

    /**
     * Stays 0 when the extra is missing, and is sent as the parent id with every fetch and dialog.
     */
    @JvmField @Autowired(name = "recipe_id")
    var recipeId: Int = 0
    /**
     * Copied into mViewModel.keyword during setup.
     */
    @JvmField @Autowired(name = "recipe_name")
    var recipeName: String = ""
    /**
     * Sent with every list request; it is "" when the extra is absent.
     */
    @JvmField @Autowired(name = "school_id")
    var schoolId: String = ""

    /**
     * createUserInfo runs only on the first read; the result may be null, and then the loginType
     * comparison is false.
     */
    private val userInfo: UserInfo? by lazy {
        createUserInfo()
    }

    inner class ClickProxy {
        fun onBackClick() {
            finish()
        }

        /**
         * Add mode uses dish id 0, an empty name, photo and description, and isAdd true.
         */
        fun onAddClick() {
            showFoodDialog(recipeId, 0, "", "", "", true)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_food_list

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // The retry lambda switches back to content, clears the search text and fetches the first
        // page with an empty keyword.
        loadSir = setupLoadSir(mDataBind.refreshLayout) {
            loadSir.showContentCallback()
            mDataBind.searchHeader.mSearchEdit.setText("")
            viewModel.getFoodList("relation", recipeId, schoolId, "", true)
        }
        mDataBind.viewModel = mViewModel
        mDataBind.listener = ClickProxy()
        mViewModel.keyword.set(recipeName)
        adapter.canDelAndUpdate =
            "relation" == "teacher" && userInfo?.loginType == "gardenLeader"
        // The sort control is hidden unless the adapter allows deleting and updating.
        mViewModel.sortOrder.set(if (!adapter.canDelAndUpdate) View.GONE else View.VISIBLE)
        mDataBind.refreshLayout.autoRefresh()
        // Top padding equal to the status bar height keeps the content below the status bar.
        mDataBind.rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        initRefresh()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDataBind.recyclerView.setupRecyclerView(
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
            adapter
        ).addItemDecoration(FoodListItemDecoration())
        // IME_SEARCH, or IME_NULL from a hardware Enter, fetches the first page with the trimmed
        // text and hides the keyboard. Returning false leaves the event unconsumed.
        mDataBind.searchHeader.mSearchEdit.setOnEditorActionListener { textView, actionId, event ->
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                viewModel.getFoodList(
                    "relation", recipeId, schoolId,
                    mDataBind.searchHeader.mSearchEdit.getEditTextTrimmed(),
                    true
                )
                com.privera.kingergarten.common.base.ext.hideKeyboard(this@FoodListActivity)
            }
            false
        }
        // Stores the position in clickPosition so that the delete-success observer can remove that
        // row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CampusFoodBean
            clickPosition = position
            when (view.id) {
                R.id.tv_delete -> {
                    TwoButtonDialog(
                        this@FoodListActivity,
                        "提示",
                        "你确定要删除此条数据吗？",
                        "取消",
                        "确定",
                        object : BaseDialog.DialogButtonListener {
                            // Cancelling only closes the swipe menu; the row stays.
                            override fun onCancel() {
                                mDataBind.recyclerView.closeMenu()
                            }

                            override fun onConfirm() {
                                // This only sends the request; the row is removed later in the
                                // delFoodResult observer.
                                viewModel.delFood(bean.id.toString())
                            }
                        }).show()
                }

                R.id.tv_update -> {
                    // Closes the swipe menu, then opens the dialog filled with this dish's values
                    // in edit mode.
                    mDataBind.recyclerView.closeMenu()
                    showFoodDialog(
                        recipeId,
                        bean.id,
                        bean.name,
                        bean.pictureUrl,
                        bean.description,
                        false
                    )
                }
            }
        }
    }

    private fun initRefresh() {
        mDataBind.refreshLayout.setRefreshLoadMoreListeners(
            {
                // Pull-to-refresh passes true and load-more passes false. Pull-to-refresh uses an
                // empty keyword; load-more goes on with the keyword of the first page.
                viewModel.getFoodList("relation", recipeId, schoolId, "", true)
            },
            {
                viewModel.getFoodList("relation", recipeId, schoolId, "", false)
            }
        )
    }

    override fun initListener() {
        super.initListener()
        // handleListDataState applies each state to the adapter, the load view, the list and the
        // refresh layout.
        viewModel.foodListState.observe(this) {
            it.handleListDataState(adapter, loadSir, mDataBind.recyclerView, mDataBind.refreshLayout)
        }
        viewModel.addFoodResult.observe(this) {
            // parseState runs the first lambda with the success message and the second with an
            // error that carries errCode and errorMsg.
            parseState(it, {
                // After an add, the first page is fetched again instead of inserting the row
                // locally.
                viewModel.getFoodList("relation", recipeId, schoolId, "", true)
                ToastUtils.show(it)
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.e(TAG, "add failed，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }
        viewModel.delFoodResult.observe(this) {
            parseState(it, {
                // -1 means no row was picked. Example: with rows [A,B,C], deleting B at 1 leaves
                // [A,C] and animates index 1. Removing the last row leaves an empty list, and the
                // empty view is shown.
                if (clickPosition != -1) {
                    adapter.data.removeAt(clickPosition)
                    adapter.notifyItemRemoved(clickPosition)
                    ToastUtils.show(it)
                    if (adapter.data.isNullOrEmpty()) {
                        loadSir.showEmptyCallback()
                    }
                }
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.e(TAG, "del failed，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }
        viewModel.updateFoodResult.observe(this) {
            parseState(it, {
                // After an edit, the first page is fetched again with an empty keyword.
                viewModel.getFoodList("relation", recipeId, schoolId, "", true)
                ToastUtils.show(it)
            }, {
                ToastUtils.show(it.errorMsg)
                Logger.e(TAG, "del failed，errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
            })
        }
        // A true from the shared refreshFoodList reloads the first page; a false value is ignored.
        appVm.refreshFoodList.observeInActivity(this) {
            if (it) {
                viewModel.getFoodList("relation", recipeId, schoolId, "", true)
            }
        }
    }

    /**
     * Only the item click handler assigns it, so it holds the last clicked index.
     */
    private var clickPosition = -1

    /**
     * Null name and photo become ""; createAddFoodCallback receives isAdd, parId and id.
     */
    private fun showFoodDialog(
        parId: Int,
        id: Int,
        dishName: String?,
        dishPhotoUrl: String?,
        dishDesc: String,
        isAdd: Boolean
    ) {
        AddFoodDialog(
            this, dishName ?: "", dishDesc, dishPhotoUrl ?: "", isAdd,
            createAddFoodCallback(isAdd, this, parId, id)
        ).show()
    }

    /**
     * When true, touching outside the search field hides the soft keyboard. checkKeyboard turns on
     * swallowing of fast repeated clicks.
     */
    private var hideKeyboard = true
    private val checkKeyboard = true
    /**
     * Only ACTION_DOWN goes through the focus logic. Touches in excluded views, or when there are
     * no search ids, pass straight through. Otherwise a fast repeated click is consumed, returning
     * true, so the views never see it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN){
            //不处理的控件集合
            if (ViewTouchUtils.isTouchInViews(touchExcludedViews, ev)) {
                return super.dispatchTouchEvent(ev)
            }
            if (searchViewIds.isEmpty()) {
                return super.dispatchTouchEvent(ev)
            }
            val curFocusView = currentFocus
            if (ViewTouchUtils.isFocusEditText(curFocusView, *searchViewIds)) {
                // A touch inside the search field keeps both the focus and the keyboard.
                if (ViewTouchUtils.isTouchInViewIds(this, searchViewIds, ev)) {
                    return super.dispatchTouchEvent(ev)
                }
                //点击输入框以外区域时隐藏键盘并清除焦点
                if (hideKeyboard) {
                    KeyboardUtils.hideKeyboard(this@FoodListActivity)
                }
                ViewTouchUtils.clearViewFocus(curFocusView, *searchViewIds)
            }
            //快速重复点击时拦截本次事件
            return if (checkKeyboard && ClickUtils.isFastClick()) true else super.dispatchTouchEvent(ev)
        }
        // For other actions the window gets the event first, and onTouchEvent is called if the
        // window does not consume it; an IllegalArgumentException also falls back to onTouchEvent.
        try {
            return if (window.superDispatchTouchEvent(ev)) {
                true
            } else onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ev.let { return onTouchEvent(it) }
        }
    }

    /**
     * An empty array, so the exclusion check never matches.
     */
    private val touchExcludedViews: Array<View>
        get() {
            return arrayOf()
        }

    /**
     * Compared against both the current focus and the touch location.
     */
    private val searchViewIds: IntArray
        get() {
            return intArrayOf(R.id.search_et)
        }
}
