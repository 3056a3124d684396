/*
 * A vertical layout that shows a text body capped at a set number of lines, plus a toggle label
 * that expands it to full length or collapses it again. The line cap comes from the show_lines
 * attribute when the view is built. setText then waits for the next pre-draw pass to learn the
 * laid-out line count, and uses it to decide whether the toggle is shown and which label it
 * carries. Each toggle click flips the cap and the expanded flag and reports the new state to the
 * optional listener.
 */
package com.privera.kingergarten.campus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import app.text.span.HighlightLinkMovementMethod
import app.view.ext.getTextViewTrimmed
import com.privera.kingergarten.campus.R

/**
 * 支持显示更多、收起的TextView
 */
class CampusExpandTextView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 展开、收缩状态切换监听。
     */
    interface ExpandStatusListener {
        /**
         * Called after each toggle click, with the flag value that click has just set.
         */
        fun onExpandChanged(isExpand: Boolean)
    }

    // 展示内容TextView
    private lateinit var contentTextView: TextView

    // 展开和收起TextView
    private lateinit var textPlusView: TextView

    // 最大呈现行数,默认3行,可以通过初始化属性配置
    private var maxLines = 0

    // 展开状态
    private var expanded = false

    // 展开状态改变监听
    private var expandStatusListener: ExpandStatusListener? = null

    init {
        initAttributes()
        initView()
    }

    /**
     * 初始化自定义属性值
     */
    @SuppressLint("Recycle")
    private fun initAttributes() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CampusExpandTextView)
        // Falls back to DEFAULT_SHOW_LINES (3) when the attribute is absent.
        maxLines = array.getInt(R.styleable.CampusExpandTextView_show_lines, DEFAULT_SHOW_LINES)
        array.recycle()
    }

    /**
     * 初始化展示文本View
     */
    private fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.campus_magic_text_layout, this)
        contentTextView = findViewById(R.id.contentText)
        // A show_lines value of zero or less leaves the TextView's existing line limit untouched.
        if (maxLines > 0) {
            contentTextView.maxLines = maxLines
        }
        textPlusView = findViewById(R.id.textPlus)
        textPlusView.setOnClickListener {
            // 区分状态展开、收缩
            if ("全文" == textPlusView.getTextViewTrimmed()) {
                contentTextView.maxLines = Int.MAX_VALUE
                textPlusView.text = "收起"
                expanded = true
            } else {
                contentTextView.maxLines = maxLines
                textPlusView.text = "全文"
                expanded = false
            }
            expandStatusListener?.onExpandChanged(isExpand())
        }
    }

    /**
     * View是否处于展开状态
     * @return true:处于展开状态
     */
    fun isExpand(): Boolean = expanded

    /**
     * 控制当前View是否处于展开状态
     * @param expand 是否展开
     */
    fun setExpand(expand: Boolean) {
        // Only stores the flag; the views follow it the next time setText's pre-draw check runs.
        expanded = expand
    }

    /**
     * 设置展开状态改变监听
     */
    fun setExpandStatusListener(listener: ExpandStatusListener?) {
        expandStatusListener = listener
    }

    /**
     * 设置显示文本内容，并且根据是否展开设置当前View的状态
     * @param content 文本内容
     */
    fun setText(content: CharSequence) {
        // Registered before the text is assigned, so the check runs on the first draw after the
        // new text has been laid out. It removes itself at once, so later draws skip it. Example
        // with maxLines 3: five laid-out lines show the toggle, collapsed unless the flag is set,
        // while two lines hide it.
        contentTextView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                contentTextView.viewTreeObserver.removeOnPreDrawListener(this)
                if (contentTextView.lineCount > maxLines) {
                    if (isExpand()) {
                        contentTextView.maxLines = Int.MAX_VALUE
                        textPlusView.text = "收起"
                    } else {
                        contentTextView.maxLines = maxLines
                        textPlusView.text = "全文"
                    }
                    textPlusView.visibility = VISIBLE
                } else {
                    textPlusView.visibility = GONE
                }
                // Returning true lets the current frame draw.
                return true
            }
        })
        contentTextView.text = content
        contentTextView.movementMethod =
            HighlightLinkMovementMethod(resources.getColor(R.color.common_color_cccccc))
    }

    companion object {
        // 展示的默认行数
        private const val DEFAULT_SHOW_LINES = 3
    }
}
