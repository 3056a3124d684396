/*
 * Pages order-list fragments, one per title, keeping at most the current fragment resumed.
 */
package com.privera.kingergarten.mall.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.mall.fragment.MallOrderChildFragment

/**
 * `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT` moves only the visible page to the resumed state, and
 * neighbouring pages stop at started. The page count is fixed by the length of the title list.
 */
class OrdersFragmentPagerAdapter(fm: FragmentManager, data: List<String>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = data
    /**
     * The fragment made for each position, indexed by position.
     */
    val fragments = arrayOfNulls<Fragment>(data.size)

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is built each time the pager asks for a position, and the newest one is
        // stored in `fragments`. Entries stay null until `getItem` has run for that position.
        return MallOrderChildFragment.newInstance(titles[position]).also {
            fragments[position] = it
        }
    }

    /**
     * Logs each refresh before the normal pager update.
     */
    override fun notifyDataSetChanged() {
        Logger.log(TAG, "OrdersFragmentPagerAdapter notifyDataSetChanged")
        super.notifyDataSetChanged()
    }

    companion object{
        private const val TAG = "OrdersFragmentPagerAdapter"
    }
}
