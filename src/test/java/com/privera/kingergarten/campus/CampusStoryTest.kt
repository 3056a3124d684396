/*
 * Tests the school news page and the story editor against the stub server and reads the results
 * back from CampusRoutes.state as JSON: each story's likers and collectors, and all comments. The
 * story and comments helpers read that state again on every call, so settle lambdas see what the
 * app's requests changed. Taps go through Ui.tap, which first lets 1100 ms of the main looper
 * pass, and screens the app starts are opened with Ui.next. One test has a second parent post a
 * comment and then restores the first session. Another feeds a picture to the picker's result
 * listener directly.
 */
package com.privera.kingergarten.campus

import android.Manifest
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.privera.kingergarten.birth.Ui
import com.privera.kingergarten.campus.activity.CreateStoryActivity
import com.privera.kingergarten.campus.CampusApiProvider
import com.privera.kingergarten.common.base.AppProviders
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import stubserver.CampusRoutes

/** School news: like, collect, comment and delete one's own comment; posting a story. */
@RunWith(RobolectricTestRunner::class)
class CampusStoryTest {
    private val server = Ui.start()

    @Before
    fun pickChild() {
        // The first child is selected so that the news list loads for that child's school.
        AppProviders.appViewModel.childEvent.value = AppProviders.appViewModel.childList.value!![0]
    }

    @After
    fun stop() = server.stop()

    /**
     * first throws NoSuchElementException if the server holds no story with that id.
     */
    private fun story(id: Int): JsonObject = CampusRoutes.state(server)["news"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == id }
    /**
     * Comment texts in the order the server stores them.
     */
    private fun comments() = CampusRoutes.state(server)["comments"].asJsonArray.map { it.asJsonObject["commentContent"].asString }

    @Test
    fun likeCollectCommentAndDeleteOwnComment() {
        val news = AppHost.open("/campus/CampusStoryActivity")
        val list = news.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, Ui.rows(list, 2))
        // Looks the holder up on every call, because rows can be rebound after each like, collect
        // or comment.
        val row = { list.findViewHolderForAdapterPosition(0)!!.itemView }
        Ui.tap(row().findViewById(R.id.dolike))
        // Waits on the server's state, not the UI, so the like is known to have reached the
        // server.
        Ui.settle { story(1)["likers"].asJsonArray.size() == 1 }
        Ui.tap(row().findViewById(R.id.collectBtn))
        Ui.settle { story(1)["collectors"].asJsonArray.size() == 1 }
        // Both lists hold user id 1, the parent who tapped.
        assertEquals(listOf(1, 1), listOf(story(1)["likers"].asJsonArray[0].asInt, story(1)["collectors"].asJsonArray[0].asInt))

        // commentBtn opens the page's shared input box. The text field and send button belong to
        // the page, not to the row.
        Ui.tap(row().findViewById(R.id.commentBtn))
        val input = news.findViewById<EditText>(R.id.circleEt)
        // Text of only spaces is refused with a toast and stores no comment.
        input.setText("  ")
        Ui.tap(news.findViewById(R.id.sendBtn))
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        // The box is opened again before the real comment is typed.
        Ui.tap(row().findViewById(R.id.commentBtn))
        input.setText("太棒了")
        Ui.tap(news.findViewById(R.id.sendBtn))
        Ui.settle { comments().isNotEmpty() }
        assertEquals(listOf("太棒了"), comments())
        // The comment shows under the story as the commenter's name, a colon, then the text.
        assertTrue(Ui.shows(news, "小明妈妈:太棒了"))

