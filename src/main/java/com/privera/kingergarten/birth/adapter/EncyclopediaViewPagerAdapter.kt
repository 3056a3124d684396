/*
 * Backs a ViewPager with a fixed list of fragments and an optional list of tab titles. Because of
 * the behavior flag, only the current page is resumed.
 */
package com.privera.kingergarten.birth.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Fragment ViewPager适配器
 */
class EncyclopediaViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: MutableList<Fragment>,
    private var titles:MutableList<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * Any exception thrown while removing a page is printed and not rethrown, so a failed destroy
     * does not crash the pager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        try {
            super.destroyItem(container, position, obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are matched to pages by index. With 3 fragments and 2 titles, position 2 falls
        // back to the superclass title.
        return if (titles.isNotEmpty()&&position<titles.size)titles[position] else super.getPageTitle(position)
    }

    /**
     * The page count comes from fragments alone, so titles may be shorter than the fragment list
     * but never add pages.
     */
    override fun getCount(): Int {
        return fragments.size
    }
}
