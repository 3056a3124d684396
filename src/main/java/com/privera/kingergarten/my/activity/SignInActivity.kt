/*
 * Shows a month calendar that marks the user's sign-in days, and signs the user in for today when
 * needed. Setup builds the calendar, then compares today's yyyy-MM-dd date with the date saved in
 * MMKV. If they differ, it sends a sign-in request; otherwise it shows the signed-in label and
 * loads the records. The sign-in observer saves today's date and reloads the records, and the
 * records observer passes the dates to the calendar adapter. The adapter must exist before records
 * arrive, or their marks are dropped.
 */
package com.privera.kingergarten.my.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.TimeUtil
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.my.R
import com.privera.kingergarten.my.bean.SignInBean
import com.privera.kingergarten.my.calendar.component.CalendarComponent
import com.privera.kingergarten.my.calendar.component.CalendarViewAdapter
import com.privera.kingergarten.my.calendar.view.MonthPager
import com.privera.kingergarten.my.calendar.widget.CustomDayView
import com.privera.kingergarten.my.databinding.ActivitySignInBinding
import com.privera.kingergarten.my.viewModel.RequestMyViewModel
import date.SeedDate
import com.alibaba.android.arouter.facade.annotation.Route
import app.storage.MmkvStore
import kotlin.math.absoluteValue
import kotlin.math.sqrt

/**
 * 签到
 */
@Route(path = "/my/SignInActivity")
class SignInActivity : BaseActivity<BaseViewModel, ActivitySignInBinding>() {
    /**
     * Reads the user once, on first access, so later changes to the app's user are not seen here;
     * a null user sends id -1 to the requests.
     */
    private val userInfoLazy = lazy { AppProviders.getAppViewModel().userInfo.value }
    private val viewModelLazy: Lazy<RequestMyViewModel> =
        viewModels<RequestMyViewModel>()
    private val userInfo get() = userInfoLazy.value
    private val viewModel get() = viewModelLazy.value
    // Cal view
    private var calendarAdapter: CalendarViewAdapter? = null
    private var currentDate: SeedDate? = null

    override fun getLayoutId() = R.layout.activity_sign_in

