/*
 * Screen for adding or editing a baby's record, which holds a start time, an optional end time and
 * a remark, and sends it through RequestFoodRecordVIewModel. Routed extras set isUpdate, babyId,
 * babyInfo and recordDate. Then setStatusBar binds the view and, when editing, fills the bound
 * fields and times from recordDate. One shared time picker serves both time fields:
 * selectingStart, set by the click handlers, decides whether a confirmed date goes into startTime
 * or endTime. Request results observed in initListener post an event on
 * AppProviders.eventViewModel and close the screen on success.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.birth.databinding.ActivitySleepBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestFoodRecordVIewModel
import com.privera.kingergarten.birth.viewmodel.state.SleepViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.TimeUtil
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.JvmField
import java.util.Calendar
import java.util.Date
import state.ResultState

@Route(path = "/birth/SleepActivity")
class SleepActivity : BaseActivity<SleepViewModel, ActivitySleepBinding>() {

    /**
     * Built once by showTimePicker during setStatusBar; until then the click handlers' calls on it
     * do nothing.
     */
    private var timePicker: TimePickerView? = null

    /**
     * 是否为修改已有记录
     */
    @JvmField
    @Autowired(name = "is_update")
    var isUpdate: Boolean = false

    /**
     * 宝宝ID
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId: Int = -1

    /**
     * 宝宝信息
     */
    @JvmField
    @Autowired(name = "babyInfo_data")
    var babyInfo: AttentionBabyInfoBean? = null

    /**
     * 记录的详情（用于修改）
     */
    @JvmField
    @Autowired(name = "record_date")
    var recordDate: BirthFoodRecordBean? = null

    /**
     * Request view model kept apart from the bound mViewModel, scoped to this activity's view
     * model store and created on first access.
     */
    private val viewModelLazy = ViewModelLazy(
        RequestFoodRecordVIewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val getViewModelInstance get() = viewModelLazy.value

    /**
     * True while the picker edits the start time, false for the end time; the picker callback
     * reads it to pick the target field.
     */
    private var selectingStart: Boolean = true

    /**
     * Both times start at the instant the activity is created, so a new record defaults to now for
     * start and end.
     */
    private var startTime: Date? = Date(System.currentTimeMillis())

    private var endTime: Date? = Date(System.currentTimeMillis())

    /**
     * Reused Calendar that preloads the picker with the time being edited.
     */
    private val currentDate: Calendar = Calendar.getInstance()

    /**
     * Lower bound of the picker range; it becomes the baby's birth date when babyInfo is present
     * and otherwise stays at the creation instant.
     */
    private val startDate: Calendar = Calendar.getInstance()

    /**
     * Upper bound of the picker range, reset in setStatusBar to the moment the screen is set up.
     */
    private val endDate: Calendar = Calendar.getInstance()


    override fun getLayoutId(): Int {
        return R.layout.activity_sleep
    }

    /**
     * Both observers go through parseState; the detail result is handled by onDeleteResult, which
     * posts "delRecord" on success.
     */
    override fun initListener() {

        getViewModelInstance.apply {
            getOperationResult().observe(this@SleepActivity){
                onSaveResult(it)
            }


            getRecordDetailResult().observe(this@SleepActivity){
                onDeleteResult(it)
            }
        }
    }

    // 保存记录的结果
    private fun onSaveResult(resultState: ResultState<String>) {
        // On success, posts "record" on the shared recordChangeEvent and finishes; on failure,
        // shows the error message and logs its code.
        parseState(resultState, {
            AppProviders.eventViewModel.recordChangeEvent.postValue("record")
            finish()
        },
        {
            ToastUtils.showToast(it.errorMsg)
            Logger.error("MilkActivity", "编辑喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    // 删除记录的结果
    private fun onDeleteResult(resultState: ResultState<String>) {
        // On failure, only logs, with no toast, and the screen stays open.
        parseState(resultState, {
            AppProviders.eventViewModel.recordChangeEvent.postValue("delRecord")
            finish()
        },
        {
            Logger.error("MilkActivity", "删除喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        mDataBind.viewModel = this.mViewModel
        mDataBind.activityHandler = ClickHandler()
        mDataBind.topBar.setListeners(topBack = {
            finish()
        })
        endDate.time = Date(System.currentTimeMillis())

        // When babyInfo is null, neither the birth-date bound nor the edit fields are applied,
        // even if isUpdate is true.
        babyInfo?.let {
            mViewModel.visibility.set(if (isUpdate) View.VISIBLE else View.GONE)

            startDate.time = TimeUtil.parseDate(it.birthDate, "yyyy-MM-dd")

            if (isUpdate) {
                // A stored full timestamp is shown as month, day, hour and minute only.
                mViewModel.time.set(TimeUtil.reformatDate(recordDate?.startTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))

                // An empty stored end time leaves note blank and endTime at the creation instant.
                if (!recordDate?.endTime.isNullOrEmpty()) {
                    mViewModel.note.set(TimeUtil.reformatDate(recordDate?.endTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))

                    endTime = TimeUtil.parseDate(recordDate?.endTime, "yyyy-MM-dd HH:mm:ss")
                }

                startTime = TimeUtil.parseDate(recordDate?.startTime, "yyyy-MM-dd HH:mm:ss")

                // The record's remarks go into the bound duration field, which is later sent back
                // as remark.
                mViewModel.duration.set(recordDate?.remarks)
            }
        }

        // The calendars are passed by reference and the picker is built here, so this must run
        // before any time field is tapped.
        showTimePicker(currentDate, startDate, endDate) {
            if (selectingStart) {
                startTime = it

                mViewModel.time.set(TimeUtil.dateToString(it, "MM月dd日 HH:mm"))
            }
            else {
                endTime = it

                mViewModel.note.set(TimeUtil.dateToString(it, "MM月dd日 HH:mm"))
            }
        }
    }

    inner class ClickHandler {

        /**
         * 保存
         */
        fun onSaveClick() {
            // Ignores a tap that follows the last one too quickly, so one press sends one request.
            if (ClickUtils.isFastClick()) {
                return
            }

            // Compares the held Date values, not the displayed text, so endTime is checked even
            // when the end display is blank.
            if (TimeUtil.isBeforeDate(endTime, startTime)) {
                ToastUtils.showToast("结束时间不能早于开始时间")
                return
            }

            // 编辑记录
            if (isUpdate) {
                // recordId falls back to -1 when recordDate is null. A blank end display sends ""
                // as endTime; for example, after "稍后填写", endTime holds now but note is "", so ""
                // is sent.
                getViewModelInstance.updateFoodRecord(
                    recordId = recordDate?.id ?: -1,
                    babyId = babyId,
                    type = "4",
                    remark = mViewModel.duration.get(),
                    foodName = "",
                    nurseType = "",
                    isDung = "",
                    startTime = TimeUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                    endTime = if (mViewModel.note.get() == "") "" else TimeUtil.dateToString(endTime, "yyyy-MM-dd HH:mm:ss")
                )

                // Returning here keeps an edit from also creating a new record.
                return
            }

            // 新建记录
            getViewModelInstance.addFoodRecord(
                babyId = babyId,
                type = "4",
                remark = mViewModel.duration.get(),
                foodName = "",
                nurseType = "",
                isDung = "",
                startTime = TimeUtil.dateToString(startTime, "yyyy-MM-dd HH:mm:ss"),
                endTime = if (mViewModel.note.get() == "") "" else TimeUtil.dateToString(endTime, "yyyy-MM-dd HH:mm:ss")
            )
        }

        /**
         * 开始时间点击事件
         */
        fun onStartTimeClick() {
            if (ClickUtils.isFastClick()) {
                return
            }

            // Preloads the picker with the current start time; selectingStart is set before show
            // so a later confirm writes startTime.
            currentDate.time = startTime
            timePicker?.setDate(currentDate)
            selectingStart = true
            timePicker?.show()
        }

        /**
         * 结束时间点击事件
         */
        fun onEndTimeClick() {
            if (ClickUtils.isFastClick()) {
                return
            }

            // Same as the start case, but selectingStart is false so a confirm writes endTime.
            currentDate.time = endTime
            timePicker?.setDate(currentDate)
            selectingStart = false
            timePicker?.show()
        }

        /**
         * 删除
         */
        fun onDeleteClick() {
            if (ClickUtils.isFastClick()) {
                return
            }

            // Requests the detail of recordDate's id, or -1 without one; its result reaches
            // onDeleteResult.
            getViewModelInstance.loadFoodRecordDetail(recordDate?.id ?: -1)
        }
    }

    /**
     * 显示时间选择器。
     *
     * @param selectedDate 初始显示的日期。
     * @param startDate 可选的最小日期。
     * @param endDate 可选的最大日期。
     * @param onItemSelectedListener 日期选择后的回调。
     */
    private fun showTimePicker(
        selectedDate: Calendar,
        startDate: Calendar,
        endDate: Calendar,
        onItemSelectedListener: ((Date) -> Unit)? = null
    ) {
        // Builds only on the first call; later calls ignore their arguments, and this method never
        // shows the picker itself.
        if (timePicker == null) {
            // A confirmed date is forwarded to onItemSelectedListener. The setType flags show
            // year, month, day, hour and minute, and the final false hides seconds.
            timePicker = TimePickerBuilder(this) { date: Date, _: View ->
                onDateSelected(onItemSelectedListener, date)
            }
                .setLayoutRes(R.layout.birth_pickerview_custom_time_layout) { view: View ->
                    setupPickerView(view)
                }
                .setDate(selectedDate)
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
    /**
     * A null listener makes a selection a no-op.
     */
    private fun onDateSelected(onItemSelectedListener: ((Date) -> Unit)?, date: Date) {
        onItemSelectedListener?.invoke(date)
    }

    /**
     * 设置 PickerView 的自定义布局。
     *
     * @param view PickerView 的自定义视图。
     */
    private fun setupPickerView(view: View) {
        // The custom layout must contain both ids, or setting the text below throws.
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSubmit = view.findViewById<TextView>(R.id.tv_finish)

        // The cancel button is relabeled and clears the end time instead of only closing the
        // picker.
        tvCancel.text = "稍后填写"
        tvCancel.setOnClickListener { onPickerCancel(it) }
        tvSubmit.setOnClickListener { onPickerConfirm(it) }
    }

    /**
     * 处理 PickerView 取消按钮的点击事件。
     * 此操作将重置结束时间并清空结束时间的显示，然后关闭 PickerView。
     *
     * @param view 被点击的取消按钮视图。
     */
    private fun onPickerCancel(view: View) {
        // The end time is reset to now and its display is cleared, so a save then sends "" as
        // endTime.
        endTime = Date(System.currentTimeMillis())

        mViewModel.note.set("")

        timePicker?.dismiss()
    }

    /**
     * 处理 PickerView 确认按钮的点击事件。
     * 提交当前选择的日期并关闭 PickerView。
     *
     * @param view 被点击的确认按钮视图。
     */
    private fun onPickerConfirm(view: View) {
        // returnData hands the selection to the builder callback, which calls onDateSelected; it
        // runs before dismiss so the choice is delivered.
        timePicker?.returnData()
        timePicker?.dismiss()
    }
}
