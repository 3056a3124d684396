/*
 * Shows a centered, cancelable dialog with a title and up to three radio options, pre-selects one
 * from the checked string, and reports the chosen option to onChooseListener. onCreate inflates
 * the layout and sizes the window, then calls findViews before bindContent, because bindContent
 * writes to the lateinit views that findViews assigns. Picking an option closes the dialog and
 * passes that button's label text, not its view id, to the callback.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.privera.kingergarten.common.R

class RadioChoiceDialog constructor(
    context: Context,
    private val tips: String,
    private val buttonOne: String,
    private val buttonTwo: String,
    private val buttonThree: String,
    private val checked: String,
    private val onChooseListener: ((chooseName: String) -> Unit)? = null
) : BaseDialog(context) {

    private lateinit var tipTv: TextView//标题
    private lateinit var group: RadioGroup//选项组
    private lateinit var radioOne: RadioButton//选项
    private lateinit var radioTwo: RadioButton//选项
    private lateinit var radioThree: RadioButton//选项

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_radiobutton_layout_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            this.setGravity(Gravity.CENTER)//居中
            val layoutParams = this.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = layoutParams
        }
        findViews()
        bindContent()
    }

    private fun bindContent() {
        tipTv.text = tips
        radioOne.text = buttonOne
        radioTwo.text = buttonTwo
        // An empty buttonThree hides the third option, which leaves a two-choice dialog; its text
        // is still set, to the empty string.
        radioThree.visibility = if (buttonThree.isEmpty()) View.GONE else View.VISIBLE
        radioThree.text = buttonThree
        //回显处理
        when{
            // Pre-selection happens only for the tips values 性别 and 孩子; any other title opens with
            // nothing checked. Here 男 is tested before 女, so a checked value containing both
            // selects radioOne. radioThree is selected only when checked is empty and a third
            // option exists, for example checked "" with a non-empty buttonThree.
            tips == "性别" -> {
                if (checked.contains("男")){
                    radioOne.isChecked = true
                }else if (checked.contains("女")){
                    radioTwo.isChecked = true
                }else{//其他
                    if (checked.isEmpty() && buttonThree.isNotEmpty()){
                        radioThree.isChecked = true
                    }
                }
            }
            // Unlike the branch above, this one needs an exact match, so checked must equal 有 or 无
            // for an option to be pre-selected.
            tips == "孩子" -> {
                if (checked == "有"){
                    radioOne.isChecked = true
                }else if (checked == "无"){
                    radioTwo.isChecked = true
                }
            }
        }

        // The listener is attached after pre-selection, so setting isChecked above neither fires
        // the callback nor closes the dialog.
        group.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_one -> {
                    onChooseListener?.invoke(buttonOne)
                    dismiss()
                }
                R.id.radio_two -> {
                    dismiss()
                    onChooseListener?.invoke(buttonTwo)
                }
                R.id.radio_three -> {
                    dismiss()
                    onChooseListener?.invoke(buttonThree)
                }
            }
        }
    }

    private fun findViews() {
        tipTv = findViewById(R.id.radio_tips)
        group = findViewById(R.id.radio_group)
        radioOne = findViewById(R.id.radio_one)
        radioTwo = findViewById(R.id.radio_two)
        radioThree = findViewById(R.id.radio_three)
    }
}