    override fun initListener() {
        // An empty record list leaves the calendar's existing marks unchanged.
        viewModel.signIns.observe(this) { resultState ->
            parseState(resultState, {
                if (it.isNotEmpty()) {
                    renderSignIn(it)
                }
            }, {
                // 处理错误
                ToastUtils.show(it.errorMsg)
                Logger.info(
                    TAG,
                    "获取签到记录失败： errorCode: "
                    + "${it.errCode}, errorMsg: ${it.errorMsg}"
                )
            })
        }

        // Both success branches reload the records, but only a non-null result saves today's date
        // and shows the signed-in label.
        viewModel.signIn.observe(this) { resultState ->
            parseState(resultState, {
                if (it != null) {
                    handleRefresh()
                    mDataBind.signStateTv.visibility = View.VISIBLE
                    val nowDate = TimeUtil.getCurrentTime(TimeUtil.FORMAT_YYYY_MM_DD)
                    MmkvStore.instance.putString(
                        MODULE_NAME, SIGN_IN_KEY, nowDate
                    )
                } else {
                    handleRefresh()
                }
            }, {
                // An error whose message contains "签到过了" counts as already signed in: today's date
                // is saved, so the next visit skips the sign-in request.
                if (it.errorMsg.contains("签到过了")) {
                    mDataBind.signStateTv.visibility = View.VISIBLE
                    val nowDate = TimeUtil.getCurrentTime(TimeUtil.FORMAT_YYYY_MM_DD)
                    MmkvStore.instance.putString(MODULE_NAME, SIGN_IN_KEY, nowDate)
                }
                // 处理错误
                handleRefresh()
                Logger.info(
                    TAG,
                    "签到失败： errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}"
                )
            })
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.topbarView.setListeners(::finish)
        // handleCalendar runs before any request is sent, so calendarAdapter is set by the time
        // renderSignIn can be called.
        getMonthTitle()
        handleCalendar()
        val mmkvStore = MmkvStore.instance
        Logger.info(
            TAG,
            "sign_in_time: "
                + mmkvStore.getString(MODULE_NAME, SIGN_IN_KEY, "")
        )

        // The dates are compared as formatted strings, so a date saved on an earlier day differs
        // from today's and triggers one sign-in request.
        if (mmkvStore.getString(MODULE_NAME, SIGN_IN_KEY, "")
            != TimeUtil.getCurrentTime(TimeUtil.FORMAT_YYYY_MM_DD)
        ) {
            viewModel.loadSignIn(userInfo?.id ?: -1)
        } else {
            mDataBind.signStateTv.visibility = View.VISIBLE
            handleRefresh()
        }
    }

    /**
     * 初始化日历月标题
     */
    @SuppressLint("SetTextI18n")
    private fun getMonthTitle() {
        val date = SeedDate()
        currentDate = date
        mDataBind.showMonthView.text = "${date.month}月"
        mDataBind.showYearView.text = "${date.year}年"
    }

    /**
     * 渲染SignIn
     */
    private fun renderSignIn(signIns: List<SignInBean>) {
        // Each record's signTime becomes a key with the value "0"; records sharing a signTime
        // collapse into one entry, and the whole map replaces the adapter's marked dates.
        val markedDates = HashMap<String, String>()
        signIns.forEach {
            markedDates[it.signTime] = "0"
        }
        calendarAdapter?.markedDates = markedDates
    }

    /**
     * 处理刷新
     */
    private fun handleRefresh() {
        viewModel.loadSignIns(userInfo?.id ?: -1)
    }

    /**
     * 处理日历
     */
    private fun handleCalendar() {
        val view = CustomDayView(this, R.layout.my_custom_day)
        calendarAdapter = CalendarViewAdapter(
            this,
            null,
            CalendarComponent.WeekStart.Monday,
            view
        )
        // Selecting a day does nothing.
        calendarAdapter!!.setOnDaySelected { }

        // 初始化控件数据
        val calendarView = mDataBind.calendarView
        // 270 dp is converted to pixels for the current screen density.
        calendarView.setViewHeight(
            DensityUtils.dp2px(270f)
        )
        calendarView.setScrollable(false)
        calendarView.setAdapter(calendarAdapter)
        // Starts at the centre page, which the pager defines as the current month.
        calendarView.setCurrentItem(MonthPager.CENTER_POSITION)
        //添加切换动画
        calendarView.setPageTransformer(false) { page: View, position: Float ->
            val alpha = (1 - position.absoluteValue).toDouble()
            // Fades pages by distance from centre: position 0 gives alpha 1, and position 0.75
            // gives sqrt(0.25) = 0.5.
            page.alpha = sqrt(alpha).toFloat()
        }
        // 日历切换事件 - 控制标题更新
        calendarView.addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // 日历翻页时同步更新标题
                val calendarList = calendarAdapter?.calendars
                // The page position wraps onto the adapter's calendar list; with 3 calendars,
                // position 1000 maps to index 1, whose date sets both titles.
                if (calendarList != null && calendarList.isNotEmpty() && calendarList[position % calendarList.size] != null) {
                    val seedDate = calendarList[position % calendarList.size].seedDate
                    mDataBind.showMonthView.text = "${seedDate.month}月" // 更新月份标题
                    mDataBind.showYearView.text = "${seedDate.year}年" // 同步更新年份标题
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })
    }

    companion object {
        private const val TAG = "SignInActivity"
        /**
         * The MMKV namespace and key under which the last sign-in date is stored as a yyyy-MM-dd
         * string.
         */
        const val MODULE_NAME = "my"
        const val SIGN_IN_KEY = "is_also_sign_in"
    }
}
