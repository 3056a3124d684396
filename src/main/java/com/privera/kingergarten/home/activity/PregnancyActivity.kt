/*
 * Lets a user set a due date and identity, then submit them to create a baby record. Either the
 * date picker dialog or a reply from the calculator route fills viewModel.dueDate and
 * viewModel.pregnancyText, and the radio listener fills viewModel.identity. Submitting sends these
 * values with the current user id through requestModel. Its babyInfoResult is observed in
 * initListener, and a successful result saves the new id, posts an add-children event and closes
 * the screen.
 */
package com.privera.kingergarten.home.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityPregnancyBinding
import com.privera.kingergarten.home.viewmodel.request.RequestPregnancyViewModel
import com.privera.kingergarten.home.viewmodel.state.PregnancyViewModel
import com.privera.kingergarten.home.widget.DateSelectDialog
import com.alibaba.android.arouter.facade.annotation.Route
import state.ResultState
import app.storage.MmkvStore

@Route(path = "/home/PregnancyActivity")
class PregnancyActivity : BaseActivity<PregnancyViewModel, ActivityPregnancyBinding>() {
    companion object {
        private const val TAG = "PregnancyActivity"
        /**
         * onActivityResult matches this request code to recognise the reply from the calculator
         * route opened by onCalculateClick.
         */
        private const val REQUEST_CODE_CALCULATE = 1001
    }

    private val requestModel by viewModels<RequestPregnancyViewModel>()
    private var datePickerDialog: DateSelectDialog? = null

    inner class PregnancyClickHandler {
        fun onDateClick() {
            showDatePicker()
        }

        fun onSubmitClick() {
            // Submission is blocked until the picker or the calculator reply has set a due date;
            // identity is sent as it stands.
            if (viewModel.dueDate.get().isEmpty()) {
                ToastUtils.show("请选择预产期")
                return
            }
            val userInfo = AppProviders.getAppViewModel().userInfo.value
            // With no user info the id falls back to -1, and the request is still sent.
            requestModel.requestPregnancy(
                userInfo?.id ?: -1,
                viewModel.identity.get(),
                viewModel.dueDate.get()
            )
        }

        fun onCalculateClick() {
            ARouter.getInstance().build("/home/CalculatePregnancyActivity")
                .navigation(this@PregnancyActivity, REQUEST_CODE_CALCULATE)
        }

        var checkedChangeListener: RadioGroup.OnCheckedChangeListener =
            RadioGroup.OnCheckedChangeListener { group, checkedId ->
                onRadioChecked(this@PregnancyActivity, group, checkedId)
            }

        /**
         * Radio ids other than these two leave identity unchanged; group is not used.
         */
        private fun onRadioChecked(activity: PregnancyActivity, group: RadioGroup, checkedId: Int) {
            if (checkedId == R.id.radio_mom) {
                activity.viewModel.identity.set("妈妈")
            } else if (checkedId == R.id.radio_dad) {
                activity.viewModel.identity.set("爸爸")
            }
        }

    }

    private fun showDatePicker(): Unit {
        // The dialog is created once and then reused, so later calls only show it again with the
        // same confirm listener.
        if (datePickerDialog == null) {
            datePickerDialog = DateSelectDialog(
                this@PregnancyActivity,
                isDay = true,
                onConfirmListener = { year, month, day ->
                    val dateString = "$year-$month-$day"
                    val differ =
                        DateUtils.daysBetween(
                            DateUtils.parseDate(DateUtils.formatNow("yyyy-MM-dd"), "yyyy-MM-dd"),
                            DateUtils.parseDate(dateString, "yyyy-MM-dd")
                        )
                    // a full-term pregnancy is counted as 280 days
                    val nextDay = 280 - differ
                    val week = nextDay / 7
                    Logger.log(TAG, "differ: $differ, nextDay: $nextDay, week: $week")
                    if (nextDay < 7) {
                        // Example: differ 70 gives nextDay 210 and week 30 by integer division, so
                        // the weeks text is shown; nextDay drops below 7, and the day count is
                        // shown, only when differ exceeds 273.
                        viewModel.pregnancyText.set("孕${nextDay}天\n离预产期${differ}天")
                    } else {
                        viewModel.pregnancyText.set("孕${week}周\n离预产期${differ}天")
                    }
                    viewModel.dueDate.set(dateString)
                }
            )
        }
        // The !! holds because the field is assigned just above whenever it is null.
        datePickerDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to REQUEST_CODE_CALCULATE that carries data is handled; any
        // other result is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CALCULATE && data != null) {
            val pregnancyDate = data.getStringExtra("pregnancy_date")
            val calculateResult = data.getStringExtra("calculate_result")
            // Both extras are converted to yyyy-MM-dd. pregnancy_date feeds the day count, and
            // calculate_result becomes the due date.
            val date = DateUtils.reformatDate(pregnancyDate, "yyyy年MM月dd日", "yyyy-MM-dd")
            val showDate = DateUtils.reformatDate(calculateResult, "yyyy年MM月dd日", "yyyy-MM-dd")
            val differ =
                DateUtils.daysBetween(
                    DateUtils.parseDate(date, "yyyy-MM-dd"),
                    DateUtils.parseDate(DateUtils.formatNow("yyyy-MM-dd"), "yyyy-MM-dd")
                )
            // Unlike the picker, differ is taken between pregnancy_date and today and drives the
            // weeks directly. Example: differ 100 gives week 14 and nextDay 180, and below 7 days
            // the raw count is shown.
            val week = differ / 7
            val nextDay = 280 - differ
            Logger.log(TAG, "differ: $differ, nextDay: $nextDay, week: $week")
            if (differ < 7) {
                viewModel.pregnancyText.set("孕${differ}天\n离预产期${nextDay}天")
            } else {
                viewModel.pregnancyText.set("孕${week}周\n离预产期${nextDay}天")
            }
            viewModel.dueDate.set(showDate)
        }
    }

    override fun initListener() {
        requestModel.babyInfoResult.observe(this@PregnancyActivity) { onResultState(it) }
    }

    private fun onResultState(result: ResultState<BabyInfoBean>): Unit {
        parseState(this@PregnancyActivity, result, {
            if (it != null) {
                // Only a non-null bean counts as success. Its id is saved as the selected baby
                // before the event is posted and the screen finishes.
                MmkvStore.putInt("home", "select_baby_id", it.id)
                AppProviders.getEventViewModel().addChildrenEvent.postValue("addChildren")
                finish()
            }
        }, {
            // On failure the error is logged and the screen stays open.
            Logger.log(TAG, "添加孩子失败：errorCode: ${it.errCode}, errorMsg: ${it.errorMsg}")
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pregnancy
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setColor(this@PregnancyActivity, Color.WHITE)
        // The binding gets its click handler, view model and back action here, after the status
        // bar colour is set.
        mDataBind.clickHandler = PregnancyClickHandler()
        mDataBind.viewModel = viewModel
        mDataBind.topbarView.setListeners({ finish() })
    }
}
