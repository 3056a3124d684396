/*
 * Shows a centred dialog with copy and delete options, sized to 65% of the screen width, that
 * calls the matching optional callback and then closes. onCreate inflates the layout and sizes the
 * window before wiring the two text views, so the lookups find views from the inflated layout.
 */
package com.privera.kingergarten.home.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.home.R

class CommentOptionDialog(
    context: Context,
    private var copyClickListener: (()->Unit)? = null,
    private var delClickListener: (()->Unit)? = null
) : BaseDialog(context), View.OnClickListener {

    private lateinit var copyTv:TextView
    private lateinit var delTv:TextView

    private fun initViews(){
        copyTv = findViewById(R.id.copyTv)
        delTv = findViewById(R.id.deleteTv)
        copyTv.setOnClickListener(this)
        delTv.setOnClickListener(this)
    }

    private fun setupWindow() {
        val dialogWindow = window
        if (dialogWindow != null) {
            val d = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = d.defaultDisplay
            val p: WindowManager.LayoutParams = dialogWindow.attributes
            // The width is a fraction of the display width, e.g. 1080 px gives (1080 *
            // 0.65).toInt() = 702 px; the height keeps the layout's own value.
            p.width = (defaultDisplay.width * 0.65).toInt()
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.attributes = p
        }
    }

    /**
     * Either option closes the dialog even when its callback is null; taps on any other view do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            copyTv -> {
                copyClickListener?.invoke()
                dismiss()
            }
            delTv -> {
                delClickListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_comment_layout_dialog)
        setupWindow()
        initViews()
    }

}
