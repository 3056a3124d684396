/*
 * Shows a vertical list of attention entries and hides itself when there are none. The constructor
 * inflates the layout, finds its RecyclerView, and wires a linear layout manager, the lazily
 * created adapter and a divider inset 55dp from the left. The view registers itself as the item
 * click listener. setData feeds the adapter, and a click opens the detail route with the tapped
 * item.
 */
package com.privera.kingergarten.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.view.DividerItemDecoration
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.AttentionRelativesAdapter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 关注列表
 *
 */
class HomeAttentionRelativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {
    /**
     * Created on first use, which is initRecyclerView during init, so the same adapter serves
     * every later setData call.
     */
    private val adapter by lazy {
        AttentionRelativesAdapter()
    }
    private lateinit var recyclerView: RecyclerView

    /**
     * Inflation must come before findViewById, and the lookup must come before initRecyclerView,
     * because the lateinit field is read there.
     */
    init {
        inflate(context, R.layout.home_recyclerview_layout, this)
        recyclerView = findViewById(R.id.recyclerview)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView.setupRecyclerView(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false), adapter
        ).addItemDecoration(
            DividerItemDecoration(leftMargin = DensityUtils.dp2px(55f).toFloat())
        )

        adapter.setOnItemClickListener(this@HomeAttentionRelativeView)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns at once when ClickUtils.isFastClick reports a rapid repeat tap, so the detail
        // page is not opened again.
        if (ClickUtils.isFastClick()) return
        val item: AttentionBabyInfoBean? = adapter.data[position] as AttentionBabyInfoBean?
        if (item != null) {
            // isVisible is true only when the item's userId equals its loginId, and the whole bean
            // is passed as a Parcelable under attention_data.
            ARouter.getInstance().build("/home/AttentionInfoActivity")
                .withParcelable("attention_data", item)
                .withBoolean("isVisible", item.userId == item.loginId)
                .navigation()
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: MutableList<AttentionBabyInfoBean>?) {
        // Null or empty input clears the adapter and sets GONE, so the view takes no space; any
        // non-empty list replaces the current items and shows the view.
        if (!data.isNullOrEmpty()) {
            visibility = View.VISIBLE
            adapter.setNewInstance(data)
        } else {
            adapter.setNewInstance(null)
            visibility = View.GONE
        }
    }

}
