/*
 * A four-column grid of campus menu entries that opens an entry's link when tapped. The view
 * inflates its layout and builds the adapter and grid once, at construction. setData later swaps
 * the adapter's items or hides the whole view. Each click is resolved through the adapter's data
 * and passes the entry's linkUrl to SkipHelper.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusMenuAdapter
import com.privera.kingergarten.campus.bean.CampusMenuBean
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.third.skip.SkipHelper
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 园区导航列表
 */
class CampusMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {

    private var recyclerView: RecyclerView? = null
    private var menuList: List<CampusMenuBean>? = null
    private var adapter: CampusMenuAdapter? = null

    init {
        View.inflate(context, R.layout.campus_fragment_view_menu_layout, this)
        recyclerView = this.findViewById(R.id.campus_menu_recyclerview)
        initRecyclerView()
    }

    /**
     * 初始化 Rv 和 Adapter
     */
    private fun initRecyclerView() {
        if (recyclerView != null) {
            // menuList is still null during construction, so the adapter starts with no items
            // until setData supplies them.
            adapter = CampusMenuAdapter(menuList?.toMutableList())
            // Four columns, matching the default span count of GridSpacingItemDecoration.
            val gridLayoutManager = GridLayoutManager(context, 4)
            recyclerView?.setupRecyclerView(gridLayoutManager, adapter!!)
            recyclerView?.addItemDecoration(GridSpacingItemDecoration())
            adapter?.setOnItemClickListener(this)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rapid repeat taps are dropped before any navigation.
        if (ClickUtils.isFastClick()) return
        // The item is read from the adapter's own data list, so it reflects the last list given to
        // setData.
        val skipUrl: CampusMenuBean? = adapter.data[position] as CampusMenuBean?

        SkipHelper.get().helpSkip(context, skipUrl?.linkUrl ?: "")

        skipUrl?.let { Logger.log(TAG, "meun: ${it.cardName}") }
    }

    /**
     * 设置数据
     */
    fun setData(data: List<CampusMenuBean>?) {
        // Null or empty data hides the view and leaves the earlier items in the adapter.
        if (data.isNullOrEmpty() || adapter == null) {
            visibility = View.GONE
            return
        }
        menuList = data
        visibility = View.VISIBLE
        @Suppress("UNCHECKED_CAST")
        adapter?.setNewInstance(menuList as MutableList<CampusMenuBean>?)
    }

    companion object {
        private const val TAG = "CampusMenuView"
    }
}
