/*
 * Tracks one HomeBabyDetailFragment at a time and inspects its RecyclerView when scrolling stops
 * or a fragment registers. register swaps the tracked fragment and disposes any Disposable held in
 * playAction, while unregister clears state only for the fragment currently tracked.
 * playVideoAction walks the visible rows through the fragment's LinearLayoutManager and reaches
 * into a nested child of each row. One lazily created instance holds this state, including the
 * baselineY value set from outside.
 */
package com.privera.kingergarten.home.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.fragment.HomeBabyDetailFragment

class HomeCircleScrollUtil private constructor() {

    /**
     * Created on the first getScrollListener call and reused afterwards, so every caller gets the
     * same listener.
     */
    private var scrollListener: HomeCircleScrollListener? = null
    private var babyDetailFragment: HomeBabyDetailFragment? = null
    private var playAction: io.reactivex.disposables.Disposable? = null

    /**
     * Starts at 0 and changes only through setBaselineY.
     */
    private var baselineY = 0  // 基准线

    fun getScrollListener(): HomeCircleScrollListener? {
        if (scrollListener == null) {
            scrollListener = HomeCircleScrollListener()
        }
        return scrollListener
    }

    fun getBaselineY(): Int {
        return baselineY
    }

    fun setBaselineY(mBaselineY: Int) {
        Logger.log(TAG, "设置基准线 == $mBaselineY")
        baselineY = mBaselineY
    }

    /**
     * An inner class, so it reaches the enclosing instance's tracked fragment; only the switch to
     * the idle state triggers work.
     */
    inner class HomeCircleScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    Logger.log(TAG, "滚动停止")
                    playVideoAction()
                }

            }

        }
    }

    fun register(circleFragment: HomeBabyDetailFragment) {
        Logger.log(TAG, "register")
        // Registering the fragment that is already tracked returns early and leaves playAction
        // untouched.
        if (babyDetailFragment?.equals(circleFragment) == true) return
        babyDetailFragment = null
        // Any action tied to the previous fragment is disposed before the new fragment is stored.
        releasePlayAction()
        babyDetailFragment = circleFragment
        // Runs once right away, so the new fragment's visible rows are inspected without waiting
        // for a scroll.
        playVideoAction()
    }

    /**
     * With nothing held, this only logs; playAction is null afterwards in every case.
     */
    fun releasePlayAction() {
        if (playAction != null) {
            playAction!!.dispose()
        }
        playAction = null
        Logger.log(TAG, "releasePlayAction -- 停止视频播放")
    }

    fun unregister(circleFragment: HomeBabyDetailFragment) {

        // Only the tracked fragment can clear itself, so an unregister call from another fragment
        // does nothing.
        if (babyDetailFragment?.equals(circleFragment) == true) {
            babyDetailFragment = null
            releasePlayAction()
        }
    }

    /**
     * Only logs whether an action is held and changes no state.
     */
    fun onVideoPause() {
        Logger.log(TAG, "videoOnPause ==  " + (playAction == null))
    }

    fun onVideoResume() {
        Logger.log(TAG, "videoOnResume ==  " + (playAction == null))
    }

    fun playVideoAction() {

        Logger.log(TAG, "videoPlayAction")
        Logger.log(TAG, "mCircleFragment 是否为 null == " + (babyDetailFragment == null))
        if (babyDetailFragment != null) {
            Logger.log(TAG, "getRecyclerView() 是否为 null == " + (babyDetailFragment!!.getRecyclerView() == null))
            if (babyDetailFragment!!.getRecyclerView() != null) {
                Logger.log(TAG, "getLayoutManager 是否为 null == " + (babyDetailFragment!!.getRecyclerView()!!.layoutManager == null))
            }
        }
        // Returns early when there is no fragment, RecyclerView or layout manager. The cast
        // accepts LinearLayoutManager and its subclasses.
        val cLMManager =
            if ((babyDetailFragment != null && babyDetailFragment!!.getRecyclerView()?.layoutManager != null)) babyDetailFragment!!.getRecyclerView()!!.layoutManager as LinearLayoutManager else return

        var _firstVisible = cLMManager.findFirstVisibleItemPosition() //第一个可见item
        val _lastCompletely = cLMManager.findLastCompletelyVisibleItemPosition() //最后一个完全可见item

        Logger.log(TAG, "_firstVisible == $_firstVisible")
        Logger.log(TAG, "_lastCompletely == $_lastCompletely")
        Logger.log(TAG, "_lineY == $baselineY")

        // The loop runs from the first partly visible row to the last fully visible row, so rows 2
        // to 4 give positions 2, 3 and 4. When no row is fully visible, the last position is -1
        // and the loop body never runs.
        for (x in _firstVisible.._lastCompletely) {
            // 根据位置返回 View, 没有布局的位置跳过
            val viewByPosition = cLMManager.findViewByPosition(x) ?: continue
            // Each row's root view must be a ViewGroup, or this cast throws.
            val itemView = viewByPosition as ViewGroup
            Logger.log(TAG, "x: $x")
            // Rows with one child or none are skipped. Otherwise the second child must itself be a
            // ViewGroup, and its first child is fetched.
            if (itemView.childCount > 1) {
                val imageView = itemView.getChildAt(1) as ViewGroup
                val videoView = imageView.getChildAt(0)
            }
        }

    }

    companion object {


        private const val TAG = "滚动监听_HomeCircleScrollUtil"

        /**
         * The synchronized lazy delegate creates exactly one instance on first access, even when
         * several threads access it. The private constructor prevents any other instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeCircleScrollUtil()
        }
    }


}
