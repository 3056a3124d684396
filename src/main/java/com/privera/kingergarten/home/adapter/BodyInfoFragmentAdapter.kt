/*
 * Supplies the pages of the body indicator pager, one page per tab label. The label "记录列表" gets a
 * record list fragment for the baby, and every other label gets an axis fragment built from that
 * label, the baby id and the sex. Each fragment getItem builds is also appended to a list that
 * getFragments returns. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
 * the resumed state.
 */
package com.privera.kingergarten.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.fragment.HomeBodyAxisFragment
import com.privera.kingergarten.home.fragment.HomeBodyInfoListFragment

/**
 * 身体指标
 */
class BodyInfoFragmentAdapter(
    fm: FragmentManager,
    data: MutableList<String>,
    private val babyId: Int,
    private val babySex: String) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private const val TAG = "BodyInfoFragmentAdapter"
    }

    private val tabs = data
    private val fragments = arrayListOf<Fragment>()

    /**
     * Returns the same list that getItem appends to, in creation order, so an index here follows
     * build order rather than tab position.
     */
    fun getFragments(): ArrayList<Fragment> {
        return fragments
    }

    /**
     * The page count always equals the number of tab labels.
     */
    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        // An exact string match picks the page type, so tabs ["记录列表", "身高"] give a list page at 0
        // and an axis page at 1.
        val fragment: Fragment = if (tabs[position] == "记录列表") {
            HomeBodyInfoListFragment.newInstance(babyId = babyId)
        } else {
            HomeBodyAxisFragment.newInstance(label = tabs[position], babyId = babyId, babySex = babySex)
        }
        fragments.add(fragment)
        return fragment
    }

    override fun notifyDataSetChanged() {
        // Only logs; the call still reaches super so the pager refreshes.
        Logger.log(TAG, "BodyInfoFragmentAdapter notifyDataSetChanged")
        super.notifyDataSetChanged()
    }

}
