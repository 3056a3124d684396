/*
 * Fills this LinearLayout with one row per TextJson comment and routes taps on those rows to two
 * listener interfaces. setItems stores the list and calls rebuild, which removes all child views
 * and inflates fresh rows through createItemView. In expand mode only the first six rows are
 * built, and a summary row from getView follows them. Row text reads from, then optionally " 回复 "
 * and to, then "：" and info, with the names colored. The companion dispatchers call a listener
 * only when that row's HighlightMovementMethod reports isSpanSelected, and colors come from styled
 * attributes read once in init.
 */
package com.privera.kingergarten.home.widget.circle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.TextJson
import ui.textlink.ColoredClickableSpan
import ui.textlink.HighlightMovementMethod
import java.util.Objects

class HomeCommentListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so initAttributes can read the styled attributes; it is assigned before the init block
     * at the end of the class runs.
     */
    private val attrs = attrs
    private var inflater: LayoutInflater? = null
    private var items: List<TextJson> = ArrayList()
    private var expand = false

    /**
     * Placeholders until initAttributes overwrites them with attribute values or the 333333 and
     * cccccc color resources.
     */
    private var itemColor = -0x1
    private var itemSelectorColor = -0x1

    /**
     * Only one listener of each kind is kept, and setting a new one replaces the old one.
     */
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onItemClickListener: OnItemClickListener2? = null

    /****************************** api open method  */
    fun setItems(datas: List<TextJson>?, isExpand: Boolean = false) {
        // A null or empty list leaves both the previous items and the previous expand flag in
        // place, so this call cannot clear the view; rebuild still redraws whatever is stored.
        if (datas != null && !datas.isEmpty()) {
            items = datas
            this.expand = isExpand
        }
        rebuild()
    }


    /******************************impl  */
    private fun createItemView(position: Int): View {
        // The inflater is created once and shared with getView.
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
        }
        val itemView = inflater!!.inflate(R.layout.home_comment_item_layout, null, false)
        val commentTv = itemView.findViewById<RadioButton>(R.id.commentTv)
        // Each row gets its own instance, and the dispatchers for this row read isSpanSelected
        // from this instance only.
        val circleMovementMethod = HighlightMovementMethod(itemSelectorColor, itemSelectorColor)
        val item = items[position]
        val from: String = item.from
        val to =  if (item.to.isNotEmpty()) item.to else ""

        val builder = SpannableStringBuilder()
        // createSpannableText wraps each name in a CommentColorSpan; its id arguments are not used
        // there.
        builder.append(createSpannableText(from, item.id, item.fromId))
        if (to.isNotEmpty()) {
            builder.append(" 回复 ")
            builder.append(createSpannableText(to, item.id, item.fromId))
        }
        builder.append("：")
        builder.append(item.info)
        // toString() yields only the characters, so the final text carries just the
        // ForegroundColorSpans set below.
        val spannable = SpannableString(builder.toString())
        // indexOf colors the first match of from; to starts right after the " 回复 " separator.
        // Example: from "A", to "B", info "hi" gives "A 回复 B：hi"; "A" covers 0 to 1 and "B"
        // covers 5 to 6.
        val start = spannable.indexOf(from, 0, false)
        val end = start + from.length
        if (to.isNotEmpty()) {
            // The offsets for to are computed from the end of from, because to directly follows
            // the separator.
            val start2 = end + " 回复 ".length
            val end2 = start2 + to.length
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#232323")), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#232323")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        commentTv.text = spannable
        // This base color covers info and the separators, and the name spans override it.
        commentTv.setTextColor(commentTv.resources.getColor(R.color.chn_color_666666))
        commentTv.movementMethod = circleMovementMethod
        // Both handlers capture this row's index and its movement method.
        commentTv.setOnClickListener {  dispatchItemClick(circleMovementMethod, this, position, it)  }
        commentTv.setOnLongClickListener {  dispatchItemLongClick(circleMovementMethod, this, position, it)  }
        return itemView
    }
    /**
     * Builds the summary row: 9 items give "全部9条评论", in 16sp primary-colored text. Its taps go to
     * the expand callbacks instead of the item callbacks.
     */
    private fun getView(): View {
        if (inflater == null) inflater = LayoutInflater.from(context)

        val itemView = inflater!!.inflate(R.layout.home_comment_item_layout, null, false)
        val commentTv = itemView.findViewById<RadioButton>(R.id.commentTv)
        val circleMovementMethod = HighlightMovementMethod(itemSelectorColor, itemSelectorColor)

        val strShow = "${"全部"}${items.size}条评论"
        commentTv.textSize = 16f
        commentTv.text = strShow
        commentTv.setTextColor(commentTv.resources.getColor(R.color.colorPrimary))
        commentTv.movementMethod = circleMovementMethod
        commentTv.setOnClickListener { onExpandClick(circleMovementMethod, this, it) }
        commentTv.setOnLongClickListener{ onExpandLongClick(circleMovementMethod, this, it) }
        return itemView
    }

    interface OnItemClickListener2 {
        fun onItemClick(position: Int)
        fun onExpandClick()
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(position: Int)
        fun onExpandLongClick()
    }
    /**
     * Tapping the span does nothing itself; any reaction comes from the row's click listener.
     */
    class CommentColorSpan(textColor: Int) : ColoredClickableSpan(textColor) {
        override fun onClick(widget: View) {}
    }


    /*****************************model method  */
    @SuppressLint("Recycle")
    private fun initAttributes() {
        // Each color falls back to its resource when the attribute is absent, and the typed array
        // is recycled right after reading.
        val a1 = context.obtainStyledAttributes(attrs, R.styleable.HomeCommentListView)
        itemColor = a1.getColor(R.styleable.HomeCommentListView_item_color, context.resources.getColor(R.color.common_color_333333))
        itemSelectorColor =
            a1.getColor(R.styleable.HomeCommentListView_item_selector_color, context.resources.getColor(R.color.common_color_cccccc))
        a1.recycle()
    }

    /**
     * Only textStr is used, and the whole string gets one CommentColorSpan in itemColor.
     */
    private fun createSpannableText(textStr: String, s: String, toId: String): SpannableString {
        var spannableString = SpannableString(textStr)
        spannableString.setSpan(
            CommentColorSpan(itemColor),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    /**
     * 主要逻辑是对 textView 重新的添加事件
     */
    fun rebuild() {
        // Old rows are always removed first, so an empty list leaves the view blank.
        removeAllViews()
        if (items.isEmpty()) return

        val param = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        var index = 0
        val count = items.size
        // Always true after the early return. In expand mode the loop stops before index 6, so 10
        // items build rows 0 to 5; without expand every item gets a row.
        if (count > 0) {
            do {
                if (index == 6 && expand) break
                val itemView = createItemView(index)
                Objects.requireNonNull(itemView, "listView item layout is null, please check getView()...")
                addView(itemView, index, param)
            } while (++index < count)
        }
        // The summary row goes at child index 6, right after the six comment rows, and appears
        // only when more than six items exist.
        if (expand && items.size > 6) {
            val itemView = getView()
            Objects.requireNonNull(itemView, "listView item layout is null, please check getView()...")
            addView(itemView, 6, param)
        }
    }

    companion object {

        /**
         * Calls onExpandClick only when the movement method reports a selected span and a listener
         * is set.
         */
        private fun onExpandClick(circleMovementMethod: HighlightMovementMethod, listView: HomeCommentListView, v: View) {
            if (circleMovementMethod.isSpanSelected) {
                if(listView.onItemClickListener != null) {
                    listView.onItemClickListener!!.onExpandClick()
                }
            }
        }

        /**
         * Returns true whether or not a listener ran, so the long press is always reported as
         * handled.
         */
        private fun onExpandLongClick(circleMovementMethod: HighlightMovementMethod, listView: HomeCommentListView, v: View): Boolean {
            if(circleMovementMethod.isSpanSelected) {
                if(listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener!!.onExpandLongClick()
                }
            }
            return true
        }
        /**
         * Passes on the row index that was captured when the row was built.
         */
        private fun dispatchItemClick(circleMovementMethod: HighlightMovementMethod, listView: HomeCommentListView, position: Int, v: View) {
            if(circleMovementMethod.isSpanSelected) {
                if(listView.onItemClickListener != null) {
                    listView.onItemClickListener!!.onItemClick(position)
                }
            }
        }

        /**
         * Returns true in every case, the same as onExpandLongClick.
         */
        private fun dispatchItemLongClick(circleMovementMethod: HighlightMovementMethod, listView: HomeCommentListView, position: Int, v: View): Boolean {
            if(circleMovementMethod.isSpanSelected) {
                if(listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener!!.onItemLongClick(position)
                }
            }
            return true
        }
    }

    /**
     * Placed last so that attrs is already assigned and the color defaults above are overwritten
     * rather than the other way round.
     */
    init {
        initAttributes()
    }
}
