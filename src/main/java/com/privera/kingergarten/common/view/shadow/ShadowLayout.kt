/*
 * Draws a rounded-rectangle drop shadow into a bitmap and sets it as the background of a
 * FrameLayout, while padding the children inward so they sit inside the shadow. Attributes read at
 * construction fix the blur size, offset, colour and which sides are padded, and updatePadding
 * turns these into insets. The shadow bitmap is built in onSizeChanged, or in the next onLayout
 * after refreshShadow sets shadowPending. It is looked up in a shared BitmapCache by every drawing
 * parameter, so views with the same size and style reuse one bitmap.
 */
package com.privera.kingergarten.common.view.shadow

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.BitmapUtils

class ShadowLayout : FrameLayout {

    /**
     * Which sides receive padding; they start false, so the context-only constructor pads nothing,
     * while the XML constructors default all four to true.
     */
    private var leftShow: Boolean = false
    private var topShow: Boolean = false
    private var rightShow: Boolean = false
    private var bottomShow: Boolean = false

    private var cornerRadius: Float = 0.toFloat()
    private var shadowLimit: Float = 0.toFloat() // 阴影大小
    private var dx: Float = 0.toFloat() // 阴影偏移量
    private var dy: Float = 0.toFloat()
    private var shadowColor: Int = 0 // 阴影颜色

    // 为true时每次尺寸变化都重新生成阴影背景
    private var initialDraw = true
    /**
     * Set by refreshShadow and cleared by whichever of onLayout or onSizeChanged runs first, so a
     * requested rebuild happens once, at the size known after layout.
     */
    private var shadowPending: Boolean = false

    companion object {
        const val TAG = "ShadowLayout"
    }

