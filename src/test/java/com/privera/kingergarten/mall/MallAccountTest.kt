/*
 * Drives the mall's address, VIP and points screens as the signed-in seed user, with the helpers
 * of MallScreen opening routes, tapping text and waiting on conditions. Results are read back
 * through api blocks against the server, so each check covers what was saved, not only what is
 * shown. The address tests add, edit, refuse and delete records. The VIP tests place a plan order
 * with and without WeChat present, and the last test checks the points screen's total and one
 * entry.
 */
package com.privera.kingergarten.mall

import android.widget.EditText
import com.privera.kingergarten.mall.MallScreen.api
import com.privera.kingergarten.mall.MallScreen.nextStarted
import com.privera.kingergarten.mall.MallScreen.open
import com.privera.kingergarten.mall.MallScreen.settle
import com.privera.kingergarten.mall.MallScreen.start
import com.privera.kingergarten.mall.MallScreen.tap
import com.privera.kingergarten.mall.MallScreen.toast
import com.privera.kingergarten.mall.MallScreen.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Addresses, mall VIP, points and the mall service, signed in as the seed user (one address, 120 points). */
@RunWith(RobolectricTestRunner::class)
class MallAccountTest {
    /**
     * A new server for each test, so the seed user's single address and 120 points are the same at
     * every start.
     */
    private val server = StubServer.start()

    @Before
    fun signIn() = MallScreen.begin(server)

    @After
    fun stop() = MallScreen.end(server)

    /**
     * Edit fields in view order; the tests use index 0 for the contact, 1 for the phone and 2 for
     * the detailed address.
     */
    private fun fields(a: android.app.Activity) = MallScreen.views(a).filterIsInstance<EditText>().toList()

    @Test
    fun addressListOpensAnAddressAndSavingChangesIt() {
        val list = open("/mall/AddressActivity")
        // The seed address's detail must be listed before its contact row is tapped.
        assertTrue(waitFor(list, "建国路88号3单元502"))
        tap(list, "王芳")
        val edit = start(nextStarted()!!)
        assertEquals("王芳", fields(edit)[0].text.toString())
        fields(edit)[2].setText("建国路99号")
        tap(edit, "保存")
        // Waits up to 3000 ms for the saved detail; single() also checks that the edit did not add
        // a second address.
        settle(3000) { api { getReceiveAddresses() }.single().mapDetail == "建国路99号" }
        assertEquals("建国路99号", api { getReceiveAddresses() }.single().mapDetail)
        assertTrue(waitFor(list, "建国路99号"))
    }

    @Test
    fun newAddressTakesTheRegionFromThePicker() {
        // is_update false opens an empty form for a new address.
        val screen = open("/mall/UpdateAddressActivity") { it.withBoolean("is_update", false) }
        fields(screen)[0].setText("李雷")
        fields(screen)[1].setText("13900000002")
        // The region is picked by tapping beside its label, then one name for each of three
        // levels.
        MallScreen.tapBeside(screen, "所在地区")
        tap(screen, "北京市")
        tap(screen, "市辖区")
        tap(screen, "朝阳区")
        fields(screen)[2].setText("望京街1号")
        tap(screen, "保存")
        settle(3000) { api { getReceiveAddresses() }.size == 2 }
        val added = api { getReceiveAddresses() }.last()
        assertEquals(listOf("李雷", "13900000002", "望京街1号"), listOf(added.contacts, added.cellphone, added.mapDetail))
        // The picked region is stored as its three codes.
        assertEquals(listOf(11, 1101, 110105), added.asyncArea)
    }

    @Test
    fun anAddressWithoutPhoneIsRefused() {
        val screen = open("/mall/UpdateAddressActivity") { it.withBoolean("is_update", false) }
        fields(screen)[0].setText("李雷")
        fields(screen)[2].setText("望京街1号")
        // Saving without a phone number is refused locally with a toast, and after 500 ms the
        // server still has just the seed address.
        tap(screen, "保存")
        assertEquals("请填写手机号码", toast())
        settle(500)
        assertEquals(1, api { getReceiveAddresses() }.size)
    }

    @Test
    fun deletingAnAddressAsksThenRemovesIt() {
        val list = open("/mall/AddressActivity")
        tap(list, "王芳")
        val edit = start(nextStarted()!!)
        tap(edit, "删除")
        // "删除" opens a confirmation whose "删除地址" does the deletion.
        tap(edit, "删除地址")
        settle(3000) { api { getReceiveAddresses() }.isEmpty() }
        assertEquals(0, api { getReceiveAddresses() }.size)
    }

    @Test
    fun myTabOpensMallVipWhosePlanIsOrderedUnpaidWithoutWeChat() {
        val main = open("/launch/MainActivity")
        tap(main, "我的")
        // From the main screen's "我的" tab, "立即开通" opens the mall VIP screen.
        tap(main, "立即开通")
        val vip = start(nextStarted()!!)
        assertEquals("com.privera.kingergarten.mall.activity.MallVipActivity", vip.javaClass.name)
        assertTrue(waitFor(vip, "季度会员"))
        val row = MallScreen.row(vip, "季度会员")
        // Clicks the open button inside the quarterly plan's row.
        row.findViewById<android.view.View>(R.id.item_vip_open).performClick()
        settle(300)
        tap(vip, "微信支付")
        tap(vip, "立即支付")
        // Without WeChat, payment ends in a toast, but the order already exists on the server with
        // orderCount "3".
        settle(3000) { toast() == "没有安装微信" }
        assertEquals("没有安装微信", toast())
        assertEquals("3", api { getMallVipOrders(1, 10) }.datas.single().orderCount)
    }

    @Test
    fun aPaidVipAnswerMarksThePlansAndCloses() {
        MallScreen.weChatInstalled()
        // The VIP event is set to false first, so true afterwards can only come from this payment.
        val paid = com.privera.kingergarten.common.base.AppProviders.eventViewModel.mallVipLiveData().apply { value = false }
        val vip = open("/mall/MallVipActivity")
        MallScreen.row(vip, "年度会员").findViewById<android.view.View>(R.id.item_vip_open).performClick()
        settle(300)
        tap(vip, "微信支付")
        tap(vip, "立即支付")
        settle(1000)
        // After WeChat reports the payment as paid, the screen shows a success toast, finishes and
        // sets the event to true.
        MallScreen.weChatAnswersPaid()
        settle(1000) { vip.isFinishing }
        assertEquals("支付成功", toast())
        assertTrue(vip.isFinishing)
        assertEquals(true, paid.value)
    }

    @Test
    fun pointsRecordShowsTheTotalAndEachChange() {
        val screen = open("/mall/IntegralActivity")
        // The seed user's total of 120 is shown, with a points-deduction entry of "- 30".
        assertTrue(waitFor(screen, "总积分：120"))
        assertTrue(waitFor(screen, "积分抵扣"))
        assertTrue(waitFor(screen, "- 30"))
    }
}
