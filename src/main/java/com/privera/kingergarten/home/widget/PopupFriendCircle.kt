/*
 * Shows a popup that slides in from the right with four reaction icons, a share icon, a comment
 * action and an optional edit action. When its view is created, it binds the views, bounces the
 * five icons one after another, shows edit only when editVisible is true, and sends every tap to
 * onClick. Each tap is first filtered by ClickUtils.isFastClick. An icon tap plays a scale
 * animation, and when it ends the matching FriendCircleListener method runs and the popup
 * dismisses 50 ms later. Comment and edit call the listener at once, then dismiss after the same
 * delay. Without setListener, taps still animate and dismiss.
 */
package com.privera.kingergarten.home.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import ui.playback.FriendCircleListener
import com.privera.kingergarten.common.utils.AnimationHelper
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.home.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import razerdp.basepopup.BasePopupWindow

/**
 * Description:
 * Popup with reaction, share, comment and edit actions for a friend circle item
 */

class PopupFriendCircle constructor(context: Context, private val editVisible: Boolean)
    : BasePopupWindow(context), View.OnClickListener {

    /**
     * A background colour of 0 is fully transparent ARGB, so only the layout itself is visible.
     */
    init {
        setContentView(R.layout.home_popup_friend_circle_comment_layout)
        setBackgroundColor(0)
    }

    /**
     * Bound in onViewCreated. playIconBounce and onClick rely on that having run first.
     */
    private lateinit var likeIv: ImageView
    private lateinit var lolIv: ImageView
    private lateinit var happyIv: ImageView
    private lateinit var budIv: ImageView
    private lateinit var shareIv: ImageView
    private lateinit var commentTv: TextView
    private lateinit var editTv: TextView

    private var listener: FriendCircleListener? = null

    /**
     * Moves x from one full parent width to 0 over 200 ms with y fixed, so the content slides in
     * from the right edge and slows as it arrives.
     */
    override fun onCreateShowAnimation(): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            1f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 200
        return animation
    }

    /**
     * Mirrors the show animation, moving x from 0 to one parent width, so the popup slides back
     * out to the right.
     */
    override fun onCreateDismissAnimation(): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f
        )
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 200
        return animation
    }

    override fun onViewCreated(contentView: View) {
        lolIv = contentView.findViewById(R.id.lol_iv)
        happyIv = contentView.findViewById(R.id.happy_iv)
        budIv = contentView.findViewById(R.id.bud_iv)
        likeIv = contentView.findViewById(R.id.like_iv)
        shareIv = contentView.findViewById(R.id.share_iv)
        commentTv = contentView.findViewById(R.id.comment_tv)
        editTv = contentView.findViewById(R.id.edit_tv)

        // 播放图标弹跳动画
        playIconBounce()

        // GONE rather than INVISIBLE, so a hidden edit action takes no layout space.
        editTv.visibility = if (editVisible) View.VISIBLE else View.GONE

        lolIv.setOnClickListener(this)
        happyIv.setOnClickListener(this)
        budIv.setOnClickListener(this)
        likeIv.setOnClickListener(this)
        shareIv.setOnClickListener(this)
        commentTv.setOnClickListener(this)
        editTv.setOnClickListener(this)
    }

    /**
     * Each icon gets a scale set from 1 to 1.3 and back to 1. Setting the AnimatorSet's duration
     * and interpolator applies them to every child, so each bounce runs 150 ms. Played in
     * sequence, the five bounces take about 750 ms in all, moving from lol to share.
     */
    fun playIconBounce() {
        val bounce1 = AnimationHelper.createScaleSet(lolIv, 30, 1f, 1.3f, 1f)
        val bounce2 = AnimationHelper.createScaleSet(happyIv, 30, 1f, 1.3f, 1f)
        val bounce3 = AnimationHelper.createScaleSet(budIv, 30, 1f, 1.3f, 1f)
        val bounce4 = AnimationHelper.createScaleSet(likeIv, 30, 1f, 1.3f, 1f)
        val bounce5 = AnimationHelper.createScaleSet(shareIv, 30, 1f, 1.3f, 1f)

        val set = AnimatorSet()
        set.duration = 150
        set.interpolator = DecelerateInterpolator()
        set.playSequentially(bounce1, bounce2, bounce3, bounce4, bounce5)
        set.start()
    }

    /**
     * 点击动画 + 延迟执行操作
     */
    @SuppressLint("CheckResult")
    fun animateClick(view: View, action: () -> Unit) {
        // The action is not run here. It is attached to the animation's end, so the callback fires
        // only after the 100-unit scale to 1.3 completes.
        val anim = AnimationHelper.createScaleSet(view, 100, 1f, 1.3f)
        anim.addListener(FriendCircleAnimListener(action))
        anim.start()
    }


    /**
     * 带操作的动画监听器：动画结束后执行回调 + 关闭弹窗
     */
    private inner class FriendCircleAnimListener(
        private val action: () -> Unit
    ) : AnimatorListenerAdapter() {
        /**
         * Runs the action before scheduling dismissal. Flowable.timer emits on RxJava's
         * computation scheduler by default, so observeOn moves dismiss() back to the main thread,
         * where popup windows must be closed.
         */
        override fun onAnimationEnd(animation: Animator?) {
            action()
            Flowable.timer(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dismiss() }
        }
    }


    fun setListener(clickListener: FriendCircleListener) {
        listener = clickListener
    }

    /**
     * Every branch returns early when ClickUtils.isFastClick reports a rapid repeat. The icon
     * branches route through animateClick, and the two text actions skip animation.
     */
    override fun onClick(view: View?) {
        when (view) {
            lolIv -> {
                if (ClickUtils.isFastClick()) return
                animateClick(view) { listener?.onExpressionOne() }
            }
            happyIv -> {
                if (ClickUtils.isFastClick()) return
                animateClick(view) { listener?.onExpressionTwo() }
            }
            budIv -> {
                if (ClickUtils.isFastClick()) return
                animateClick(view) { listener?.onExpressionThree() }
            }
            likeIv -> {
                if (ClickUtils.isFastClick()) return
                animateClick(view) { listener?.onExpressionFour() }
            }
            shareIv -> {
                if (ClickUtils.isFastClick()) return
                animateClick(view) { listener?.onShareClick() }
            }
            // The listener is called immediately, before the delayed dismissal, so the comment
            // handler runs while the popup is still showing.
            commentTv -> {
                if (ClickUtils.isFastClick()) return
                listener?.onCommentClick()
                Flowable.timer(50, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { dismiss() }
            }
            editTv -> {
                if (ClickUtils.isFastClick()) return
                listener?.onEditClick()
                Flowable.timer(50, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { dismiss() }
            }
        }
    }

}
