/*
 * Shows a vertical list of campus banner entries in the same layout the menu view uses, and
 * ignores taps. The adapter and list are built once at construction, and setData replaces the
 * items or hides the view.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusOtherAdapter
import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CampusOtherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {

    private var recyclerView: RecyclerView? = null
    private var bannerList: List<CampusBannerBean>? = null
    private var adapter: CampusOtherAdapter? = null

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
            // bannerList is null at this point, so the list stays empty until setData is called.
            adapter = CampusOtherAdapter(bannerList?.toMutableList())
            // A single-column vertical list; the spacing decoration added below still uses its
            // default span count of 4.
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView?.setupRecyclerView(linearLayoutManager, adapter!!)
            recyclerView?.addItemDecoration(GridSpacingItemDecoration())
            adapter?.setOnItemClickListener(this)
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: List<CampusBannerBean>?) {
        // A null or empty list hides the view instead of clearing it, so the adapter keeps
        // whatever it showed before.
        if (data.isNullOrEmpty() || adapter == null) {
            visibility = View.GONE
            return
        }
        bannerList = data
        visibility = View.VISIBLE
        @Suppress("UNCHECKED_CAST")
        adapter?.setNewInstance(bannerList as MutableList<CampusBannerBean>?)
    }

    /**
     * Registered as the adapter's click listener, but a tap has no effect.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 暂不处理点击
    }
}
