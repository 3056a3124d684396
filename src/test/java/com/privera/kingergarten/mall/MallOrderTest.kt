/*
 * Drives the mall's order flow through real screens against a stub server: confirming an order,
 * paying for it, the order centre, the order detail with its logistics, and the older orders list.
 * Each test opens a screen by its router path through MallScreen, waits for texts, taps them, and
 * then checks two things. The first is the Intent the app recorded as started next, which is read
 * rather than launched. The second is the server state, read back through the app's own client
 * with api. MallScreen.begin must run before each test and MallScreen.end after it, so screens
 * opened earlier are torn down before the server stops.
 */
package com.privera.kingergarten.mall

import android.widget.EditText
import com.privera.kingergarten.mall.MallScreen.api
import com.privera.kingergarten.mall.MallScreen.nextStarted
import com.privera.kingergarten.mall.MallScreen.open
import com.privera.kingergarten.mall.MallScreen.settle
import com.privera.kingergarten.mall.MallScreen.tap
import com.privera.kingergarten.mall.MallScreen.texts
import com.privera.kingergarten.mall.MallScreen.toast
import com.privera.kingergarten.mall.MallScreen.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Confirm order, pay, the order screens and logistics, signed in as the seed user (orders 1-5 seeded). */
@RunWith(RobolectricTestRunner::class)
class MallOrderTest {
    private val server = StubServer.start()

    @Before
    fun signIn() = MallScreen.begin(server)

    @After
    fun stop() = MallScreen.end(server)

    /**
     * Adds up the rows of every shown RecyclerView whose adapter is a MallVipOrderAdapter; lists
     * with any other adapter count as 0, so the result is the number of VIP orders shown.
     */
    private fun vipRows(a: android.app.Activity) = MallScreen.views(a).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
        .sumOf { (it.adapter as? com.privera.kingergarten.mall.adapter.MallVipOrderAdapter)?.data?.size ?: 0 }

    /**
     * Reads the order as the server now holds it, so assertions see what the screens' calls
     * changed.
     */
    private fun order(id: Int) = api { getOrderDetail(id) }

    @Test
    fun confirmOrderFromTheCartTakesAddressPointsAndRemarkIntoPay() {
        // The router records the start instead of launching it; open then builds that recorded
        // Intent into a live activity.
        val screen = open("/mall/OrderBuyActivity") { it.withIntegerArrayList("order_ids", arrayListOf(1)).withString("from_where", "cart") }
        assertTrue(waitFor(screen, "姓名: 王芳"))
        assertTrue(waitFor(screen, "婴儿配方奶粉 1段"))
        tap(screen, "去选择")
        // Ticks the option's checkbox inside its list row, because the row text itself is not the
        // clickable view.
        MallScreen.row(screen, "抵扣 ¥1.00 使用100积分").findViewById<android.view.View>(R.id.item_cb).performClick()
        tap(screen, "确定")
        assertTrue(waitFor(screen, "使用100积分"))
        // The milk costs 198.00 each (two of them total 396.00 in the cart tests); the 100-point
        // deduction of ¥1.00 leaves 197.00.
        assertTrue(waitFor(screen, "197.00"))
        MallScreen.views(screen).filterIsInstance<EditText>().first { it.hint == "备注（选填）" }.setText("请尽快发货")
        tap(screen, "提交订单")
        // The Intent is only recorded, not launched, so its extras can be checked directly; !!
        // fails the test if nothing was started.
        val pay = nextStarted()!!
        assertEquals("com.privera.kingergarten.mall.activity.OrderPayActivity", pay.component!!.className)
        assertEquals(listOf(1), pay.getIntegerArrayListExtra("order_ids"))
        assertEquals(1, pay.getIntExtra("address_id", -1))
        assertEquals(100, pay.getIntExtra("buy_integral", 0))
        assertTrue(pay.getBooleanExtra("ifIntegral", false))
        assertEquals("请尽快发货", pay.getStringExtra("pay_remark"))
    }

    @Test
    fun confirmingWithoutAnAddressLeadsToAddingOne() {
        // Removes the seed user's only address before the screen loads, so it shows the prompt to
        // set one.
        api { deleteReceiveAddress(1) }
        val screen = open("/mall/OrderBuyActivity") { it.withIntegerArrayList("order_ids", arrayListOf(1)).withString("from_where", "cart") }
        assertTrue(waitFor(screen, "你还没有收货地址哦，赶快设置一个吧"))
        tap(screen, "去设置")
        val add = nextStarted()!!
        assertEquals("com.privera.kingergarten.mall.activity.UpdateAddressActivity", add.component!!.className)
        assertEquals("order", add.getStringExtra("from_where"))
    }

