/*
 * Feeds a ViewPager2 with two fixed pages, orders and VIP, both built once in init. The index
 * argument is passed only to the order fragment.
 */
package com.privera.kingergarten.mall.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privera.kingergarten.mall.fragment.MallOrderFragment
import com.privera.kingergarten.mall.fragment.MallVipFragment

class ViewPagerAdapter(
    fm: FragmentActivity,
    index: Int
) : FragmentStateAdapter(fm) {

    private val fragments = SparseArray<Fragment>()

    companion object{
        const val TAB_ORDER = 0
        const val TAB_VIP = 1
    }


    init {
        fragments.put(TAB_ORDER, MallOrderFragment.newInstance(index))
        fragments.put(TAB_VIP, MallVipFragment.newInstance())
    }


    override fun createFragment(position: Int): Fragment {
        // Returns the instance built in init each time rather than creating a new fragment.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size()
    }

}
