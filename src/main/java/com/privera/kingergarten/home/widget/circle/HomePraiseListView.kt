/*
 * Shows reactions grouped by type, with one row per type. setData first merges the incoming
 * EmojiJson list into at most four MergeEmoji groups, one each for types "1" to "4", with the
 * senders' names joined by commas. It then rebuilds the child views from those groups. Each row is
 * a disabled RadioButton that uses the type's icon as its button drawable and shows the names
 * followed by a type-specific phrase in a grey colour. An empty input hides the view and leaves
 * the grouping and children untouched.
 */
package com.privera.kingergarten.home.widget.circle

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.EmojiJson
import com.privera.kingergarten.home.bean.MergeEmoji

class HomePraiseListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // LayoutInflater
    private var inflater: LayoutInflater? = null

    // 表情的集合
    private var emojis: MutableList<MergeEmoji> = mutableListOf()


    //合并数据
    private fun buildEmojiGroups(datas: List<EmojiJson>) {
        val emojiList: MutableList<MergeEmoji> = mutableListOf()

        var lolStr = StringBuilder()
        var happyStr = StringBuilder()
        var budStr = StringBuilder()
        var likeStr = StringBuilder()
        // Entries with a type other than "1" to "4" are dropped. Within a type, names keep their
        // input order.
        for (ej in datas) {
            Logger.log("HomePraiseListView", ej.toString())
            when (ej.expressionType) {
                "1" -> {
                    lolStr.append(ej.from)
                        .append(", ")
                }
                "2" -> {
                    happyStr.append(ej.from).append(", ")
                }
                "3" -> {
                    budStr.append(ej.from).append(", ")
                }
                "4" -> {
                    likeStr.append(ej.from).append(", ")
                }
            }
        }

        Logger.log(
            "HomePraiseListView", "lolStr: $lolStr \n" +
                    " happyStr: $happyStr \n " +
                    "budStr： $budStr\n" +
                    " likeStr: $likeStr"
        )

        // Strips the trailing ", ". For example, senders "A" and "B" of type "1" build "A, B, ",
        // which becomes "A, B".
        if (lolStr.isNotEmpty()) {
            val ch = lolStr.substring(0, lolStr.length - 2)
            val me = MergeEmoji(ch, "1", " 惊呆了...")
            emojiList.add(me)
        }
        if (happyStr.isNotEmpty()) {
            val ch = happyStr.substring(0, happyStr.length - 2)
            val me = MergeEmoji(ch, "2", " 太好笑了～")
            emojiList.add(me)
        }
        if (budStr.isNotEmpty()) {
            val ch = budStr.substring(0, budStr.length - 2)
            val me = MergeEmoji(ch, "3", " 被萌化了～")
            emojiList.add(me)
        }
        if (likeStr.isNotEmpty()) {
            val ch = likeStr.substring(0, likeStr.length - 2)
            val me = MergeEmoji(ch, "4", " 赞了一个！")
            emojiList.add(me)
        }
        // Groups always come out in type order 1, 2, 3, 4, whatever order the input had, and types
        // with no entries produce no group.
        this.emojis = emojiList

    }


    // 构建单个表情行
    @SuppressLint("SetTextI18n")
    private fun createItemView(position: Int): View? {
        // The inflater is created lazily and reused for every later row.
        if (null == inflater) {
            inflater = LayoutInflater.from(context)
        }

        val itemView: View = inflater!!.inflate(R.layout.home_comment_item_layout, null, false)
        // 表情
        val emojiView = itemView.findViewById<RadioButton>(R.id.commentTv)
        // 不可点击，不可用，只是显示
        emojiView.isClickable = false
        emojiView.isEnabled = false

        // The position must be a valid index into emojis, which addEmojiViews guarantees by
        // looping over its size.
        val me = emojis[position]
        val nickName: String = me.nickName
        if (nickName.isNullOrEmpty()) {
            return null
        }

        // Stays 0 only for a type outside "1" to "4", and buildEmojiGroups never produces one.
        var icon = 0
        when (me.expressionType) {
            "1" -> {
                icon = R.drawable.icon_home_fragment_quicklike_lol
            }
            "2" -> {
                icon = R.drawable.icon_home_fragment_quicklike_happy
            }
            "3" -> {
                icon = R.drawable.icon_home_fragment_quicklike_bud
            }
            "4" -> {
                icon = R.drawable.icon_home_fragment_quicklike_like
            }
        }

        // Only the left padding is changed, to the 6dp dimension; the other sides keep their
        // current values.
        emojiView.setPadding(
            emojiView.resources.getDimensionPixelOffset(R.dimen.size_6dp),
            emojiView.paddingTop,
            emojiView.paddingRight,
            emojiView.paddingBottom
        )

        emojiView.setButtonDrawable(icon)

        // 内容
        val reality = "$nickName ${me.expressionInfo}"
        val spannableString =
            SpannableString(reality)
        // indexOf finds the first occurrence of the phrase, and the grey span runs from there for
        // the phrase's length, leaving the names in the default colour.
        val start = spannableString.indexOf(me.expressionInfo) // 查找到评论起始位
        val end = start + me.expressionInfo.length// 查找到评论终端位
        spannableString.setSpan(
            ForegroundColorSpan(
                emojiView.resources.getColor(
                    R.color.chn_color_666666
                )
            ), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        emojiView.movementMethod = LinkMovementMethod.getInstance()
        emojiView.text = spannableString

        return itemView
    }

    // 添加表情行
    private fun addEmojiViews() {
        // 先删掉所有的表情行
        removeAllViews()

        if (emojis.isEmpty()) {
            return
        }

        // 表情行的布局参数
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        // 添加表情到容器中
        val size = emojis.size
        for (i in 0 until size) {
            // Groups with empty names are skipped here, which matches createItemView returning
            // null for them.
            if (emojis[i].nickName.isNotEmpty()) {
                addView(createItemView(i), layoutParams)
            }
        }
    }

    // 设置表情集合，构建表情行并添加到容器中
    fun setData(datas: List<EmojiJson>) {
        // Only a non-empty list rebuilds emojis and the rows; an empty one just sets the
        // visibility to GONE.
        if (datas.isNotEmpty()) {
            visibility = View.VISIBLE
            buildEmojiGroups(datas)
            addEmojiViews()
        } else {
            visibility = View.GONE
        }

    }


}
