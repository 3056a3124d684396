/*
 * Fetches all top-level categories when loading starts and selects the first. Each selection marks
 * one level row and loads that category's children into a three-column grid. A tap on a child
 * opens the goods list with its id and name. Load errors from either request are shown as a toast.
 */
package com.privera.kingergarten.mall.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.LevelAdapter
import com.privera.kingergarten.mall.adapter.SecondaryAdapter
import com.privera.kingergarten.mall.bean.GoodType
import com.privera.kingergarten.mall.databinding.MallFragmentLayoutBinding
import com.privera.kingergarten.mall.viewmodel.request.RequestMallTypeViewModel

/**
 * 商城首页：左侧一级分类，右侧所选分类的二级分类，点二级分类进入商品列表。
 */
@Route(path = "/mall/MallEntranceFragment")
class MallEntranceFragment : BaseFragment<BaseViewModel, MallFragmentLayoutBinding>() {

    private val requestViewModel: RequestMallTypeViewModel by viewModels()
    private val levelAdapter = LevelAdapter()
    private val secondaryAdapter = SecondaryAdapter()

    override fun getLayoutId(): Int = R.layout.mall_fragment_layout

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.levelRecyclerView.layoutManager = LinearLayoutManager(context)
        mDataBind.levelRecyclerView.adapter = levelAdapter
        mDataBind.secondaryRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mDataBind.secondaryRecyclerView.adapter = secondaryAdapter
        // The position must be within levelAdapter.data, since selectLevel indexes it directly.
        levelAdapter.setOnItemClickListener { _, _, position -> selectLevel(position) }
        secondaryAdapter.setOnItemClickListener { _, _, position ->
            val type = secondaryAdapter.data[position]
            ARouter.getInstance().build("/mall/GoodsListActivity")
                .withInt("type_id", type.id)
                .withString("type_name", type.name)
                .navigation()
        }
    }

    override fun initListener() {
        requestViewModel.allTypes.observe(viewLifecycleOwner) { state ->
            parseState(state, { types ->
                levelAdapter.setList(types.map { GoodType(it.id, it.name, false) })
                // An empty list selects nothing and leaves the child grid as it was.
                if (types.isNotEmpty()) selectLevel(0)
            }, { ToastUtils.show(it.errorMsg) })
        }
        requestViewModel.childTypes.observe(viewLifecycleOwner) { state ->
            parseState(state, { secondaryAdapter.setList(it) }, { ToastUtils.show(it.errorMsg) })
        }
    }

    override fun lazyLoadData() {
        // This is the only call that starts the category load.
        requestViewModel.loadAllTypes()
    }

    private fun selectLevel(position: Int) {
        // Exactly one row ends up chosen; for position 2 of four rows, only index 2 gets true.
        levelAdapter.data.forEachIndexed { i, type -> type.choose = i == position }
        levelAdapter.notifyDataSetChanged()
        // A tap on the already chosen row still fetches its children again.
        requestViewModel.loadChildTypes(levelAdapter.data[position].id)
    }
}
