/*
 * Exercises baby 1's vaccine record against a per-test stub server, with a tall screen qualifier
 * so every row can be tapped without scrolling. Tests reach the record through the family tab or
 * the birth tab, then check what the server stored through dose(). dose() flattens baby 1's groups
 * into their children and finds one by name.
 */
package com.privera.kingergarten.home

import android.widget.CheckBox
import app.storage.MmkvStore
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.LocalDate

/** The vaccine record from the family tab: a dose marked done, optional vaccines added from the templates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // the whole record on one screen
class VaccinesTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }

    @Before fun start() { AppHost.session(); MmkvStore.putInt("home", "select_baby_id", 1) }
    @After fun stop() = server.stop()

    /**
     * Throws if baby 1 has no vaccine data or no dose of that name.
     */
    private fun dose(name: String) = server.home().vaccines[1]!!.jsonText.flatMap { it.children }.first { it.name == name }

    @Test
    fun markADoseDone() {
        homeTab().tap("疫苗接种")
        val record = next()
        later()
        record.tap("脊灰疫苗（第1/4）")
        val detail = next()
        detail.tap("已接种")
        detail.tap("保存")
        // Checked right after the tap: saving "已接种" without a date leaves the server's state as it
        // was.
        assertEquals("未接种", dose("脊灰疫苗（第1/4）").state) // done without a date: refused
        detail.tap("请选择接种日期")
        // Only the year is checked below, because the server keeps the date as a formatted string.
        pickDate(LocalDate.of(2023, 5, 20))
        detail.tap("保存")
        assertEquals("已接种", dose("脊灰疫苗（第1/4）").state)
        assertTrue(dose("脊灰疫苗（第1/4）").inoculationDate.startsWith("2023年"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun addAnOptionalVaccineFromTheTemplates() {
        homeTab().tap("疫苗接种")
        val record = next()
        later()
        record.tap("添加疫苗")
        val templates = next()
        later()
        templates.tap("水痘疫苗")
        val add = next()
        // Ticks the first checkbox on the add screen before saving.
        add.views().filterIsInstance<CheckBox>().first().performClick()
        add.tap("保存")
        await { add.isFinishing }
        // The added dose lands in the group whose time is "1岁".
        assertEquals("1岁", server.home().vaccines[1]!!.jsonText.first { g -> g.children.any { it.name == "水痘疫苗（第1/2）" } }.time)
        assertTrue(add.isFinishing)
    }

    @Test
    fun birthTabOpensTheRecordThroughTheHomeService() {
        val main = homeTab()
        main.mainTab("孕育")
        // Matching birth_item_tv picks the birth tab's item over any other visible "疫苗接种" text.
        main.views().filterIsInstance<android.widget.TextView>().first { it.text == "疫苗接种" && it.id == com.privera.kingergarten.common.R.id.birth_item_tv }.clickable().tap()
        val babies = next()
        await { babies.texts().contains("明明") }
        babies.tap("明明")
        val record = next()
        await { record.texts().contains("脊灰疫苗（第1/4）") }
        assertEquals("com.privera.kingergarten.home.activity.VaccinesActivity", record.javaClass.name)
        // Choosing a baby closes the list as well as opening the record.
        assertTrue(babies.isFinishing)
    }
}
