package com.privera.kingergarten.framework.ext.util

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/** Which views a touch falls on, and the focus around them (tap outside an input hides the keyboard). */
object ViewTouchUtils {

    fun isTouchOnViews(views: Array<View>, ev: MotionEvent): Boolean = views.any { isTouchOnView(it, ev) }

    fun isFocusOnIds(focused: View?, vararg ids: Int): Boolean = focused != null && focused.id in ids

    fun isTouchOnIds(activity: Activity, ids: IntArray, ev: MotionEvent): Boolean =
        ids.any { id -> activity.findViewById<View>(id)?.let { isTouchOnView(it, ev) } == true }

    fun isTouchInViews(views: Array<View>, ev: MotionEvent): Boolean = isTouchOnViews(views, ev)

    fun isFocusEditText(focused: View?, vararg ids: Int): Boolean = isFocusOnIds(focused, *ids)

    fun isTouchInViewIds(activity: Activity, ids: IntArray, ev: MotionEvent): Boolean = isTouchOnIds(activity, ids, ev)

    /** Drops the focus of [focused] when it is one of [ids]. */
    fun clearViewFocus(focused: View?, vararg ids: Int) {
        if (focused != null && focused.id in ids) focused.clearFocus()
    }

    private fun isTouchOnView(view: View, ev: MotionEvent): Boolean {
        if (view.visibility != View.VISIBLE) return false
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }
}
