/*
 * Shows relation choices in a two-column grid and opens an invite screen for the one tapped. The
 * init block inflates the layout, finds the RecyclerView, and wires the adapter and click
 * listener. showRelatives then supplies the list and the baby info, or hides the view when there
 * is nothing to show. onItemClick reads the tapped item together with the stored baby info to
 * build the navigation.
 */
package com.privera.kingergarten.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.ext.setup
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.QRRelationAdapter
import com.privera.kingergarten.home.api.RelationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * @ClassName HomeInviteRelativeView.kt
 * @Description 邀请亲属关系视图
 */
class HomeInviteRelativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnItemClickListener {

    /**
     * The lazy adapter is first created during init, when setupRecyclerView attaches it.
     */
    private val adapter by lazy { QRRelationAdapter() }
    private val recyclerView: RecyclerView
    /**
     * This is updated only when showRelatives gets a non-empty list. A null or empty list keeps
     * the earlier value.
     */
    private var babyInfo: BabyInfoBean? = null

    init {
        inflate(context, R.layout.home_recyclerview_layout, this)
        recyclerView = findViewById(R.id.recyclerview)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The grid has two columns with a 20 dp spacing decoration between items.
        recyclerView.setup(GridLayoutManager(context, 2), adapter)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    DensityUtils.dp(20f)
                )
            )
        adapter.setOnItemClickListener(this)
    }

    /**
     * Null or empty data clears the adapter and hides the view. Otherwise the baby info is kept
     * and the list is shown.
     */
    fun showRelatives(data: MutableList<RelationBean>?, babyInfo: BabyInfoBean?) {
        if (data.isNullOrEmpty()) {
            adapter.setNewInstance(null)
            visibility = GONE
        } else {
            this.babyInfo = babyInfo
            visibility = VISIBLE
            adapter.setNewInstance(data)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns without navigating when ClickUtils.isFastClick() reports true.
        if (ClickUtils.isFastClick()) {
            return
        }
        // The adapter's data is the RelationBean list from showRelatives. Its value becomes the
        // invite_who extra, sent along with the stored babyInfo as baby_info.
        val relationBean = adapter.data[position] as RelationBean
        ARouter.getInstance()
            .build("/home/InviteActivity")
            .withSerializable("baby_info", babyInfo)
            .withString("invite_who", relationBean.value)
            .navigation()
    }
}
