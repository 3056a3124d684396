/*
 * Opens settings as the signed-in seed user through the routed login service and drives its rows
 * with tap, which climbs from a label to the nearest clickable ancestor. Confirmation dialogs are
 * answered by button text in the latest dialog. Results are checked in the server's state, the
 * session, the key-value store and the next started Intent. The last test moves on to the
 * change-password screen and checks each local refusal before the password finally changes.
 */
package com.privera.kingergarten.login

import android.app.Activity
import android.widget.TextView
import app.session.AppSession
import app.storage.MmkvStore
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.R as CommonR
import com.privera.kingergarten.common.web.activity.H5WebActivity
import com.privera.kingergarten.login.activity.LoginActivity
import com.privera.kingergarten.login.api.ILoginService
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/** Settings (opened through the login service, as the "my" tab does) and the change of password it leads to. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * A new server for each test, so a deleted account or a changed password does not carry over.
     */
    private val server = StubServer.start()

    @Before
    fun start() {
        consentedApp(server)
        // signIn comes after consentedApp, whose clearing of the "app" store would otherwise end
        // the session.
        AppHost.signIn()
    }

    @After
    fun stop() = server.stop()

    private fun openSettings(): Activity {
        (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openSettingActivity()
        return nextScreen()
    }

    /**
     * Clicks the button with that text in whichever dialog was shown last.
     */
    private fun confirm(button: String) = ShadowDialog.getLatestDialog().shown(button).performClick()

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val settings = openSettings()
        settings.tap("退出登录")
        confirm("确认")
        // Logout opens login with login_from_where "settings", removes the server's token, empties
        // the session token and finishes settings.
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("settings", login.getStringExtra("login_from_where"))
        assertTrue(server.state().tokens().isEmpty())
        assertFalse(AppSession.isLoggedIn)
        assertEquals("", AppSession.token)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun closingTheAccountDeletesIt() {
        // Deleting the account removes the seed user from the server and ends the session;
        // nextStarted only waits for the screen that follows.
        openSettings().tap("注销账号")
        confirm("确定")
        nextStarted()
        assertNull(server.state().user("13800000001"))
        assertFalse(AppSession.isLoggedIn)
    }

    @Test
    fun cacheSizeIsShownAndCleared() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // A file of 3 × 1024 × 1024 bytes in the cache dir must be shown as "3.00M".
        val cached = File(app.cacheDir, "page.bin").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        val settings = openSettings()
        val size = settings.findViewById<TextView>(R.id.cache_text)
        waitFor { size.text.isNotEmpty() }
        assertEquals("3.00M", size.text.toString())
        settings.tap("清除缓存")
        // Lets the dialog come up before confirm looks for its button.
        pass(1000)
        confirm("确定")
        // After clearing, the size reads "0.00M", a success toast shows and the file is gone.
        waitFor { size.text.toString() == "0.00M" }
        assertEquals("0.00M", size.text.toString())
        assertEquals("清理成功", lastToast())
        assertFalse(cached.exists())
    }

    @Test
    fun versionCheckOffersOnlyANewerVersion() {
        val settings = openSettings()
        settings.tap("检查更新")
        // Waits until the latest dialog holds the version-name view, which the update dialog shows
        // after the server answers.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(CommonR.id.tv_version_name) != null }
        assertEquals("最新版本：2.1.0", ShadowDialog.getLatestDialog().findViewById<TextView>(CommonR.id.tv_version_name).text)
        ShadowDialog.getLatestDialog().dismiss()
        // With the server's version set to "1.0.0", the same check gives the already-latest toast
        // and no dialog.
        server.state().version().appVersion = "1.0.0"
        settings.tap("检查更新")
        waitFor { lastToast() == "你已经是最新版本啦～" }
        assertEquals("你已经是最新版本啦～", lastToast())
    }

    @Test
    fun agreementPageOpensLocallyWithoutToken() {
        openSettings().tap("用户协议")
        val page = nextScreen() as H5WebActivity
        // The user agreement loads from a local asset.
        assertEquals("file:///android_asset/web/user.html", page.webView!!.url)
    }

    @Test
    fun changePasswordChecksItsFieldsThenChanges() {
        // A stored password is put in the account store; a successful change must empty it.
        MmkvStore.putString("account_id", "password", "123456")
        openSettings().tap("修改密码")
        val change = nextScreen()
        change.type("请输入旧密码", "123456")
        // "abc" is under six characters and is refused locally with a toast.
        change.type("请输入新密码（至少6位）", "abc")
        change.tap("确定")
        assertEquals("密码长度不应小于6位", lastToast())
        change.type("请输入新密码（至少6位）", "abcdef")
        // The confirmation differs from the new password, so the change is refused and the server
        // keeps "123456".
        change.type("请再次输入新密码", "abcdeg")
        // Moves the clock 1 s so this tap on "确定" is not swallowed right after the last one.
        pass(1000)
        change.tap("确定")
        assertEquals("两次密码输入不一致", lastToast())
        assertEquals("123456", server.state().user("13800000001").pwd)
        change.type("请再次输入新密码", "abcdef")
        pass(1000)
        // With matching six-character passwords, the server's password becomes "abcdef" and the
        // screen finishes.
        change.tap("确定")
        waitFor { change.isFinishing }
        assertEquals("abcdef", server.state().user("13800000001").pwd)
        assertEquals("", MmkvStore.getString("account_id", "password", ""))
    }
}
