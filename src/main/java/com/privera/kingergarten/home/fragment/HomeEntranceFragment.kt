package com.privera.kingergarten.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.storage.MmkvStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.HomeFragmentLayoutBinding
import com.privera.kingergarten.home.viewmodel.request.RequestHomeEntranceViewModel

/**
 * The "家园" tab: shows the selected baby's detail page (HomeBabyDetailFragment), or the
 * followed-babies list (HomeBabyListFragment) when no baby is followed or the detail page goes
 * back. The selected baby is the one stored under home/select_baby_id, else the first followed.
 */
@Route(path = "/home/HomeEntranceFragment")
class HomeEntranceFragment : BaseFragment<BaseViewModel, HomeFragmentLayoutBinding>() {

    private val viewModel by viewModels<RequestHomeEntranceViewModel>()
    private val listFragment by lazy { HomeBabyListFragment() }
    private val detailFragment by lazy { HomeBabyDetailFragment() }

    override fun getLayoutId(): Int = R.layout.home_fragment_layout

    override fun initView(savedInstanceState: Bundle?) {}

    override fun createObserver() {
        viewModel.attentionBabies.observe(viewLifecycleOwner) { state ->
            parseState(state, { babies ->
                val selected = MmkvStore.getInt("home", "select_baby_id", -1)
                val baby = babies.firstOrNull { it.babyId == selected } ?: babies.firstOrNull()
                if (baby == null) showList() else showDetail(baby.babyId)
            }, { showList() })
        }
        // "addChildren"/"detail": a baby was added or followed; "back": the detail page's back.
        AppProviders.eventViewModel.homeEvent.observeInFragment(this) {
            when (it) {
                "addChildren", "detail" -> loadBabies()
                "back" -> showList()
            }
        }
    }

    override fun lazyLoadData() = loadBabies()

    private fun loadBabies() {
        viewModel.loadAttentionBabies(AppProviders.appViewModel.userInfo.value?.id ?: -1)
    }

    private fun showDetail(babyId: Int) {
        MmkvStore.putInt("home", "select_baby_id", babyId)
        detailFragment.changeBabyId(babyId)
        // A detail page already shown reloads here; a newly shown one loads on its own.
        if (detailFragment.isAdded && !detailFragment.isHidden) detailFragment.lazyLoadData()
        show(detailFragment, listFragment)
    }

    private fun showList() = show(listFragment, detailFragment)

    private fun show(shown: Fragment, hidden: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        if (!shown.isAdded) transaction.add(R.id.home_container, shown)
        if (hidden.isAdded) transaction.hide(hidden)
        transaction.show(shown).commitAllowingStateLoss()
    }
}
