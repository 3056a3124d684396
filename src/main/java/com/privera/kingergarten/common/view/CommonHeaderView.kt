/*
 * A header bar that shows a title and optional left and right image buttons, configured from XML
 * attributes. The init block reads the attributes into private fields, inflates the layout and
 * finds the three child views, then copies the fields onto those views. Both images send their
 * clicks to this view's own onClick, which calls whichever lambda setListeners stored for that
 * image. setTitleStr can change the title after construction.
 */
package com.privera.kingergarten.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.privera.kingergarten.common.R

class CommonHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var titleView: TextView
    private lateinit var backView: ImageView
    private lateinit var rightView: ImageView
    /**
     * Zero means no right image; updateUi then keeps the right view hidden whatever rightVisible
     * says.
     */
    private var rightDrawableRes = 0
    private var rightVisible = false

    /**
     * 设置对应的监听者
     */
    fun setListeners(
        topBack: (() -> Unit)? = null,
        topRight: (() -> Unit)? = null
    ) {
        // Each call replaces both listeners, so an argument left out clears that listener to null.
        this.topBackListener = topBack
        this.topRightListener = topRight
    }

    private var topBackListener: (() -> Unit)? = null
    private var topRightListener: (() -> Unit)? = null
    private var titleTextColor = "#333333".toColorInt()
    private var leftDrawableRes = 0
    private var leftVisible = true
    private var titleStr = ""
    /**
     * 0 aligns the title to the start, 1 to the end, and any other value centres it; the default 2
     * centres it.
     */
    private var titleGravity = 2

    /**
     * Property initializers and init blocks run in declaration order, so every field above must
     * stay declared before this block or its default would overwrite the value read here. The
     * three calls must also keep this order: updateUi reads the fields set by readAttributes and
     * the lateinit views set by initViews.
     */
    init {
        readAttributes(attrs)
        initViews()
        updateUi()
    }

    private fun updateUi() {

        // An empty title leaves whatever text the inflated layout already gives the title view.
        if (titleStr.isNotEmpty()) {
            titleView.text = titleStr
        }
        titleView.setTextColor(titleTextColor)

        titleView.gravity = when (titleGravity) {
            0 -> Gravity.START
            1 -> Gravity.END
            else -> Gravity.CENTER
        }

        // The back view is shown only when it has a drawable and leftVisible is true; with no
        // attributes it shows the default ic_back.
        backView.isVisible = leftDrawableRes != 0 && leftVisible
        backView.setImageResource(leftDrawableRes)

        // Both images share this one listener, and onClick tells them apart by comparing the
        // clicked view.
        backView.setOnClickListener(this)

        rightView.isVisible = rightDrawableRes != 0 && rightVisible
        rightView.setImageResource(rightDrawableRes)

        rightView.setOnClickListener(this)

    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.common_header_view_layout, this, true)
        titleView = findViewById(R.id.top_bar_title)
        backView = findViewById(R.id.top_bar_back)
        rightView = findViewById(R.id.top_right_iv)
    }

    @SuppressLint("Recycle")
    private fun readAttributes(attrs: AttributeSet?) {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonHeaderView
        )
        // Passing the current colour as the fallback keeps #333333 when the attribute is absent.
        titleTextColor =
            typedArray.getColor(R.styleable.CommonHeaderView_titleTextColor, titleTextColor)

        leftVisible = typedArray.getBoolean(R.styleable.CommonHeaderView_leftVisible, true)
        rightVisible = typedArray.getBoolean(R.styleable.CommonHeaderView_rightVisible, false)

        // The left image falls back to ic_back, while the right one falls back to 0. A right
        // button therefore needs both a drawable and rightVisible to appear.
        leftDrawableRes = typedArray.getResourceId(
            R.styleable.CommonHeaderView_left_drawable, R.drawable.ic_back
        )
        rightDrawableRes = typedArray.getResourceId(
            R.styleable.CommonHeaderView_right_drawable, 0
        )
        // titleStr is only replaced when the attribute is present, so otherwise it keeps its
        // initial value.
        if (typedArray.hasValue(R.styleable.CommonHeaderView_titleStr)) {
            titleStr = typedArray.getString(R.styleable.CommonHeaderView_titleStr)!!
        }
        titleGravity = typedArray.getInt(R.styleable.CommonHeaderView_title_gravity, titleGravity)

        // The array is released after the last read and is not used again.
        typedArray.recycle()
    }

    /**
     * Clicks from any other view are ignored, and an image whose listener is null does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            backView -> {//返回键
                topBackListener?.invoke()
            }
            rightView -> {//右边的View
                topRightListener?.invoke()
            }
        }

    }

    /**
     * 设置新标题
     */
    fun setTitleStr(title: String) {
        // An empty string is ignored, so the previous title stays.
        if (title.isNotEmpty()) {
            titleView.text = title
        }
    }

}
