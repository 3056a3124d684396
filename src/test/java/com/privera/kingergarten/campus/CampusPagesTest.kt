/*
 * Drives the campus menu's pages against a stub server with a parent signed in. Each test opens a
 * page by its route, waits for rows or text through Ui's settle helpers, then taps as a user
 * would. Before every test the first child in the app view model's child list becomes the selected
 * child, so each page loads that child's school and class. Some tests first add data through the
 * campus API on the same server. Others move the selected child to another school and set the
 * login state, so pages that are already open reload.
 */
package com.privera.kingergarten.campus

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.birth.Ui
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.adapter.CampusFoodAdapter
import com.privera.kingergarten.campus.activity.BabyDetailActivity
import com.privera.kingergarten.campus.activity.FoodListActivity
import com.privera.kingergarten.campus.activity.HomeworkDetailActivity
import com.privera.kingergarten.common.base.AppProviders
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import host.AppHost
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pages of the campus menu for the child the tab selected (王小明, 阳光幼儿园, 小一班). */
@RunWith(RobolectricTestRunner::class)
class CampusPagesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server with the
     * parent signed in, and stop shuts it down afterwards.
     */
    private val server = Ui.start()

    /** What the campus tab leaves when it opens: the first child selected. */
    @Before
    fun pickChild() {
        // The child list must already be filled when Ui.start returns. A null or empty list fails
        // the test here, through !! or the index.
        AppProviders.appViewModel.childEvent.value = AppProviders.appViewModel.childList.value!![0]
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the item_title text of a bound homework row. It throws if the row has no view with
     * that id.
     */
    private fun title(row: RecyclerView.ViewHolder) = row.itemView.findViewById<android.widget.TextView>(R.id.item_title).text.toString()

    @Test
    fun weeklyRecipesThenDishesSearchedAndBack() {
        val week = AppHost.open("/campus/WeekRecipeActivity")
        val days = week.findViewById<RecyclerView>(R.id.recyclerview)
        // Ui.rows waits up to 5 s for at least two days and returns the real count, so the assert
        // also fails if there are more than two.
        assertEquals(2, Ui.rows(days, 2))
        Ui.tapRow(days, 0)
        // Robolectric only records the intent the tap started; Ui.next waits for it and starts the
        // screen itself.
        val dishes = Ui.next() as FoodListActivity
        val list = dishes.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, Ui.rows(list, 3))
        val search = dishes.findViewById<EditText>(R.id.search_et)
        search.setText("牛肉")
        // The search fires through the editor action, as the keyboard's search key would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The list held three dishes before the search, so this waits for the filtered count
        // before checking the text.
        Ui.settle { list.adapter!!.itemCount == 1 }
        assertTrue(Ui.shows(dishes, "番茄牛肉面"))
        assertEquals(1, list.adapter!!.itemCount)
        // The back icon is the first ImageView in the week page's own title bar. So it is the week
        // page, not the dish list, that must be finishing afterwards.
        Ui.tap(week.findViewById<ViewGroup>(R.id.recipe_frg_top_name_layout).children.filterIsInstance<ImageView>().first())
        assertTrue(week.isFinishing)
    }

    @Test
    fun searchedDishesKeepTheKeywordOnTheNextPage() {
        // Ten more beef dishes in the first day's recipe: eleven match "牛肉", one page and one more.
        repeat(10) {
            // parentId 1 ties each dish to recipe 1, the recipe the dish list is opened with
            // below.
            val dish = """{"parentId": 1, "name": "牛肉饭$it", "pictureUrl": "", "description": "午餐"}"""
            // Run inside runBlocking, so each dish is stored on the server before the page opens.
            runBlocking { CampusApiHolder.getApi().addWeekRecipe(dish.toRequestBody("application/json".toMediaType())) }
        }
        // recipe_id is passed as an Int but school_id as a String.
        val dishes = AppHost.open("/campus/FoodListActivity") { it.withInt("recipe_id", 1).withString("school_id", "1") }
        val list = dishes.findViewById<RecyclerView>(R.id.recyclerview)
        // Reads the adapter's data on every call, so the waits below see pages that arrive later.
        val names = { (list.adapter as CampusFoodAdapter).data.map { it.name } }
        // Ten rows is the first page. With eleven beef dishes, a second page is left to load.
        Ui.rows(list, 10)
        val search = dishes.findViewById<EditText>(R.id.search_et)
        search.setText("牛肉")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Ui.settle { names().all { "牛肉" in it } }
        // Asks for the next page, as pulling past the list's end would.
        dishes.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoLoadMore()
        // More than ten names means the second page has been appended.
        Ui.settle(5000) { names().size > 10 }
        // Eleven names in this exact order. A second page that lost the keyword would add dishes
        // without it, or repeat dishes, and fail this.
        assertEquals(listOf("番茄牛肉面") + (0..9).map { "牛肉饭$it" }, names())
    }

    @Test
    fun recipesReloadedEmptyShowTheEmptyPage() {
        val week = AppHost.open("/campus/WeekRecipeActivity")
        val days = week.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(2, Ui.rows(days, 2))
        // The child now at a school with no recipes yet.
        AppProviders.appViewModel.childEvent.value = AppProviders.appViewModel.childList.value!![0].copy(schoolId = 3)
        // The test sets loginState after changing the child and expects this to make the open page
        // load again.
        AppProviders.appViewModel.loginState.value = true
        assertTrue(Ui.shows(week, "暂无数据"))
        // The empty page shows, and no stale day rows are left in the adapter.
        assertEquals(0, days.adapter!!.itemCount)
    }

    @Test
    fun urgentMessagesNewestOrOldestFirst() {
        val urgent = AppHost.open("/campus/UrgentActivity")
        val list = urgent.findViewById<RecyclerView>(R.id.recyclerview)
        Ui.rows(list, 2)
        // By default the newest message comes first.
        assertEquals("暴雨停课通知", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.urgent_item_title).text)
        Ui.tap(Ui.withText(urgent, "最早"))
        // The holder can be null while rows rebind after the reorder, hence the safe calls.
        Ui.settle { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.widget.TextView>(R.id.urgent_item_title)?.text == "体检通知" }
        assertEquals("体检通知", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.urgent_item_title).text)
    }

    @Test
    fun introductionShowsTheSchool() {
        val intro = AppHost.open("/campus/IntroductionAcitivty")
        // Checks both the school name and its description, each waited for separately.
        assertTrue(Ui.shows(intro, "阳光幼儿园"))
        assertTrue(Ui.shows(intro, "阳光幼儿园创办于2008年，设托班、小班、中班、大班，注重游戏中学习。"))
    }

    @Test
    fun openPagesReloadForTheChildNowSelected() {
        // Opened for a child of 星星幼儿园 (one recipe day, no introduction, no star babies, one story), then 王小明 of 阳光幼儿园 is selected.
        val first = AppProviders.appViewModel.childList.value!![0]
        // copy with schoolId 2 moves the first child to 星星幼儿园 before any page opens.
        AppProviders.appViewModel.childEvent.value = first.copy(schoolId = 2)
        val days = AppHost.open("/campus/WeekRecipeActivity").findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(1, Ui.rows(days))
        // The star babies and the introduction get no wait here: their first loads are only
        // checked after the switch below.
        val babies = AppHost.open("/campus/StarBabyActivity").findViewById<RecyclerView>(R.id.recyclerView)
        val intro = AppHost.open("/campus/IntroductionAcitivty")
        val news = AppHost.open("/campus/CampusStoryActivity").findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, Ui.rows(news))
        // The child, the login state and the refresh event are all set, then each page that is
        // still open is checked against 阳光幼儿园's data.
        AppProviders.appViewModel.childEvent.value = first
        AppProviders.appViewModel.loginState.value = true
        AppProviders.eventViewModel.refreshEvent.value = true
        // Two days, two babies and two stories replace the single entries loaded for school 2.
        assertEquals(2, Ui.rows(days, 2))
        assertEquals(2, Ui.rows(babies, 2))
        assertTrue(Ui.shows(intro, "阳光幼儿园"))
        assertEquals(2, Ui.rows(news, 2))
    }

    @Test
    fun homeworkOfTheClassByTypeThenDetail() {
        val homework = AppHost.open("/campus/HomeworkActivity")
        val list = homework.findViewById<RecyclerView>(R.id.homework_recyclerView)
        assertEquals(2, Ui.rows(list, 2))
        assertEquals("亲子阅读《好饿的毛毛虫》", title(list.findViewHolderForAdapterPosition(0)!!))
        // The 手工 type filters the class's two homework items down to one.
        Ui.tap(Ui.withText(homework, "手工"))
        Ui.settle { list.adapter!!.itemCount == 1 }
        assertEquals("做一只纸风车", title(list.findViewHolderForAdapterPosition(0)!!))
        // The row's item_btn, not the row itself, opens the detail screen.
        Ui.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.item_btn))
        val detail = Ui.next() as HomeworkDetailActivity
        assertTrue(Ui.shows(detail, "和爸爸妈妈一起用彩纸做一只风车，周五带来学校。"))
    }

    @Test
    fun starBabiesThenDetail() {
        val babies = AppHost.open("/campus/StarBabyActivity")
        val list = babies.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, Ui.rows(list, 2))
        // Opens the detail of the second star baby.
        Ui.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.item_btn))
        val detail = Ui.next() as BabyDetailActivity
        val rows = detail.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.rows(rows, 2)
        // Ui.shows only matches views that are shown, so the second detail row must be scrolled
        // into view first.
        rows.scrollToPosition(1)
        assertTrue(Ui.shows(detail, "乐于助人，每天帮老师整理图书角。"))
    }
}
