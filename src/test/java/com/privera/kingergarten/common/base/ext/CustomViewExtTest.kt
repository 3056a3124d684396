/*
 * Checks two view extensions on bare views in a plain Activity, without the app's screens or
 * server: initTitleCenter on a Toolbar and initFloatBtn on a RecyclerView. Each test builds the
 * view, sizes it by hand in pixels with measure and layout, then acts on it and reads the result
 * directly.
 */
package com.privera.kingergarten.common.base.ext

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The toolbar a screen centres its title in with initTitleCenter, and a list's back-to-top button (initFloatBtn). */
@RunWith(RobolectricTestRunner::class)
class CustomViewExtTest {

    @Test
    fun centredTitleIsBalancedByTheBackButtonsWidth() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The Toolbar needs an AppCompat theme for its attributes, so it gets a themed context.
        val toolbar = Toolbar(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
        var backs = 0
        // The lambda counts back taps, so the test can check it runs exactly once.
        toolbar.initTitleCenter("宝宝信息") { backs++ }
        activity.setContentView(toolbar)
        // An exact 720 by 112 px size, then laid out at those bounds.
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(112, View.MeasureSpec.EXACTLY))
        toolbar.layout(0, 0, 720, 112)
        // single fails unless the toolbar holds exactly one ImageButton, the back button.
        val back = toolbar.children.filterIsInstance<ImageButton>().single()
        val title = toolbar.children.filterIsInstance<TextView>().single()
        assertTrue(back.width > 0)
        // The title's right padding equals the back button's width, so the text is centred across
        // the full toolbar width.
        assertEquals(back.width, title.paddingRight)
        back.performClick()
        assertEquals(1, backs)
    }

    @Test
    fun backToTopButtonHidesAtTheTopAndShowsAgainBelowIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // Fifty rows of at least 100 px make about 5000 px of content in a 1000 px list, leaving
        // room to scroll 500 px.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 50
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 100 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // FloatingActionButton needs a MaterialComponents theme.
        val button = FloatingActionButton(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        list.initFloatBtn(button)
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1000)
        list.scrollBy(0, 500)
        // Scrolled down 500 px and back to the top, the button must be invisible.
        list.scrollBy(0, -500)
        assertEquals(View.INVISIBLE, button.visibility)
        list.scrollBy(0, 500)
        // Away from the top again, the button shows.
        assertEquals(View.VISIBLE, button.visibility)
    }
}
