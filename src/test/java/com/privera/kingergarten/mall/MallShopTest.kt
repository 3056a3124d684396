/*
 * Covers the shopping side of the mall against a stub server: the mall tab's types, the goods list
 * with price sorting and paging, and the goods detail with its spec sheet. It also covers the
 * cart's valid and invalid sections. Tests open screens through MallScreen, act on shown texts or
 * on row views by id, and confirm the result both on screen and in the cart the server returns
 * through getCartList. The `true` list holds the valid rows and `false` the invalid ones. The cart
 * tests share one seeded cart of two valid and two invalid rows.
 */
package com.privera.kingergarten.mall

import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.mall.MallScreen.api
import com.privera.kingergarten.mall.MallScreen.nextStarted
import com.privera.kingergarten.mall.MallScreen.row
import com.privera.kingergarten.mall.MallScreen.settle
import com.privera.kingergarten.mall.MallScreen.tap
import com.privera.kingergarten.mall.MallScreen.texts
import com.privera.kingergarten.mall.MallScreen.toast
import com.privera.kingergarten.mall.MallScreen.waitFor
import com.privera.kingergarten.mall.activity.GoodsDetailActivity
import com.privera.kingergarten.mall.adapter.GoodsListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The mall tab, goods list, goods detail and cart, signed in as the seed user. */
@RunWith(RobolectricTestRunner::class)
class MallShopTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh server and its seed
     * data.
     */
    private val server = StubServer.start()

    @Before
    fun signIn() {
        // Points the app at this server, signs in, and loads the area list the screens read from
        // the shared view model.
        MallScreen.begin(server)
    }

    @After
    fun stop() = MallScreen.end(server)

    private fun cart() = api { getCartList() }

    @Test
    fun mallTabShowsTypesAndOpensTheChosenTypesGoods() {
        val main = MallScreen.open("/launch/MainActivity")
        tap(main, "商城")
        assertTrue(waitFor(main, "奶粉辅食"))
        tap(main, "玩具文具")
        tap(main, "益智玩具")
        val list = nextStarted()!!
        assertEquals("com.privera.kingergarten.mall.activity.GoodsListActivity", list.component!!.className)
        // The chosen type's id travels to the list as its only key.
        assertEquals(21, list.getIntExtra("type_id", 0))
        assertTrue(waitFor(MallScreen.start(list), "积木城堡"))
    }

    @Test
    fun goodsListSortedByPriceKeepsItsOrderOnTheNextPage() {
        val screen = MallScreen.open("/mall/GoodsListActivity") { it.withInt("type_id", 21).withString("type_name", "益智玩具") }
        waitFor(screen, "积木城堡")
        tap(screen, "价格")
        val adapter = screen.findViewById<RecyclerView>(R.id.goods_recyclerView).adapter as GoodsListAdapter
        // Tapping 价格 re-sorts; waits until the first item is the one expected first under that
        // order.
        settle(5000) { adapter.data.firstOrNull()?.name == "小小钓鱼" }
        // Loads the second page; paging must keep the price order, not restart it.
        screen.findViewById<SmartRefreshLayout>(R.id.goods_smartRefresh).autoLoadMore()
        settle(5000) { adapter.data.size == 12 }
        // Twelve prices, each 7 lower than the one before, from 106 down to 29, across both pages.
        assertEquals(listOf(106, 99, 92, 85, 78, 71, 64, 57, 50, 43, 36, 29), adapter.data.map { it.actualPrice.toInt() })
    }

    @Test
    fun goodsDetailAddsTheChosenSpecAndCountToTheCart() {
        val screen = MallScreen.open("/mall/GoodsDetailActivity") { it.withInt("goods_id", 2) }
        assertTrue(waitFor(screen, "有机米粉"))
        tap(screen, "加入购物车")
        tap(screen, "胡萝卜味 225g")
        // Picking the spec with no stock shows its remaining count of 0.
        assertTrue(waitFor(screen, "（仅剩0）"))
        tap(screen, "原味 225g")
        // Raises the count from 1 to 2 for the in-stock spec 201, as the cart check below expects.
        tap(screen, "+")
        tap(screen, "确定")
        settle(5000) { toast() == "添加成功" }
        assertEquals("添加成功", toast())
        assertEquals(2, cart().`true`.single { it.goodsSpecificationId == 201 }.buyNumber)
    }

    @Test
    fun turningTheScreenWithTheSpecSheetOpenThenAddingAgain() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mall/GoodsDetailActivity").withInt("goods_id", 2)
            .navigation(org.robolectric.RuntimeEnvironment.getApplication())
        // Built directly rather than through MallScreen.open so it can be recreated; it is then
        // not tracked, so the test destroys it itself at the end.
        val controller = org.robolectric.Robolectric.buildActivity(GoodsDetailActivity::class.java, nextStarted()).setup().visible()
        tap(controller.get(), "加入购物车")
        // Recreation must not bring back the spec sheet fragment, so a fresh tap opens a new one.
        controller.recreate()
        val screen = controller.get()
        settle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("specification"))
        tap(screen, "加入购物车")
        tap(screen, "原味 225g")
        tap(screen, "确定")
        settle(5000) { toast() == "添加成功" }
        assertEquals("添加成功", toast())
        controller.pause().stop().destroy()
    }

    @Test
    fun goodsTakenOffTheShelfShowTheServersReason() {
        // Goods 4 is off the shelf; the screen must show the server's reason.
        val screen = MallScreen.open("/mall/GoodsDetailActivity") { it.withInt("goods_id", 4) }
        assertTrue(waitFor(screen, "商品已下架"))
    }

    @Test
    fun buyingNowConfirmsAnOrderOfTheChosenSpecAndCount() {
        val screen = MallScreen.open("/mall/GoodsDetailActivity") { it.withInt("goods_id", 1) }
        tap(screen, "立即购买")
        tap(screen, "+")
        tap(screen, "确定")
        val buy = MallScreen.start(nextStarted()!!)
        assertEquals("details", buy.intent.getStringExtra("from_where"))
        assertTrue(waitFor(buy, "婴儿配方奶粉 1段"))
        // Two units at 198.00 each give 396.00.
        assertTrue(waitFor(buy, "396.00"))
    }

    @Test
    fun cartShowsBothSectionsChangesCountsAndChecksOutTheChosenRows() {
        val screen = MallScreen.open("/mall/ShopCartActivity")
        assertTrue(waitFor(screen, "共2件宝贝"))
        assertTrue(waitFor(screen, "失效宝贝2件"))
        val milk = row(screen, "婴儿配方奶粉 1段")
        // Raises this row's count from 1 to 2 on the server, which the poll below waits for.
        milk.findViewById<android.view.View>(R.id.iv_add).performClick()
        settle(3000) { cart().`true`.first { it.goodsSpecificationId == 101 }.buyNumber == 2 }
        assertEquals(2, cart().`true`.first { it.goodsSpecificationId == 101 }.buyNumber)
        milk.findViewById<android.view.View>(R.id.ck_chose).performClick()
        // Only the milk row is chosen: 2 × 198.00 = 396.00.
        assertTrue(waitFor(screen, "合计： ¥396.00"))
        tap(screen, "结算(2)")
        val buy = nextStarted()!!
        assertEquals("com.privera.kingergarten.mall.activity.OrderBuyActivity", buy.component!!.className)
        assertEquals("cart", buy.getStringExtra("from_where"))
        // Checkout passes the chosen cart row ids, here only the milk row's.
        assertEquals(listOf(cart().`true`.first { it.goodsSpecificationId == 101 }.id), buy.getIntegerArrayListExtra("order_ids"))
    }

    @Test
    fun cartSpecChangeKeepsTheRowWithTheChosenSpec() {
        val screen = MallScreen.open("/mall/ShopCartActivity")
        // Tapping the spec description opens the spec picker for this row.
        row(screen, "儿童蜡笔 24色").findViewById<android.view.View>(R.id.tv_commodity_desc).performClick()
        settle(300)
        tap(screen, "36色")
        tap(screen, "确定")
        settle(3000) { cart().`true`.any { it.goodsSpecificationId == 502 } }
        val crayons = cart().`true`.single { it.goodsId == 5 }
        // The row changes to spec 502 and keeps its count of 2; single proves no second row was
        // added.
        assertEquals(502 to 2, crayons.goodsSpecificationId to crayons.buyNumber)
        assertTrue(waitFor(screen, "36色"))
    }

    @Test
    fun selectAllTotalsAndDeletesEveryValidRow() {
        val screen = MallScreen.open("/mall/ShopCartActivity")
        waitFor(screen, "共2件宝贝")
        tap(screen, "全选")
        // Both valid rows chosen total 237.80.
        assertTrue(waitFor(screen, "合计： ¥237.80"))
        tap(screen, "编辑")
        tap(screen, "删除")
        tap(screen, "确定")
        settle(3000) { cart().`true`.isEmpty() }
        assertEquals(0, cart().`true`.size)
        // Deleting every valid row leaves the 2 invalid ones untouched.
        assertEquals(2, cart().`false`.size)
    }

    @Test
    fun checkingOutWithNothingChosenIsRefused() {
        val screen = MallScreen.open("/mall/ShopCartActivity")
        waitFor(screen, "共2件宝贝")
        tap(screen, "结算(0)")
        assertEquals("请先选择商品", toast())
        // Nothing was recorded as started, so checkout stopped at the toast.
        assertNull(nextStarted())
    }

    @Test
    fun clearingInvalidGoodsEmptiesThatSectionOnly() {
        val screen = MallScreen.open("/mall/ShopCartActivity")
        waitFor(screen, "失效宝贝2件")
        tap(screen, "清空失效宝贝")
        tap(screen, "确定")
        settle(3000) { cart().`false`.isEmpty() }
        assertEquals(0, cart().`false`.size)
        // Only the invalid section empties; the 2 valid rows stay.
        assertEquals(2, cart().`true`.size)
    }
}
