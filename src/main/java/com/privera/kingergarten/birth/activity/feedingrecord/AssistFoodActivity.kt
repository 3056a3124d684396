/*
 * Provides a routed screen for adding or editing a baby's complementary-food record, whose fields
 * are filled from intent extras before setup runs. setStatusBar does the setup: it wires the
 * bindings and limits the time range from the baby's birth date to now. When editing, it also
 * pre-fills the form from recordData, and it builds the time picker once. Picking a time updates
 * selectDate and the displayed time, and saving reads selectDate to send either an add or an
 * update request. initListener observes both request results, and on success each result posts a
 * change event and finishes the screen.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.birth.databinding.ActivityAssistFoodBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestFoodRecordVIewModel
import com.privera.kingergarten.birth.viewmodel.state.AssistFoodViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.TimeUtil
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.TimePickerBuilder
import state.ResultState
import java.util.Calendar
import java.util.Date

@Route(path = "/birth/AssistFoodActivity")
class AssistFoodActivity : BaseActivity<AssistFoodViewModel, ActivityAssistFoodBinding>(), View.OnClickListener {

    /**
     * Sent in both the add and update requests, and stays -1 when the extra is absent.
     */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId: Int = -1

    @Autowired(name = "babyInfo_data")
    @JvmField
    var babyInfo: AttentionBabyInfoBean? = null

    @Autowired(name = "is_update")
    @JvmField
    var isUpdate: Boolean = false

    /**
     * This is the record being edited; its startTime, foodName and remarks pre-fill the form. Its
     * id is replaced by -1 when it is null.
     */
    @Autowired(name = "record_date")
    @JvmField
    var recordData: BirthFoodRecordBean? = null



    private val requestModel: RequestFoodRecordVIewModel by viewModels()


     /**
      * These three calendars are shared between setup, the picker and onClick. startDate stays at
      * the activity's creation time unless babyInfo supplies a birth date.
      */
     val currentDate: Calendar =   Calendar.getInstance()
     val startDate: Calendar =   Calendar.getInstance()
     val endDate: Calendar =  Calendar.getInstance()

    private var pickerView : TimePickerView? = null
    /**
     * Holds the chosen time and starts at the activity's creation time. It is formatted as
     * "yyyy-MM-dd HH:mm:ss" for requests and as "MM月dd日 HH:mm" for display.
     */
    private var selectDate = Date(System.currentTimeMillis())

    /**
     * 选择时间选择器
     *
     * @param currentDate          当前选中时间
     * @param startDate            可选择年份的开始时间
     * @param endDate              可选择年份的结束时间
     * @param onItemSelectedListener 时间选中回调
     */
    private fun showTimePicker(
        currentDate: Calendar,
        startDate: Calendar,
        endDate: Calendar,
        onItemSelectedListener:( (selectDate: Date) -> Unit)? = null
    ) {

        // The picker is built only on the first call, so the range, initial date and callback from
        // that call stay fixed afterward.
        if(pickerView == null) {
            pickerView =

                TimePickerBuilder(
                    this@AssistFoodActivity
                ) { date, v ->
                    onTimeSelected(onItemSelectedListener, date, v)

                }
                    .setLayoutRes(R.layout.birth_pickerview_custom_time_layout
                    ) {
                        // These are the custom layout's own cancel and finish buttons, which take
                        // over dismissing and confirming.
                        bindPickerButtons(
                            it)                    }
                    .setDate(currentDate)
                    .setRangDate(startDate, endDate)
                    .setContentTextSize(18)
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(2.5f)
                    .isAlphaGradient(true)
                    .setDividerColor(
                        resources.getColor(R.color.course_color_1A666666)
                    )
                    .build()
        }
    }

    private fun onTimeSelected(onItemSelectedListener: ((selectDate: Date) -> Unit)?, date: Date?, v: View?) {
       onItemSelectedListener?.invoke(date!!)

    }

    private fun bindPickerButtons(v: View) {
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        val tvFinish = v.findViewById<TextView>(R.id.tv_finish)

        // 设置点击事件
        tvCancel.setOnClickListener { onPickerCancel(it) }
        tvFinish.setOnClickListener { onPickerConfirm(it) }
    }

    private fun onPickerCancel(view: View) {
        pickerView?.dismiss()
    }

    /**
     * `returnData()` is called before `dismiss()` so that the confirm button runs the selection callback.
     */
    private fun onPickerConfirm(view: View) {
        pickerView?.returnData()
        pickerView?.dismiss()
    }

    override fun getLayoutId(): Int = R.layout.activity_assist_food

    @Suppress("UNUSED_PARAMETER")
    fun delRecord(view: View){
        if (ClickUtils.isFastClick()) return
        // Sends the record id, or -1 without a record. The answer arrives through
        // getRecordDetailResult and is handled by handleDeleteResult.
        requestModel.loadFoodRecordDetail(recordData?.id ?: -1)

    }

    override fun onClick(v: View?) {
        when (v) {
            mDataBind.saveTv -> {
                if (ClickUtils.isFastClick()) return
                // Only the food name is required, and an empty note is still sent.
                if (mViewModel.content.get().isEmpty()) {
                    ToastUtils.show( "请填写辅食名称")
                    return
                }
                if (isUpdate) {
                    // Sends the same arguments as the add request, with the record id in front.
                    requestModel.updateFoodRecord(
                        recordData?.id ?: -1,
                        babyId,
                        "2",
                        mViewModel.note.get(),
                        mViewModel.content.get(),
                        "",
                        "",
                        TimeUtil.dateToString(selectDate, "yyyy-MM-dd HH:mm:ss"),
                        "")
                    // Returning here keeps an edit from also creating a new record.
                    return
                }
                requestModel.addFoodRecord(
                    babyId,
                    "2",
                    mViewModel.note.get(),
                    mViewModel.content.get(),
                    "",
                    "",
                    TimeUtil.dateToString(selectDate, "yyyy-MM-dd HH:mm:ss"),
                    "")
            }

            mDataBind.startTimeLl -> {
                if (ClickUtils.isFastClick()) return
                // Re-syncs the picker with the last confirmed time, so after confirming 08:30 the
                // picker reopens at 08:30. Until setStatusBar has built the picker, this tap shows
                // nothing.
                currentDate.time = selectDate
                pickerView?.setDate(currentDate)
                pickerView?.show()
            }

        }
    }

    override fun initListener() {
        // Both observers are tied to this activity's lifecycle.
        requestModel.getOperationResult().observe(this) {   handleSaveResult(it) }
        requestModel.getRecordDetailResult().observe(this, Observer {    handleDeleteResult(it)     })
    }


    /**
     * On success it posts "record" and closes the screen. On failure it shows the error message
     * and logs the error code.
     */
    private fun handleSaveResult(resultState: ResultState<String>) = handleResultState(resultState,
        onSuccess = {
            AppProviders.eventViewModel.recordChangeEvent().postValue("record")
            finish()
        },
        onError = {
            ToastUtils.show(it.errorMsg)
            Logger.e("MilkActivity", "编辑喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        }
    )


    /**
     * On success it posts "delRecord" and closes the screen. On failure it only logs, with no
     * toast.
     */
    private fun handleDeleteResult(resultState: ResultState<String>) = handleResultState(resultState,
        onSuccess = {
            AppProviders.eventViewModel.recordChangeEvent().postValue("delRecord")
            finish()
        },
        onError = {
            Logger.e("MilkActivity", "删除喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        }
    )


    /**
     * Besides the status bar color, this override performs all of the screen's setup and creates
     * the picker.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        StatusBarUtils.setColor(this, Color.WHITE, 0)
        mDataBind.run {
            setViewModel(mViewModel)
            topbarView.setListeners(topBack = { finish() })
            saveTv.setOnClickListener(this@AssistFoodActivity)
            startTimeLl.setOnClickListener(this@AssistFoodActivity)

        }
        // The range ends at the current moment, so no later time can be picked.
        endDate.time = Date(System.currentTimeMillis())
        // Without babyInfo, the birth-date limit, the visibility flag and the edit pre-fill are
        // all skipped, even when isUpdate is true.
        babyInfo?.run {
            startDate.time = TimeUtil.stringToDate(this.birthDate, "yyyy-MM-dd")
            mViewModel.visibility.set(if (isUpdate) {
                View.VISIBLE
            } else {
                View.GONE
            })
            if (isUpdate) {
                // Parses the record's start time in "yyyy-MM-dd HH:mm:ss" form so that saving
                // without re-picking keeps the original time.
                selectDate = TimeUtil.stringToDate(recordData?.startTime?:"", "yyyy-MM-dd HH:mm:ss")
                mViewModel.run {
                    time.set(TimeUtil.reformatDate( recordData?.startTime,"yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"))
                    content.set(recordData?.foodName)
                    note.set(recordData?.remarks)
                }
            }
        }
        // This runs for both modes: a new record shows the creation time, and an edited one shows
        // its parsed start time.
        mViewModel.time.set(TimeUtil.dateToString(selectDate, "MM月dd日 HH:mm"))
        currentDate.time = selectDate
        // The confirm callback updates selectDate for the next save and refreshes the displayed
        // time.
        showTimePicker(currentDate, startDate, endDate) {
            selectDate = it
            mViewModel.time.set(TimeUtil.dateToString(it, "MM月dd日 HH:mm"))
        }
    }
}
