/*
 * Supplies a ViewPager with count FeedingRecordFragment pages for one baby and never destroys a
 * page once it has been created. instantiateItem records each page's fragment tag in titles by
 * position. removeTitle deletes an entry and lowers pageCount, and the notifyDataSetChanged that
 * follows makes getItemPosition drop any fragment whose tag is no longer in titles. Only the
 * current page is resumed.
 */
package com.privera.kingergarten.birth.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.privera.kingergarten.birth.fragment.FeedingRecordFragment
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.api.AttentionBabyInfoBean

class BirthFeedingRecrodViewPagerAdapter(
    private val fm: FragmentManager,
    private val count: Int,
    private val babyId: Int,
    private val babyData: AttentionBabyInfoBean?
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        private const val TAG = "OrdersFragmentPagerAdapter"
    }

    private val fragments = arrayListOf<Fragment>()

    /**
     * Returns the fragment registered under the tag that instantiateItem recorded for this
     * position.
     */
    fun getFragmentAt(position: Int): Fragment? {
        return fm.findFragmentByTag(titles[position])
    }

    fun getFragments(): List<Fragment> {
        return fm.fragments
    }

    fun getFragmentList(): ArrayList<Fragment> {
        return fragments
    }

    fun getTitles(): SparseArray<String> {
        return titles
    }

    private val titles = SparseArray<String>()

    private var pageCount = count

    fun removeTitle(position: Int) {
        titles.removeAt(position)
        pageCount--
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Starts at the constructor count; removeTitle lowers it by one.
        return pageCount
    }


    /**
     * FragmentPagerAdapter calls this only when no fragment with the page's tag exists yet. Every
     * page gets a fresh fragment for the same babyId and babyData, and each new fragment is also
     * kept in fragments.
     */
    override fun getItem(position: Int): Fragment {
        return FeedingRecordFragment.newInstance(babyId, babyData).apply {
            fragments.add(this)
        }
    }

    override fun getItemPosition(obj: Any): Int {
        val fragment = obj as Fragment
        // Fragments still listed in titles keep their position; any other fragment returns
        // POSITION_NONE, so the pager removes it.
        return if (titles.indexOfValue(fragment.tag) > -1) {
            super.getItemPosition(obj)
        } else POSITION_NONE
    }

    // 不销毁 Fragment
    override fun destroyItem(container: View, position: Int, obj: Any) {

    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val name = super.instantiateItem(container, position) as Fragment
        titles.put(position, name.tag)
        return name
    }

    override fun notifyDataSetChanged() {
        Logger.debug(TAG, "$TAG notifyDataSetChanged")
        super.notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

}
