/*
 * Screen that adds, edits or deletes a clothing-change record for a baby. ARouter fills the
 * autowired fields from the intent. setStatusBar binds the layout, sets the range the time picker
 * allows and, in update mode, fills the state view model from recordData. The inner click handler
 * reads that state and selectDate to call the request view model. initListener observes that view
 * model's two LiveData results, and on success each posts a change event and closes the screen.
 * The time picker is built once and reused, and each confirmed date is written back into
 * selectDate and the shown text.
 */
package com.privera.kingergarten.birth.activity.feedingrecord

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.birth.databinding.ActivityReplaceBabyClothingBinding
import com.privera.kingergarten.birth.viewmodel.request.RequestFoodRecordVIewModel
import com.privera.kingergarten.birth.viewmodel.state.ClothingViewModel
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.AppProviders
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
import java.util.Calendar
import java.util.Date

/**
 * 功能描述:更换衣物
 */
@Route(path = "/birth/ReplaceBabyClothingActivity")
class ReplaceBabyClothingActivity : BaseActivity<ClothingViewModel, ActivityReplaceBabyClothingBinding> (){

    /**
     * Stays -1 when the extra is absent and is passed unchanged to the add and update calls.
     */
    @JvmField
    @Autowired(name = "baby_id")
    var babyId = -1

    @JvmField
    @Autowired(name = "babyInfo_data")
    var babyInfo: AttentionBabyInfoBean? = null

    /**
     * Picks update or add in saveRecord, and controls prefill and the visibility flag in
     * setStatusBar.
     */
    @JvmField
    @Autowired(name = "is_update")
    var isUpdate = false

    /**
     * Supplies the id, start time, isDung flag and remarks used in update mode; when null, those
     * reads become null or -1.
     */
    @JvmField
    @Autowired(name = "record_date")
    var recordData: BirthFoodRecordBean? = null

    private val viewModel by viewModels<RequestFoodRecordVIewModel>()

    private var pickerView: TimePickerView? = null

    /**
     * Last confirmed record time, which saveRecord formats and sends; it starts at the moment the
     * activity is created.
     */
    private var selectDate = Date(System.currentTimeMillis())
    private val currentDate: Calendar = Calendar.getInstance()
    /**
     * Lower bound of the picker; it becomes the baby's birth date when babyInfo is present and
     * otherwise keeps its construction time.
     */
    private val startDate: Calendar = Calendar.getInstance()
    private val endDate: Calendar = Calendar.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.activity_replace_baby_clothing
    }

    override fun initListener() {

        // On success the event tells observers that records changed, then the screen closes; on
        // failure a toast is shown and the screen stays open.
        viewModel.getOperationResult().observe(this, Observer { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    AppProviders.getEventViewModel().recordChangeEvent().postValue("record")
                    finish()
                },
                onError = {
                    ToastUtils.showToast(it.errorMsg)
                    Logger.log("MilkActivity", "编辑喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
                }
            )
        })

        // Result of the call made by deleteRecord; success posts the delete event and finishes,
        // while failure is only logged, with no toast.
        viewModel.getRecordDetailResult().observe(this, Observer { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    AppProviders.getEventViewModel().recordChangeEvent().postValue("delRecord")
                    finish()
                },
                onError = {
                    Logger.log("MilkActivity", "删除喂奶记录失败, errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
                }
            )
        })
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        StatusBarUtils.setColor(this, Color.WHITE, 0)

        mDataBind.clickProxy = ClothingClickHandler()

        mDataBind.viewModel = mViewModel

        mDataBind.headerView.setListeners({finish()})

        //设置可选取的时间范围,截止到当前时间
        endDate.time = Date(System.currentTimeMillis())

        // This whole block, including update-mode prefill, runs only when babyInfo was delivered;
        // without it the state keeps its defaults.
        babyInfo?.run {
            mViewModel.visibility.set(
                if (isUpdate) View.VISIBLE else View.GONE
            )
            startDate.time = TimeUtil.stringToDate(birthDate, "yyyy-MM-dd")
            if (isUpdate) {
                selectDate = TimeUtil.stringToDate(recordData?.startTime, TimeUtil.FORMAT_YYYY_MM_DD_HH_MM_SS)
                mViewModel.time.set(TimeUtil.reformatDate(recordData?.startTime, TimeUtil.FORMAT_YYYY_MM_DD_HH_MM_SS, "MM月dd日 HH:mm"))
                // isDung "0" gives checked true and amount 0; "1" gives checked false and amount
                // 1; any other value or null gives false and 0.
                mViewModel.checked.set(recordData?.isDung == "0")
                mViewModel.amount.set(if (recordData?.isDung == "1") 1 else 0)
                mViewModel.remark.set(recordData?.remarks)
            }
        }

        //设置开始选中的时间
        currentDate.time = selectDate
        // Only builds the picker and registers the confirm callback; showPicker displays it later.
        showTimePicker(currentDate, startDate, endDate) {
            selectDate = it
            mViewModel.time.set(TimeUtil.dateToString(it, "MM月dd日 HH:mm"))
        }
    }

    inner class ClothingClickHandler {

        fun saveRecord() {
            if (isUpdate){
                // amount is sent as the string "0" or "1", and a missing record id is sent as -1.
                viewModel.updateFoodRecord(recordData?.id?: -1, babyId, "3", mViewModel.remark.get(), "", "", mViewModel.amount.get().toString(), TimeUtil.dateToString(selectDate, TimeUtil.FORMAT_YYYY_MM_DD_HH_MM_SS), "")
            }else{
                viewModel.addFoodRecord(babyId, "3", mViewModel.remark.get(), "", "", mViewModel.amount.get().toString(), TimeUtil.dateToString(selectDate, TimeUtil.FORMAT_YYYY_MM_DD_HH_MM_SS), "")
            }
        }

        fun deleteRecord() {
            // Taps inside ClickUtils' fast-click window are ignored, so one tap sends one request.
            if (ClickUtils.isFastClick()) {
                return
            }
            viewModel.loadFoodRecordDetail(recordData?.id?: -1)
        }

        /** 点击编辑时间*/
        fun showPicker() {
            if (ClickUtils.isFastClick()) {
                return
            }
            // Resets the wheels to the last confirmed time, so scrolling that was cancelled does
            // not carry over to the next opening.
            currentDate.time = selectDate
            pickerView?.setDate(currentDate)
            pickerView?.show()
        }

        /**
         * Maps the two radio buttons to amount 0 or 1; any other id leaves amount unchanged.
         */
        var checkedListener = RadioGroup.OnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radio_no -> {
                    mViewModel.amount.set(0)
                }
                R.id.radio_have -> {
                    mViewModel.amount.set(1)
                }
            }
        }
    }

    /**
     * 描述:时间选择器
     */
    private fun showTimePicker(selectedDate: Calendar,
                               startDate: Calendar,
                               endDate: Calendar,
                               onItemSelectedListener: ((Date) -> Unit)? = null) {

        // The guard keeps a single picker instance, so later calls with other ranges or callbacks
        // have no effect.
        if (pickerView == null) {
            pickerView = TimePickerBuilder(this) { date, _ -> onItemSelectedListener?.invoke(date) }
                .setLayoutRes(R.layout.birth_pickerview_custom_time_layout) { v ->
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    // Cancel dismisses without returnData, so the selection callback does not fire
                    // and selectDate keeps its value.
                    tvCancel.setOnClickListener { pickerView?.dismiss() }
                    tvFinish.setOnClickListener {
                        // returnData passes the wheel date to the builder callback before the
                        // dialog closes.
                        pickerView?.returnData()
                        pickerView?.dismiss()
                    }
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
}
