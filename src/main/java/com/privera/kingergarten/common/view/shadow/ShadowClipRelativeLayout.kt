/*
 * A relative layout that gives itself a rounded-rectangle outline the size of the view. The radius
 * and alpha come from the ShadowRl styleable at construction and are stored in an outline provider
 * that holds this layout. Each time the outline is requested, the provider writes them into it,
 * turns on the layout's outline clipping and invalidates the layout.
 */
package com.privera.kingergarten.common.view.shadow

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import com.privera.kingergarten.common.R

class ShadowClipRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var shadowRadius = 0f
    private var shadowAlpha = 0f

    init {
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // With no attrs and no default style, nothing is read and both values stay 0, giving
        // square corners and zero alpha. Otherwise, unset attributes default to 4 px and 0.55.
        if (attrs != null || defStyleAttr != 0) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowRl, 0, 0)
            shadowRadius = typedArray.getDimension(R.styleable.ShadowRl_shadow_radius, 4f)
            shadowAlpha = typedArray.getFloat(R.styleable.ShadowRl_shadow_alpha, .55f)

            typedArray.recycle()
        }

        applyShadow(shadowRadius, shadowAlpha)
    }

    private fun applyShadow(shadowRadius: Float, shadowAlpha: Float) {
        // Clipping is not enabled here; it switches on only when the provider first supplies an
        // outline.
        outlineProvider = RelativeOutlineProvider(shadowRadius, shadowAlpha, this)
    }

    class RelativeOutlineProvider(
        private val radius: Float,
        private val shadowAlpha: Float,
        private val layout: ShadowClipRelativeLayout
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Null arguments skip the rectangle, but the clipping and invalidate calls below still
            // run.
            if (view != null && outline != null) {
                val width = view.width
                val height = view.height
                outline.setRoundRect(0, 0, width, height, radius)
                outline.alpha = shadowAlpha
            }
            layout.clipToOutline = true
            layout.invalidate()
        }
    }
}
