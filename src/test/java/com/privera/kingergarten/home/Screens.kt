package com.privera.kingergarten.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import host.AppHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.HomeRoutes
import stubserver.StubServer
import java.time.Duration

/** The views of a screen (or of the dialog it shows), walked as a user reads them. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

fun Activity.views(): List<View> = window.decorView.all()

/** The shown view whose text (or hint) is [text]. */
fun Activity.text(text: String): TextView = views().filterIsInstance<TextView>().first { it.isShown && (it.text.toString() == text || it.hint?.toString() == text) }

fun Activity.texts(): List<String> = views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** A tap after the app's fast-click guard (500 ms) has passed, then the answers it asks for. */
fun View.tap() { later(600, 0); performClick(); AppHost.settle(1500) }

fun Activity.tap(text: String) = text(text).clickable().tap()

/** The value shown beside a label (the view after it), which takes the tap on forms laid out as label/value. */
fun Activity.valueOf(label: String): View = text(label).let { l -> (l.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(l) + 1) } }

/** The row or button a text sits in: its nearest ancestor that takes taps. */
fun View.clickable(): View = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() || it is android.widget.CompoundButton }

fun dialogTap(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.all() }
    .filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }.clickable().tap()

@Suppress("UNCHECKED_CAST")
fun <T : ViewDataBinding> Activity.binding(): T = DataBindingUtil.getBinding<T>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** Lets delayed work (a fragment's lazy load, a debounce) come due, then settles. */
fun later(ms: Long = 500, settle: Long = 1500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    AppHost.settle(settle)
}

fun StubServer.home(): HomeRoutes.Home = HomeRoutes.home(state())


/** Turns the showing date dialog's wheels to the day and confirms. */
fun pickDate(day: java.time.LocalDate) {
    val dialog = ShadowDialog.getLatestDialog()
    dialog.window!!.decorView.all().filterIsInstance<com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout>().first()
        .setDefaultValue(com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(day.year, day.monthValue, day.dayOfMonth))
    dialog.findViewById<View>(R.id.confirm_button).tap()
}

/** The screen the app started last, started as the system would. */
fun next(): Activity = AppHost.start(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity!!)

/**
 * Hands [from]'s result to [to] under the code [to] asked with, as the system does when [from] finishes
 * (Robolectric's receiveResult matches intents without extras, and mixes up two starts of one screen).
 */
fun deliverResult(to: Activity, from: Activity) {
    val code = generateSequence { shadowOf(to).nextStartedActivityForResult }.first { it.requestCode >= 0 }.requestCode
    Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, android.content.Intent::class.java)
        .apply { isAccessible = true }.invoke(to, code, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    AppHost.settle(500)
}

/** Taps the family tab's post button, then the menu's [entry] (notes_ll, audio_ll, ...), and returns the screen it starts. */
fun Activity.postMenu(entry: Int): Activity {
    DataBindingUtil.findBinding<com.privera.kingergarten.home.databinding.HomeFragmentBabyDetailLayoutBinding>(findViewById(R.id.back_iv))!!.sendImage.tap()
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(entry).tap()
    return next()
}

/** The main screen on its family tab ("家园"), loaded. */
fun homeTab(): Activity = AppHost.open("/launch/MainActivity").also { it.mainTab("家园") }

/** Picks a tab of the main screen's bar by its name. */
fun Activity.mainTab(name: String) {
    val bar = findViewById<android.widget.LinearLayout>(com.privera.kingergarten.common.R.id.main_tab_layout)
    (0 until bar.childCount).map { bar.getChildAt(it) }
        .first { it.findViewById<TextView>(com.privera.kingergarten.common.R.id.main_tab_name).text == name }.performClick()
    later(); later()
}

/** Runs the app until [done] holds (a request answered, a screen closed), or 8 s pass. */
fun await(done: () -> Boolean) = AppHost.settle(8000, done)