        // Tapping one's own comment opens a dialog with a delete action.
        Ui.tap(row().findViewById<android.view.View>(R.id.commentList).findViewById(R.id.commentTv))
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv))
        // Ui.withText searches the latest showing dialog first, which is where the confirmation
        // button is.
        Ui.tap(Ui.withText(news, "确认"))
        Ui.settle { comments().isEmpty() }
        assertTrue(comments().isEmpty())
    }

    @Test
    fun tappingAnotherParentsCommentOpensTheCommentBox() {
        // 李爸爸 comments on the first story, then 小明妈妈 opens the news and taps his comment.
        AppHost.signIn("13800000002", "abcdef")
        // The comment is stored under the second parent against story 1. Note that schoolNewsId is
        // sent as a string.
        runBlocking { CampusApiProvider.api.addComment("""{"schoolNewsId": "1", "commentContent": "真好"}""".toRequestBody("application/json".toMediaType())) }
        // Returns to the session Ui.start signed in, before the page opens.
        AppHost.session()
        val news = AppHost.open("/campus/CampusStoryActivity")
        val list = news.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.rows(list, 2)
        val box = news.findViewById<android.view.View>(R.id.commentLayout)
        // The comment box starts hidden.
        assertEquals(android.view.View.GONE, box.visibility)
        // Tapping someone else's comment opens the reply box straight away, with no delete dialog.
        Ui.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.commentList).findViewById(R.id.commentTv))
        assertEquals(android.view.View.VISIBLE, box.visibility)
    }

    @Test
    fun storyWithTextAndPictureIsPostedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted up front so the add tile can start the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val create = AppHost.open("/campus/CreateStoryActivity") as CreateStoryActivity
        create.findViewById<EditText>(R.id.contentEditText).setText("今天我们去春游啦")
        // The first child of the photo layout is the tile that adds a picture.
        Ui.tap(create.findViewById<ViewGroup>(R.id.sortable_photo_layout).getChildAt(0))
        // The served picker opens; the user's pick comes back through its result listener.
        var picker: android.content.Intent? = null
        // Captures the picker's intent without starting it.
        Ui.settle { shadowOf(app).nextStartedActivity?.also { picker = it } != null }
        assertTrue(picker!!.component!!.className.startsWith("com.luck.picture.lib."))
        // A one-byte file in the cache, so the picked path points at a real file.
        val picked = java.io.File(create.cacheDir, "spring.png").apply { writeBytes(byteArrayOf(1)) }.absolutePath
        // Delivers the pick through the static result listener, as the picker would on returning.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = picked }))
        Ui.tap(Ui.withText(create, "发布"))
        // The editor finishes once the post has been made.
        Ui.settle { create.isFinishing }
        assertTrue(create.isFinishing)
        // The new story is the last entry in the server's news array.
        val posted = CampusRoutes.state(server)["news"].asJsonArray.last().asJsonObject
        // Every field is read as a string: the text, the picked path, and school and user ids of
        // 1.
        assertEquals(listOf("今天我们去春游啦", picked, "1", "1"), listOf("description", "picture", "schoolId", "userId").map { posted[it].asString })
        val news = AppHost.open("/campus/CampusStoryActivity")
        // Two seeded stories plus the new one.
        assertEquals(3, Ui.rows(news.findViewById(R.id.recyclerView), 3))
        assertTrue(Ui.shows(news, "今天我们去春游啦"))
    }

    @Test
    fun storyWithoutTextOrPictureIsRefused() {
        val create = AppHost.open("/campus/CreateStoryActivity") as CreateStoryActivity
        // With neither text nor picture, the text is what is asked for first.
        Ui.tap(Ui.withText(create, "发布"))
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        create.findViewById<EditText>(R.id.contentEditText).setText("春游")
        // With text but no picture, the picture is asked for.
        Ui.tap(Ui.withText(create, "发布"))
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        assertFalse(create.isFinishing)
        // The server still holds three stories, so neither refused tap posted one.
        assertEquals(3, CampusRoutes.state(server)["news"].asJsonArray.size())
    }

    @Test
    fun collectedStoriesListedAndUncollectingRemovesOne() {
        val news = AppHost.open("/campus/CampusStoryActivity")
        val list = news.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.rows(list, 2)
        // Ui.row scrolls to the second story before its collect button is tapped.
        Ui.tap(Ui.row(list, 1).findViewById(R.id.collectBtn))
        Ui.settle { story(2)["collectors"].asJsonArray.size() == 1 }
        // The same page opened with is_collect lists only the stories the parent collected.
        val mine = AppHost.open("/campus/CampusStoryActivity") { it.withBoolean("is_collect", true) }
        val kept = mine.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, Ui.rows(kept))
        assertTrue(Ui.shows(mine, "孩子们在种植园里种下了向日葵。"))
        // Uncollecting from this list removes the collector on the server and drops the row.
        Ui.tap(kept.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.collectBtn))
        Ui.settle { kept.adapter!!.itemCount == 0 }
        assertEquals(0, story(2)["collectors"].asJsonArray.size())
        assertEquals(0, kept.adapter!!.itemCount)
    }

    @Test
    fun tappingAPictureOpensThePreviewAtIt() {
        val news = AppHost.open("/campus/CampusStoryActivity")
        val list = news.findViewById<RecyclerView>(R.id.recyclerView)
        Ui.rows(list, 2)
        // multiImagView holds one child per picture of the first story.
        val pictures = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.ViewGroup>(R.id.multiImagView)
        Ui.tap(pictures.getChildAt(1))
        val preview = Ui.next()
        // The preview gets the tapped index, 1, and the story's two pictures.
        assertEquals(1, preview.intent.getIntExtra("click_index", -1))
        assertEquals(2, (preview.intent.getSerializableExtra("imageList") as List<*>).size)
    }
}
