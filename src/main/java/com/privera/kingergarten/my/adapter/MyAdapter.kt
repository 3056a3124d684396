/*
 * Adapter for the personal centre list, whose rows are MineBean entries that pick a layout by
 * itemType. bindFunctions fills a row with a nested four-column grid backed by a FuncAdapter. It
 * reuses the grid's layout manager, spacing and adapter when the row is bound again.
 * onFunctionItemClick opens the clicked entry's linkUrl through SkipHelper.
 */
package com.privera.kingergarten.my.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.common.third.skip.SkipHelper
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.my.R
import com.privera.kingergarten.my.bean.CommonFunctions
import com.privera.kingergarten.my.bean.MineBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @desc : 个人中心页面的适配器
 */

class MyAdapter(data: MutableList<MineBean>) : BaseMultiItemQuickAdapter<MineBean, BaseViewHolder>(data) {
    companion object {
        /**
         * 功能项目的类型
         */
        const val ITEM_TYPE_FUNCTIONS = 101

        /**
         * TAG
         */
        private const val TAG = "MyAdapter"
    }

    /**
     * ITEM_TYPE_FUNCTIONS is the only item type registered, and it maps to
     * my_item_common_view_layout.
     */
    init {
        //添加RecyclerView item布局的注册
        addItemType(ITEM_TYPE_FUNCTIONS, R.layout.my_item_common_view_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MineBean) {
        when (holder.itemViewType) {
        }
    }

    /**
     * 绑定功能项
     */
    private fun bindFunctions(holder: BaseViewHolder, item: MineBean) {
        // data is typed Any, so it has to be cast; a failed cast prints its stack trace and gives
        // null, and the null-or-empty check below then leaves the row unbound.
        val functions: MutableList<CommonFunctions>? = try {
            //尝试强转
            item.data as MutableList<CommonFunctions>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (functions.isNullOrEmpty()) {
            return
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.my_recyclerView)
        // A recycled holder keeps its inner RecyclerView, so the grid manager is built only on the
        // first bind, and the count check below keeps the spacing from being added twice.
        if (recyclerView.layoutManager == null) {
            Logger.debug(TAG, "functions getLayoutManager is null")
            val layoutManager = GridLayoutManager(context, 4)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
        } else {
            Logger.info(TAG, "functions getLayoutManager is not null")
        }
        //添加Item间距
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(GridSpacingItemDecoration(4))
        // The FuncAdapter is also created once per inner RecyclerView; later binds replace its
        // list only when ClickUtils.isSameList reports a difference.
        var functionAdapter: FuncAdapter? = recyclerView.adapter as FuncAdapter?
        if (functionAdapter == null) {
            functionAdapter = FuncAdapter(functions)
            recyclerView.adapter = functionAdapter
        } else {
            val beforeList = functionAdapter.data
            if (!ClickUtils.isSameList(functions, beforeList)) {
                functionAdapter.setNewInstance(functions)
            } else {
                Logger.debug(TAG, "functions is ====")
            }
        }
        // This runs on every bind and replaces the listener already set on the same FuncAdapter.
        functionAdapter.setOnItemClickListener { adapter, view, position ->
            onFunctionItemClick(adapter, view, position)
        }//end of setOnItemClickListener
    }

    /**
     * 功能项的点击事件
     */
    private fun onFunctionItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        // If the clicked entry cannot be cast to CommonFunctions, the click is ignored.
        val functions = try {
            //尝试强转
            adapter.data[position] as CommonFunctions
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        SkipHelper.getLazyInstance().helpSkip(context, functions.linkUrl)
    }

}
