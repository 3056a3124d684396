/*
 * Presents a wheel date picker in a centred dialog, with a header showing a date and its weekday,
 * and passes the year plus a two-digit month and day to a confirm callback. The constructor flags
 * pick the selectable range in initDate: back to today, forward from today, or a window from today
 * (or startValue) to 279 days ahead. onCreate must bind the views before initDate, which writes to
 * the header and picker, and each wheel change rewrites the header through updateTodayText.
 */
package com.privera.kingergarten.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.R
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class DateSelectDialog(
    context: Context,
    private val isDay:Boolean = false,
    private val after:Boolean = false,
    private val isBack:Boolean = true,
    private val startValue:DateEntity? = null,
    private val defaultValue: DateEntity? = null,
    private val onConfirmListener: ((year:Int,month:String,day:String)-> Unit)? = null
) : BaseDialog(context), View.OnClickListener {

    private lateinit var todayTv:TextView
    private lateinit var confirmTv:TextView
    private lateinit var cancelTv:TextView
    private lateinit var datePicker:DateWheelLayout

    /**
     * Values below 10 get a leading zero, e.g. 7 gives "07" while 12 stays "12".
     */
    private fun padTwoDigits(date:Int):String {
        return if (date > 9){
            date.toString()
        }else{
            "0${date}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDate(){

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)+1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val weekDay = DateUtils.getChineseWeekday(DateUtils.getNowMillis())

        todayTv.text = "${year}年${padTwoDigits(month)}月${padTwoDigits(day)}日  $weekDay"
        // The flags are checked independently, and isBack defaults to true, so turning on after or
        // isDay without clearing isBack makes another setRange call after this one.
        if (isBack){
            // The range runs from 1 January of the year YEAR_RANGE (24) years back up to today.
            val dateEntity1 = DateEntity.target(year - YEAR_RANGE,1,1)
            val dateEntity2 = DateEntity.target(year,month,day)
            datePicker.setRange(dateEntity1,dateEntity2)
        }
        if (after){
            val dateEntity1 = DateEntity.target(year,month,day)
            val dateEntity2 = DateEntity.target(year + YEAR_RANGE,12,31)
            datePicker.setRange(dateEntity1,dateEntity2)
        }
        if (isDay){
            val dateEntity1 = DateEntity.target(year,month,day)
            // The upper bound is today plus 279 days, split back into year, 1-based month and day
            // for the picker.
            val date = DateUtils.addDays(DateUtils.toDate(DateUtils.getNowMillis()),279)
            val calendar2 = Calendar.getInstance().also {
                it.time = date
            }
            val dateEntity2 = DateEntity.target(calendar2.get(Calendar.YEAR),calendar2.get(Calendar.MONTH)+1,calendar2.get(Calendar.DAY_OF_MONTH))
            // A caller-supplied startValue replaces today as the lower bound.
            datePicker.setRange(startValue?:dateEntity1,dateEntity2)
        }
        // The default is applied after the range is set, and a null default skips the call.
        setDefaultDate(defaultValue)
        datePicker.setDateMode(0)
        datePicker.setOnDateSelectedListener { year, month, day ->
            updateTodayText(this,year,month,day)
        }
    }

    fun setDefaultDate(defaultValue:DateEntity?){
        if (defaultValue != null){
            datePicker.setDefaultValue(defaultValue)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            cancelTv -> {
                dismiss()
            }
            confirmTv ->{
                dismiss()
                // The listener runs after dismiss and reads the picker's current selection, e.g.
                // month 3 and day 5 arrive as "03" and "05".
                onConfirmListener?.invoke(datePicker.selectedYear, padTwoDigits(datePicker.selectedMonth),padTwoDigits(datePicker.selectedDay))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_date_picker_dialog_layout)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        todayTv = findViewById(R.id.today_tv)
        confirmTv = findViewById(R.id.confirm_button)
        cancelTv = findViewById(R.id.cancel_button)
        datePicker = findViewById(R.id.date_picker)
        initDate()
        cancelTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
    }

    companion object{
        private const val YEAR_RANGE = 24
        private fun updateTodayText(dialog:DateSelectDialog,year:Int,month:Int,day:Int){
            // The date string for the weekday lookup is not zero-padded, e.g. month 3 and day 5
            // give "$year-3-5", while the header text pads both.
            val weekDay = DateUtils.getChineseWeekday(DateUtils.parseDateToMillis("$year-$month-$day","yyyy-MM-dd"))
            dialog.todayTv.text = "${year}年${dialog.padTwoDigits(month)}月${dialog.padTwoDigits(day)}日  $weekDay"
        }
    }
}
