/*
 * Works out a due date from the start of the last period and returns it to the caller in two
 * steps. With calculate_complete false, the user picks a date and onNextClick adds 280 days,
 * rejects a result earlier than today, then opens this same route again with the result, the
 * picked date and calculate_complete true. In that second screen the confirm button posts a
 * CalculateEvent. The calculate handler puts both values into the intent and finishes with
 * RESULT_OK in whichever instances are subscribed on the default bus.
 */
package com.privera.kingergarten.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.dialog.DialogTitleSingleButton
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityCalculatePregnancyBinding
import com.privera.kingergarten.home.model.CalculateEvent
import com.privera.kingergarten.home.widget.DateSelectDialog
import app.view.ext.getTextViewTrimmed
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/CalculatePregnancyActivity")
class CalculatePregnancyActivity : BaseActivity<BaseViewModel, ActivityCalculatePregnancyBinding>() {
    /**
     * Route extras pick the mode: false shows the date input, true shows a finished result with a
     * save button.
     */
    @Autowired(name = "calculate_complete")
    @JvmField
    var calculateComplete = false
    @Autowired(name = "pregnancy_date")
    @JvmField
    var pregnancyDate = ""
    @Autowired(name = "calculate_result")
    @JvmField
    var calculateResult = ""

    /**
     * Created on the first tap and reused on later taps.
     */
    private var datePicker: DateSelectDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_calculate_pregnancy
    }

    /**
     * The event's values, not the fields, go back to the caller under the same extra keys the
     * route uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun calculate(event: CalculateEvent) {
        intent.putExtra("calculate_result", event.calculateResult)
        intent.putExtra("pregnancy_date", event.pregnancyDate)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Binding is set up here. In result mode the screen is relabelled to "your due date is" and
     * "save", shows calculateResult, and disables tvB so the date cannot be changed.
     */
    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        mDataBind.proxy = ClickHandler()
        mDataBind.headerView.setListeners({ finish() })

        if (calculateComplete) {
            mDataBind.tvC.text = "你的预产期是"
            mDataBind.tvA.text = "保存"
            mDataBind.tvB.text = calculateResult
            mDataBind.tvB.isEnabled = false
            mDataBind.tvD.visibility = View.VISIBLE
        }
    }

    inner class ClickHandler {

        fun onDateClick() {
            showDatePicker()
        }

        fun onNextClick() {
            if (!calculateComplete) {
                // An empty tvB means no date has been picked yet, so a prompt is shown and nothing
                // is calculated.
                if (mDataBind.tvB.getTextViewTrimmed().isEmpty()) {
                    ToastUtils.show("请选择末次月经开始时间")
                } else {
                    val calculate = DateUtils.parseDate(mDataBind.tvB.getTextViewTrimmed(), "yyyy年MM月dd日")
                    // 280 days is 40 weeks from the period start.
                    val result = DateUtils.addDays(calculate, 280)
                    val expect = DateUtils.formatDate(result, "yyyy年MM月dd日")
                    // Both sides are formatted in the same pattern and compared as dates, so a due
                    // date already in the past counts as invalid.
                    val invalid = DateUtils.isBefore(expect, DateUtils.formatNow("yyyy年MM月dd日"), "yyyy年MM月dd日")

                    //验证预产期是否合理
                    if (invalid) {
                        // Any dialog already open is dismissed before the warning is shown.
                        CommonDialogManager.dismissCurrent().showTitleSingleButtonDialog(this@CalculatePregnancyActivity, "提示", "预产期计算结果不在合理范围内，请重新计算", "确定", true, DialogConfirmListener())
                    } else {
                        // A new instance is opened in result mode, and this input screen stays on
                        // the stack.
                        ARouter.getInstance().build("/home/CalculatePregnancyActivity")
                                .withString("calculate_result", expect)
                                .withString("pregnancy_date", mDataBind.tvB.getTextViewTrimmed())
                                .withBoolean("calculate_complete", true)
                                .navigation()
                    }
                }
            } else {
                // The picked date and the result travel as they were received from the route.
                EventBus.getDefault().post(CalculateEvent(pregnancyDate, calculateResult))
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showDatePicker() {
        if (datePicker == null) {
            datePicker = DateSelectDialog(this, false, false, true, null, null) { year, month, day ->
                mDataBind.tvB.text = "${year}年$month" + "月$day" + "日"
            }
        }
        datePicker!!.show()
    }

    class DialogConfirmListener : DialogTitleSingleButton.OnTitleSingleButtonClickListener {
        override fun onButtonClick(dialog: Dialog) {

        }
    }

    override fun hasHeader(): Boolean {
        return true
    }
}
