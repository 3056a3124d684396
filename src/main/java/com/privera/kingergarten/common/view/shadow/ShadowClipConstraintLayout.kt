/*
 * A constraint layout that clips its content to a rounded rectangle the size of the view and uses
 * that outline for its shadow. At construction it reads shadow_radius and shadow_alpha from the
 * ShadowRl styleable. It then installs an outline provider built from those values and turns on
 * outline clipping. The provider rebuilds the rectangle from the current width and height each
 * time the outline is requested.
 */
package com.privera.kingergarten.common.view.shadow

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.privera.kingergarten.common.R

class ShadowClipConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var shadowRadius = 0f
    private var shadowAlpha = 0f

    init {
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowRl, 0, 0)
        try {
            // Unset attributes fall back to a 4 px radius and 0.55 alpha. The finally block
            // recycles the TypedArray even if a read throws.
            shadowRadius = typedArray.getDimension(R.styleable.ShadowRl_shadow_radius, 4f)
            shadowAlpha = typedArray.getFloat(R.styleable.ShadowRl_shadow_alpha, .55f)
        } finally {
            typedArray.recycle()
        }
        applyShadow(shadowRadius, shadowAlpha)
    }

    private fun applyShadow (radius: Float, shadowAlpha: Float) {
        outlineProvider = ShadowOutlineProvider(radius, shadowAlpha)
        clipToOutline = true
        invalidate()
    }

    class ShadowOutlineProvider(private val radius: Float, private val shadowAlpha: Float): ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val width = view.width
            val height = view.height
            outline.setRoundRect(0, 0, width, height, radius)
            // The outline alpha sets how opaque the cast shadow is, from 0 (none) to 1.
            outline.alpha = shadowAlpha
        }
    }
}
