/*
 * Exercises the family circle on the home tab for baby 1. The tests cover publishing, reactions,
 * comments, editing, deleting, milestones, the cloud album and copying, checking the server's
 * posts, comments and labels after each action as well as the texts on screen. post finds a server
 * post by its exact text, and row walks up from a text to its RecyclerView row. Screens opened for
 * a result are finished and then passed to deliverResult with their caller before the next step.
 * await waits for server or view changes that land asynchronously.
 */
package com.privera.kingergarten.home

import android.view.View
import android.widget.EditText
import app.storage.MmkvStore
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The family circle on the baby's page: publishing, reactions, a post's detail with comments, editing and deleting. */
@RunWith(RobolectricTestRunner::class)
class CircleTest {
    private val server = StubServer.start().also { AppHost.useServer(it) }

    @Before fun start() { AppHost.session(); MmkvStore.putInt("home", "select_baby_id", 1) }
    @After fun stop() = server.stop()

    /**
     * Returns the first server post whose text equals info, or null; callers using !! need that
     * post to exist.
     */
    private fun post(info: String) = server.home().posts.firstOrNull { it.info == info }

    @Test
    fun publishATextPost() {
        val main = homeTab()
        val release = main.postMenu(R.id.notes_ll)
        val posts = server.home().posts.size
        release.tap("发布")
        // Publishing with nothing written leaves the number of posts unchanged.
        assertEquals(posts, server.home().posts.size) // nothing written: refused
        release.views().filterIsInstance<EditText>().first().setText("今天学会了拍手")
        release.tap("发布")
        await { release.isFinishing }
        // The new post belongs to baby 1, the baby selected in start.
        assertEquals(1, post("今天学会了拍手")!!.babyId)
        assertTrue(release.isFinishing)
        await { main.texts().contains("今天学会了拍手") }
        assertTrue(main.texts().contains("今天学会了拍手"))
    }

