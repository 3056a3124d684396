/*
 * Builds and starts view animations of two kinds: legacy view animations that only change how a
 * view is drawn, and property animators or springs that change real view properties such as scale,
 * alpha, translation, rotation and layout height. Most methods start their animation at once.
 * createTranslateAnimation-style factories, translateXAnimator and createScaleSet return unstarted
 * objects for the caller to run. The object holds no state between calls; each call builds fresh
 * animators, so nothing coordinates two animations started on the same view. The touch helpers are
 * the only chained ones: bindScaleTouchFeedback installs listeners that route every touch through
 * handleScaleTouch.
 */
package com.privera.kingergarten.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import com.privera.kingergarten.common.R
import com.privera.kingergarten.framework.utils.DensityUtils

/**
 * 动画工具
 */
object AnimationHelper {

    /**
     * Plays the enlarge resource on press and the narrow-down resource on release or cancel, so a
     * gesture dragged off the view still restores it.
     */
    private fun handleScaleTouch(context: Context, v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val widthAnimation = AnimationUtils.loadAnimation(context, R.anim.common_scale_enlarge)
                v.startAnimation(widthAnimation)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val widthAnimation = AnimationUtils.loadAnimation(context, R.anim.common_scale_narrow_down)
                v.startAnimation(widthAnimation)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still receives it.
        return false
    }

    private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
        // The cast holds only because animateHeight builds its animator with ofInt; a float
        // animator here would throw ClassCastException.
        val value = animation.getAnimatedValue() as Int

