/*
 * Keeps touch gestures inside a ListView that sits in another touch-handling container: before
 * normal ListView handling, it asks the parent not to intercept.
 */
package com.privera.kingergarten.common.view.citychoose.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

/**
 * ListView that stops its parent from intercepting touch events while it is touched.
 */
class InterceptorListView : ListView {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // This runs on every event that reaches the list, so the request is renewed throughout the
        // gesture; nothing here clears it.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }

}
