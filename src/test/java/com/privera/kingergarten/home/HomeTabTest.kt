package com.privera.kingergarten.home

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.privera.kingergarten.home.databinding.HomeFragmentBabyDetailLayoutBinding
import android.widget.TextView
import app.storage.MmkvStore
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The family tab of the main screen: the selected baby's page, the followed-babies list, switching between them. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }

    @Before fun start() { AppHost.session(); MmkvStore.putInt("home", "select_baby_id", -1) }
    @After fun stop() = server.stop()

    @Test
    fun tabShowsSelectedBabysPageAndListSwitchesBaby() {
        val main = homeTab()
        // Baby 1's page: its pet name and the circle the user may see (the other user's post included).
        assertTrue(main.texts().containsAll(listOf("明明", "明明一岁啦，第一次自己走了三步！", "和爸爸去公园看花", "爸爸：真棒！")))
        assertTrue(main.texts().any { it.matches(Regex("\\d+岁(\\d+个月)?(\\d+天)?")) }) // the header's age line
        // The tab titles stand out from what lies behind them.
        val tab = main.text("云相册")
        val behind = generateSequence(tab.parent as View) { it.parent as? View }.firstNotNullOf { it.background as? ColorDrawable }
        assertNotEquals(behind.color, tab.currentTextColor)
        // Back (the arrow) from the page: the followed babies; picking the expected one shows its page.
        val page = DataBindingUtil.findBinding<HomeFragmentBabyDetailLayoutBinding>(main.findViewById(R.id.back_iv))!!
        main.findViewById<View>(R.id.back_iv).clickable().tap()
        later(); later()
        assertTrue(main.texts().containsAll(listOf("关注的宝宝", "明明", "二宝")))
        main.text("二宝").clickable().tap()
        later(); later()
        assertEquals(2, MmkvStore.getInt("home", "select_baby_id", -1))
        assertEquals("二宝", page.titleText.text.toString())
        assertTrue(main.texts().none { it == "和爸爸去公园看花" })
        // Back again; a long press on a followed baby offers its profile.
        main.findViewById<View>(R.id.back_iv).clickable().tap()
        later(); later()
        generateSequence<View>(main.text("明明")) { it.parent as? View }.first { it.parent is RecyclerView }.performLongClick()
        dialogTap("查看宝宝信息")
        val info = next()
        assertTrue(info is com.privera.kingergarten.home.activity.BabyInfoActivity && info.texts().contains("明明"))
    }

    @Test
    fun expiredSessionSendsToLogin() {
        val main = homeTab()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val started = { generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList() }
        started()
        server.state().tokens().clear() // the server no longer knows the saved token: it answers "301"
        main.tap("疫苗接种")
        next()
        later()
        assertTrue(started().contains("com.privera.kingergarten.login.activity.LoginActivity"))
    }
}
