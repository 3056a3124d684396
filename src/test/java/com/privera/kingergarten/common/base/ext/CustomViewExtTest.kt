package com.privera.kingergarten.common.base.ext

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The toolbar a screen centres its title in with initTitleCenter. */
@RunWith(RobolectricTestRunner::class)
class CustomViewExtTest {

    @Test
    fun centredTitleIsBalancedByTheBackButtonsWidth() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val toolbar = Toolbar(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
        var backs = 0
        toolbar.initTitleCenter("宝宝信息") { backs++ }
        activity.setContentView(toolbar)
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(112, View.MeasureSpec.EXACTLY))
        toolbar.layout(0, 0, 720, 112)
        val back = toolbar.children.filterIsInstance<ImageButton>().single()
        val title = toolbar.children.filterIsInstance<TextView>().single()
        assertTrue(back.width > 0)
        assertEquals(back.width, title.paddingRight)
        back.performClick()
        assertEquals(1, backs)
    }
}
