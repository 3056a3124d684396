/*
 * Shows a baby's feeding records one day per page. A horizontal date timeline runs from the baby's
 * birth date to the date from DateUtils.getEndOfThreeDaysLater, and it drives a ViewPager whose
 * pages are FeedingRecordFragment instances. Picking a date moves the pager and asks that page's
 * fragment to load the date's records, and swiping the pager moves the timeline highlight.
 * selectedIndex holds the last chosen page, so events from the shared event LiveData can make the
 * fragments reload on "record" or tell the chosen one about "delRecord". The add button opens the
 * add-record chooser with the same baby id and info.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import android.os.Bundle
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.adapter.BirthFeedingRecrodViewPagerAdapter
import com.privera.kingergarten.birth.databinding.ActivityFeedingRecordBinding
import com.privera.kingergarten.birth.fragment.FeedingRecordFragment
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Calendar
import java.util.Date

@Route(path = "/birth/FeedingRecordActivity")
class FeedingRecordActivity : BaseActivity<BaseViewModel, ActivityFeedingRecordBinding>() {

    companion object {
        private const val TAG = "FeedingRecordActivity"
    }

    /**
     * 宝宝信息
     */
    @JvmField
    @Autowired(name = "babyInfo_data")
    var babyInfo: AttentionBabyInfoBean? = null

    private var adapter: BirthFeedingRecrodViewPagerAdapter? = null

    /**
     * 宝宝ID
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId = -1

    /**
     * Holds -1 until the pager is set up; the event observer does nothing while it is -1. It is
     * set from the timeline's initial position and from each date selection.
     */
    private var selectedIndex = -1

    override fun getLayoutId(): Int = R.layout.activity_feeding_record


    override fun initListener() {
        AppProviders.getEventViewModel().eventLiveData.observe(this, { event ->
            adapter?.let {
                if (selectedIndex != -1) {
                    // This cast runs before the event string is checked, so it happens for every
                    // event. It throws ClassCastException if the page is not a
                    // FeedingRecordFragment.
                    val fragment: FeedingRecordFragment =
                        it.getFragmentAt(selectedIndex) as FeedingRecordFragment
                    if (event == "record") {
                        Logger.log(TAG, "it.getFragments: ${it.getFragments().size}")
                        // On "record", every FeedingRecordFragment the adapter holds reloads from
                        // 0, not only the visible page.
                        it.getFragments().forEach { fragments ->
                            if (fragments is FeedingRecordFragment) {
                                fragments.reloadRecords(0)
                            }
                        }
                    } else if (event == "delRecord") {
                        // On "delRecord", only the fragment at selectedIndex is notified.
                        fragment.onRecordDeleted()
                    }
                }
            }
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        //关闭按钮
        val view = mDataBind.topbarView
        view.setListeners({
            finish()
        })
        //添加记录按钮
        mDataBind.addTextView.setOnClickListener {
            ARouter.getInstance().build("/birth/FeedingAddRecordActivity")
                .withInt("baby_id", babyId)
                .withParcelable("babyInfo_data", babyInfo)
                .navigation()
        }

        // The timeline gets its start, end and current dates only when babyInfo is present;
        // otherwise it keeps whatever items it already has.
        babyInfo?.let {
            //获取日历对象
            val cal: Calendar = Calendar.getInstance()

            mDataBind.timeline.apply {
                //设置起始时间
                cal.time = DateUtils.parseDate(it.birthDate, "yyyy-MM-dd")
                // Calendar.MONTH is zero-based, so +1 converts it to 1–12: a MONTH value of 2 is
                // passed as 3.
                setStartDate(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DATE])
                //设置截止时间
                cal.time = DateUtils.getEndOfThreeDaysLater()
                setEndDate(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DATE])

                //当前时间
                val currentTimeMillis = System.currentTimeMillis()
                cal.time = Date(currentTimeMillis)
                setCurrentDate(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1, cal[Calendar.DATE])

                // Each label is month/short year: year 2025 gives 2025 % 2000 = 25, so month 3
                // shows "3/25".
                setDateLabelAdapter(fun(calendar, index): String {
                    val month = calendar[Calendar.MONTH] + 1
                    return "$month/${calendar[Calendar.YEAR] % 2000}"
                })

                setOnDateSelectedListener { year, month, day, index ->
                    Log.e(
                        TAG,
                        "year: $year" + " month: $month" + " day: $day" + " index: $index"
                    )

                    // Month and day are zero-padded to match yyyy-MM-dd; for example, year 2025,
                    // month 3, day 7 becomes "2025-03-07".
                    val launchDate =
                        "${year}-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"
                    selectedIndex = index
                    // The timeline index is used directly as the page index, because the pager is
                    // built with one page per timeline item; passing false jumps to the page
                    // without animation.
                    mDataBind.viewPager.setCurrentItem(index, false)
                    adapter?.let { baseMvpFragementAdapter ->
                        val fragment: FeedingRecordFragment =
                            baseMvpFragementAdapter.getFragmentAt(index) as FeedingRecordFragment
                        //调用子fragment方法，调用真实数据
                        fragment.loadRecordsByDate(launchDate)
                    }

                }
            }
        }

        // This count is read after the timeline's dates are set, so the pager's page count follows
        // the timeline's item count; it is 0 if the timeline has no adapter.
        val size: Int = mDataBind.timeline.timelineView.adapter?.itemCount ?: 0

        adapter = BirthFeedingRecrodViewPagerAdapter(
            supportFragmentManager,
            size,
            babyId,
            babyInfo
        )
        mDataBind.viewPager.adapter = adapter
        // The pager opens on the timeline's selected position, and selectedIndex is set to match,
        // so events work before any date is tapped.
        mDataBind.viewPager.currentItem = mDataBind.timeline.timelineView.selectedPosition

        selectedIndex = mDataBind.timeline.timelineView.selectedPosition

        mDataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping the pager keeps the timeline highlight in step with the page shown.
                mDataBind.timeline.timelineView.selectedPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
