package com.privera.kingergarten.mall

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the mall tests read and touch on screen: views found by their text, as a user finds them. */
object MallScreen {
    private fun roots(a: Activity): List<View> =
        listOf(a.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun all(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    fun views(a: Activity) = roots(a).asSequence().flatMap { all(it) }
    fun texts(a: Activity) = views(a).filterIsInstance<TextView>().map { it.text.toString() }.toList()
    fun text(a: Activity, t: String): TextView? = views(a).filterIsInstance<TextView>().lastOrNull { it.text.toString() == t }

    /** Waits for [t] to show, then taps it. */
    fun tap(a: Activity, t: String) {
        settle(5000) { text(a, t) != null }
        var v: View = text(a, t) ?: error("no \"$t\" on screen: " + texts(a))
        while (!v.isClickable && v.parent is View && v.parent !is android.widget.AdapterView<*>) v = v.parent as View
        val list = v.parent as? android.widget.AdapterView<*>
        if (list != null) list.performItemClick(v, list.getPositionForView(v), 0) else v.performClick()
        settle(300)
    }

    fun waitFor(a: Activity, t: String): Boolean {
        settle(5000) { texts(a).any { it.contains(t) } }
        return texts(a).any { it.contains(t) }
    }

    /** The row of a list that shows [t]. */
    fun row(a: Activity, t: String): View {
        waitFor(a, t)
        val v = text(a, t) ?: error("no row \"$t\": " + texts(a))
        var row: View = v
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) = AppHost.settle(millis, done)

    /** Signed in on the stand-in, as the launcher's start leaves the app (launch mode, user, areas). */
    fun begin(server: stubserver.StubServer) {
        AppHost.useServer(server)
        AppHost.session()
        with(com.privera.kingergarten.common.base.AppProviders.appViewModel) {
            cityData.setValue(runBlocking { com.privera.kingergarten.common.CommonApiHolder.getApi().getAreaList().data })
        }
    }

    /** Taps the field beside a label (a value shown without text of its own). */
    fun tapBeside(a: Activity, label: String) {
        val l = text(a, label) ?: error("no \"$label\"")
        val row = l.parent as ViewGroup
        row.getChildAt(row.indexOfChild(l) + 1).performClick()
        settle(300)
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** As AppHost.open, keeping the screen so [end] closes it (app-wide events would otherwise reach it in later tests). */
    fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): Activity {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).also(extras).navigation(RuntimeEnvironment.getApplication())
        return start(nextStarted()!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: android.content.Intent): Activity = org.robolectric.Robolectric.buildActivity(
        Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }.setup().visible().get()

    /** Closes the screens this test opened, then stops the stand-in. */
    fun end(server: stubserver.StubServer) {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        server.stop()
    }

    /** A WeChat app on the device: the app then hands its pay request to the SDK. */
    fun weChatInstalled() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })

    /** The test's own call: WeChat's answer for a paid order, sent through the SDK's own message channel to the pay entry. */
    fun weChatAnswersPaid() {
        val app = RuntimeEnvironment.getApplication()
        generateSequence { nextStarted() }.toList()
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "com.privera.kingergarten.ai.wxapi.WXPayEntryActivity"
            token = "com.tencent.mm.openapi.token"
            bundle = android.os.Bundle().also { com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = 0 }.toBundle(it) }
        })
        start(nextStarted()!!.putExtra("wx_token_key", "com.tencent.mm.openapi.token"))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The next screen the app started, if any. */
    fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Reads the stand-in's state through the app's own client (signed in). */
    fun <T> api(call: suspend MallService.() -> ApiResponse<T>): T = runBlocking { MallServiceProvider.getService().call().data }
}
