/*
 * Renders each CommentItem as an inflated row whose text is the commenter's name in itemColor, a
 * colon, and then the comment content. setData replaces the list, and refreshItems rebuilds every
 * row from scratch. The colors are read once from styleable attributes during init and fall back
 * to common colors. A row's click or long-click forwards its position to the registered listener,
 * but only when that row's HighlightLinkMovementMethod reports isTouchHandled.
 */
package com.privera.kingergarten.campus.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.text.span.HighlightLinkMovementMethod
import app.text.span.TextColorClickableSpan

import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CommentItem

import java.util.Objects

class CampusCommentListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first createItemView and reused for all later rows.
     */
    private var inflater: LayoutInflater? = null
    private var onItemClickListener: OnItemClickListener2? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private val attributeSet: AttributeSet? = attrs
    /**
     * Holds -1 only until initAttributes runs in init; after that it holds the attribute color or
     * the default.
     */
    private var itemColor = -1
    private var itemSelectorColor = -1
    /**
     * Never null: setData puts a new empty list in place of null or empty input.
     */
    private var comments: List<CommentItem> = ArrayList()

    init {
        initAttributes()
    }

    /**
     * Builds the row for comments[position], so position must lie within the list. For example,
     * the name "A" with the content "hi" gives the text "A:hi" with only "A" colored.
     */
    private fun createItemView(position: Int): View? {
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
        }

        // Inflated without a parent; refreshItems supplies the LayoutParams when it adds the row.
        val view: View = inflater!!.inflate(R.layout.campus_comment_item_layout, null, false)
        val textView = view.findViewById<TextView>(R.id.commentTv)
        // Each row gets its own instance, so isTouchHandled reflects only that row's touches; both
        // colors passed in are itemSelectorColor.
        val movementMethod = HighlightLinkMovementMethod(itemSelectorColor, itemSelectorColor)
        val item: CommentItem = comments[position]
        val commentName = item.name
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(createNameSpan(commentName, item.id.toString()))
        spannableStringBuilder.append(":")
        spannableStringBuilder.append(item.commentContent)

        textView.text = spannableStringBuilder
        textView.movementMethod = movementMethod

        textView.setOnClickListener {
            // The click is forwarded only when isTouchHandled is true; otherwise it is dropped.
            if (movementMethod.isTouchHandled) {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(position)
                }
            }
        }

        // The handler returns true in every case, so the long press is consumed even when no
        // listener is called.
        textView.setOnLongClickListener { v ->
            if (movementMethod.isTouchHandled) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener!!.onItemLongClick(position)
                }
            }
            true
        }
        return view
    }

    @SuppressLint("Recycle")
    private fun initAttributes() {
        // When attributeSet is null, both colors take their defaults.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CampusCommentListView)
        itemColor = typedArray.getColor(
            R.styleable.CampusCommentListView_item_color,
            context.resources.getColor(R.color.common_color_333333)
        )
        itemSelectorColor = typedArray.getColor(
            R.styleable.CampusCommentListView_item_selector_color,
            context.resources.getColor(R.color.common_color_cccccc)
        )
        typedArray.recycle()
    }

    private fun createNameSpan(textStr: String, s: String): SpannableString {
        val ss = SpannableString(textStr)
        // The span covers the whole name; ColorSpan's onClick is empty, so tapping the name starts
        // no action of its own.
        ss.setSpan(ColorSpan(itemColor), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    class ColorSpan(color: Int) : TextColorClickableSpan(color) {
        override fun onClick(widget: View) {

        }
    }

    fun refreshItems() {
        // Removing all rows first means empty comments leave the view blank; otherwise rows go in
        // at indices 0 to size-1 and share one LayoutParams instance.
        removeAllViews()
        if (comments.isEmpty()) return

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val dataCount = comments.size
        for (i in 0 until dataCount) {
            val itemView = createItemView(i)
            if (itemView == null)
                // requireNonNull on null throws a NullPointerException with this message before
                // addView can run.
                Objects.requireNonNull(null, "listView item layout is null, please check getView()...")
            addView(itemView, i, params)
        }
    }

    fun setData(datas: List<CommentItem>?) {
        // Null or empty data clears the comments, which leaves the view empty.
        if (datas == null || datas.isEmpty()) {
            comments = ArrayList()
        } else {
            // The caller's list is kept by reference, not copied; later changes to it appear only
            // after the next refreshItems.
            comments = datas
        }
        refreshItems()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * 点击监听器
     */
    interface OnItemClickListener2 {
        /**
         * position is the row's index in the list last passed to setData.
         */
        fun onItemClick(position: Int)
    }

    /**
     * 长按监听器
     */
    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int)
    }

}
