/*
 * Lays out a three-row RecyclerView at 400×400 px with a given DividerItemDecoration and reads the
 * top offset the decoration asks for on each row. Without a header only the first row gets 0. With
 * isHaveHeader the first two rows both get 0, and only the third gets the space.
 */
package com.privera.kingergarten.common.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The list divider every list screen uses: no gap above the first row (nor above the one after a header). */
@RunWith(RobolectricTestRunner::class)
class DividerItemDecorationTest {

    private fun offsets(decoration: DividerItemDecoration): List<Int> {
        // A fresh activity is built on each call, so the two tests share no views.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
            addItemDecoration(decoration)
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 400, 400) })
        // Measure and layout are forced by hand with exact 400 px specs, so the children are
        // attached before their offsets are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 400)
        // getItemOffsets is called directly for each laid-out child, with a new Rect and an empty
        // State; only the top of each Rect is kept.
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.top
        }
    }

    @Test
    fun firstRowHasNoGapAndLaterRowsAreSpaced() {
        assertEquals(listOf(0, 8, 8), offsets(DividerItemDecoration(space = 8f)))
    }

    @Test
    fun rowAfterHeaderTouchesIt() {
        // With a header, the row at index 1 also gets 0, so the list reads 0, 0, 8 instead of 0,
        // 8, 8.
        assertEquals(listOf(0, 0, 8), offsets(DividerItemDecoration(space = 8f, isHaveHeader = true)))
    }
}
