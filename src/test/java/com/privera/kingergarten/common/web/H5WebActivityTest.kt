/*
 * Opens the web page screen through its route with the h5_url and judge_network extras, then
 * drives its WebView through Robolectric's shadow. The tests cover which URL is loaded, how page
 * titles set the header, how back walks the history before finishing, how a load error swaps in
 * the error page, and how a page's file input is answered with a picked image. open wraps the
 * route call and casts the result to H5WebActivity. page reaches the platform WebView inside the
 * screen's webView wrapper.
 */
package com.privera.kingergarten.common.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.core.content.FileProvider
import app.session.AppSession
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.web.activity.H5WebActivity
import com.privera.kingergarten.login.consentedApp
import com.privera.kingergarten.login.nextStarted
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
import stubserver.StubServer
import java.io.File

/** The web page screen as the parts open it (/common/H5WebActivity with h5_url and judge_network). */
@RunWith(RobolectricTestRunner::class)
class H5WebActivityTest {
    private val server = StubServer.start()

    @Before
    fun start() = consentedApp(server)

    @After
    fun stop() = server.stop()

    /**
     * judge_network defaults to an empty string; the tests for local asset pages and for the
     * failing page pass "1".
     */
    private fun open(url: String, judgeNetwork: String = "") = AppHost.open("/common/H5WebActivity") {
        it.withString("h5_url", url).withString("judge_network", judgeNetwork)
    } as H5WebActivity

    /**
     * Throws if the screen has no webView yet, and the cast expects the wrapped view to be the
     * platform WebView.
     */
    private val H5WebActivity.page get() = webView!!.view as android.webkit.WebView

    @Test
    fun remotePageCarriesTheTokenAndLocalPageDoesNot() {
        // Signing in first gives AppSession.token a value to append.
        AppHost.signIn()
        val news = server.baseUrl() + "news?id=3"
        // A URL on the test server that already has a query gets "&access-token=<token>&is-app=1"
        // appended with '&', so "news?id=3" becomes "news?id=3&access-token=…&is-app=1".
        assertEquals("$news&access-token=${AppSession.token}&is-app=1", open(news).webView!!.url)
        // A banner may link to another site: it gets the page as it is.
        assertEquals("https://pages.other.example/news?id=3", open("https://pages.other.example/news?id=3").webView!!.url)
        // An asset file URL is loaded exactly as given.
        assertEquals("file:///android_asset/web/user.html", open("file:///android_asset/web/user.html", "1").webView!!.url)
    }

    @Test
    fun titleFollowsThePageAndBackWalksItsHistory() {
        val screen = open("file:///android_asset/web/user.html", "1")
        val chrome = shadowOf(screen.page).webChromeClient!!
        // The title is fed straight into the recorded chrome client, as the engine would feed it.
        chrome.onReceivedTitle(screen.page, "用户协议")
        assertEquals("用户协议", screen.findViewById<TextView>(R.id.webTitleText).text.toString())
        // This title is not shown; the header is cleared to an empty string.
        chrome.onReceivedTitle(screen.page, "网页无法打开")
        assertEquals("", screen.findViewById<TextView>(R.id.webTitleText).text.toString())

        // The page's link leads on: the engine's history holds both pages.
        shadowOf(screen.page).pushEntryToHistory("file:///android_asset/web/user.html")
        // With two history entries there is exactly one step back.
        shadowOf(screen.page).pushEntryToHistory("file:///android_asset/web/jzPrivacy.html")
        screen.findViewById<View>(R.id.webTitleLeftView).performClick()
        assertFalse(screen.isFinishing)
        // The first tap goes back once in the WebView instead of finishing. After that step
        // nothing earlier remains, so the second tap finishes the screen.
        assertEquals(1, shadowOf(screen.page).goBackInvocations)
        screen.findViewById<View>(R.id.webTitleLeftView).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun failedPageShowsTheErrorPageAndATapReloads() {
        val screen = open(server.baseUrl() + "news", "1")
        val client = shadowOf(screen.page).webViewClient
        @Suppress("DEPRECATION")
        client.onReceivedError(screen.page, 404, "Not Found", server.baseUrl() + "news")
        assertEquals(View.GONE, screen.webView!!.visibility)
        // The error page is taken as the parent of error_text; that parent is the view that
        // receives the reload tap.
        val errorPage = screen.findViewById<TextView>(R.id.error_text).parent as View
        assertEquals(View.VISIBLE, errorPage.visibility)

        // The tap reloads the page, and the finished-load callback then makes the WebView visible
        // again.
        errorPage.performClick()
        client.onPageFinished(screen.page, server.baseUrl() + "news")
        assertEquals(View.VISIBLE, screen.webView!!.visibility)
    }

    @Test
    fun pagesFileInputIsAnsweredWithThePickedImage() {
        val app = RuntimeEnvironment.getApplication()
        // Camera and storage are granted, so the chooser dialog comes up without any permission
        // prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen: Activity = open("file:///android_asset/web/user.html", "1")
        val answered = mutableListOf<Array<Uri>?>()
        val page = (screen as H5WebActivity).page
        // The ValueCallback records whatever Uri array the screen answers with; the file chooser
        // params are null.
        shadowOf(page).webChromeClient!!.onShowFileChooser(page, ValueCallback { answered += it }, null)
        AppHost.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val chooser = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The first row of the chooser must start ACTION_PICK on the external images content URI.
        chooser.listView.performItemClick(null, 0, 0)
        val pick = nextStarted()
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        val picked = File(app.cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1, 2)) }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppHost.settle { answered.isNotEmpty() }
        assertEquals(listOf(1, 2).map { it.toByte() }, File(answered.single()!!.single().path!!).readBytes().toList())

        // A gallery may hand the picture over as a content uri whose provider has no file path column.
        shadowOf(page).webChromeClient!!.onShowFileChooser(page, ValueCallback { answered += it }, null)
        // Waits for a dialog that is a different object from the first chooser and is showing.
        AppHost.settle { ShadowDialog.getLatestDialog().let { it !== chooser && it?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, 0, 0)
        // The same file is returned as a FileProvider content URI under "<package>.fileprovider";
        // the test only requires that handling it does not finish the screen.
        val shared = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", picked)
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, Intent().setData(shared))
        assertFalse(screen.isFinishing)
    }
}
