/*
 * Shows a centered, wrap-content dialog with a title and up to four tappable action rows, each
 * with its own divider view. Callers set the row handlers with setClickListeners and the texts
 * with bindData, which stores them and refreshes the views. A row whose text is empty is hidden
 * together with its divider. Tapping a row dismisses the dialog and then passes that row's stored
 * text to its handler.
 */
package com.privera.kingergarten.birth.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.common.dialog.BaseDialog

class BirthActionDialog(context: Context) : BaseDialog(context),View.OnClickListener{
    private lateinit var titleTv: TextView
    private lateinit var oneTv: TextView
    private lateinit var twoTv: TextView
    private lateinit var threeTv: TextView
    private lateinit var fourTv: TextView

    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var line3: View
    private lateinit var line4: View

    /**
     * Row handlers stay null until setClickListeners supplies them; a row with a null handler only
     * dismisses the dialog.
     */
    private var oneClickListener: ((String) -> Unit)? = null
    private var twoClickListener: ((String) -> Unit)? = null
    private var threeClickListener: ((String) -> Unit)? = null
    private var fourClickListener: ((String) -> Unit)? = null


    /**
     * These are the last texts given to bindData. onClick hands them to the handlers, and an empty
     * string hides the matching row.
     */
    private var title: String = ""
    private var oneText: String = ""
    private var twoText: String = ""
    private var threeText: String = ""
    private var fourText: String = ""


    /**
     * Builds the views in the constructor, so the layout and all row references exist before any
     * setter is called.
     */
    init {
        initViews()
    }

    private fun initViews() {
        setContentView(R.layout.birth_action_dialog_layout)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // window is nullable, so the centering and wrap-content size are applied only when the
        // dialog has one.
        window?.apply {
            setGravity(Gravity.CENTER)

            attributes = attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }


        titleTv = findViewById(R.id.title_tv)

        oneTv = findViewById(R.id.action_one)
        twoTv = findViewById(R.id.action_two)
        threeTv = findViewById(R.id.action_three)
        fourTv = findViewById(R.id.action_four)
        line1 = findViewById(R.id.line1)
        line2 = findViewById(R.id.line2)
        line3 = findViewById(R.id.line3)
        line4 = findViewById(R.id.line4)

        oneTv.setOnClickListener(this)
        twoTv.setOnClickListener(this)
        threeTv.setOnClickListener(this)
        fourTv.setOnClickListener(this)
    }

    /**
     * Each row and its divider share one visibility. For example, bindData("T", "Camera", "Album")
     * shows rows one and two with line1 and line2, and hides rows three and four with their
     * dividers. This runs only from bindData, so until then the rows keep the visibility set by
     * the layout.
     */
    private fun updateViews() {
        var oneTvVisibility = if (oneText.isNotEmpty()) View.VISIBLE else View.GONE
        var twoTvVisibility = if (twoText.isNotEmpty()) View.VISIBLE else View.GONE
        var threeTvVisibility = if (threeText.isNotEmpty()) View.VISIBLE else View.GONE
        var fourTvVisibility = if (fourText.isNotEmpty()) View.VISIBLE else View.GONE
        oneTv.visibility = oneTvVisibility
        line1.visibility = oneTvVisibility
        twoTv.visibility = twoTvVisibility
        line2.visibility = twoTvVisibility
        threeTv.visibility = threeTvVisibility
        line3.visibility = threeTvVisibility
        fourTv.visibility = fourTvVisibility
        line4.visibility = fourTvVisibility

        // Text is written only when non-empty, so an empty title leaves titleTv showing whatever
        // it already held.
        if (title.isNotEmpty()) titleTv.text = title
        if (oneText.isNotEmpty()) oneTv.text = oneText
        if (twoText.isNotEmpty()) twoTv.text = twoText
        if (threeText.isNotEmpty()) threeTv.text = threeText
        if (fourText.isNotEmpty()) fourTv.text = fourText
    }

    /**
     * Replaces all four handlers at once; any argument left out resets that handler to null, even
     * if it was set before.
     */
    fun setClickListeners(
        oneClickListener: ((String) -> Unit)? = null,
        twoClickListener: ((String) -> Unit)? = null,
        threeClickListener: ((String) -> Unit)? = null,
        fourClickListener: ((String) -> Unit)? = null
    ) {
        this.oneClickListener = oneClickListener
        this.twoClickListener = twoClickListener
        this.threeClickListener =threeClickListener
        this.fourClickListener=fourClickListener
    }

    /**
     * Omitted texts default to empty, which hides those rows when updateViews runs.
     */
    fun bindData(title: String ="", oneStr: String ="", twoStr: String ="",threeStr: String ="" ,fourStr: String ="") {
        this.title=title
        oneText=oneStr
        twoText=twoStr
        threeText=threeStr
        fourText=fourStr
        updateViews()
    }

    /**
     * Dismisses before invoking the handler, so the handler runs while the dialog is closing. A
     * click from any view other than the four rows falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when(v){
            oneTv->{
                dismiss()
                oneClickListener?.invoke(oneText)
            }
            twoTv->{
                dismiss()
                twoClickListener?.invoke(twoText)
            }
            threeTv->{
                dismiss()
                threeClickListener?.invoke(threeText)
            }
            fourTv->{
                dismiss()
                fourClickListener?.invoke(fourText)
            }
        }
    }
}
