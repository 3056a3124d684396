package com.privera.kingergarten.common.web

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import app.session.AppSession
import callback.ContentCallback
import callback.EmptyCallback
import callback.ErrorCallback
import callback.InviteCodeCallback
import callback.LoadingCallback
import callback.RetryCallback
import callback.TitledEmptyCallback
import com.kingja.loadsir.core.LoadSir
import com.privera.kingergarten.common.base.CommonApplication
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.web.activity.H5WebActivity
import com.privera.kingergarten.common.web.bean.ChooseImageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import tools.AppTools

/** The web page screen as the parts open it (/common/H5WebActivity with h5_url and judge_network). */
@RunWith(RobolectricTestRunner::class)
class H5WebActivityTest {
    @Before
    fun setUp() {
        // What CommonApplication and the launcher set up before any other screen.
        CommonApplication.setLaunchMode(1)
        AppTools.init(RuntimeEnvironment.getApplication())
        LoadSir.beginBuilder().addCallback(ContentCallback()).addCallback(ErrorCallback()).addCallback(EmptyCallback())
            .addCallback(InviteCodeCallback()).addCallback(LoadingCallback()).addCallback(TitledEmptyCallback())
            .addCallback(RetryCallback()).commit()
    }

    private fun open(url: String, judgeNetwork: String) = Robolectric.buildActivity(
        H5WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), H5WebActivity::class.java)
            .putExtra("h5_url", url).putExtra("judge_network", judgeNetwork)
    ).setup().get()

    @Test
    fun remotePageCarriesTheTokenAndLocalPageDoesNot() {
        AppSession.saveToken("tok123")
        assertEquals("http://127.0.0.1:9/news?id=3&access-token=tok123&is-app=1",
            open("http://127.0.0.1:9/news?id=3", "").webView!!.url)
        assertEquals("file:///android_asset/web/user.html",
            open("file:///android_asset/web/user.html", "1").webView!!.url)
    }

    @Test
    fun backLeavesThePageWhenThereIsNoHistory() {
        val activity = open("file:///android_asset/web/user.html", "1")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedPageShowsTheErrorPageAndATapReloads() {
        val activity = open("http://127.0.0.1:9/news", "1")
        val page = activity.webView!!
        val system = page.view as android.webkit.WebView
        val client = shadowOf(system).webViewClient
        @Suppress("DEPRECATION")
        client.onReceivedError(system, 404, "Not Found", "http://127.0.0.1:9/news")
        assertEquals(View.GONE, page.visibility)
        val errorPage = activity.findViewById<TextView>(R.id.error_text).parent as View
        assertEquals(View.VISIBLE, errorPage.visibility)

        errorPage.performClick()
        client.onPageFinished(system, "http://127.0.0.1:9/news")
        assertEquals(View.VISIBLE, page.visibility)
    }

    @Test
    fun pagesFileInputIsAnsweredWithThePickedImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open("file:///android_asset/web/user.html", "1")
        val system = activity.webView!!.view as android.webkit.WebView
        val answered = mutableListOf<Array<Uri>?>()
        shadowOf(system).webChromeClient!!.onShowFileChooser(system, ValueCallback { answered += it }, null)
        ShadowLooper.idleMainLooper()
        // The source chooser is up; the picked file comes back as the picker posts it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val picked = File(activity.cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1)) }
        EventBus.getDefault().post(ChooseImageEvent(Uri.fromFile(picked), picked, "image"))
        assertEquals(listOf(Uri.fromFile(picked)), answered.single()!!.toList())
    }
}
