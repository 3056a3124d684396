/*
 * Robolectric tests of birth comments, driven through the app's screens against a test server
 * started per test and stopped after each. Each step taps real views and waits for the
 * asynchronous result. It then checks both the screen and the comments the server recorded in
 * BirthRoutes.state. The first test walks a comment from writing through liking to deleting on the
 * apple detail. The second checks the empty-input toast and the 200-character cut.
 */
package com.privera.kingergarten.birth

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.birth.activity.BirthCommentActivity
import com.privera.kingergarten.birth.activity.BirthReleaseCommentActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.BirthRoutes

/** Comments on a detail screen: writing one (at most 200 characters), the list, like, delete own. */
@RunWith(RobolectricTestRunner::class)
class BirthCommentTest {
    private val server = Ui.start()

    @After
    fun stop() = server.stop()

    /**
     * Reads the server's comment list afresh on each call, so every assertion sees the state after
     * the last request.
     */
    private fun comments() = BirthRoutes.state(server)["comments"].asJsonArray.map { it.asJsonObject }

    private fun apple() = AppHost.open("/birth/EatDetailsActivity") { it.withInt("eat_id", 2).withString("eat_name", "苹果") }
        .also { assertTrue(Ui.shows(it, "0")) } // its comment count, once loaded

    @Test
    fun writeLikeAndDeleteOwnComment() {
        val detail = apple()
        Ui.tap(Ui.withText(detail, "写评论..."))
        val write = Ui.next() as BirthReleaseCommentActivity
        write.findViewById<EditText>(R.id.contentEt).setText("洗净削皮")
        // The counter shows the typed length against the limit: 洗净削皮 is four characters, hence
        // 4/200.
        assertTrue(Ui.shows(write, "4/200"))
        Ui.tap(Ui.withText(write, "发送"))
        Ui.settle { write.isFinishing }
        assertTrue(write.isFinishing)
        assertEquals(listOf("洗净削皮"), comments().map { it["commentContent"].asString })
        // The detail's comment count moves from 0 to 1 once the comment is sent.
        assertTrue(Ui.shows(detail, "1"))

        // The parent of the 评论 label is tapped to open the comment list.
        Ui.tap(Ui.withText(detail, "评论").parent as android.view.View)
        val list = Ui.next() as BirthCommentActivity
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The list's empty view stands at row 0 until the comments arrive.
        Ui.settle(5000) { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.comment_like_tv) != null }
        Ui.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.comment_like_tv))
        Ui.settle { comments()[0]["likers"].asJsonArray.size() == 1 }
        assertEquals(1, comments()[0]["likers"].asJsonArray.size())

        // Tapping the comment's text brings up 删除, and 确认 then deletes the comment on the server.
        Ui.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.comment_content_tv))
        Ui.tap(Ui.withText(list, "删除"))
        Ui.tap(Ui.withText(list, "确认"))
        Ui.settle { comments().isEmpty() }
        assertTrue(comments().isEmpty())
    }

    @Test
    fun emptyCommentIsRefusedAndLongOneCut() {
        val write = AppHost.open("/birth/BirthReleaseCommentActivity") { it.withInt("comment_type", 2).withInt("comment_id", 2) }
        Ui.tap(Ui.withText(write, "发送"))
        // Waits a fixed second for the toast. The form must then still be open.
        Ui.settle(1000)
        assertEquals("发表内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(write.isFinishing)
        val input = write.findViewById<EditText>(R.id.contentEt)
        // 210 characters are typed, but only 200 stay in the field, and nothing has reached the
        // server.
        input.setText("字".repeat(210))
        assertEquals(200, input.text.length)
        assertTrue(comments().isEmpty())
    }
}