    /**
     * 创建阴影图层
     */
    @SuppressLint("NewApi")
    private fun createShadowBitmap(shadowWidth: Int, shadowHeight: Int, cornerRadius: Float,
                                   shadowRadius: Float, dx: Float, dy: Float, shadowColor: Int,
                                   fillColor: Int): Bitmap {
        // The key combines the size and every style parameter, so a change to any of them misses
        // the cache and draws a new bitmap.
        val bitmapKey = BitmapCache.buildKey(shadowWidth, shadowHeight, cornerRadius, shadowRadius, dx, dy, shadowColor, fillColor)
        var mCacheLayout = BitmapCache.getInstance().get(bitmapKey)
        if (mCacheLayout == null) {
            // 创建一个阴影位图
            mCacheLayout = BitmapUtils.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_4444)
            BitmapCache.getInstance().put(bitmapKey, mCacheLayout)
            val size = BitmapCache.toKilobytes(mCacheLayout!!.byteCount)
            Logger.debug(TAG, "没找到缓存创建bitmap key = $bitmapKey  size = $size k")
            Logger.debug(TAG, "shadow缓存信息 ${BitmapCache.getInstance().describe()}")
            val c = Canvas(mCacheLayout)

            // Insetting by the blur radius leaves room for the blur inside the bitmap; for 200x100
            // with radius 10, dx 3 and dy -4, the offset steps below give left 13, top 14, right
            // 187, bottom 86.
            val shadowRect = RectF(
                    shadowRadius,
                    shadowRadius,
                    shadowWidth - shadowRadius,
                    shadowHeight - shadowRadius)

            // Both signs shrink the rectangle by the absolute offset at top and bottom, so the
            // shifted shadow still fits within the bitmap.
            if (dy > 0) {
                shadowRect.top += dy
                shadowRect.bottom -= dy
            } else if (dy < 0) {
                shadowRect.top += Math.abs(dy)
                shadowRect.bottom -= Math.abs(dy)
            }

            if (dx > 0) {
                shadowRect.left += dx
                shadowRect.right -= dx
            } else if (dx < 0) {
                shadowRect.left += Math.abs(dx)
                shadowRect.right -= Math.abs(dx)
            }

            val shadowPaint = Paint()
            shadowPaint.isAntiAlias = true
            shadowPaint.color = fillColor
            shadowPaint.style = Paint.Style.FILL
            // In the layout editor preview no shadow layer is set, so only the fill is drawn.
            if (!this.isInEditMode) {
                shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
            }
            //将阴影绘制在底层，防止覆盖内容
            c.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        } else {
            Logger.debug(TAG, "找到缓存bitmap key = $bitmapKey")
        }
        return mCacheLayout
    }

    constructor(context: Context) : super(context) {
        updatePadding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        updatePadding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
        updatePadding()
    }

    @SuppressLint("CustomViewStyleable")
    private fun obtainAttrs(context: Context, attrs: AttributeSet, attr: IntArray): TypedArray? {
        return context.obtainStyledAttributes(attrs, attr, 0, 0)
    }

    /**
     * 读取属性
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = obtainAttrs(context, attrs, R.styleable.ShadowLayout) ?: return

        try {
            this.leftShow = a.getBoolean(R.styleable.ShadowLayout_left_show, true)
            this.topShow = a.getBoolean(R.styleable.ShadowLayout_top_show, true)
            this.rightShow = a.getBoolean(R.styleable.ShadowLayout_right_show, true)
            this.bottomShow = a.getBoolean(R.styleable.ShadowLayout_bottom_show, true)
            this.cornerRadius = a.getDimension(R.styleable.ShadowLayout_corner_radius, 0f)
            this.shadowLimit = a.getDimension(R.styleable.ShadowLayout_shadow_limit, 0f)
            this.dx = a.getDimension(R.styleable.ShadowLayout_dx, 0f)
            this.dy = a.getDimension(R.styleable.ShadowLayout_dy, 0f)
            this.shadowColor = a.getColor(R.styleable.ShadowLayout_shadow_color, resources.getColor(R.color.common_default_shadow_color))
        } finally {
            a.recycle()
        }
    }

    /**
     * 更新边距
     */
    private fun updatePadding() {
        // Each inset is the blur size plus the offset magnitude, truncated to whole pixels: a
        // limit of 10 with dx 3 gives 13, and with dy -4 gives 14.
        val pdx = (shadowLimit + Math.abs(dx)).toInt()
        val pdy = (shadowLimit + Math.abs(dy)).toInt()

        val paddingLeft = if (leftShow) pdx else 0
        val paddingTop = if (topShow) pdy else 0
        val paddingRight = if (rightShow) pdx else 0
        val paddingBottom = if (bottomShow) pdy else 0

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }


    /**
     * 更新阴影背景
     */
    private fun updateBackground(w: Int, h: Int) {
        // The fill is transparent, so the children, drawn inside the padding, show over the shadow
        // bitmap.
        val shadowBitmap = createShadowBitmap(w, h, cornerRadius, shadowLimit, dx, dy, shadowColor, Color.TRANSPARENT)
        //noinspection deprecation
        val drawable = BitmapDrawable(resources, shadowBitmap)
        // The background property maps to setBackground, added in API 16; API 16 and below take
        // the older setter here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable)
        } else {
            background = drawable
        }
    }


    /**
     * 隐藏所有的阴影
     */
    fun hideAllShadows() {
        // Only the padding changes here; the bitmap is rebuilt only on a size change or after
        // refreshShadow.
        leftShow = false
        topShow = false
        rightShow = false
        bottomShow = false
        updatePadding()
        requestLayout()
        invalidate()
    }

    /**
     * 更新阴影效果
     */
    fun refreshShadow() {
        shadowPending = true
        requestLayout()
        invalidate()
    }

    /**
     * 隐藏左侧阴影，显示其余阴影
     */
    fun hideLeftShadow() {
        leftShow = false
        topShow = true
        rightShow = true
        bottomShow = true
        updatePadding()
        requestLayout()
        invalidate()
    }

    /**
     * 显示所有的阴影
     */
    fun showAllShadows() {
        leftShow = true
        topShow = true
        rightShow = true
        bottomShow = true
        updatePadding()
        requestLayout()
        invalidate()
    }

    /**
     * Uses the laid-out bounds, so a rebuild requested by refreshShadow gets the current size even
     * when the size is unchanged and onSizeChanged is not called.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (shadowPending) {
            shadowPending = false
            updateBackground(right - left, bottom - top)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero width or height is skipped, so no shadow is drawn until the view has an area.
        if (w > 0 && h > 0) {
            if (background == null
                    || initialDraw || shadowPending) {
                shadowPending = false
                updateBackground(w, h)
            }
        }
    }

    /**
     * 不使用默认的最小宽高
     */
    public override fun getSuggestedMinimumHeight(): Int {
        // The default would take the background bitmap's size as a minimum, which would keep the
        // view from shrinking below the size of the last shadow.
        return 0
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return 0
    }
}