    /** A post of the feed (or a list): the row its text sits in. */
    private fun android.app.Activity.row(text: String): View =
        generateSequence(text(text) as View) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }

    @Test
    fun reactToAPostOnTheFeed() {
        val main = homeTab()
        main.row("和爸爸去公园看花").findViewById<View>(R.id.circle_praise_iv).tap()
        // The praise icon opens a popup window, and its like_iv picks the reaction.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.like_iv).tap()
        val postId = post("和爸爸去公园看花")!!.id.toString()
        await { server.home().comments.any { it.dynamicId == postId && it.fromId == 1 } }
        // A like is stored as a comment from user 1 on that post with expressionType 4.
        assertEquals(4, server.home().comments.first { it.dynamicId == postId && it.fromId == 1 }.expressionType)
        // The feed must then show a line starting "妈妈" that contains "赞了一个".
        await { main.texts().any { it.startsWith("妈妈") && it.contains("赞了一个") } }
        assertTrue(main.texts().any { it.startsWith("妈妈") && it.contains("赞了一个") })
    }

    @Test
    fun commentOnAPostThenDeleteTheCommentThenLikeIt() {
        homeTab().tap("和爸爸去公园看花")
        val detail = next()
        later()
        val postId = post("和爸爸去公园看花")!!.id.toString()
        detail.tap("发送")
        // Sending with an empty box stores no comment on the post.
        assertTrue(server.home().comments.none { it.dynamicId == postId }) // nothing written: refused
        detail.findViewById<EditText>(R.id.detail_ed_input).setText("好开心")
        detail.tap("发送")
        await { detail.texts().any { it.endsWith("好开心") } }
        assertEquals("好开心", server.home().comments.first { it.dynamicId == postId }.info)
        // Tapping the comment's text opens a menu, and its "删除" removes the comment on the server.
        detail.views().filterIsInstance<android.widget.TextView>().first { it.text.endsWith("好开心") }.tap()
        dialogTap("删除")
        await { server.home().comments.none { it.dynamicId == postId } }
        assertTrue(server.home().comments.none { it.dynamicId == postId })
        // With no text comments (the comment box hidden), the icon by the publisher still opens the reactions.
        detail.findViewById<View>(R.id.detail_praise_iv).tap()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.like_iv).tap()
        await { server.home().comments.any { it.dynamicId == postId && it.expressionType == 4 } }
        assertTrue(server.home().comments.any { it.dynamicId == postId && it.fromId == 1 && it.expressionType == 4 })
    }

    @Test
    fun editThenDeleteOwnPost() {
        val main = homeTab()
        main.tap("只给自己看的小秘密")
        val detail = next()
        later()
        val post = post("只给自己看的小秘密")!!
        detail.findViewById<View>(R.id.detail_more_iv).tap()
        dialogTap("编辑")
        val edit = next()
        // The edit form must show the post's current visibility "仅自己" and record time "2024-04-10"
        // next to those labels.
        assertEquals(listOf("仅自己", "2024-04-10"), listOf("谁可以看", "记录时间").map { (edit.valueOf(it) as android.widget.TextView).text.toString() })
        edit.views().filterIsInstance<EditText>().first().setText("小秘密：明明会叫妈妈了")
        edit.tap("完成")
        await { edit.isFinishing }
        assertEquals("小秘密：明明会叫妈妈了", post.info)
        detail.findViewById<View>(R.id.detail_more_iv).tap()
        dialogTap("删除")
        // If no "确定" dialog shows, runCatching swallows the failure, and the test goes on to wait
        // for the post to disappear.
        runCatching { dialogTap("确定") }
        await { server.home().posts.none { it.id == post.id } }
        assertTrue(server.home().posts.none { it.id == post.id })
    }

    @Test
    fun milestonesListLabelledPosts() {
        // A text post whose label is shorter than "第一次".
        server.home().posts += stubserver.HomeRoutes.Post().apply { id = 901; babyId = 1; userId = 1; recordTime = "2024-05-01"; createTime = "2024-05-01 10:00:00"; info = "学游泳"; label = "游泳" }
        homeTab().tap("大事记")
        val milestones = next()
        await { milestones.texts().contains("第一次走路") }
        assertTrue(milestones.texts().contains("第一次走路"))
        assertTrue(milestones.texts().contains("游泳"))
        // A seeded post that is on the feed must not appear among the milestones.
        assertTrue(milestones.texts().none { it == "和爸爸去公园看花" })
    }

    @Test
    fun cloudAlbumShowsPhotosAndPreviewsThePickedOne() {
        homeTab().tap("云相册")
        val album = next()
        val cells = { album.views().filterIsInstance<android.widget.ImageView>().filter { it.isShown && it.id == R.id.cloud_iv } }
        // Waits for exactly two visible cloud_iv cells with their images loaded.
        await { cells().size == 2 && cells().all { it.drawable != null } }
        assertEquals(2, cells().size)
        assertTrue(cells().all { it.drawable != null }) // the seed's photos are served
        cells()[1].clickable().tap()
        val preview = next()
        // The preview opens at index 1, matching the second cell that was tapped.
        assertEquals(1, preview.views().filterIsInstance<androidx.viewpager.widget.ViewPager>().first().currentItem)
    }

    @Test
    fun publishWithALabelOnlyForMeAndSyncedToTheOtherBaby() {
        val release = homeTab().postMenu(R.id.notes_ll)
        release.views().filterIsInstance<EditText>().first().setText("第一次游泳")
        // Both add chips show apart, then a label, saved with the baby's labels.
        val (first, common) = listOf(R.id.add_first_tv, R.id.add_common_tv).map { id ->
            android.graphics.Rect().also { release.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue(!first.isEmpty && !common.isEmpty && !android.graphics.Rect.intersects(first, common))
        release.findViewById<View>(R.id.add_common_tv).tap()
        val label = next()
        label.views().filterIsInstance<EditText>().first().setText("游泳")
        label.tap("保存")
        await { label.isFinishing }
        deliverResult(release, label)
        // The label opened to edit and left unchanged stays; a label added after it is added.
        release.tap("游泳")
        val edit = next()
        edit.finish()
        deliverResult(release, edit)
        release.findViewById<View>(R.id.add_common_tv).tap()
        val label2 = next()
        label2.views().filterIsInstance<EditText>().first().setText("跑步")
        label2.tap("保存")
        await { label2.isFinishing }
        deliverResult(release, label2)
        // Only me.
        release.tap("谁可以看")
        val canSee = next()
        canSee.tap("仅自己")
        canSee.tap("确定")
        deliverResult(release, canSee)
        // Also to the expected baby.
        release.tap("同步到")
        val sync = next()
        await { sync.texts().contains("二宝") }
        sync.tap("二宝")
        sync.tap("确定")
        deliverResult(release, sync)
        release.tap("发布")
        await { release.isFinishing }
        val published = server.home().posts.filter { it.info == "第一次游泳" }
        // Syncing to "二宝" publishes one post per baby: babies 1 and 2.
        assertEquals(setOf(1, 2), published.map { it.babyId }.toSet())
        // Labels are joined with a comma in the order added, "游泳,跑步", and "仅自己" is stored as
        // showUser "Only".
        assertTrue(published.all { it.label == "游泳,跑步" && it.showUser == "Only" })
        // The new label is also saved to baby 1's label list.
        assertTrue(server.home().labels.any { it.babyId == 1 && it.title == "游泳" })
    }

    @Test
    fun publishWithAChosenRecordTime() {
        val release = homeTab().postMenu(R.id.notes_ll)
        release.views().filterIsInstance<EditText>().first().setText("第一次吃苹果")
        release.tap("记录时间")
        val time = next()
        // The rows are "when filmed" (hidden for a text post), "today", and "a chosen day" last.
        time.views().filterIsInstance<android.widget.LinearLayout>().last { it.isShown && it.hasOnClickListeners() }.tap()
        val day = java.time.LocalDate.now().minusDays(10)
        pickDate(day)
        // Picking the date closes the time screen at once.
        assertTrue(time.isFinishing)
        deliverResult(release, time)
        assertTrue(release.texts().contains(day.toString()))
        release.tap("发布")
        await { release.isFinishing }
        // The post's recordTime is the ISO date that was picked ten days ago.
        assertEquals(day.toString(), post("第一次吃苹果")!!.recordTime)
    }

    @Test
    fun copyOwnCommentFromTheFeed() {
        val postId = post("和爸爸去公园看花")!!.id.toString()
        // A text comment from user 1 on the seeded post, added before the tab opens so the feed
        // shows it.
        server.home().comments += stubserver.HomeRoutes.Comment().apply { id = 900; babyId = 1; fromId = 1; type = 1; dynamicId = postId; info = "宝宝真乖"; createTime = "2026-01-01 10:00:00" }
        val main = homeTab()
        // The text shown on the feed only ends with the comment, but "复制" must put the bare
        // comment "宝宝真乖" on the clipboard.
        main.views().filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.endsWith("宝宝真乖") }.tap()
        dialogTap("复制")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("宝宝真乖", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
