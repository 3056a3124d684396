/*
 * Robolectric tests of the encyclopedia against a fresh test server. The first walks from the
 * encyclopedia home through the 孕期 class tab, a topic and its articles to one article, collects
 * it, and finds it in my collections. The second collects an article directly, reopens it from my
 * collections and uncollects it there. Both check the server's stored collects as well as the
 * screens, and wait for the article's data before tapping collect.
 */
package com.privera.kingergarten.birth

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privera.kingergarten.birth.activity.CollectActivity
import com.privera.kingergarten.birth.activity.encyclopedia.EncyclopediaDetailActivity
import com.privera.kingergarten.birth.activity.encyclopedia.EncyclopediaListActivity
import com.privera.kingergarten.birth.fragment.EncyclopediaClassesFragment
import com.privera.kingergarten.birth.fragment.EncyclopediaPointFragment
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BirthRoutes

/** The encyclopedia: key points and class tabs, a topic's articles, an article with collect, my collections. */
@RunWith(RobolectricTestRunner::class)
class EncyclopediaTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    @Test
    fun classTabTopicArticleCollectedThenInMyCollections() {
        val home = AppHost.open("/birth/EncyclopediaActivity") as FragmentActivity
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // The pager's adapter fills asynchronously. The test waits until it reports three pages
        // before looking up the fragments.
        Ui.settle { (pager.adapter?.count ?: 0) == 3 }
        // The key points first: the important articles.
        val points = home.supportFragmentManager.fragments.filterIsInstance<EncyclopediaPointFragment>().single()
        assertEquals(2, Ui.rows(points.requireView().findViewById(R.id.recyclerView), 2))
        Ui.tap(Ui.withText(home, "孕期"))
        // Tapping 孕期 moves the pager to page 1, the first class page after the key points.
        assertEquals(1, pager.currentItem)
        val classes = home.supportFragmentManager.fragments.filterIsInstance<EncyclopediaClassesFragment>().first { it.isResumed }
        val topics = classes.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // 孕早期: 孕吐, 产检; 孕晚期: 待产准备.
        assertEquals(5, Ui.rows(topics, 5))
        // With the two headings counted as rows, row 1 is 孕吐, the first topic.
        Ui.tapRow(topics, 1)
        val articles = (Ui.next() as EncyclopediaListActivity).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, Ui.rows(articles, 2))
        Ui.tapRow(articles, 0)
        val article = Ui.next() as EncyclopediaDetailActivity
        val collect = article.findViewById<android.view.View>(R.id.collectView)
        // The article (and whether it is collected) first, as a user sees it before tapping.
        Ui.settle { EncyclopediaDetailActivity.getBean(article) != null }
        Ui.tap(collect)
        Ui.settle { collect.isSelected }
        assertTrue(collect.isSelected)
        // Articles are collected under type 3, and here only article 1001 is stored.
        assertEquals(listOf("3:1001"), BirthRoutes.state(server)["collects"].asJsonArray.map { it.asJsonObject.let { c -> c["type"].asString + ":" + c["parentId"].asInt } })
        // The article screen's menu icon opens my collections.
        Ui.tap(article.findViewById(R.id.menu_iv))
        val mine = (Ui.next() as CollectActivity).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, Ui.rows(mine))
        assertTrue(Ui.withText(mine.context as android.app.Activity, "孕吐怎么缓解").isShown)
    }

    @Test
    fun uncollectingAnArticleOfMyCollectionsRemovesItsRow() {
        val first = AppHost.open("/birth/EncyclopediaDetailActivity") { it.withInt("encyclopedia_id", 1004) }
        val collect = first.findViewById<android.view.View>(R.id.collectView)
        // The article (and whether it is collected) first, as a user sees it before tapping.
        Ui.settle { EncyclopediaDetailActivity.getBean(first as EncyclopediaDetailActivity) != null }
        Ui.tap(collect)
        Ui.settle { collect.isSelected }
        // collect_type 3 lists the collected articles, the same type the server stores for them.
        val mine = AppHost.open("/birth/CollectActivity") { it.withInt("collect_type", 3) }
        val rows = mine.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.tapRow(rows, 0)
        val article = Ui.next() as EncyclopediaDetailActivity
        val again = article.findViewById<android.view.View>(R.id.collectView)
        Ui.settle { again.isSelected }
        Ui.tap(again)
        // Uncollecting in the reopened article must remove its row from the collections list still
        // open behind it, and must empty the server's collects.
        Ui.settle { rows.adapter!!.itemCount == 0 }
        assertTrue(BirthRoutes.state(server)["collects"].asJsonArray.isEmpty)
        assertEquals(0, rows.adapter!!.itemCount)
    }
}
