/*
 * A collapsible text block that shows at most showLines lines and a toggle label under it to
 * expand or collapse the text. The line limit comes from the show_lines attribute, read in init
 * before the view is inflated. setText defers the decision about showing the toggle until the next
 * pre-draw pass, when the new text has been laid out. Both the click handler and that pass use the
 * shared isExpand flag, so a new text keeps the state the user last chose.
 */
package com.privera.kingergarten.home.widget.circle

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import app.view.ext.getTextViewTrimmed
import com.privera.kingergarten.home.R
import ui.textlink.HighlightMovementMethod

class HomeExpandTextView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set from the show_lines attribute, 3 when it is absent; a value of zero or less leaves the
     * text unlimited at inflation.
     */
    private var showLines = 0
    private lateinit var contentTextView: TextView
    private lateinit var textPlusView: TextView
    var expandStatusListener: ExpandStatusListener? = null
    /**
     * Kept across setText calls, so replacing the text re-applies the last expanded or collapsed
     * state rather than resetting it.
     */
    var isExpand = false

    @SuppressLint("Recycle")
    private fun initAttrs() {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.HomeExpandTextView)
        showLines = array.getInt(R.styleable.HomeExpandTextView_show_lines, DEFAULT_SHOW_LINES)
        array.recycle()
    }

    private fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.home_magic_text_layout, this)
        contentTextView = findViewById(R.id.contentText)
        // A non-positive limit skips this, so the inflated layout's own maxLines stays in effect.
        if (showLines > 0) {
            contentTextView.maxLines = showLines
        }
        textPlusView = findViewById(R.id.textPlus)
        textPlusView.setOnClickListener { onExpandClick(it) }
    }

    private fun onExpandClick(view: View) {
        // The toggle direction comes from the label text rather than isExpand; after expanding,
        // the label reads "收起", so the next click collapses back to showLines.
        if ("全文" == textPlusView.getTextViewTrimmed()) {
            contentTextView.maxLines = Int.MAX_VALUE
            textPlusView.text = "收起"
            isExpand = true
        } else {
            contentTextView.maxLines = showLines
            textPlusView.text = "全文"
            isExpand = false
        }
        expandStatusListener?.onExpandStatusChanged(isExpand)
    }

    /**
     * Registers a one-shot pre-draw listener before assigning the text, so lineCount is read after
     * the new content is laid out.
     */
    fun setText(content: CharSequence) {
        // 文本排版后根据行数决定是否显示“全文/收起”
        contentTextView.viewTreeObserver
            .addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the check runs once per setText and does not repeat on
                        // every frame.
                        contentTextView.viewTreeObserver.removeOnPreDrawListener(this)
                        // With showLines 3, a five-line text shows the toggle and is cut to 3
                        // lines unless isExpand is set; a three-line text hides the toggle.
                        if (contentTextView.lineCount > showLines) {
                            if (isExpand) {
                                contentTextView.maxLines = Int.MAX_VALUE
                                textPlusView.text = "收起"
                            } else {
                                contentTextView.maxLines = showLines
                                textPlusView.text = "全文"
                            }
                            textPlusView.visibility = View.VISIBLE
                        } else {
                            textPlusView.visibility = View.GONE
                        }
                        // Returning true lets the current frame draw with the adjusted maxLines.
                        return true
                    }
                }
            )
        contentTextView.text = content
        contentTextView.movementMethod =
            HighlightMovementMethod(resources.getColor(R.color.common_color_cccccc))
    }

    interface ExpandStatusListener {
        fun onExpandStatusChanged(isExpand: Boolean)
    }

    companion object {
        private const val DEFAULT_SHOW_LINES = 3
    }

    /**
     * Runs after the property initializers above, and initAttrs must come first because initView
     * reads showLines.
     */
    init {
        initAttrs()
        initView()
    }
}
