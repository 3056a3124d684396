package com.privera.kingergarten.birth

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import host.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user's taps for the birth and campus tests: each after the app's 500 ms double-tap guard has passed. */
object Ui {
    /** A parent's session as the launcher leaves it. */
    fun signIn() = AppHost.session()

    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) = AppHost.settle(millis, done)

    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /** Scrolls to the row at [position] and taps it once the list shows it. */
    fun tapRow(list: RecyclerView, position: Int) = tap(row(list, position))

    /** The row at [position], scrolled to as a user would. */
    fun row(list: RecyclerView, position: Int): View {
        rows(list, position + 1)
        list.scrollToPosition(position)
        settle(5000) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Settles until the list holds [count] rows at least, and returns its row count. */
    fun rows(list: RecyclerView, count: Int = 1): Int {
        settle(5000) { (list.adapter?.itemCount ?: 0) >= count }
        return list.adapter?.itemCount ?: 0
    }

    /** A started server with a parent signed in; UI_LOG=1 prints the calls it answers and the app's log. */
    fun start(): stubserver.StubServer = stubserver.StubServer.start().also {
        AppHost.useServer(it)
        signIn()
        if (System.getenv("UI_LOG") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out
            it.state().log = java.util.function.Consumer { s -> println("STUB " + s) }
        }
    }

    /** Whether [text] shows, once the screen has settled on it. */
    fun shows(activity: Activity, text: String): Boolean {
        settle { find(activity, text) != null }
        return find(activity, text) != null
    }

    /** The shown view whose text is [text], in the activity or its latest dialog. */
    fun withText(activity: Activity, text: String): android.widget.TextView = find(activity, text)!!

    private fun find(activity: Activity, text: String): android.widget.TextView? {
        fun find(v: View): android.widget.TextView? = when {
            v is android.widget.TextView && v.text.toString() == text && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return dialog?.window?.decorView?.let { find(it) } ?: find(activity.window.decorView)
    }

    /** The screen the app started next, started as the system would. */
    fun next(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: android.content.Intent? = null
        settle(5000) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // Bindings attach their listeners on the next frame: let it pass before the user types.
        return AppHost.start(intent!!).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