    @Test
    fun payCreatesTheOrderFromTheCartAndWithoutWeChatSaysSo() {
        val screen = open("/mall/OrderPayActivity") {
            it.withIntegerArrayList("order_ids", arrayListOf(1)).withInt("address_id", 1).withString("from_where", "cart")
                .withBoolean("ifIntegral", true).withInt("buy_integral", 100).withString("pay_remark", "请尽快发货")
        }
        assertTrue(waitFor(screen, "197.00"))
        // Orders 1-5 are seeded, so the order this screen created on opening is number 6.
        val created = order(6)
        assertEquals("creation", created.goodsOrderStatus)
        assertEquals("请尽快发货", created.remark)
        // The `true` list holds the valid cart rows; cart row 1 must be gone once the order is
        // made from it.
        assertTrue(api { getCartList() }.`true`.none { it.id == 1 })
        tap(screen, "微信支付")
        tap(screen, "确认支付")
        // Polls for up to 3 s and stops as soon as the toast appears.
        settle(3000) { toast() == "没有安装微信" }
        assertEquals("没有安装微信", toast())
        assertEquals("creation", order(6).goodsOrderStatus)
    }

    @Test
    fun aPaidAnswerFromWeChatOpensTheOrderDetail() {
        // With the WeChat package present in the shadow package manager, the pay request goes to
        // the SDK instead of ending in the not-installed toast.
        MallScreen.weChatInstalled()
        val screen = open("/mall/OrderPayActivity") { it.withInt("order_id", 1).withDouble("pay_money", 45.0).withString("from_where", "order") }
        tap(screen, "微信支付")
        tap(screen, "确认支付")
        // Lets the pay request go out before the answer arrives.
        settle(1000)
        // This drains every Intent recorded so far, so the next one polled below can only come
        // from handling the paid answer.
        MallScreen.weChatAnswersPaid()
        var detail: android.content.Intent? = null
        // Polls the recorded starts and keeps the first one that arrives within 3 s.
        settle(3000) { nextStarted()?.also { detail = it } != null }
        assertEquals("com.privera.kingergarten.mall.activity.OrderDetailActivity", detail?.component?.className)
        assertEquals(1, detail?.getIntExtra("order_id", 0))
    }

    @Test
    fun leavingPayAsksFirstThenOpensTheUnpaidOrders() {
        val screen = open("/mall/OrderPayActivity") { it.withInt("order_id", 1).withDouble("pay_money", 45.0).withString("from_where", "cart") }
        // The first back press only asks; choosing to continue must leave the screen open.
        screen.onBackPressed()
        tap(screen, "继续支付")
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        tap(screen, "确认离开")
        val orders = nextStarted()!!
        assertEquals("com.privera.kingergarten.mall.activity.OrderNewActivity", orders.component!!.className)
        assertEquals(1, orders.getIntExtra("mall_index_id", 0))
    }

    @Test
    fun orderCentreCancelsAnUnpaidOrderAfterConfirming() {
        val screen = open("/mall/OrderNewActivity") { it.withInt("mall_index_id", 1) }
        assertTrue(waitFor(screen, "婴儿洗发沐浴露"))
        tap(screen, "取消订单")
        tap(screen, "确认")
        // Waits on the server, not the screen, until the cancel call has landed.
        settle(3000) { order(1).goodsOrderStatus == "cancelled" }
        assertEquals("cancelled", order(1).goodsOrderStatus)
        // The list reloads after the cancel, and the row's cancel button disappears with it.
        settle(3000) { "取消订单" !in texts(screen) }
        assertFalse("取消订单" in texts(screen))
    }

    @Test
    fun orderDetailConfirmsReceiptAndShowsTheLogistics() {
        val screen = open("/mall/OrderDetailActivity") { it.withInt("order_id", 3) }
        assertTrue(waitFor(screen, "儿童蜡笔 24色"))
        tap(screen, "确认收货")
        tap(screen, "确认")
        settle(3000) { order(3).goodsOrderStatus == "completion" }
        assertEquals("completion", order(3).goodsOrderStatus)
        tap(screen, "查看物流")
        // The logistics screen is recorded, not launched, so it is built here before its text can
        // be read.
        val logistics = MallScreen.start(nextStarted()!!)
        assertTrue(waitFor(logistics, "快件正在派送中，派件员：张师傅"))
    }

    @Test
    fun olderOrdersScreenShowsMallOrdersAndVipOrders() {
        // Creates a VIP order on the server first; the last line expects it as an unpaid quarterly
        // plan at 25.00.
        api { openMallVip("wxPay", "android", "3") }
        val screen = open("/mall/OrdersActivity")
        assertTrue(waitFor(screen, "有机米粉"))
        tap(screen, "商城会员")
        // Switching tabs loads the VIP list asynchronously; waits until exactly that one row is
        // bound.
        settle(5000) { vipRows(screen) == 1 }
        assertEquals(1, vipRows(screen))
        // all stops at the first text that never shows.
        assertTrue(listOf("季度会员", "¥ 25.00", "待支付", "创建时间：").all { waitFor(screen, it) })
    }
}
