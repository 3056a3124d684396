/*
 * Shows the birth section's entry grid of six icon tiles in four columns, each opening a screen
 * through ARouter. registerEventBus clears and refills birthItems, then gives it to the adapter.
 * initView pads the status bar and wires up the grid and its click handler. Clicking the feeding,
 * height-weight or vaccine tiles opens the baby list first and passes the tile along. Every other
 * tile navigates straight to its own route.
 */
package com.privera.kingergarten.birth.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.BirthFragmentAdapter
import com.privera.kingergarten.birth.bean.BirthFragmentBean
import com.privera.kingergarten.birth.databinding.BirthFragmentLayoutBinding
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/birth/BirthEntranceFragment")
class BirthEntranceFragment : BaseFragment<BaseViewModel, BirthFragmentLayoutBinding>() {

    private val birthItems = mutableListOf<BirthFragmentBean>()

    private val adapter: BirthFragmentAdapter by lazy { BirthFragmentAdapter() }

    private fun initRecyclerView(){
        // The decoration's column count of 4 must match the layout manager's span, and the 25dp
        // gap is converted to pixels first.
        mDataBind.recyclerView.setupRecyclerView(
            GridLayoutManager(requireContext(),4),
            adapter
        ).addItemDecoration(GridSpacingItemDecoration(4,DensityUtils.dpToPx(25f)))
        adapter.setOnItemClickListener{ adapter, view, position ->
            onItemClick(adapter,view,position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*,*>,view: View,position:Int){
        val birthData = adapter.data
        // The cast relies on every adapter item being a BirthFragmentBean, which holds while
        // birthItems is the only list set.
        val fragmentBean = birthData[position] as BirthFragmentBean
        // These entries need a baby to be chosen first, so they open the baby list
        if (fragmentBean.title == "喂养记录" || fragmentBean.title == "身高体重" || fragmentBean.title == "疫苗接种"){
           // The tile's router is not navigated to here. It travels inside the serialized bean
           // passed as fragment_data.
           ARouter.getInstance().build("/birth/BabyListActivity")
               .withSerializable("fragment_data",fragmentBean).
                    withString("title_name", fragmentBean.title).navigation()
        }else{
            // The "bodyInfo" and "vaccines" routes belong to tiles caught by the title check
            // above, so they never reach this call.
            ARouter.getInstance().build(fragmentBean.router).navigation()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarPadding(context,mDataBind.statusBarView)
        initRecyclerView()
    }

    override fun getLayoutId(): Int = R.layout.birth_fragment_layout

    override fun registerEventBus() {
        super.registerEventBus()
        // Clearing first keeps a repeated call from doubling the tiles to twelve.
        birthItems.clear()
        birthItems.add(BirthFragmentBean(R.drawable.birth_recipe_icon,"食谱","/birth/RecipeActivity"))
        birthItems.add(BirthFragmentBean(R.drawable.birth_can_eat_icon,"能不能吃","/birth/CanEatActivity"))
        birthItems.add(BirthFragmentBean(R.drawable.birth_feeding_record_icon,"喂养记录","/birth/FeedingRecordActivity"))
        birthItems.add(BirthFragmentBean(R.drawable.birth_baby_body_info_icon,"身高体重","bodyInfo"))
        birthItems.add(BirthFragmentBean(R.drawable.birth_encyclopedia_icon,"百科","/birth/EncyclopediaActivity"))
        birthItems.add(BirthFragmentBean(R.drawable.birth_vaccines_icon,"疫苗接种","vaccines"))
        // The grid shows tiles in the order they were added.
        adapter.setNewInstance(birthItems)
    }
}
