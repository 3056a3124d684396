package com.privera.kingergarten.my

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privera.kingergarten.common.base.AppProviders
import host.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** What a parent does in the live, my and update tests: the session the launcher leaves, then taps on shown texts. */
object Parent {
    /** Consent given, the app on [server], logged out. */
    fun app(server: StubServer) {
        AppHost.consented()
        AppHost.useServer(server)
        app.storage.MmkvStore.clearAll("app")
        AppProviders.appViewModel.FlagEvent.setValue(false)
        AppProviders.appViewModel.userInfo.setValue(null)
    }

    /** Seed user 13800000001 signed in as the launcher leaves it; the campus tab has chosen child [child]. */
    fun signIn(server: StubServer, child: Int = 0) {
        app(server)
        AppHost.session()
        with(AppProviders.appViewModel) {
            childEvent.setValue(childList.value!![child])
        }
    }

    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) = AppHost.settle(millis, done)

    private fun all(v: View): Sequence<View> = sequence {
        if (v.visibility != View.VISIBLE) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /** The shown views of the screen and of its showing dialog. */
    fun views(a: Activity): Sequence<View> =
        (listOf(a.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
            .asSequence().flatMap { all(it) }

    fun texts(a: Activity) = views(a).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** Waits until a shown text contains [t]. */
    fun shows(a: Activity, t: String): Boolean {
        settle(5000) { texts(a).any { it.contains(t) } }
        return texts(a).any { it.contains(t) }
    }

    /** Waits for [t] to show, then taps it (or the clickable view holding it), after the double-tap guard's second. */
    fun tap(a: Activity, t: String, index: Int = 0) {
        shows(a, t)
        var v: View = views(a).filterIsInstance<TextView>().filter { it.text.toString() == t }.elementAtOrNull(index)
            ?: error("no \"$t\" on screen: " + texts(a))
        while (!v.isClickable && v.parent is View) v = v.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        settle(300)
    }

    /** The next screen the app asks to start, if any within [millis]. */
    fun next(millis: Long = 5000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        settle(millis) { app.nextStartedActivity?.also { next = it } != null }
        return next
    }
}
