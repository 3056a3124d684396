/*
 * Tests the app update offer against a stub server. It checks the offer on the settings screen and
 * on the main screen at start, the download with its progress dialog, and the hand-off of the
 * downloaded file to the installer. offered reaches settings through the login module's router
 * service, taps the update check and waits for version 2.1.0. A test that needs a failed download
 * changes the server's download URL before calling it.
 */
package com.privera.kingergarten.update

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.R
import com.privera.kingergarten.login.api.ILoginService
import com.privera.kingergarten.my.Parent
import com.privera.kingergarten.update.utils.UpdateInstallProvider
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.util.zip.ZipFile

/** The app update from settings: the check, the dialog, the download with its progress, the hand-off to install. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** Settings as the "my" tab opens it, with the update dialog offered after "检查更新". */
    private fun offered(): Activity {
        Parent.signIn(server)
        (ARouter.getInstance().build("/login/service").navigation() as ILoginService).openSettingActivity()
        val settings = AppHost.start(Parent.next()!!)
        Parent.tap(settings, "检查更新")
        assertTrue(Parent.shows(settings, "最新版本：2.1.0"))
        return settings
    }

    /**
     * Reads a text from the most recent dialog.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun acceptedUpdateIsDownloadedWithProgressAndHandedToTheInstaller() {
        val settings = offered()
        Parent.tap(settings, "立即更新")
        // Each Parent.next waits up to 5 s; the sequence ends on a null, and first throws if no
        // ACTION_VIEW start was recorded before then.
        val install = generateSequence { Parent.next() }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("100%", dialogText(R.id.tv_progress))
        // The provider maps the install Uri back to the downloaded file.
        val apk = UpdateInstallProvider.getFileMap()[install.data]!!
        assertEquals("UpdatePlugin_2.1.0", apk.name)
        // The downloaded file must be the served archive, whose README names the new version.
        ZipFile(apk).use { assertTrue(it.getInputStream(it.getEntry("README.txt")).reader().readText().contains("2.1.0")) }
    }

    @Test
    fun mainScreenChecksOnStart() {
        Parent.signIn(server)
        val main = AppHost.open("/launch/MainActivity")
        assertTrue(Parent.shows(main, "2.1.0"))
        assertEquals("1. 新增成长记录\n2. 修复已知问题", dialogText(R.id.dialog_contentTv))
    }

    @Test
    fun failedDownloadSaysSoAndLetsTheUserRetry() {
        // Changed before the offer so the download fails and the dialog's retry path can be
        // checked.
        server.state().version().downloadUrl = "nowhere/app-2.1.0.apk"
        val settings = offered()
        Parent.tap(settings, "立即更新")
        assertTrue(Parent.shows(settings, "下载失败，请重试"))
        // After the failure, the update button is enabled again so the user can retry.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ll_now).isEnabled)
    }
}
