package com.privera.kingergarten.birth

import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.birth.activity.eat.CanEatListActivity
import com.privera.kingergarten.birth.activity.eat.EatDetailsActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BirthRoutes

/** Can I eat: food groups, a group's foods, a food's detail with collect. */
@RunWith(RobolectricTestRunner::class)
class CanEatTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    @Test
    fun groupFoodsThenDetailCollects() {
        val groups = AppHost.open("/birth/CanEatActivity").findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, Ui.rows(groups, 2))
        Ui.tapRow(groups, 0)
        val foods = (Ui.next() as CanEatListActivity).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, Ui.rows(foods, 2))
        Ui.tapRow(foods, 0)
        val detail = Ui.next() as EatDetailsActivity
        // The comment count shows once the food has loaded.
        assertTrue(Ui.shows(detail, "0"))
        val collect = Ui.withText(detail, "收藏")
        Ui.tap(collect)
        Ui.settle { collect.isSelected }
        assertTrue(collect.isSelected)
        // Each stored collect is written as type:parentId. 2:1 means the one food collected, under
        // type 2.
        assertEquals(listOf("2:1"), BirthRoutes.state(server)["collects"].asJsonArray.map { it.asJsonObject.let { c -> c["type"].asString + ":" + c["parentId"].asInt } })
    }
}
