/*
 * Adapts optional end and cancel lambdas to Animator.AnimatorListener for
 * AnimationHelper.blinkAlpha. A null lambda is skipped, and start and repeat events are ignored.
 */
package com.privera.kingergarten.common.utils

import android.animation.Animator

internal class CallbackAnimatorListener(
    val onEndCallback: ((Animator) -> Unit)?,
    val onCancelCallback: ((Animator) -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // NO body to do
    }

    override fun onAnimationEnd(animation: Animator) {
        onEndCallback?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancelCallback?.invoke(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NO body to do
    }
}
