/*
 * Presents a wheel time picker in a centred dialog and passes the chosen hour, minute and second
 * to a confirm callback as two-digit strings. onCreate binds the views and sets the header to
 * "00:00". initTimePicker then applies the optional default, limits the range and keeps the header
 * in step with the wheels through updateTimeText, so the views must be bound before that call.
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
import com.privera.kingergarten.home.R
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

class TimeSelectDialog(
    context: Context,
    private val defaultValue: TimeEntity? = null,
    private val onConfirmListener: ((hour:String,minute:String,second:String)-> Unit)? = null
) : BaseDialog(context), View.OnClickListener {

    private lateinit var todayTv:TextView
    private lateinit var confirmTv:TextView
    private lateinit var cancelTv:TextView
    private lateinit var timePicker:TimeWheelLayout

    /**
     * Values 0 to 9 get a leading zero, e.g. 4 becomes "04".
     */
    private fun padTwoDigits(date:Int):String {
        return if (date > 9){
            date.toString()
        }else{
            "0${date}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTimePicker(){
        timePicker.setTimeMode(0)
        // The default is set before setRange here, the reverse of the order in the date dialog.
        if (defaultValue != null){
            timePicker.setDefaultValue(defaultValue)
        }
        val timeEntity1 = TimeEntity.target(0,0,0)
        // The upper bound is 23:59 with seconds held at 0.
        val timeEntity2 = TimeEntity.target(23,59,0)
        timePicker.setRange(timeEntity1,timeEntity2)

        timePicker.setOnTimeSelectedListener { hour, minute, second ->
            updateTimeText(this,hour,minute,second)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            cancelTv -> {
                dismiss()
            }
            confirmTv ->{
                dismiss()
                // Seconds go to the listener even though the header shows only hours and minutes,
                // e.g. a choice of 9:05 gives "09" and "05" followed by the padded seconds.
                onConfirmListener?.invoke(padTwoDigits(timePicker.selectedHour), padTwoDigits(timePicker.selectedMinute),padTwoDigits(timePicker.selectedSecond))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_time_picker_dialog_layout)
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
        timePicker = findViewById(R.id.time_picker)
        // The starting header text does not come from defaultValue; it is rewritten when the wheel
        // listener fires.
        todayTv.text = "00:00"
        initTimePicker()
        cancelTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
    }

    companion object{
        private fun updateTimeText(dialog:TimeSelectDialog,hour:Int,minute:Int,second:Int){
            dialog.todayTv.text = "${dialog.padTwoDigits(hour)} : ${dialog.padTwoDigits(minute)}"
        }
    }
}
