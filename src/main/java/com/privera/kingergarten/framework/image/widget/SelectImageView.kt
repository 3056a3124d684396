/*
 * An ImageView that sets its own alpha from its drawable state: pressed dims it to pressedAlpha,
 * disabled to unableAlpha, and otherwise it is fully opaque. The setters return the view so they
 * can be chained, and with enableState false the alpha is no longer updated and stays at its last
 * value.
 */
package com.privera.kingergarten.framework.image.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class SelectImageView : ImageView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var enableState = true

    fun setEnableState(enableState: Boolean): SelectImageView {
        this.enableState = enableState
        return this
    }

    private var pressedAlpha = 0.4.toFloat()
    fun setPressedAlpha(pressedAlpha: Float): SelectImageView {
        this.pressedAlpha = pressedAlpha
        return this
    }

    private var unableAlpha = 0.3.toFloat()
    fun setUnableAlpha(unableAlpha: Float): SelectImageView {
        this.unableAlpha = unableAlpha
        return this
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (enableState) {
            // Pressed is checked before enabled, so with the defaults a pressed view shows 0.4
            // whatever its enabled state, a disabled unpressed one 0.3, and any other state 1.0.
            alpha = if (isPressed) {
                pressedAlpha
            } else if (!isEnabled) {
                unableAlpha
            } else {
                1.0f
            }
        }
    }
}
