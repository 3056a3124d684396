package com.privera.kingergarten.birth

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.birth.activity.recipe.RecipeDetailActivity
import com.privera.kingergarten.birth.activity.recipe.RecipeListActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BirthRoutes

/** Recipes: categories, a category's list, a recipe's detail with collect. */
@RunWith(RobolectricTestRunner::class)
class RecipeTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    @Test
    fun categoryListThenDetailCollects() {
        val categories = AppHost.open("/birth/RecipeActivity")
        val grid = categories.findViewById<RecyclerView>(R.id.child_recyclerView)
        // First parent's sections: header 孕早期, 番茄炒蛋, 补叶酸, header 孕晚期, 补铁.
        assertEquals(5, Ui.rows(grid, 5))
        Ui.tapRow(grid, 2)
        val list = Ui.next() as RecipeListActivity
        val recipes = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, Ui.rows(recipes, 2))
        Ui.tapRow(recipes, 0)
        val detail = Ui.next() as RecipeDetailActivity
        // The comment count shows once the recipe has loaded: the buttons act on the loaded recipe.
        assertTrue(Ui.shows(detail, "0"))
        val collect = Ui.withText(detail, "收藏")
        // Drawn as a frame draws it, the icon and label sit centred: each side's padding is half the width they
        // leave. The next frame finds the padding in place and asks for no further redraw.
        repeat(2) { collect.draw(Canvas(Bitmap.createBitmap(collect.width, collect.height, Bitmap.Config.ARGB_8888))) }
        val content = collect.layout.getLineWidth(0) + collect.compoundDrawables[0].intrinsicWidth + collect.compoundDrawablePadding
        assertEquals(collect.paddingLeft, collect.paddingRight)
        assertEquals(collect.width - content, 2f * collect.paddingLeft, 1f)
        assertFalse(collect.isDirty)
        Ui.tap(collect)
        Ui.settle(3000) { collect.isSelected }
        assertTrue(collect.isSelected)
        assertEquals(listOf("1:2"), BirthRoutes.state(server)["collects"].asJsonArray.map { it.asJsonObject.let { c -> c["type"].asString + ":" + c["parentId"].asInt } })
    }

    @Test
    fun collectWithAnExpiredSessionOpensLogin() {
        val detail = AppHost.open("/birth/RecipeDetailActivity") { it.withInt("recipe_id", 2).withString("recipe_name", "菠菜猪肝汤").withInt("recipe_type", 1) }
        // The comment count shows once the recipe has loaded: the buttons act on the loaded recipe.
        assertTrue(Ui.shows(detail, "0"))
        server.state().tokens().clear()
        Ui.tap(Ui.withText(detail, "收藏"))
        assertTrue(Ui.next() is com.privera.kingergarten.login.activity.LoginActivity)
        assertTrue(BirthRoutes.state(server)["collects"].asJsonArray.isEmpty)
    }
}
