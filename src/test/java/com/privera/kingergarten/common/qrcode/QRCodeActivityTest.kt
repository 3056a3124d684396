/*
 * Checks the QR scanner screen when the code comes from a picture picked in the album. scanPicked
 * grants storage and opens the screen through AppHost. It taps the album entry, draws a real QR
 * code with ZXing into a PNG in the cache dir, and hands that PNG to the picture library's result
 * listener. It then returns the next started intent. The tests check where that intent leads for
 * an invite URL and for other text, and what happens when storage is refused. JUnit builds one
 * instance per test, so each test gets its own StubServer, which is stopped afterwards.
 */
package com.privera.kingergarten.common.qrcode

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import app.urls.inviteParentsUrl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.privera.kingergarten.common.R
import com.privera.kingergarten.login.consentedApp
import com.privera.kingergarten.login.lastToast
import com.privera.kingergarten.login.nextStarted
import com.privera.kingergarten.login.shown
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Scanning a QR code from a picked picture (/common/QRCodeActivity), as the home part opens it. */
@RunWith(RobolectricTestRunner::class)
class QRCodeActivityTest {
    private val server = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = consentedApp(server)

    @After
    fun stop() = server.stop()

    /** Opens the scanner, picks a picture holding [text] in the album, and waits for the screen it leads to. */
    private fun scanPicked(text: String): android.content.Intent {
        // Both storage permissions are granted up front, so the album tap goes on to the picture
        // selector; the third test shows the other path, where permission is refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scanner = AppHost.open("/common/QRCodeActivity")
        scanner.shown("相册").performClick()
        // The album tap must start an activity from the picture-selector library, recognised by
        // its package prefix.
        assertTrue(nextStarted().component!!.className.startsWith("com.luck.picture.lib."))
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // A true module is a dark one and is painted 0 (black); every other pixel is 0xFFFFFF
        // (white). The result is a 300×300 black-on-white code.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        val picture = File(app.cacheDir, "code.png").also { ImageIO.write(image, "png", it) }
        // Calls the library's static result listener directly with one LocalMedia whose path is
        // the PNG, as if the user had chosen that picture.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = picture.absolutePath }))
        return nextStarted()
    }

    @Test
    fun inviteCodeOpensTheCaptureResult() {
        // The invite URL prefix followed by "42": the screen must open CaptureResultActivity with
        // the part after the prefix, "42", as the baby_id extra.
        val next = scanPicked(inviteParentsUrl + "42")
        assertEquals(com.privera.kingergarten.home.activity.CaptureResultActivity::class.java.name, next.component!!.className)
        assertEquals("42", next.getStringExtra("baby_id"))
    }

    @Test
    fun otherCodeIsShownAndCopied() {
        // Text that is not an invite URL; the intent it leads to is started through AppHost to get
        // the result screen.
        val next = scanPicked("WIFI:S:guest;;")
        val error = AppHost.start(next)
        assertEquals("WIFI:S:guest;;", error.findViewById<TextView>(R.id.codeResultText).text.toString())
        error.findViewById<TextView>(R.id.copyContentText).performClick()
        // The copy button must place the exact scanned text as the clipboard's first item and show
        // the toast checked next.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("WIFI:S:guest;;", clip.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", lastToast())
    }

    @Test
    fun refusedStorageOffersTheAppSettings() {
        // Both storage permissions are denied, so the album tap has to ask for them at run time.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scanner: Activity = AppHost.open("/common/QRCodeActivity")
        scanner.shown("相册").performClick()
        val asked = shadowOf(scanner).lastRequestedPermission
        // Answers the recorded request with the same request code and PERMISSION_DENIED for every
        // permission asked, as a user refusing would.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Keeps the app running until the latest dialog reports it is showing, since it can appear
        // only after posted work.
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // shown checks that the title "权限被禁用" is present; its value is then dropped by let, and
        // only the content text, which embeds the app name resource, is compared.
        assertEquals("请到\"设置-应用-${app.getString(R.string.app_name)}\"中打开文件存储权限", dialog.shown("权限被禁用").let {
            dialog.findViewById<TextView>(R.id.contentTv).text.toString() })
        dialog.shown("去设置").performClick()
        // The "去设置" button must open the system's application details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().action)
    }
}
