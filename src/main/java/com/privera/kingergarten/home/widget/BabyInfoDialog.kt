/*
 * Shows a centered, wrap-content dialog with a title and up to three text actions. The caller
 * passes the texts through setData, which shows only the actions whose text is non-empty and shows
 * or hides each action's divider line with it. setClickListeners stores optional callbacks.
 * Tapping an action dismisses the dialog and then passes that action's stored text to its
 * callback. Views are bound in the constructor, so setData and setClickListeners can be called any
 * time after construction, in either order.
 */
package com.privera.kingergarten.home.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.home.R

class BabyInfoDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    private lateinit var titleTv: TextView
    private lateinit var oneTv: TextView
    private lateinit var twoTv: TextView
    private lateinit var threeTv: TextView
    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var line3: View

    /**
     * Each callback receives the text its action was given. A null callback means a tap only
     * dismisses the dialog.
     */
    private var oneClickListener: ((String) -> Unit)? = null
    private var twoClickListener: ((String) -> Unit)? = null
    private var threeClickListener: ((String) -> Unit)? = null

    /**
     * An empty string means "not set": refreshViews leaves the title unchanged when it is empty
     * and hides any action whose text is empty.
     */
    private var title = ""
    private var oneText = ""
    private var twoText = ""
    private var threeText = ""

    init {
        initViews()
    }

    /**
     * Runs from init, so every lateinit view is bound before any public method can touch it. The
     * window attributes are adjusted after setContentView, and the dialog is sized to its content.
     */
    private fun initViews() {
        setContentView(R.layout.home_baby_info_dialog_layout)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setGravity(Gravity.CENTER)
            val params = attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        titleTv = findViewById(R.id.title_tv)
        oneTv = findViewById(R.id.action_one)
        twoTv = findViewById(R.id.action_two)
        threeTv = findViewById(R.id.action_three)
        line1 = findViewById(R.id.line1)
        line2 = findViewById(R.id.line2)
        line3 = findViewById(R.id.line3)

        oneTv.setOnClickListener(this)
        twoTv.setOnClickListener(this)
        threeTv.setOnClickListener(this)
    }

    fun setClickListeners(
        oneClickListener: ((text: String) -> Unit)? = null,
        twoClickListener: ((text: String) -> Unit)? = null,
        threeClickListener: ((text: String) -> Unit)? = null
    ) {
        this.oneClickListener = oneClickListener
        this.twoClickListener = twoClickListener
        this.threeClickListener = threeClickListener
    }

    private fun refreshViews() {
        // Each divider copies its action's visibility. For example, setData("T", "A", "", "C")
        // shows actions one and three with line1 and line3, and hides action two and line2.
        oneTv.visibility = if (oneText.isNotEmpty()) View.VISIBLE else View.GONE
        line1.visibility = oneTv.visibility
        twoTv.visibility = if (twoText.isNotEmpty()) View.VISIBLE else View.GONE
        line2.visibility = twoTv.visibility
        threeTv.visibility = if (threeText.isNotEmpty()) View.VISIBLE else View.GONE
        line3.visibility = threeTv.visibility

        // An empty title keeps whatever text the view already holds, either from the layout or
        // from an earlier setData call.
        if (title.isNotEmpty()) {
            titleTv.text = title
        }

        if (oneText.isNotEmpty()) {
            oneTv.text = oneText
        }

        if (twoText.isNotEmpty()) {
            twoTv.text = twoText
        }

        if (threeText.isNotEmpty()) {
            threeTv.text = threeText
        }
    }

    /**
     * refreshViews is not run at construction. Until this is first called, the layout's own texts
     * and visibilities stay in place.
     */
    fun setData(title: String, oneStr: String, twoStr: String, threeStr: String) {
        this.title = title
        this.oneText = oneStr
        this.twoText = twoStr
        this.threeText = threeStr
        refreshViews()
    }

    /**
     * Dismisses before invoking the callback, so the callback runs with the dialog already
     * closing. Taps from any other view match no branch and are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            oneTv -> {
                dismiss()
                oneClickListener?.invoke(oneText)
            }

            twoTv -> {
                dismiss()
                twoClickListener?.invoke(twoText)
            }


            threeTv -> {
                dismiss()
                threeClickListener?.invoke(threeText)
            }
        }
    }
}
