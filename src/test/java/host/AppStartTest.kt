/*
 * Starts LauncherActivity under Robolectric against the local stub server and checks where it
 * leads: the consent dialog's agree and decline buttons, a failing child-list call, and a stored
 * session. Each test gets a fresh server from a field initializer, which also resets the app
 * through AppHost.useServer before the test body runs, and stops it afterwards. Navigation is read
 * from the shadow application's started-activity queue, polled while the main looper is advanced.
 */
package host

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.storage.MmkvStore
import com.privera.kingergarten.common.base.CommonApplication
import com.privera.kingergarten.common.utils.LaunchPrefs
import com.privera.kingergarten.launch.activity.LauncherActivity
import com.privera.kingergarten.launch.activity.MainActivity
import com.privera.kingergarten.login.activity.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The start from the manifest's launcher: privacy consent, then login or, with a session, the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit makes a new instance for each test, so this runs once per test; useServer has to come
     * before any launch so routes, base URL and per-run statics are set.
     */
    private val server = StubServer.start().also { AppHost.useServer(it) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    private fun launch(): Activity = Robolectric.buildActivity(LauncherActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    private fun nextStarted(): Intent? {
        var next: Intent? = null
        // Polls until some activity start is queued or 5 s pass, so null means none was started;
        // nextStartedActivity removes the intent it returns, which is why it is captured here
        // instead of read again.
        AppHost.settle(5000) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun firstRunAsksConsentAndAgreeingWithoutSessionOpensLogin() {
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(com.privera.kingergarten.common.R.id.dialog_upTv).performClick()
        assertTrue(LaunchPrefs.isPrivacyAgreed())
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun disagreeingCloses() {
        val launcher = launch()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.privera.kingergarten.common.R.id.dialog_downTv).performClick()
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun childListFailingOpensLogin() {
        LaunchPrefs.setPrivacyAgreed(true)
        // Consent is marked in both LaunchPrefs and the launch store, and the network is then
        // started because signIn's calls need it.
        MmkvStore.putBoolean("launch", "is_also_show_cans_privacy_agreement", true)
        CommonApplication.initNetRelated()
        AppHost.signIn()
        // The server fails the parent's child list (an HTTP 500).
        server.state().log = java.util.function.Consumer { if (it.endsWith("findListByRelationId")) throw IllegalStateException("unavailable") }
        val launcher = launch()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun withSessionTheMainScreenShowsItsTabs() {
        LaunchPrefs.setPrivacyAgreed(true)
        MmkvStore.putBoolean("launch", "is_also_show_cans_privacy_agreement", true)
        CommonApplication.initNetRelated()
        AppHost.signIn()
        launch()
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Robolectric only records the start, so the activity is built here by hand before its
        // view pager can be read.
        val screen = AppHost.start(main)
        assertEquals(5, screen.findViewById<ViewPager>(com.privera.kingergarten.common.R.id.main_view_pager).adapter!!.count)
    }
}
