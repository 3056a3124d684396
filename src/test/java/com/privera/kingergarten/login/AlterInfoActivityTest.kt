/*
 * Drives the profile-editing screen as a signed-in user and checks that each edit lands in three
 * places: the row's shown value, the server's user record and the session's user. Setup puts the
 * session user and the area list fetched from the server into the shared view model, then opens
 * the screen through the routed login service and keeps the started activity in screen. Rows are
 * found by their label text and read through their second child. Choices are made in the latest
 * dialog and then awaited, because saves go over the network. The pass calls between edits move
 * the app's clock so that a second tap is not dropped.
 */
package com.privera.kingergarten.login

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.session.AppSession
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.privera.kingergarten.common.CommonApiHolder
import com.privera.kingergarten.common.R as CommonR
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.view.picture.PicPreviewActivity
import com.privera.kingergarten.login.api.ILoginService
import host.AppHost
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer
import java.io.File

/** Editing the profile (/login/AlterInfoActivity through the login service): each field saved and shown. */
@RunWith(RobolectricTestRunner::class)
class AlterInfoActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and its own
     * server state, which stop shuts down.
     */
    private val server = StubServer.start()
    /**
     * Set in start to the activity that openAlterInfo starts.
     */
    private lateinit var screen: Activity

    @Before
    fun start() {
        // consentedApp clears the "app" store, so it must run before signIn, or the new session
        // would be wiped.
        consentedApp(server)
        AppHost.signIn()
        // What the login screen leaves in the app's shared state: the user and the area tree.
        AppProviders.getAppViewModel().userInfo().value = AppSession.getUser()
        // runBlocking makes the area list arrive before the screen opens, so the area picker has
        // its provinces from the first tap.
        AppProviders.getAppViewModel().provinceList().value = runBlocking { CommonApiHolder.getApi().getAreaList().data }
        (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openAlterInfo()
        // nextScreen waits up to 5000 ms for the started Intent and starts it; with no Intent it
        // throws "no screen started".
        screen = nextScreen()
    }

    @After
    fun stop() = server.stop()

    /**
     * shown returns the last matching TextView in tree order, so if a label appears twice, the
     * lower one's row is used.
     */
    private fun row(label: String) = screen.shown(label).parent as ViewGroup
    /**
     * Assumes the value sits at child index 1 of the row; for the seed user the sex row reads "女"
     * before any change.
     */
    private fun value(label: String) = (row(label).getChildAt(1) as TextView).text.toString()
    /**
     * Reads the seed user from the server's state, so the assertions check what was actually
     * saved, not only what is shown.
     */
    private fun me() = server.state().user("13800000001")

    /**
     * Opens the row's dialog, clicks the option by its text and waits up to 5000 ms for the row to
     * show it, because the save goes over the network.
     */
    private fun choose(label: String, option: String) {
        row(label).performClick()
        ShadowDialog.getLatestDialog().shown(option).performClick()
        waitFor { value(label) == option }
    }

    @Test
    fun nicknameIsSavedAndShownButBlankIsNot() {
        // A nickname of only spaces must be refused: after confirm, the dialog is still showing.
        row("昵称").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(CommonR.id.dialog_nickEt).setText("  ")
        dialog.findViewById<View>(CommonR.id.dialog_rightTv).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(CommonR.id.dialog_nickEt).setText("小红")
        dialog.findViewById<View>(CommonR.id.dialog_rightTv).performClick()
        // The save is a network round trip, so the row is awaited first; then the server record
        // and the session user are compared.
        waitFor { value("昵称") == "小红" }
        assertEquals("小红", value("昵称"))
        assertEquals("小红", me().nickName)
        assertEquals("小红", AppSession.getUser()!!.nickName)
        // Moves the clock 1 s so the next tap on the same row is not swallowed right after the
        // last one.
        pass(1000)
        row("昵称").performClick()
        // Reuses the dialog reference from the first opening, so this relies on the screen showing
        // the same dialog again; the double quotes check that the text reaches the server
        // unchanged.
        dialog.findViewById<EditText>(CommonR.id.dialog_nickEt).setText("小红\"宝贝\"")
        dialog.findViewById<View>(CommonR.id.dialog_rightTv).performClick()
        waitFor { value("昵称") == "小红\"宝贝\"" }
        assertEquals("小红\"宝贝\"", me().nickName)
    }

    @Test
    fun sexAndChildAreChosenAndSaved() {
        // The seed user starts as "女"; choosing "男" must be stored on the server as "man" and
        // shown as "男".
        assertEquals("女", value("性别"))
        choose("性别", "男")
        assertEquals("man", me().sex)
        assertEquals("男", value("性别"))
        pass(1000)
        choose("孩子", "无")
        // Choosing "无" for the child row stores haveChild as false; the earlier sex change must
        // still be in the session.
        assertFalse(me().haveChild)
        assertEquals("man", AppSession.getUser()!!.sex)
    }

    @Test
    fun areaIsPickedLevelByLevelAndSaved() {
        // The area is chosen in three list dialogs shown one after another, so each pass of the
        // loop takes the newest dialog.
        row("地区").performClick()
        for (label in listOf("广东省", "深圳市", "南山区")) {
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // Finds the item by its toString text; first throws NoSuchElementException if no item
            // matches.
            val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
            // Clicks with a null view, then pass(100) lets the next level's dialog appear before
            // the loop looks for it.
            list.performItemClick(null, index, index.toLong())
            pass(100)
        }
        // The row shows the three names joined by "-", while the server stores the three codes and
        // the district name.
        waitFor { value("地区") == "广东省-深圳市-南山区" }
        assertEquals("广东省-深圳市-南山区", value("地区"))
        assertEquals(listOf(44, 4403, 440305), me().asyncArea)
        assertEquals("南山区", me().district)
    }

    @Test
    fun pickedAvatarIsUploadedSavedAndPreviewed() {
        // Granting storage access up front keeps the picker from stopping at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row("头像").performClick()
        pass(100)
        // The avatar row opens a sheet, and its gallery option starts the picture library's
        // screen.
        ShadowDialog.getLatestDialog().findViewById<View>(CommonR.id.gallery_tv).performClick()
        // The served picker opens; the user's pick comes back through its result listener.
        assertTrue(nextStarted().component!!.className.startsWith("com.luck.picture.lib."))
        // A three-byte file in the cache dir is handed to the picker's result listener as the
        // user's pick.
        val picked = File(screen.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = picked.absolutePath }))
        // Waits on the session's headImgUrl, which is set only after the upload and the profile
        // save.
        waitFor { AppSession.getUser()!!.headImgUrl.isNotEmpty() }
        val url = me().headImgUrl
        // single() requires exactly one stored file; its bytes must equal the picked ones, 1, 2,
        // 3.
        assertEquals(byteArrayOf(1, 2, 3).toList(), server.state().files().values.single().bytes().toList())
        // The saved URL must point under the server's files/ path.
        assertTrue(url.startsWith(server.baseUrl() + "files/"))
        assertEquals(url, AppSession.getUser()!!.headImgUrl)

        // With only FIND_VIEWS_WITH_CONTENT_DESCRIPTION, findViewsWithText matches content
        // descriptions and not the row's label text, so single() finds the avatar image alone.
        val avatar = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "头像", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        pass(1000)
        avatar.performClick()
        // Tapping the avatar opens a preview with just the saved URL and one page in its pager.
        val preview = nextScreen() as PicPreviewActivity
        assertEquals(listOf(url), preview.imageList)
        assertEquals(1, preview.findViewById<ViewPager2>(CommonR.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun cameraShotBecomesTheAvatar() {
        // The camera path needs camera and audio access on top of storage, and external storage
        // must report mounted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        row("头像").performClick()
        pass(100)
        ShadowDialog.getLatestDialog().findViewById<View>(CommonR.id.camera_tv).performClick()
        // The camera is the device's: the served picker opens it, and the shot comes back through its listener.
        assertTrue(nextStarted().component!!.className.startsWith("com.luck.picture.lib."))
        // A one-byte file stands for the shot; the server must end up holding exactly that one
        // file with byte 9.
        val shot = File(screen.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(9)) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = shot.absolutePath }))
        waitFor { AppSession.getUser()!!.headImgUrl.isNotEmpty() }
        assertEquals(listOf<Byte>(9), server.state().files().values.single().bytes().toList())
    }
}
