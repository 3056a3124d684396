/*
 * Tests daily sign-in and the elite school list against a stub server, signed in as the seed user.
 * The calendar's signed days are counted by the visible marker views across the shown months.
 * Points are read from the server's user record. Clearing the "my" store first makes the screen
 * ask the server to sign in, not rely on anything kept on the device.
 */
package com.privera.kingergarten.my

import android.app.Activity
import android.view.View
import app.storage.MmkvStore
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Daily sign-in (/my/SignInActivity) with its calendar, and the elite schools (/my/SchoolActivity). */
@RunWith(RobolectricTestRunner::class)
class SignInSchoolTest {
    private val server = StubServer.start()
    /**
     * A getter, so each read sees the server's current points, not a copy from before the screen
     * acted.
     */
    private val user get() = server.state().user("13800000001")

    @After
    fun stop() = server.stop()

    /** Days marked signed on the calendar's months (this one and its neighbours). */
    private fun marks(a: Activity) = Parent.views(a).count { it.id == R.id.maker && it.visibility == View.VISIBLE }

    private fun signInScreen(): Activity {
        Parent.signIn(server)
        return AppHost.open("/my/SignInActivity")
    }

    @Test
    fun signingInGivesTodaysPointsAndMarksTheDays() {
        MmkvStore.clearAll("my")
        val screen = signInScreen()
        // Waits until 3 days are marked, which comes after the sign-in answer.
        Parent.settle(5000) { marks(screen) == 3 }
        assertEquals(125, user.integral)
        assertEquals(3, marks(screen))
        assertTrue(Parent.texts(screen).contains("今日已签到"))
        val points = AppHost.open("/mall/IntegralActivity")
        assertTrue(Parent.shows(points, "总积分：125"))
        assertTrue(Parent.texts(points).contains("签到赠送"))
    }

    @Test
    fun aSecondSignInTheSameDayGivesNoPointsAndShowsSigned() {
        Parent.signIn(server)
        // Signed in today on another device: nothing stored here, so the screen asks and the server refuses.
        kotlinx.coroutines.runBlocking { apiService.addSignIn(1) }
        MmkvStore.clearAll("my")
        val again = AppHost.open("/my/SignInActivity")
        Parent.settle(5000) { marks(again) == 3 }
        assertEquals(125, user.integral)
        assertTrue(Parent.texts(again).contains("今日已签到"))
    }

    @Test
    fun eliteSchoolsAreListedWithTheirArea() {
        Parent.signIn(server)
        val screen = AppHost.open("/my/SchoolActivity")
        assertTrue(Parent.shows(screen, "晨星幼儿园"))
        assertTrue(Parent.texts(screen).containsAll(listOf("阳光幼儿园", "北京市-市辖区-朝阳区", "广东省-广州市-天河区")))
        // A school the server holds that must not be listed.
        assertFalse(Parent.texts(screen).contains("彩虹幼儿园"))
    }
}
