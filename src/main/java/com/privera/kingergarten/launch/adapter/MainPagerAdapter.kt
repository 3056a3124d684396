/*
 * Backs a pager with a caller-supplied fragment list, one page per entry in list order.
 */
package com.privera.kingergarten.launch.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list makes the list lookup throw.
        return fragments[position]
    }


}
