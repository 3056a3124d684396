/*
 * Covers the live video screen and its VIP purchase for a signed-in parent. The stub server's live
 * routes hold the cameras, VIP end dates and orders. Each test first shapes that state (camera
 * windows, which child, an installed payment package), then signs in through Parent and opens a
 * screen by router path or by launching the started intent. Assertions read the screen's texts,
 * the url of its single web view, and the orders the server recorded. Unlike the home tests, the
 * server is handed to Parent.signIn rather than AppHost.useServer.
 */
package com.privera.kingergarten.live

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.live.api.ILiveService
import com.privera.kingergarten.common.view.webView.CommonWebView
import com.privera.kingergarten.live.activity.LiveActivity
import com.privera.kingergarten.live.activity.OnlineUserActivity
import com.privera.kingergarten.live.activity.VipInfoActivity
import com.privera.kingergarten.my.Parent
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.privera.kingergarten.ai.wxapi.WXPayEntryActivity
import com.privera.kingergarten.common.third.pay.PayType
import stubserver.LiveRoutes
import stubserver.StubServer
import java.time.LocalDate

/** Class live video (/live/LiveActivity) for the child chosen on the campus tab, its video VIP and who watches. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    /**
     * A fresh server for each test instance; live holds that server's mutable live state.
     */
    private val server = StubServer.start()
    private val live = LiveRoutes.live(server.state())

    @After
    fun stop() = server.stop()

    /** Every camera of the stand-in open for playback from [open] to [close] (HH:mm), morning and afternoon. */
    private fun windows(open: String, close: String) = live.cameras.forEach {
        it.zaoOpen = open; it.zaoClose = close; it.wuOpen = open; it.wuClose = close
    }

    /**
     * Fails unless the screen has exactly one web view; the tests read a null url as nothing
     * playing.
     */
    private fun playing(a: Activity) = Parent.views(a).filterIsInstance<CommonWebView>().single().url

    @Test
    fun openWindowPlaysTheFirstCameraOfTheChildsSchool() {
        windows("00:00", "24:00") // the app reads 24:00 as the next midnight: open whenever the test runs
        Parent.signIn(server)
        (ARouter.getInstance().build("/live/service").navigation() as ILiveService).startLive()
        val screen = AppHost.start(Parent.next()!!)
        // The 45 days come from the server's VIP end date for the default child, which the
        // purchase test shows is 45 days from today.
        assertTrue(Parent.shows(screen, "视频会员剩余45天"))
        assertTrue(Parent.texts(screen).containsAll(listOf("小一班教室", "操场", "立即续费")))
        // Cameras of another class are not listed.
        assertFalse(Parent.texts(screen).contains("大班教室"))
        assertEquals("https://tv.swlive.cn/external-play/live?id=sun-001", playing(screen))
    }

    @Test
    fun turningTheScreenKeepsThePlayingCamera() {
        windows("00:00", "24:00")
        Parent.signIn(server)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/live/LiveActivity").navigation(app)
        // Built through a controller so the test can recreate the activity, as a screen rotation
        // would.
        val screen = org.robolectric.Robolectric.buildActivity(LiveActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        Parent.settle { playing(screen.get()) != null }
        // recreate() destroys and rebuilds the activity; the check after it confirms the new
        // instance plays the same camera.
        screen.recreate()
        Parent.settle { playing(screen.get()) != null }
        assertEquals("https://tv.swlive.cn/external-play/live?id=sun-001", playing(screen.get()))
        // Takes the controller through its teardown states so the activity does not outlive the
        // test.
        screen.pause().stop().destroy()
    }

    @Test
    fun outsideTheWindowsNothingPlays() {
        // A zero-length window, closed at any time of day.
        windows("00:00", "00:00")
        Parent.signIn(server)
        val screen = AppHost.open("/live/LiveActivity")
        // The message repeats the bounds of both windows.
        assertTrue(Parent.shows(screen, "视频在每天00:00到00:00和00:00到00:00期间播放"))
        assertNull(playing(screen))
    }

    @Test
    fun childWithoutVipSeesNoCamerasAndTheOffer() {
        // child = 1 picks a child without VIP on the server.
        Parent.signIn(server, child = 1)
        val screen = AppHost.open("/live/LiveActivity")
        assertTrue(Parent.shows(screen, "开通视频会员，即可观看宝宝在园实时视频"))
        assertTrue(Parent.texts(screen).contains("成为会员"))
        assertFalse(Parent.texts(screen).contains("小一班教室"))
        assertTrue(Parent.views(screen).none { it is CommonWebView })
    }

    @Test
    fun buyingTheVipLeavesAnUnpaidOrderWhenNoPaymentAppAnswers() {
        Parent.signIn(server)
        val screen = AppHost.open("/live/LiveActivity")
        Parent.tap(screen, "开通会员")
        val vip = AppHost.start(Parent.next()!!) as VipInfoActivity
        // The VIP screen receives the default child's student id, 101.
        assertEquals(101, vip.studentId)
        assertTrue(Parent.shows(vip, "季卡"))
        // index = 1 takes the second "立即开通" on the screen.
        Parent.tap(vip, "立即开通", index = 1)
        Parent.tap(vip, "微信支付")
        Parent.tap(vip, "立即支付")
        // Waits until the order is recorded and a toast has been shown.
        Parent.settle { live.orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        val order = live.orders.single()
        // The order carries student 101, count "3", the "wxPay" payment type and the "unpaid"
        // status.
        assertEquals(listOf(101, "3", "wxPay", "unpaid"), listOf(order.studentId(), order.orderCount(), order.payInfoType(), order.status()))
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(vip.isFinishing)
        // A failed payment leaves the VIP end date where it was.
        assertEquals(LocalDate.now().plusDays(45), live.vipUntil[101])
    }

    @Test
    fun aPaymentTheWeChatAppReportsClosesTheOfferAndTheLiveScreenHearsOfIt() {
        Parent.signIn(server, child = 1)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // With this package installed, the app finds the payment app present and goes on to
        // register a payment callback.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        // Cleared so the wait below passes only once this purchase sets a callback.
        WXPayEntryActivity.payCallback = null
        val screen = AppHost.open("/live/LiveActivity")
        assertTrue(Parent.shows(screen, "成为会员"))
        Parent.tap(screen, "开通会员")
        val vip = AppHost.start(Parent.next()!!)
        Parent.tap(vip, "立即开通")
        Parent.tap(vip, "微信支付")
        Parent.tap(vip, "立即支付")
        Parent.settle { WXPayEntryActivity.payCallback != null }
        // The WeChat app's answer: only this test gives it; the stand-in keeps the order unpaid.
        WXPayEntryActivity.payCallback!!.onPaySuccess(PayType.WECHATPAY)
        assertTrue(vip.isFinishing)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The live screen hears of it: it asks again and offers renewal.
        assertTrue(Parent.shows(screen, "立即续费"))
        // The server's order stays unpaid; only the callback changed what the screens show.
        assertEquals("unpaid", live.orders.single().status())
    }

    @Test
    fun withoutSessionTheVipOfferOpensLogin() {
        Parent.signIn(server)
        val screen = AppHost.open("/live/LiveActivity")
        // Sets the app-wide flag event to false before the tap, and the offer then routes to
        // login.
        AppProviders.appViewModel.FlagEvent.setValue(false)
        Parent.tap(screen, "开通会员")
        val login = Parent.next()!!
        assertEquals("com.privera.kingergarten.login.activity.LoginActivity", login.component!!.className)
        // The login screen is told which feature sent the user there.
        assertEquals("远程监控", login.getStringExtra("login_from_where"))
    }

    @Test
    fun onlineUsersListWhoWatches() {
        Parent.signIn(server)
        // playVideo(101) is called before the screen opens, so the server has a watcher to list.
        runBlocking { LiveServiceHolder.getLiveService().playVideo(101) }
        val screen = AppHost.open("/live/OnlineUserActivity") as OnlineUserActivity
        val table = screen.findViewById<com.bin.david.form.core.SmartTable<*>>(R.id.table)
        // SmartTable's data field is private, so it is read by reflection.
        val rows = com.bin.david.form.core.SmartTable::class.java.getDeclaredField("data").apply { isAccessible = true }
        Parent.settle { (rows.get(table) as List<*>).isNotEmpty() }
        val row = (rows.get(table) as List<*>).single() as com.privera.kingergarten.live.bean.OnlineUserBean
        // The single row's name, identity and class.
        assertEquals(listOf("小明妈妈", "家长", "小一班"), listOf(row.name, row.identity, row.classAndGradeName))
    }
}
