/*
 * Lets the user choose which time to record: the filming time passed in, the current time held by
 * RecordTimeViewModel, or a custom date picked in a DateSelectDialog. setStatusBar binds the click
 * handler and view model, then seeds the view model from the three route extras and hides the
 * filming option when no filming time was given. Each choice sets the three selected flags, puts
 * the choice key and its time string on this activity's own intent, returns that intent with
 * RESULT_OK and finishes.
 */
package com.privera.kingergarten.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityRecordTimeBinding
import com.privera.kingergarten.home.viewmodel.state.RecordTimeViewModel
import com.privera.kingergarten.home.widget.DateSelectDialog
import java.util.Calendar
import kotlin.jvm.JvmField
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

/**
 * 记录时间选择界面
 */
@Route(path = "/home/RecordTimeActivity")
class RecordTimeActivity : BaseActivity<RecordTimeViewModel, ActivityRecordTimeBinding>() {

    /**
     * Created on the first custom pick and reused after that, so its initial date is fixed when it
     * is first built.
     */
    private var dialog: DateSelectDialog? = null

    @JvmField
    @Autowired(name = "filming_time")
    var filmingTime = ""

    @JvmField
    @Autowired(name = "select_in_time")
    var selectInTime = ""

    @JvmField
    @Autowired(name = "custom_time")
    var customTime = ""

    override fun getLayoutId() = R.layout.activity_record_time

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        mDataBind.clickHandler = ClickHandler()
        mDataBind.viewModel = viewModel
        mDataBind.headerView.setListeners({
            finish()
        })
        viewModel.apply {
            filmingVisibility.set(
                if (this@RecordTimeActivity.filmingTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            )
            this.filmingTime.set(this@RecordTimeActivity.filmingTime)
            this.customTime.set(this@RecordTimeActivity.customTime)
            // One flag turns true for the keys filming, current or custom; any other value,
            // including empty, leaves all three false.
            filmingSelected.set(selectInTime == "filming")
            currentSelected.set(selectInTime == "current")
            customSelected.set(selectInTime == "custom")
        }
    }

    inner class ClickHandler {

        fun selectFilmingTime() {
            viewModel.apply {
                filmingSelected.set(true)
                currentSelected.set(false)
                customSelected.set(false)
                // The result reuses the launching intent, so the caller also gets back the extras
                // it sent, with select_in_time overwritten and record_time added.
                intent.putExtra("select_in_time", "filming")
                intent.putExtra("record_time", viewModel.filmingTime.get())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        fun openCustomPicker() {
            showDatePicker()
        }

        fun selectCurrentTime() {
            viewModel.apply {
                filmingSelected.set(false)
                currentSelected.set(true)
                customSelected.set(false)
                intent.putExtra("select_in_time", "current")
                intent.putExtra("record_time", viewModel.currentTime.get())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    private fun showDatePicker() {
        if (dialog == null) {
            // Without a stored custom date the dialog starts with no target date; otherwise
            // customTime is parsed as yyyy-MM-dd, and a Calendar MONTH of 2 is passed as 3 because
            // Calendar months count from 0.
            val today: DateEntity?
            if (customTime.isNullOrEmpty()) {
                today  = null
            } else {
                val calendar = DateUtils.toCalendar(DateUtils.parseDate(customTime, "yyyy-MM-dd"))
                today = DateEntity.target(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH]
                )
            }
            // The date string is not zero-padded, so month 3 and day 7 are written as -3-7 rather
            // than -03-07.
            dialog = DateSelectDialog(this, false, false, false,null,  today) { year, month, day ->
                viewModel.customTime.set("${year.toString()}-${month}-${day}")
                viewModel.filmingSelected.set(false)
                viewModel.currentSelected.set(false)
                viewModel.customSelected.set(true)
                intent.putExtra("select_in_time", "custom")
                intent.putExtra("record_time", viewModel.customTime.get())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        dialog?.show()
    }

}