        val layoutParams = view.getLayoutParams()
        // Reassigning the params, not just mutating them, is what asks the view to lay out again
        // at the new height on each frame.
        layoutParams.height = value
        view.setLayoutParams(layoutParams)
    }

    /**
     * 缩小视图
     *
     * @param target 目标视图
     * @param time   动画持续时间
     */
    fun shrinkView(target: View?, time: Long) {
        // Y轴缩小到0
        val anim1 = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0f)
        // X轴缩小到0
        val anim2 = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0f)
        // Both axes run from 1 to 0 on one set, so the view ends fully collapsed at scale 0 and
        // stays there until something resets its scale.
        val animSet = AnimatorSet()
        animSet.duration = time
        animSet.interpolator = DecelerateInterpolator()
        // with() makes the X animator start together with the Y animator, sharing the set's
        // duration and interpolator.
        animSet.play(anim1).with(anim2)

        animSet.start()
    }


    /**
     * 创建Alpha动画
     *
     * @param fromApha 开始透明度
     * @param toAlpha  结束透明度
     * @return
     */
    fun createAlphaAnimation(fromApha: Float, toAlpha: Float): AlphaAnimation {
        val animation = AlphaAnimation(fromApha, toAlpha)
        // fillAfter keeps the final alpha drawn after the animation ends; view animations leave
        // the view's real alpha untouched.
        animation.fillAfter = true
        return animation
    }

    /**
     * 设置动画持续时间
     *
     * @param animationTime 持续时间
     */
    fun setAnimationDuration(animation: Animation, animationTime: Long) {
        animation.duration = animationTime
    }

    /**
     * 设置动画开始时间
     *
     * @param startAnimTime 开始时间
     */
    fun setAnimationStartTime(animation: Animation, startAnimTime: Long) {
        // The start time is on the AnimationUtils.currentAnimationTimeMillis clock, not wall-clock
        // time.
        animation.setStartTime(startAnimTime)
    }

    /**
     * 创建旋转动画
     *
     * @param fromDegrees 开始旋转度数
     * @param toDegrees   结束旋转度数
     * @param pivotX      旋转点X坐标
     * @param pivotY      旋转点Y坐标
     * @return
     */
    fun createRotateAnimation(fromDegrees: Float, toDegrees: Float, pivotX: Float, pivotY: Float): RotateAnimation {
        // This constructor takes the pivot as absolute pixel offsets from the view's left and top
        // edges.
        val animation = RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY)
        animation.fillAfter = true
        return animation
    }

    /**
     * 创建旋转动画
     *
     * @param fromDegrees 开始旋转度数
     * @param toDegrees   结束旋转度数
     * @param pivotXType  pivotXValue 类型
     * @param pivotXValue 旋转点X坐标
     * @param pivotYType  pivotYValue 类型
     * @param pivotYValue 旋转点Y坐标
     * @return
     */
    fun createRotateAnimation(
        fromDegrees: Float,
        toDegrees: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
    ): RotateAnimation {
        // The pivot types decide how each value is read, e.g. Animation.RELATIVE_TO_SELF with 0.5f
        // pivots at the view's centre.
        val animation = RotateAnimation(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue)
        animation.fillAfter = true
        return animation
    }

    /**
     * 创建旋转动画
     *
     * @param fromDegrees 开始旋转度数
     * @param toDegrees   结束旋转度数
     * @return
     */
    fun createRotateAnimation(fromDegrees: Float, toDegrees: Float): RotateAnimation {
        // With no pivot given, the rotation turns around the view's top-left corner.
        val animation = RotateAnimation(fromDegrees, toDegrees)
        animation.fillAfter = true
        return animation
    }

    /**
     * 创建缩放动画
     *
     * @param fromX 开始X缩放比例
     * @param toX   结束X缩放比例
     * @param fromY 开始Y缩放比例
     * @param toY   结束Y缩放比例
     * @return
     */
    fun createScaleAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float): ScaleAnimation {
        // With no pivot given, scaling is anchored at the top-left corner, so the view grows or
        // shrinks toward it.
        val animation = ScaleAnimation(fromX, toX, fromY, toY)
        animation.fillAfter = true
        return animation
    }

    /**
     * 创建缩放动画
     *
     * @param fromX 开始X缩放比例
     * @param toX   结束X缩放比例
     * @param fromY 开始Y缩放比例
     * @param toY   结束Y缩放比例
     * @param x     缩放中心点x
     * @param y     缩放中心点y
     * @return
     */
    fun createScaleAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float, x: Float, y: Float): ScaleAnimation {
        // x and y are absolute pixel pivots measured from the view's left and top edges.
        val animation = ScaleAnimation(
            fromX,
            toX,
            fromY,
            toY,
            x,
            y
        )
        animation.fillAfter = true
        return animation
    }


    /**
     * 给控件添加缩放交互效果
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindScaleTouchFeedback(context: Context, vararg views: View) {
        try {
            // Each view gets a lambda that captures the same context; any touch listener set
            // earlier on the view is replaced.
            views.forEach {
                it.setOnTouchListener { v, event -> handleScaleTouch(context, v, event) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 控件缩放，由 0 到 1 渐进
     *
     * @param durationMillis
     * @return
     */
    fun createPopInAnimation(durationMillis: Long): ScaleAnimation {
        // Pivot (0 of width, 1 of height) is the bottom-left corner, so the view grows up and to
        // the right from that corner.
        val popInAnimation = ScaleAnimation(
            0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        popInAnimation.duration = durationMillis.toLong()
        popInAnimation.fillAfter = true
        return popInAnimation
    }

    /**
     * 创建位移动画
     *
     * @param fromXDelta 起始X坐标
     * @param toXDelta   终止X坐标
     * @param fromYDelta 起始Y坐标
     * @param toYDelta   终止Y坐标
     * @return
     */
    fun createTranslateAnimation(
        fromXDelta: Float,
        toXDelta: Float,
        fromYDelta: Float,
        toYDelta: Float
    ): TranslateAnimation {
        // Deltas are pixel offsets from the view's laid-out position, not absolute screen
        // coordinates.
        val animation = TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta)
        animation.fillAfter = true
        return animation
    }

    /**
     * 弹簧动画
     *
     * @param view
     */
    fun springTranslateY(view: View) {
        // The spring rests at translationY 0. It starts from the view's current translationY, and
        // the 400 px/s velocity pushes it downward first. A damping ratio of 0.3 lets it bounce
        // several times before settling.
        val animY =
            SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0f)
        animY.getSpring().stiffness = 130.0f
        animY.getSpring().dampingRatio = 0.3f
        animY.setStartVelocity(400.0f)
        animY.start()
    }

    /**
     * 弹簧动画
     *
     * @param view
     */
    fun springTranslateYWithParams(view: View?, stiffness: Float, dampingRatio: Float, startVelocity: Float) {
        // Same spring as springTranslateY with caller-chosen stiffness, damping and velocity; a
        // damping ratio below 1 bounces and 1 or more settles without overshoot.
        val animY =
            SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0f)
        animY.getSpring().stiffness = stiffness
        animY.getSpring().dampingRatio = dampingRatio
        animY.setStartVelocity(startVelocity)
        animY.start()
    }

    /**
     * 动画停止
     */
    fun stopAnimation(view: View) {
        // Cancels any legacy view animation and detaches it, so fillAfter transforms stop being
        // applied.
        val animation: Animation? = view.getAnimation()
        if (animation != null) {
            animation.cancel()
            view.clearAnimation()
        }

        // A frame-animation background is also stopped; it is marked one-shot before stop so it is
        // not left set to loop.
        if (view.getBackground() is AnimationDrawable) {
            var backgroundAnimation: AnimationDrawable? = null
            backgroundAnimation = view.getBackground() as AnimationDrawable
            if (backgroundAnimation != null) {
                backgroundAnimation.isOneShot = true
                backgroundAnimation.stop()
            }
        }
    }

    /**
     * 位移动画
     *
     * @param target 目标View
     * @param x      起始位置
     * @param x2     水平方向偏移量
     * @param time   位移动画持续时间,单位：ms
     */
    fun translateXBy(target: View, x: Float, x2: Float, time: Long) {
        // Animates translationX from x to x + x2; for x = 10 and x2 = 50 the view moves from 10 px
        // to 60 px over time ms.
        val animator = ObjectAnimator.ofFloat(target, "translationX", x, x + x2)
        animator.duration = time
        animator.start()
    }

    /**
     * 重复位移
     *
     * @param target 目标View
     */
    fun translateXRepeat(target: View) {
        // Runs 0 to 100 px in 500 ms, then repeats once in reverse, so the view returns to 0 after
        // 1000 ms in total.
        val animator = ObjectAnimator.ofFloat(target, "translationX", 0f, 100f)
        animator.duration = 500
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    /**
     * 通用动画
     *
     * @param target
     * @param anim
     * @param values
     * @param duration
     * @param interpolator
     */
    fun animateProperty(
        target: View, anim: String, values: FloatArray,
        duration: Long, interpolator: Interpolator
    ) {
        // anim is a property name the animator resolves to a setter on the view, e.g. "alpha" to
        // setAlpha; values needs at least one entry.
        val animator = ObjectAnimator.ofFloat(target, anim, *values)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.start()
    }

    /**
     * 上下跳跃动画
     *
     * @param view
     * @param deltaY
     * @param time
     */
    fun bounceVertically(context: Context?, view: View?, startY: Float, deltaY: Int, time: Long): ObjectAnimator {
        // Four keyframes: startY, startY plus the DensityUtils.dp2px offset, back to startY, then
        // startY again. The last segment holds the view still before the next cycle. For startY =
        // 0 and an offset of 30 px the view moves 0 → 30 → 0 and then rests.
        val animatorY = ObjectAnimator.ofFloat(
            view, "translationY", startY, startY + DensityUtils.dp2px(
                context, deltaY
            ).toFloat(), startY, startY
        )
        animatorY.duration = time
        animatorY.interpolator = DecelerateInterpolator()
        // INFINITE means this never ends by itself, so the returned animator must be cancelled to
        // stop it, for example when the view goes away.
        animatorY.repeatCount = ObjectAnimator.INFINITE
        animatorY.start()
        return animatorY
    }

    /**
     * 闪烁动画
     *
     * @param view
     * @param time
     */
    fun blinkAlpha(
        view: View, time: Long, onAnimEnd: ((Animator) -> Unit)? = null, onAnimCancel: ((Animator) -> Unit)? = null
    ) {
        // Fades from 0.3 to full opacity once, with no repeat.
        val alpha =
            ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f)
        alpha.setDuration(time)
        alpha.setRepeatCount(0)
        alpha.setInterpolator(AccelerateDecelerateInterpolator())
        // Callbacks are forwarded through CallbackAnimatorListener. On cancel the animator reports
        // cancel and then end, so both callbacks can fire.
        alpha.addListener(CallbackAnimatorListener(onAnimEnd, onAnimCancel))
        alpha.start()
    }

    /**
     * 透明度动画
     *
     * @param view
     * @param form
     * @param to
     * @param time
     */
    fun alphaAnimate(view: View?, form: Float, to: Float, time: Long): ObjectAnimator {
        // Changes the view's real alpha and returns the started animator so the caller can cancel
        // it or add listeners.
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", form, to)
        objectAnimator.duration = time
        objectAnimator.start()
        return objectAnimator
    }

    /**
     * 透明度动画
     *
     * @param view
     * @param form
     * @param to
     * @param time
     */
    fun alphaAnimateWithListener(
        view: View?,
        form: Float,
        to: Float,
        time: Long,
        animatorListener: AnimatorListenerAdapter?
    ): ObjectAnimator {
        val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", form, to)
        objectAnimator.duration = time
        // A null listener is allowed; the animation then runs without callbacks.
        if (animatorListener != null) {
            objectAnimator.addListener(animatorListener)
        }
        objectAnimator.start()
        return objectAnimator
    }

    /**
     * 扩散动画
     *
     * @param view
     */
    fun pulseScale(view: View) {
        val animSetXY = AnimatorSet()
        // Each axis grows to 1.5x and, with one reversed repeat, comes back to 1x, so one pulse
        // lasts 1000 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        scaleX.duration = 500
        scaleX.repeatCount = 1
        scaleX.repeatMode = ValueAnimator.REVERSE
        scaleX.start()
        // 效果同上,可以简化<objectAnimator/>之类用属性动画xml
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
        scaleY.duration = 500
        scaleY.repeatCount = 1
        scaleY.repeatMode = ValueAnimator.REVERSE

        // playTogether runs both axes in parallel from the set's start.
        animSetXY.playTogether(scaleX, scaleY)
        animSetXY.start()
    }

    /**
     * 缩放的动画
     *
     * @param view
     * @param x
     */
    fun scaleBoth(view: View, x: Float) {
        val animSetXY = AnimatorSet()
        // A single value makes the animator start from the view's current scale and end at x, e.g.
        // from 1.2 to x = 1 shrinks back.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", x)
        scaleX.duration = 500
        // 效果同上
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", x)
        scaleY.duration = 500

        animSetXY.playTogether(scaleX, scaleY)
        animSetXY.start()
    }

    /**
     * 逐帧动画
     *
     * @param view
     * @param duration
     * @param oneShot  是否停在最后一帧
     * @param imgs
     */
    fun playFrameAnimation(view: View, duration: Int, oneShot: Boolean, vararg imgs: Int) {
        val animationDrawable = AnimationDrawable()
        // Each id is resolved against the view's context. Ids that resolve to null are skipped, so
        // fewer frames than ids may be added. Each kept frame shows for duration ms.
        for (frame in imgs) {
            val d: Drawable? = ContextCompat.getDrawable(view.context, frame)
            if (d != null) {
                animationDrawable.addFrame(d, duration)
            }
        }
        // oneShot true plays the frames once and holds the last one; false loops until stopped.
        animationDrawable.isOneShot = oneShot
        // The drawable replaces the view's background entirely, so stopAnimation can later find
        // and stop it.
        view.background = animationDrawable
        animationDrawable.start()
    }

    /**
     * 高度动画
     *
     * @param view
     * @param startY
     * @param endY
     */
    fun animateHeight(view: View, startY: Int, endY: Int, duration: Long, listener: Animator.AnimatorListener) {
        // startY and endY are heights in pixels; the int values feed applyAnimatedHeight on every
        // frame.
        val animator = ValueAnimator.ofInt(startY, endY)
        animator.duration = duration
        animator.addUpdateListener { animation -> applyAnimatedHeight(view, animation) }
        // The caller's listener sees the usual start, end, cancel and repeat events.
        animator.addListener(listener)
        animator.start()
    }

    /**
     * 透明度重复变化
     *
     * @param view
     * @param fromAlpha
     * @param toAlpha
     * @param duration
     * @param repeatCount
     * @param repeatMode
     */
    fun fadeRepeat(view: View, fromAlpha: Float, toAlpha: Float, duration: Long, repeatCount: Int, repeatMode: Int) {
        val animation = AlphaAnimation(fromAlpha, toAlpha)
        animation.duration = duration
        animation.repeatMode = repeatMode
        // repeatCount counts extra runs, so 2 plays three times; Animation.INFINITE keeps it
        // going. repeatMode only matters when repeatCount is non-zero.
        animation.repeatCount = repeatCount

        view.startAnimation(animation)
    }

    /**
     * 透明度重复变化，从0到1
     *
     * @param view
     * @param duration
     * @param repeatCount
     * @param repeatMode
     */
    fun fadeInRepeat(view: View, duration: Long, repeatCount: Int, repeatMode: Int) {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = duration
        alphaAnimation.repeatCount = repeatCount
        alphaAnimation.repeatMode = repeatMode
        // No fillAfter is set, so once the repeats finish the view is drawn at its normal alpha
        // again.
        view.startAnimation(alphaAnimation)
    }

    /**
     * X轴偏移动画
     *
     * @param view
     * @param endX
     */
    fun translateXAnimator(view: View?, startX: Float, endX: Float, duration: Long): ObjectAnimator {
        // Returned without starting; the caller must call start() or add it to a set.
        val animatorX = ObjectAnimator.ofFloat(view, "translationX", startX, endX)
        animatorX.duration = duration
        return animatorX
    }

    /**
     * 布局入场动画
     *
     * @param viewGroup
     */
    fun layoutEntranceAnimation(viewGroup: ViewGroup) {
        // 1. 定义子View进入动画
// 透明度动画（淡入）
        val alphaAnimation = AlphaAnimation(0.6f, 1.0f)
// 位移动画（从下方滑入）
        val translateAnimation = TranslateAnimation(
            0f, 0f,  // X轴移动0
            60f, 0f // Y轴从+60px移动到原始位置
        )
        // 缩放动画（弹性入场）
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.0f,  // X轴缩放
            0.7f, 1.0f,  // Y轴从70%放大到100%
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // The parts end at different times: scale by 120 ms, alpha by 180 ms, translation by 300
        // ms.
        scaleAnimation.duration = 120
        alphaAnimation.duration = 180
        translateAnimation.duration = 300
        // true makes the set's DecelerateInterpolator apply to all three children.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(scaleAnimation)
        animationSet.interpolator = DecelerateInterpolator()

// 2. 配置LayoutAnimationController
        val controller = LayoutAnimationController(
            animationSet,
            0.2f // 每个子View的延迟系数（总延迟 = 该值 * 子View索引 * 动画时长）
        )
        // The 0.2 delay is multiplied by the child index and the set's duration, which is its
        // longest child at 300 ms. Each child therefore starts 60 ms after the previous one, so
        // child 3 begins at 180 ms.
        controller.order = LayoutAnimationController.ORDER_NORMAL // 动画顺序

// 3. 应用动画
        viewGroup.setLayoutAnimation(controller)
    }

    /**
     * 图片弹起动画
     *
     * @param bgImage
     */
    fun springScaleImage(bgImage: ImageView?) {
        // A null view is ignored, so callers may pass a view that is not yet bound.
        if (bgImage == null) {
            return
        }
        // The spring animates scale from 0 toward a final value of 1. Very low stiffness makes it
        // slow, and low-bouncy damping lets it overshoot past 1 before settling.
        val springAnimX: SpringAnimation =
            SpringAnimation(bgImage, DynamicAnimation.SCALE_X, 1f)
        // The threshold is set for scale values, so the spring stops once changes are too small to
        // see.
        springAnimX.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE)
        springAnimX.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
        springAnimX.getSpring().setStiffness(SpringForce.STIFFNESS_VERY_LOW)
        // 从0开始
        springAnimX.setStartValue(0f)

        val springAnimY: SpringAnimation =
            SpringAnimation(bgImage, DynamicAnimation.SCALE_Y, 1f)
        springAnimY.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE)
        springAnimY.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
        springAnimY.getSpring().setStiffness(SpringForce.STIFFNESS_VERY_LOW)
        // 从0开始
        springAnimY.setStartValue(0f)

        // Both axis springs start in the same frame so X and Y grow together; they have identical
        // settings and stay in step.
        springAnimX.start()
        springAnimY.start()
    }

    /**
     * 旋转动画
     *
     * @param view
     * @param invalidateTime
     * @param repeatCount
     */
    fun rotateContinuous(view: View, invalidateTime: Long, repeatCount: Int) {
        // Rotates one full turn about the view's centre (0.5 of its width and height).
        val rotateAnimation =
            RotateAnimation(
                0f,
                360f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        // Each turn takes invalidateTime ms; repeatCount counts extra turns and Animation.INFINITE
        // spins without end.
        rotateAnimation.repeatCount = repeatCount
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = invalidateTime
        // Attaching with setAnimation and then calling start() makes it begin on the view's next
        // drawn frame.
        view.animation = rotateAnimation
        rotateAnimation.start()
    }

    /**
     * 旋转动画
     *
     * @param view
     * @param invalidateTime
     * @param repeatCount
     * @param repeatMode
     */
    fun rotateWithRepeatMode(view: View, invalidateTime: Long, repeatCount: Int, repeatMode: Int) {
        // Same centred full-turn rotation as rotateContinuous. Here Animation.REVERSE makes
        // alternate repeats spin back instead of continuing round.
        val rotateAnimation =
            RotateAnimation(
                0f,
                360f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        rotateAnimation.repeatCount = repeatCount
        rotateAnimation.repeatMode = repeatMode
        rotateAnimation.duration = invalidateTime
        rotateAnimation.interpolator = LinearInterpolator()
        view.animation = rotateAnimation
        rotateAnimation.start()
    }

    /**
     * 旋转动画
     *
     * @param view
     */
    fun rotateView(view: View) {
        // Turns the view's real rotation 0 to 360 degrees over 500 ms, then back to 0, for 1000 ms
        // in total.
        val rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        // 动画持续时间
        rotation.duration = 500
        // 重复一次
        rotation.repeatCount = 1
        // 重复方式：倒序
        rotation.repeatMode = ValueAnimator.REVERSE
        rotation.start()
    }

    /**
     * 属性动画缩放
     *
     * @param view
     * @param time
     * @param values
     * @return
     */
    fun createScaleSet(view: View, time: Long, vararg values: Float): AnimatorSet {
        // Both axes share the same keyframes, e.g. 1f, 0.8f, 1f dips to 80% and back.
        val anim = ObjectAnimator.ofFloat(view, "scaleX", *values)
        val anim2 = ObjectAnimator.ofFloat(view, "scaleY", *values)
        val animSet = AnimatorSet()
        animSet.duration = time
        animSet.interpolator = DecelerateInterpolator()
        animSet.play(anim).with(anim2)
        // Returned unstarted; the set's duration and interpolator override those of both children.
        return animSet
    }

    /**
     * 缩放动画
     *
     * @param view
     */
    fun pulseScaleX(view: View) {
        // Widens only horizontally, to 1.5x and back, over 1000 ms in total.
        val rotation = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        rotation.duration = 500
        rotation.repeatCount = 1
        rotation.repeatMode = ValueAnimator.REVERSE
        rotation.start()
    }

    /**
     * View控制器动画
     *
     * @param view
     * @param from
     * @param to
     * @param repeatMode
     * @param duration
     * @param listener
     */
    fun scaleAnimationWithListener(
        view: View,
        from: Float,
        to: Float,
        repeatMode: Int,
        duration: Long,
        listener: Animation.AnimationListener
    ) {
        // Scales both axes from from to to about the view's centre, and fillAfter keeps the final
        // scale drawn.
        val translate: Animation = ScaleAnimation(
            from, to, from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        translate.duration = duration
        translate.setAnimationListener(listener)
        translate.fillAfter = true
        // Only the two legal repeat modes are applied; any other value leaves the animation's
        // default mode.
        if (repeatMode == Animation.RESTART || repeatMode == Animation.REVERSE) {
            translate.repeatMode = repeatMode
        }
        view.startAnimation(translate)
    }

    /**
     * Both loaded animations sit in one set and run at the same time, so their scale transforms
     * combine rather than play one after the other.
     */
    fun playScaleSequence(context: Context, views: View) {
        // 组合放大与缩小动画
        val closeEnlarge = AnimationUtils.loadAnimation(context, R.anim.common_scale_enlarge)
        val closeReduction = AnimationUtils.loadAnimation(context, R.anim.common_scale_narrow_down)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(closeEnlarge)
        animationSet.addAnimation(closeReduction)
        // The shared DecelerateInterpolator replaces any interpolator defined in the two
        // resources.
        animationSet.interpolator = DecelerateInterpolator()
        views.startAnimation(animationSet)
    }

    /**
     * 控件抖动：先略微放大，再缩小
     *
     * @param view 目标控件
     */
    fun bumpScale(view: View) {
        // 1. 水平方向抖动：缩放X轴（1 → 1.05 → 1）
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f, 1f)
        // 2. 垂直方向抖动：缩放Y轴（同步抖动）
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f, 1f)
        // 3. 组合动画（同时执行X和Y轴缩放）
        val animatorSet = AnimatorSet()
        // The whole 1 → 1.05 → 1 bump lasts only 50 ms, so it reads as a brief tap response.
        animatorSet.duration = 50
        animatorSet.interpolator = DecelerateInterpolator()
        // Y轴缩放与X轴缩放同时执行
        animatorSet.play(scaleY).with(scaleX)
        animatorSet.start()
    }

    /**
     * X轴和Y轴同时缩放
     */
    fun scaleXYAnimation(view: View, time: Long, vararg values: Float) {
        // The same keyframe values drive both axes, so the view scales uniformly along the given
        // path.
        val anim2 = ObjectAnimator.ofFloat(view, "scaleY", *values)
        val anim = ObjectAnimator.ofFloat(view, "scaleX", *values)

        val animSet = AnimatorSet()
        animSet.duration = time
        animSet.interpolator = DecelerateInterpolator()
        // The set's duration and interpolator apply to both axes, which start together.
        animSet.play(anim2).with(anim)

        animSet.start()
    }

    /**
     * X轴和Y轴从0放大到1
     *
     * @param view
     * @param time
     */
    fun growFromZero(view: View?, time: Long) {
        // Starting at scale 0 makes the view invisible until the first frame; it then grows to
        // full size over time ms.
        val anim2 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        val anim = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)

        val animSet = AnimatorSet()
        animSet.duration = time
        animSet.interpolator = DecelerateInterpolator()
        animSet.play(anim2).with(anim)

        animSet.start()
    }
}
