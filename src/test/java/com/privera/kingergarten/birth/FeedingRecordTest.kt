/*
 * Robolectric tests of a baby's feeding records against a fresh test server. For user 1, the
 * server's seed holds a milk record and a diaper record today, and one solid food on another day.
 * timeline opens the baby picker set up for feeding records and picks the first baby. add opens
 * the chooser and then the form for one kind, and save taps 保存 and requires the form to finish.
 * Each test reads back the server's records by type: 1 milk, 2 solid food, 3 diaper, 4 sleep.
 */
package com.privera.kingergarten.birth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.privera.kingergarten.birth.activity.feedingrecord.FeedingRecordActivity
import com.privera.kingergarten.birth.bean.BirthFragmentBean
import com.privera.kingergarten.birth.fragment.FeedingRecordFragment
import com.privera.kingergarten.birth.widget.linedatepicker.DatePickerTimeline
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.BirthRoutes

/** Feeding records of a baby picked from the list: the day's timeline, the chooser, and each kind of record. */
@RunWith(RobolectricTestRunner::class)
class FeedingRecordTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    /**
     * Reads the server's records afresh and keeps user 1's records of one type, so the seeded
     * records count too.
     */
    private fun records(type: String): List<JsonObject> = BirthRoutes.state(server)["records"].asJsonArray
        .map { it.asJsonObject }.filter { it["userId"].asInt == 1 && it["type"].asString == type }

    /** The solid food's row in today's newest-first list: its place follows the time of day the test runs at. */
    private fun solidFoodRow(): Int {
        val today = BirthRoutes.state(server)["records"].asJsonArray.map { it.asJsonObject }
            .filter { it["userId"].asInt == 1 && it["startTime"].asString.startsWith(java.time.LocalDate.now().toString()) }
        val food = today.single { it["type"].asString == "2" }["startTime"].asString
        // Counting today's records that start later than the food gives its row in the
        // newest-first list. Run at 08:00, the 08:10 diaper is later, so the food is row 1. Run
        // after 08:10, it is row 0.
        return today.count { it["startTime"].asString > food }
    }

    private fun timeline(): FeedingRecordActivity {
        val picker = AppHost.open("/birth/BabyListActivity") {
            // The picker gets the feeding record tile's data, as the birth tab passes it, so
            // picking a baby opens the feeding records.
            it.withSerializable("fragment_data", BirthFragmentBean(R.drawable.birth_feeding_record_icon, "喂养记录", "/birth/FeedingRecordActivity"))
                .withString("title_name", "喂养记录")
        }
        Ui.tapRow(picker.findViewById(R.id.recyclerView), 0)
        return Ui.next() as FeedingRecordActivity
    }

    private fun today(timeline: FeedingRecordActivity): RecyclerView = timeline.supportFragmentManager.fragments
        .filterIsInstance<FeedingRecordFragment>().first { it.isResumed }.requireView().findViewById(R.id.recyclerView)

    /** The record screen the chooser opens for [kind]. */
    private fun add(timeline: FeedingRecordActivity, kind: String): Activity {
        Ui.tap(timeline.findViewById(R.id.addTextView))
        val chooser = Ui.next()
        Ui.tap(Ui.withText(chooser, kind))
        return Ui.next()
    }

    /**
     * Returns the first text field inside the form row whose id is row.
     */
    private fun edit(screen: Activity, row: Int) = screen.findViewById<ViewGroup>(row).children.filterIsInstance<EditText>().first()

    private fun save(screen: Activity) {
        Ui.tap(Ui.withText(screen, "保存"))
        Ui.settle { screen.isFinishing }
        // If the form stays open, the latest toast, or an empty string, becomes the failure
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast() ?: "", screen.isFinishing)
    }

    @Test
    fun solidFoodAddedShownEditedAndDeleted() {
        val timeline = timeline()
        val day = today(timeline)
        assertEquals(2, Ui.rows(day, 2))
        // Today's cell on the day strip: its month/year and day each as wide as its text, not squeezed to the cell's dot.
        val strip = timeline.findViewById<DatePickerTimeline>(R.id.timeline).timelineView
        val cell = (Ui.row(strip, strip.selectedPosition) as ViewGroup).children.filterIsInstance<TextView>().toList()
        val now = java.time.LocalDate.now()
        assertEquals(listOf("${now.monthValue}/${now.year % 100}", "${now.dayOfMonth}"), cell.map { it.text.toString() })
        // measure(0, 0) leaves both axes unspecified, so measuredWidth is each text view's natural
        // width. The laid-out widths must equal it.
        assertEquals(cell.map { it.width }, cell.map { it.measure(0, 0); it.measuredWidth })
        // A record's row starts right of the time axis (70dp) and its dot (5dp), clear of the time drawn left of them.
        assertTrue(Ui.row(day, 0).findViewById<View>(R.id.item_iv).left >= 75 * timeline.resources.displayMetrics.density)
        // The axis line below the first record's dot reaches into the next row and stops short of its 5dp dot.
        val lineEnds = mutableListOf<Float>()
        // This canvas only records the stop y of each line drawn, so the decoration's axis line
        // can be measured without reading pixels.
        val canvas = object : Canvas(Bitmap.createBitmap(day.width, day.height, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) { lineEnds += stopY }
        }
        // Draws item decoration 0 over the current rows, and lineEnds[0] is the first line it
        // draws.
        day.getItemDecorationAt(0).onDraw(canvas, day, RecyclerView.State())
        val next = Ui.row(day, 1)
        // The line must end below the next row's top and at least 5dp above its middle. With
        // density 2 and that row spanning 200 to 300, the end must lie above 200 and at most 240.
        assertTrue("${lineEnds[0]}", lineEnds[0] > next.top && lineEnds[0] <= (next.top + next.bottom) / 2 - 5 * timeline.resources.displayMetrics.density)
        val food = add(timeline, "吃辅食")
        edit(food, R.id.assist_food_ll).setText("米粉")
        edit(food, R.id.remark_ll).setText("吃完了")
        save(food)
        // Only today's solid food is compared, because the seeded one is on another day. Each
        // record's foodName and remarks are joined.
        assertEquals(listOf("米粉吃完了"), records("2").filter { it["startTime"].asString.startsWith(java.time.LocalDate.now().toString()) }
            .map { it["foodName"].asString + it["remarks"].asString })
        // The new record joins today's two seeded rows.
        assertEquals(3, Ui.rows(day, 3))

        Ui.tapRow(day, solidFoodRow())
        val again = Ui.next()
        assertEquals("米粉", edit(again, R.id.assist_food_ll).text.toString())
        edit(again, R.id.assist_food_ll).setText("蛋黄")
        save(again)
        // Editing changes the food's name and adds no record: only the seeded 南瓜泥 and the edited
        // 蛋黄 remain.
        assertEquals(listOf("南瓜泥", "蛋黄"), records("2").map { it["foodName"].asString }.sorted())

        Ui.tapRow(day, solidFoodRow())
        val last = Ui.next()
        // 删除记录 deletes the record and finishes the form, and the day list drops back to its two
        // seeded rows.
        Ui.tap(Ui.withText(last, "删除记录"))
        Ui.settle { last.isFinishing }
        assertEquals(listOf("南瓜泥"), records("2").map { it["foodName"].asString })
        Ui.settle { day.adapter!!.itemCount == 2 }
        assertEquals(2, day.adapter!!.itemCount)
    }

    @Test
    fun solidFoodWithoutNameIsRefused() {
        val food = add(timeline(), "吃辅食")
        Ui.tap(Ui.withText(food, "保存"))
        Ui.settle(500)
        assertEquals("请填写辅食名称", ShadowToast.getTextOfLatestToast())
        assertFalse(food.isFinishing)
        // Only the seeded solid food remains on the server.
        assertEquals(1, records("2").size)
    }

    @Test
    fun milkRecordKeepsItsFeedingMethod() {
        val milk = add(timeline(), "喂奶")
        // The parent row of the 喂养方式 label opens the feeding-method choices.
        Ui.tap(Ui.withText(milk, "喂养方式").parent as android.view.View)
        Ui.tap(Ui.withText(milk, "配方奶"))
        save(milk)
        // The seeded milk record keeps nurseType 1, and the new 配方奶 record is stored as 3. Sorting
        // makes the check independent of record order.
        assertEquals(listOf("3", "1"), records("1").map { it["nurseType"].asString }.sortedDescending())
    }

    @Test
    fun milkRecordEditedThenDeleted() {
        val timeline = timeline()
        val day = today(timeline)
        // Today: the diaper at 08:10, then the milk at 07:30.
        Ui.tapRow(day, 1)
        val milk = Ui.next()
        // The seeded record shows 母乳亲喂. Choosing 母乳瓶喂 stores nurseType 2 on the same record, with
        // no new one added.
        assertTrue(Ui.shows(milk, "母乳亲喂"))
        Ui.tap(Ui.withText(milk, "喂养方式").parent as android.view.View)
        Ui.tap(Ui.withText(milk, "母乳瓶喂"))
        save(milk)
        assertEquals(listOf("2"), records("1").map { it["nurseType"].asString })
        Ui.tapRow(day, 1)
        val again = Ui.next()
        Ui.tap(Ui.withText(again, "删除记录"))
        Ui.settle { again.isFinishing }
        assertTrue(records("1").isEmpty())
    }

    @Test
    fun diaperRecordKeepsPoo() {
        val diaper = add(timeline(), "换尿布")
        Ui.tap(Ui.withText(diaper, "有便便"))
        edit(diaper, R.id.remark_ll).setText("偏稀")
        save(diaper)
        // The new diaper record stores isDung 1 with its remark, and the seeded one has isDung 1
        // and no remark.
        assertEquals(listOf("1偏稀", "1"), records("3").map { it["isDung"].asString + it["remarks"].asString }.sortedDescending())
    }

    @Test
    fun sleepRecordKeepsItsDuration() {
        val sleep = add(timeline(), "睡觉")
        edit(sleep, R.id.remark_ll).setText("1小时")
        save(sleep)
        // Only the new record's remark is checked, so any other sleep records do not matter.
        assertTrue(records("4").any { it["remarks"].asString == "1小时" })
    }
}
