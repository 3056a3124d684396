/*
 * Animates a view between two widths while changing its alpha, to show and hide an input box.
 * isExpanded is the shared state: expand only animates from the collapsed state and collapse only
 * from the expanded state. Repeated calls in the same direction therefore do nothing. Both
 * animations run width and alpha together for 300 ms, and collapse can report its end through a
 * callback.
 */
package com.privera.kingergarten.campus.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View

/**
 * <pre>
 *     desc   : 输入框宽度以及透明度动画
 * </pre>
 */
class WidthAlphaAnimator(
    private val view: View?,
    private val maxValue: Int,
    private val minValue: Int
) {
    private val duration: Long = 300

    private var isExpanded = false

    /**
     * 放大 输入框
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun expand() {
        // The flag becomes true even when view is null, so a null view still counts as expanded.
        view?.let {
            if (!isExpanded) {
                // Width animates from the view's current width to maxValue. ObjectAnimator finds
                // the setter for the named property by reflection.
                val animatorWidth: ObjectAnimator =
                    ObjectAnimator.ofInt(view, "width", *intArrayOf(view.width, maxValue))
                val animatorAlpha: ObjectAnimator = ObjectAnimator.ofInt(view, "alpha", *intArrayOf(0, 1))

                val set = AnimatorSet()
                set.playTogether(animatorWidth, animatorAlpha)
                set.setDuration(duration)
                set.start()
            }
        }
        isExpanded = true
    }

    /**
     * 缩小 输入框 事件执行之后，可以 在 监听器中实现 View.GONE 以隐藏 输入框
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun collapse(onEndListener: (() -> Unit)? = null) {
        view?.let {
            if (isExpanded) {
                val animatorWidth: ObjectAnimator =
                    ObjectAnimator.ofInt(view, "width", *intArrayOf(view.width, minValue))
                val animatorAlpha: ObjectAnimator = ObjectAnimator.ofInt(view, "alpha", *intArrayOf(1, 0))

                val set = AnimatorSet()
                set.playTogether(animatorWidth, animatorAlpha)
                set.setDuration(duration)
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Only the end event is forwarded; the start, cancel and repeat events are
                    // ignored.
                    override fun onAnimationEnd(animation: Animator) {
                        onEndListener?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                set.start()
            }
        }
        isExpanded = false
    }

}
