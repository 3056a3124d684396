/*
 * A screen for adding or editing one milk feeding record: a start time, an optional end time, a
 * feeding method code and a remark. Routed intent extras fill babyId, babyInfo, foodRecord and
 * isUpdate, and setStatusBar reads them to bind the layout, prefill fields in update mode and
 * build the one shared time picker. ClickHandler methods from the layout open the picker or the
 * method dialog and send save or delete requests through RequestFoodRecordVIewModel. Observers
 * from initListener receive the results, post a record change event and close the screen. The
 * pickingStart flag, set before the picker opens, tells its single callback whether to write
 * startTime or endTime.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.birth.databinding.ActivityMilkBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestFoodRecordVIewModel
import com.privera.kingergarten.birth.viewmodel.state.FeedingMilkViewModel
import com.privera.kingergarten.birth.widget.BirthActionDialog
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.TimeUtil
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.bigkoo.pickerview.view.TimePickerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import state.ResultState
import java.util.Calendar
import java.util.Date

@Route(path = "/birth/MilkActivity")
class MilkActivity : BaseActivity<FeedingMilkViewModel, ActivityMilkBinding>() {

    @JvmField
    @Autowired(name = "babyInfo_data")
    var babyInfo: AttentionBabyInfoBean? = null

    @JvmField
    @Autowired(name = "record_date")
    var foodRecord: BirthFoodRecordBean? = null

    /**
     * Selects updateFoodRecord over addFoodRecord in saveRecord and turns on update-mode prefill.
     */
    @JvmField
    @Autowired(name = "is_update")
    var isUpdate: Boolean = false



    /**
     * Built on first use in showFeedingMethodDialog, then reused.
     */
    private var feedingModeDialog: BirthActionDialog? = null

    private var timePicker: TimePickerView? = null

    /**
     * Stays -1 when the launching intent has no "baby_id".
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId: Int = -1


    override fun getLayoutId() = R.layout.activity_milk

    private val viewModel by viewModels<RequestFoodRecordVIewModel>()

    override fun onDestroy() {
        super.onDestroy()

        // destroy时清空时间选择器
        timePicker?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
            timePicker = null
        }
    }

    override fun initListener() {
        viewModel.apply {
            // Both observers are tied to this activity's lifecycle, so results arriving after
            // destroy are not delivered here.
            getOperationResult().observe(this@MilkActivity) {
                handleSaveResult(it)
            }

            getRecordDetailResult().observe(this@MilkActivity) {
                handleDeleteResult(it)
            }


        }

    }

    // 是否正在选择开始时间，否则选择结束时间
    private var pickingStart: Boolean = true

    // 喂奶方式
    private var feedingMethod = "1"

    // 选择的开始时间
    private var startTime: Date? = Date(System.currentTimeMillis())

    // 选择的结束时间
    private var endTime: Date? = Date(System.currentTimeMillis())

    inner class ClickHandler {
        fun deleteRecord() {
            if (ClickUtils.isFastClick()) return

            // With no foodRecord the request is sent with id -1.
            viewModel.loadFoodRecordDetail(foodRecord?.id ?: -1)

        }

        // 选择结束时间
        fun pickEndTime() {
            if (ClickUtils.isFastClick()) return
            currentDate.time = endTime
            timePicker?.setDate(currentDate)
            // Must be set before show, because the picker callback in setStatusBar reads this flag
            // to choose the field it writes.
            pickingStart = false
            timePicker?.show()
        }

        // 开始时间
        fun pickStartTime() {
            if (ClickUtils.isFastClick()) return
            currentDate.time = startTime
            timePicker?.setDate(currentDate)
            pickingStart = true
            timePicker?.show()
        }

        // 选择喂奶方式
        fun chooseFeedingMethod() {
            if (ClickUtils.isFastClick()) return
            showFeedingMethodDialog()
        }


        fun saveRecord() {
            if (ClickUtils.isFastClick()) return
            // 首先验证结束时间是否早于开始时间
            if (TimeUtil.isBeforeDate(endTime, startTime)) {
                ToastUtils.show("结束时间不能早于开始时间")
                return
            }
            if (isUpdate) {
                // The end time is sent only if the displayed end-time text in amount is non-empty.
                // For example, after tapping "稍后填写" amount is "", so the last argument becomes ""
                // even though endTime holds the current time.
                viewModel.updateFoodRecord(
                    foodRecord?.id ?: -1,
                    babyId,
                    "1",
                    mViewModel.remark.get(),
                    "",
                    feedingMethod,
                    "",
                    TimeUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                    if (mViewModel.amount.get() == "") "" else TimeUtil.dateToString(
                        endTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
            } else {
                viewModel.addFoodRecord(
                    babyId,
                    "1",
                    mViewModel.remark.get(),
                    "",
                    feedingMethod,
                    "",
                    TimeUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                    if (mViewModel.amount.get() == "") "" else TimeUtil.dateToString(
                        endTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
            }

        }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        // The layout's click bindings and text fields resolve to this handler and mViewModel.
        mDataBind.setHandler(ClickHandler())
        mDataBind.setViewModel(mViewModel)

        mDataBind.topbarView.setListeners(::finish)
        // 拿日期控件的最大范围，今天
        endCalendar.time = Date(System.currentTimeMillis())
        // 日期控件最小范围，宝宝的生日
        babyInfo?.let {
            // The picker's lower bound is the baby's birth date. Without babyInfo this whole block
            // is skipped, so the lower bound stays at the moment startCalendar was created and no
            // update-mode prefill happens.
            startCalendar.time =
                TimeUtil.parseDate(it.birthDate, "yyyy-MM-dd")
            // The field controlled by visibility is shown only when editing an existing record.
            mViewModel.visibility.set(if (isUpdate) View.VISIBLE else View.GONE)
            if (isUpdate) {
                // 修改获取数据
                mViewModel.time.set(
                    TimeUtil.reformatDate(
                        foodRecord?.startTime,
                        "yyyy-MM-dd HH:mm:ss",
                        "MM月dd日 HH:mm"
                    )
                )
                // A record without an end time leaves amount and endTime as they were.
                if (!foodRecord?.endTime.isNullOrEmpty()) {
                    // amount carries the formatted end time, for example "2023-05-01 08:30:00"
                    // becomes "05月01日 08:30".
                    mViewModel.amount.set(
                        TimeUtil.reformatDate(
                            foodRecord?.endTime,
                            "yyyy-MM-dd HH:mm:ss",
                            "MM月dd日 HH:mm"
                        )
                    )
                    // endTime is replaced only when the record has one; otherwise it keeps the
                    // time this activity was created.
                    endTime = TimeUtil.parseDate(foodRecord?.endTime,
                        "yyyy-MM-dd HH:mm:ss")
                }
                startTime = TimeUtil.parseDate(foodRecord?.startTime,
                    "yyyy-MM-dd HH:mm:ss")

                mViewModel.remark.set(foodRecord?.remarks)
                // Only codes "1" to "3" are accepted. For example, "2" indexes item 1 and gives
                // the title "母乳瓶喂", matching the dialog's order. Any other code leaves
                // feedingMethod at "1" and the title unchanged.
                foodRecord?.nurseType?.takeIf { it in listOf("1", "2", "3") }?.let {
                    feedingMethod = it
                    mViewModel.title.set(listOf("母乳亲喂", "母乳瓶喂", "配方奶")[it.toInt() - 1])
                }
            }
        }


        // This is the only call, so the picker's range is fixed here: from birth date to now.
        showTimePicker(
            currentDate, startCalendar, endCalendar
        ) {
            // Writes startTime or endTime, plus the matching display field, according to the
            // button that opened the picker.
            if (pickingStart) {
                startTime = it
                mViewModel.time.set(
                    TimeUtil.dateToString(
                        it,
                        "MM月dd日 HH:mm"
                    )
                )
            } else {
                endTime = it
                mViewModel.amount.set(
                    TimeUtil.dateToString(
                        it,
                        "MM月dd日 HH:mm"
                    )
                )
            }
        }
    }

    // 保存记录
    private fun handleSaveResult(resultState: ResultState<String>) {
        // On success, posts "record" to the app-wide event and closes the screen. On failure,
        // shows the error message and logs the code and message.
        parseState(
            resultState,
            {
                AppProviders.eventViewModel.recordChangeEvent
                    .postValue("record")
                finish()
            },
            {
                ToastUtils.show(it.errorMsg)
                Logger.log(
                    "MilkActivity",
                    "编辑喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}"
                )

            }
        )
    }

    // 删除记录
    private fun handleDeleteResult(resultState: ResultState<String>) {
        // On success, posts "delRecord" and closes the screen. A failure is only logged, with no
        // toast.
        parseState(
            resultState,
            {
                AppProviders.eventViewModel.recordChangeEvent
                    .postValue("delRecord")
                finish()
            },
            {
                Logger.log(
                    "MilkActivity",
                    "删除喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}"
                )

            }
        )
    }


    /**
     * Reused as a scratch Calendar by pickStartTime and pickEndTime to preset the picker's wheels.
     */
    val currentDate = Calendar.getInstance()


    val startCalendar: Calendar = Calendar.getInstance()

    val endCalendar: Calendar = Calendar.getInstance()

    /**
     * 时间选择弹窗
     */
    private fun showTimePicker(
        selectedDate: Calendar,
        startDate: Calendar,
        endDate: Calendar,
        onItemSelectedListener: ((Date) -> Unit)? = null
    ) {
        // Builds the picker only once; later calls with other arguments would be ignored. The
        // wheels show year, month, day, hour and minute, with seconds hidden.
        if (timePicker == null) {
            timePicker = TimePickerBuilder(
                this@MilkActivity) { date, _ ->
                    onItemSelectedListener?.invoke(date)
                }.setLayoutRes(R.layout.birth_pickerview_custom_time_layout, { v: View ->
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvCancel.setText("稍后填写")
                val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)

                // "稍后填写" clears the end time, whichever time is being picked: endTime goes back to
                // now and the display text to "", so saveRecord then sends an empty end time.
                tvCancel.setOnClickListener {
                    endTime = Date(System.currentTimeMillis())
                    mViewModel.amount.set("")
                    timePicker?.dismiss()
                }
                tvSubmit.setOnClickListener {
                    // returnData passes the current wheel selection to the builder's listener
                    // before the picker closes.
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
            }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .setDividerColor(resources.getColor(R.color.course_color_1A666666))
                .build()
        }

    }


    // 喂奶方式选择弹窗
    private fun showFeedingMethodDialog() {
        // Built once. The three options map to codes "1", "2" and "3", the same codes that
        // update-mode prefill reads back from nurseType, and the cancel entry gets no listener
        // here.
        if (feedingModeDialog == null) {
            feedingModeDialog = BirthActionDialog(this).apply {
                bindData(
                    "喂奶方式", "母乳亲喂", "母乳瓶喂", "配方奶", "取消"
                )
                setClickListeners({
                    feedingMethod = "1"
                    mViewModel.title.set("母乳亲喂")
                },{
                    feedingMethod = "2"
                    mViewModel.title.set("母乳瓶喂")
                },{
                    feedingMethod = "3"
                    mViewModel.title.set("配方奶")
                })
            }
        }
        // The non-null assertion holds because the dialog is assigned just above when it was
        // missing.
        feedingModeDialog!!.show()
    }
}
