/*
 * Shows a read-only vertical list of goods inside a ConstraintLayout. At construction it inflates
 * the layout, finds the NoTouchRecyclerView and attaches an OrderBuyAdapter with a divider.
 * setData then either hides the whole view or shows it and hands the goods to that adapter.
 */
package com.privera.kingergarten.mall.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.OrderBuyAdapter
import com.privera.kingergarten.mall.bean.GoodsBean

class MallOrderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var recyclerView: NoTouchRecyclerView? = null
    private var adapter: OrderBuyAdapter? = null
    private var data: List<GoodsBean>? = null

    init {
        inflate(context, R.layout.mall_order_recyclerview_view, this)
        recyclerView = findViewById(R.id.order_recyclerview)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // If the layout has no view with that id, adapter stays null and setData always hides this
        // view.
        recyclerView?.let { recyclerView ->
            adapter = OrderBuyAdapter().apply {
                recyclerView.setupRecyclerView(
                    LinearLayoutManager(
                        this@MallOrderView.context,
                        LinearLayoutManager.VERTICAL,
                        false,
                    ), this
                ).addItemDecoration(
                    DividerItemDecoration()
                )
            }

        }
    }

    fun setData(data: List<GoodsBean>?) {
        // Null or empty data, or a missing adapter, hides the view. The list already shown and the
        // stored data field stay as they were.
        if (data.isNullOrEmpty() || adapter == null) {
            visibility = GONE
            return
        }
        this.data = data
        visibility = VISIBLE
        adapter!!.setNewInstance(data as MutableList<GoodsBean>)
    }
}
