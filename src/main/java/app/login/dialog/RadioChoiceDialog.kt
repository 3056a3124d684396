/*
 * Shows a centered, cancellable dialog with a tip text and two radio options. Once the views are
 * bound, updateViews fills in their text and may preselect one option from checked. The first
 * later selection is then reported to onChooseListener as that option's own label text, and the
 * dialog is dismissed.
 */
package app.login.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.login.R

class RadioChoiceDialog(context: Context,
                        private val tips : String,
                        private val buttonOne : String,
                        private val buttonTwo : String,
                        private val checked: String,
                        private val onChooseListener : ((text : String) -> Unit)? = null): BaseDialog(context) {

    private lateinit var tipTv : TextView
    private lateinit var group : RadioGroup
    private lateinit var radioOne : RadioButton
    private lateinit var radioTwo : RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_radiobutton_layout_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Width and height are set to wrap content, so the window takes the size of its content.
        window?.let {
            it.setGravity(Gravity.CENTER)
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
        bindViews()
        updateViews()
    }

    private fun updateViews() {
        tipTv.text = tips
        radioOne.text = buttonOne
        radioTwo.text = buttonTwo

        // Preselection happens only for these two tips values, and only when checked equals one of
        // the matching literals; any other combination leaves both buttons unchecked.
        if (tips == "性别") {
            if (checked == "男"){
                radioOne.isChecked = true
            }else if (checked == "女"){
                radioTwo.isChecked = true
            }
        }else if (tips == "孩子") {
            if (checked == "有"){
                radioOne.isChecked = true
            }else if (checked == "无"){
                radioTwo.isChecked = true
            }
        }

        // Registered after the preselection, so setting isChecked above does not fire it; only a
        // later change of selection calls the listener.
        group.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.radio_one ->{
                    this.onChooseListener?.invoke(buttonOne)
                    dismiss()
                }
                // The second option dismisses before calling the listener, while the first calls
                // it before dismissing; both pass the button's label text.
                R.id.radio_two -> {
                    dismiss()
                    this.onChooseListener?.invoke(buttonTwo)
                }
            }
        }
    }

    private fun bindViews() {
        tipTv = findViewById(R.id.radio_tips)
        group = findViewById(R.id.radio_group)
        radioOne = findViewById(R.id.radio_one)
        radioTwo = findViewById(R.id.radio_two)
    }
}
