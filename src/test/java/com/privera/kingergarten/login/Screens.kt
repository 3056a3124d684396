package com.privera.kingergarten.login

// Helpers of the login and common screens' tests: finding and tapping views as a user does, waiting for the
// screens the app starts, and the state the launcher leaves.

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import host.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The shown view whose text or hint reads [text], as a user finds it on the screen (the lowest one: a form's button below its title). */
fun View.shown(text: String): TextView {
    fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()
    return all(this).filterIsInstance<TextView>().last { it.text.toString().trim() == text || it.hint?.toString() == text }
}

fun Activity.shown(text: String) = window.decorView.shown(text)
fun Dialog.shown(text: String) = window!!.decorView.shown(text)

/** Types into the field whose hint reads [hint]. */
fun Activity.type(hint: String, value: String) = shown(hint).setText(value)

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** Waits for the next Intent the app starts a screen with. */
fun nextStarted(millis: Long = 5000): android.content.Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: android.content.Intent? = null
    AppHost.settle(millis) { app.nextStartedActivity?.also { next = it } != null }
    return next ?: error("no screen started")
}

/** Waits for the next screen the app starts, and starts it. */
fun nextScreen(millis: Long = 5000): Activity = AppHost.start(nextStarted(millis))

/** What the launcher leaves once the user has agreed to the privacy terms, pointed at [server]; no session. */
fun consentedApp(server: stubserver.StubServer) {
    AppHost.useServer(server)
    AppHost.consented()
    app.storage.MmkvStore.clearAll("app")
}

/** Lets [millis] of the app's clock pass on the main thread: frames (view rebinding), timers, tap guards. */
fun pass(millis: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

/** Waits (in real time, for network answers) until [done], the app's clock running along. */
fun waitFor(millis: Long = 5000, done: () -> Boolean) = AppHost.settle(millis) { pass(20); done() }

/** Taps [text] as a finger would: the view that shows it, or the row around it that takes the click. */
fun Activity.tap(text: String) {
    var v: View = shown(text)
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}
