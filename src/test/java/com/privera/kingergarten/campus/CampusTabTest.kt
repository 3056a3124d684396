/*
 * Drives the campus tab inside the launcher's main screen. campusTab opens MainActivity, taps the
 * tab labelled 校园, and returns the view of the single CampusClientEntranceFragment, which each
 * test then searches. frame lets 300 ms pass and draws the whole window into a bitmap, so motion
 * that advances only while drawing, such as the drawer's slide, moves on as it would on a device.
 * children reads the account's children from the stub server's state. The tests cover the drawer,
 * the menu grid, the invite-code dialog and finding the campus service through ARouter.
 */
package com.privera.kingergarten.campus

import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.birth.Ui
import com.privera.kingergarten.campus.activity.WeekRecipeActivity
import com.privera.kingergarten.campus.fragment.CampusClientEntranceFragment
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergaten.launch.R as LaunchR
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The campus tab: the children's drawer, banners and the menu grid, adding a child by invite code. */
@RunWith(RobolectricTestRunner::class)
class CampusTabTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    private fun campusTab(): android.view.View {
        val main = AppHost.open("/launch/MainActivity") as FragmentActivity
        val tabs = main.findViewById<android.view.ViewGroup>(LaunchR.id.main_tab_layout)
        // Finds the tab by its label among the tab layout's children. first throws if no tab has
        // that label.
        Ui.tap((0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(LaunchR.id.main_tab_name).text == "校园" })
        // single fails unless exactly one such fragment is attached, and requireView throws if its
        // view is not created yet.
        return main.supportFragmentManager.fragments.filterIsInstance<CampusClientEntranceFragment>().single().requireView()
    }

    /** One frame as a device draws it: scrolling views and the drawer move on in their computeScroll. */
    private fun frame(view: android.view.View) {
        Ui.settle(300)
        val root = view.rootView
        // The window must already be laid out, since createBitmap throws on a zero width or
        // height.
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /**
     * Names of the children the server stores for that account, in the server's order.
     */
    private fun children() = server.state().user("13800000001").children.map { it.name }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h900dp")
    fun drawerPicksAChildAndTheMenuOpensWeeklyRecipes() {
        val tab = campusTab()
        val kids = tab.findViewById<RecyclerView>(R.id.nav_recyclerview)
        assertEquals(2, Ui.rows(kids, 2))
        // The card at the top shows the child picked, and the drawer's toggle beside it.
        val name = tab.findViewById<TextView>(R.id.mNameText)
        Ui.settle { name.text.isNotEmpty() }
        assertEquals("王小明", name.text.toString())
        // mPhoneText shows the child's class.
        assertEquals("小一班", tab.findViewById<TextView>(R.id.mPhoneText).text.toString())
        assertTrue(name.isShown)
        val toggle = tab.findViewById<android.view.View>(R.id.campus_toggle_iv)
        assertTrue(toggle.isShown)
        Ui.tap(toggle)
        val drawer = tab.findViewById<DrawerLayout>(R.id.mDrawerLayout)
        // Draws at most ten frames, each only while the drawer is still closed.
        repeat(10) { if (!drawer.isDrawerOpen(Gravity.START)) frame(tab) }
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        Ui.tapRow(kids, 1)
        // Tapping the second child in the drawer makes it the selected child.
        assertEquals("王小红", AppProviders.appViewModel.childEvent.value?.name)
        // Banners, then the menu grid of seven.
        val modules = tab.findViewById<RecyclerView>(R.id.campus_frg_rl)
        // Three rows: banners, the menu grid, and a picture row.
        assertEquals(3, Ui.rows(modules, 3))
        // The menu grid is a RecyclerView nested inside row 1.
        val menu = modules.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.campus_menu_recyclerview)
        assertEquals(7, Ui.rows(menu, 7))
        // On a 360x900dp screen all seven tiles and the picture row after them lie on the screen.
        frame(tab)
        // getGlobalVisibleRect returns true only if part of the seventh tile lies on the screen.
        assertTrue(menu.findViewHolderForAdapterPosition(6)!!.itemView.getGlobalVisibleRect(android.graphics.Rect()))
        // Null when row 2 is not bound. The assert below then fails instead of throwing.
        val picture = modules.findViewHolderForAdapterPosition(2)?.itemView as android.widget.ImageView?
        assertTrue(picture?.drawable != null && picture.getGlobalVisibleRect(android.graphics.Rect()))
        // The second tile opens the weekly recipes.
        Ui.tapRow(menu, 1)
        assertTrue(Ui.next() is WeekRecipeActivity)
    }

    private fun invite(tab: android.view.View, code: String) {
        // The drawer header opens the invite-code dialog, and the latest dialog is the one filled
        // in.
        Ui.tap(tab.findViewById(R.id.nav_title_ll))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_codeEt).setText(code)
        Ui.tap(dialog.findViewById(R.id.dialog_btn))
    }

    @Test
    fun inviteCodeAddsAChildAndAWrongOneIsRefused() {
        val tab = campusTab()
        Ui.tap(tab.findViewById(R.id.campus_toggle_iv))
        invite(tab, "NOPE")
        // Waits for any toast before reading it.
        Ui.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast())
        invite(tab, "SUN103")
        // The new child is appended on the server after the two already there.
        Ui.settle { children().size == 3 }
        assertEquals(listOf("王小明", "王小红", "李小雨"), children())
        // Adding a child also makes it the selected child.
        Ui.settle { AppProviders.appViewModel.childEvent.value?.name == "李小雨" }
        assertEquals("李小雨", AppProviders.appViewModel.childEvent.value?.name)
        assertEquals(3, Ui.rows(tab.findViewById(R.id.nav_recyclerview), 3))
    }

    @Test
    fun otherPartsFindTheCampusService() {
        // Looks the service up by its ARouter path and checks that the object returned implements
        // ICampusService.
        val service = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/campus/service").navigation()
        assertTrue(service is com.privera.kingergarten.campus.api.ICampusService)
    }
}
