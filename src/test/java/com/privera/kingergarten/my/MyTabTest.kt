/*
 * Checks the "my" tab of the main screen, signed in as the seed user: the header's name and texts,
 * and the screen each row or header view opens. myTab opens the main screen, dismisses its
 * start-up dialog and switches to the tab. opened then reads recorded starts until it finds the
 * one naming the wanted screen class, because other tabs record starts of their own. The last test
 * opens the login screen to end the session and checks that the avatar then asks for login.
 */
package com.privera.kingergarten.my

import android.app.Activity
import android.content.Intent
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The "my" tab of the main screen (/my/MyEntranceFragment): the user's header, its rows and their links. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val server = StubServer.start()

    /**
     * Only stops the server; these tests do not go through MallScreen, so no screens are closed
     * here.
     */
    @After
    fun stop() = server.stop()

    private fun myTab(): Activity {
        val main = AppHost.open("/launch/MainActivity")
        // The main screen raises a dialog on start that must be dismissed before the tabs can be
        // reached.
        Parent.tap(main, "下次再说")
        Parent.tap(main, "我的")
        return main
    }

    /** The screen class the next started Intent names, skipping what the other tabs start on their own. */
    private fun opened(screen: String): Intent? {
        while (true) {
            // Each call waits up to 5 s; a null ends the search, so a screen never opened costs
            // one 5 s wait.
            val next = Parent.next() ?: return null
            // Matches on the class's simple name after its last dot, so package names need not be
            // known.
            if (next.component?.className?.endsWith(".$screen") == true) return next
        }
    }

    @Test
    fun headerShowsTheUserAndEachRowOpensItsScreen() {
        Parent.signIn(server)
        val tab = myTab()
        assertTrue(Parent.shows(tab, "小明妈妈"))
        assertTrue(Parent.texts(tab).containsAll(listOf("开通商城会员，购物更省钱", "已节省：¥0.0")))
        mapOf(
            "我的订单" to "OrdersActivity", "我的收藏" to "CollectActivity", "我的积分" to "IntegralActivity",
            "我的购物车" to "ShopCartActivity", "我的地址" to "AddressActivity", "每日签到" to "SignInActivity",
            "在线名校" to "SchoolActivity"
        ).forEach { (row, screen) ->
            Parent.tap(tab, row)
            val intent = opened(screen)
            assertTrue("$row opens $screen", intent != null)
            // Favourites opens with collect_type 3.
            if (row == "我的收藏") assertEquals(3, intent!!.getIntExtra("collect_type", -1))
        }
    }

    @Test
    fun headerOpensSettingsProfileAndMallVip() {
        Parent.signIn(server)
        val tab = myTab()
        Parent.shows(tab, "小明妈妈")
        tab.findViewById<android.view.View>(R.id.setting_iv).performClick()
        assertTrue(opened("SettingsActivity") != null)
        tab.findViewById<android.view.View>(R.id.my_img_head).performClick()
        assertTrue(opened("AlterInfoActivity") != null)
        tab.findViewById<android.view.View>(R.id.my_head_open_vip).performClick()
        assertTrue(opened("MallVipActivity") != null)
    }

    @Test
    fun whenTheSessionEndsTheTabStaysAndTheAvatarAsksForLogin() {
        Parent.signIn(server)
        val tab = myTab()
        Parent.shows(tab, "小明妈妈")
        // An answer "301" opens login, which ends the session the tab shows.
        AppHost.open("/login/LoginActivity")
        tab.findViewById<android.view.View>(R.id.my_img_head).performClick()
        // The request for login must say it came from this tab.
        assertEquals("我的", opened("LoginActivity")!!.getStringExtra("login_from_where"))
    }
}
