/*
 * Robolectric tests of the birth tab on the main screen and of the baby picker it leads to, each
 * against a fresh test server. birthTab opens MainActivity, taps the tab whose label reads 孕育, and
 * returns the entrance fragment's tile list after checking that the fragment is resumed. The tile
 * tests tap tiles by row and check which screen opens next. The picker tests change the login
 * state or the server's relations, and expect the already open list to follow.
 */
package com.privera.kingergarten.birth

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.birth.activity.BabyListActivity
import com.privera.kingergarten.birth.activity.feedingrecord.FeedingRecordActivity
import com.privera.kingergarten.birth.activity.recipe.RecipeActivity
import com.privera.kingergarten.birth.fragment.BirthEntranceFragment
import com.privera.kingergarten.birth.fragment.FeedingRecordFragment
import com.privera.kingergaten.launch.R as LaunchR
import app.storage.MmkvStore
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.home.home
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The birth tab of the main screen: its six tiles, and the baby picker in front of the feeding records. */
@RunWith(RobolectricTestRunner::class)
class BirthTabTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    private fun birthTab(): RecyclerView {
        val main = AppHost.open("/launch/MainActivity") as FragmentActivity
        val tabs = main.findViewById<android.view.ViewGroup>(LaunchR.id.main_tab_layout)
        // The tab is found by its label text, not by its position among the tab layout's children.
        Ui.tap((0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(LaunchR.id.main_tab_name).text == "孕育" })
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<BirthEntranceFragment>().single()
        assertTrue(fragment.isResumed)
        return fragment.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun recipeTileOpensRecipes() {
        val tiles = birthTab()
        // The tab shows six tiles, and row 0 opens the recipes.
        assertEquals(6, Ui.rows(tiles, 6))
        Ui.tapRow(tiles, 0)
        assertTrue(Ui.next() is RecipeActivity)
    }

    @Test
    fun feedingTilePicksABabyThenShowsItsDay() {
        // Row 2 is the feeding tile, which goes through the baby picker first.
        Ui.tapRow(birthTab(), 2)
        val picker = Ui.next() as BabyListActivity
        Ui.tapRow(picker.findViewById(R.id.recyclerView), 0)
        val records = Ui.next() as FeedingRecordActivity
        // Picking a baby finishes the picker once the records screen is open.
        assertTrue(picker.isFinishing)
        val day = records.supportFragmentManager.fragments.filterIsInstance<FeedingRecordFragment>()
            .first { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Today's milk and diaper records of the seed.
        assertEquals(2, Ui.rows(day, 2))
    }

    @Test
    fun pickerOpenedLoggedOutListsTheBabiesOnceLoggedIn() {
        // What logging out leaves (LoginActivity): the session store cleared, no user.
        MmkvStore.clearAll("app")
        // Both halves of the logged-out state are set before the picker opens, so the list starts
        // empty.
        AppProviders.appViewModel.userInfo.setValue(null)
        val list = AppHost.open("/birth/BabyListActivity").findViewById<RecyclerView>(R.id.recyclerView)
        Ui.settle()
        assertEquals(0, list.adapter!!.itemCount)
        // After AppHost.session, the same open list must show babies without being reopened.
        AppHost.session()
        assertTrue(Ui.rows(list) > 0)
    }

    @Test
    fun pickerReloadedWithNoBabiesShowsTheEmptyPage() {
        val picker = AppHost.open("/birth/BabyListActivity")
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Ui.rows(list) > 0)
        // Every relation of user 1 is marked deleted on the server. Setting loginState to true
        // then makes the open picker reload, find no babies and show its empty page.
        server.home().relations.filter { it.userId == 1 }.forEach { it.delFlag = 1 }
        AppProviders.appViewModel.loginState.value = true
        assertTrue(Ui.shows(picker, "暂无数据"))
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun heightAndWeightTileOpensTheBabysBodyRecords() {
        // Row 3 is the height and weight tile. It also goes through the picker and ends on the
        // home module's body records screen.
        Ui.tapRow(birthTab(), 3)
        val picker = Ui.next() as BabyListActivity
        Ui.tapRow(picker.findViewById(R.id.recyclerView), 0)
        assertTrue(Ui.next() is com.privera.kingergarten.home.activity.info.BodyInfoActivity)
        assertTrue(picker.isFinishing)
    }
}
