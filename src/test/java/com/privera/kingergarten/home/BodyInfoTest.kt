package com.privera.kingergarten.home

import android.widget.EditText
import app.storage.MmkvStore
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Growth records from the family tab: the records pager, adding, editing and deleting a record. */
@RunWith(RobolectricTestRunner::class)
class BodyInfoTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }

    @Before fun start() { AppHost.session(); MmkvStore.putInt("home", "select_baby_id", 1) }
    @After fun stop() = server.stop()

    private fun EditText.type(text: String) = setText(text)

    @Test
    fun addEditAndDeleteARecord() {
        homeTab().tap("成长记录")
        val pager = next()
        later()
        pager.tap("添加记录")
        val form = next()
        val (height, weight) = form.views().filterIsInstance<EditText>()
        height.setText("500")
        form.tap("保存")
        assertEquals(3, server.home().records.size) // out of range: refused
        height.setText(".")
        form.tap("保存")
        assertEquals(3, server.home().records.size) // not a number: refused
        height.setText("80.5")
        weight.setText("11")
        form.tap("保存")
        val added = server.home().records.last()
        assertEquals(listOf(80.5, 11.0, 1), listOf(added.height, added.weight, added.babyId))
        assertTrue(form.isFinishing)
        // The list shows it; its row opens the record for editing, then deleting.
        later()
        pager.tap("80.5")
        val edit = next()
        edit.views().filterIsInstance<EditText>()[1].setText("11.5")
        edit.tap("保存")
        assertEquals(11.5, added.weight, 0.0)
        later()
        pager.tap("80.5")
        next().tap("删除")
        assertTrue(server.home().records.none { it.id == added.id })
        later()
        assertTrue(pager.texts().none { it == "80.5" })
    }

    @Test
    fun heightCurveDrawsTheBabyOverTheReference() {
        homeTab().tap("成长记录")
        val pager = next()
        later()
        pager.tap("身高曲线")
        later()
        val chart = pager.views().filterIsInstance<com.github.mikephil.charting.charts.LineChart>().first { it.isShown }
        await { chart.data != null }
        // Reference max, average and min for a boy, then the baby's own heights.
        assertEquals(4, chart.data.dataSetCount)
        // The max line starts at the boy's 53.7 cm (a girl's is 52.9); the chart stand-in keeps its values unexposed.
        fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        assertEquals(53.7f, (chart.data.getDataSetByIndex(0).field("values") as List<*>)[0]!!.field("y"))
    }
}
