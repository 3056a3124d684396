/*
 * Covers the two ways to add a child. From the empty-child page a boy is added with a name,
 * birthday and relation. From the pregnancy page a due date is worked out from the last period
 * date and saved. Results are read back from the server's home state. The first test also checks
 * that the new baby becomes the selected one in MmkvStore.
 */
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
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.LocalDate

/** No child yet: adding a child, registering a pregnancy with the due-date calculator. */
@RunWith(RobolectricTestRunner::class)
class ChildrenTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }

    @Before fun start() = AppHost.session()
    @After fun stop() = server.stop()

    @Test
    fun addBoyFromTheEmptyPage() {
        val tips = AppHost.open("/home/EmptyChildTipsActivity")
        tips.tap("添加男宝宝")
        val form = next()
        form.tap("完成")
        // With no name the form stays open and nothing is saved.
        assertTrue(!form.isFinishing) // no name: refused on the screen
        form.views().filterIsInstance<EditText>().first().setText("小石头")
        form.tap("请选择宝宝生日")
        pickDate(LocalDate.of(2024, 5, 1))
        form.tap("爸爸")
        form.tap("完成")
        // Completing must finish both the form and the empty-child page beneath it.
        await { form.isFinishing && tips.isFinishing }
        val baby = server.home().babies.last()
        // The baby was started from "添加男宝宝", so its babySex is saved as "男孩", and the birthday as
        // "2024-05-01".
        assertEquals(listOf("小石头", "2024-05-01", "男孩"), listOf(baby.name, baby.birthDate, baby.babySex))
        assertEquals("爸爸", server.home().relations.last().relationship)
        // The new baby's id becomes select_baby_id; -1 is only the default returned when the key
        // is absent.
        assertEquals(baby.id, MmkvStore.getInt("home", "select_baby_id", -1))
        assertTrue(form.isFinishing && tips.isFinishing)
    }

    @Test
    fun pregnancyWithCalculatedDueDate() {
        val page = AppHost.open("/home/PregnancyActivity")
        page.tap("不知道预产期？计算一下")
        val input = next()
        input.tap("请选择日期")
        // The last period date is 30 days ago.
        val period = LocalDate.now().minusDays(30)
        pickDate(period)
        input.tap("计算")
        // 计算 opens the result only; the date picker stays shut.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
        val result = next()
        result.tap("保存")
        assertTrue(input.isFinishing && result.isFinishing)
        deliverResult(page, input)
        page.tap("完成")
        await { page.isFinishing }
        val baby = server.home().babies.last()
        // The due date is the period date plus 280 days; with a period 30 days ago it falls 250
        // days after today. The baby is saved with state 1.
        assertEquals(listOf(1, period.plusDays(280).toString()), listOf(baby.state, baby.babyDueDate))
        assertTrue(page.isFinishing)
    }
}

