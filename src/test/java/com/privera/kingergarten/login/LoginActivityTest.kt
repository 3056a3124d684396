/*
 * Opens the login screen by route and checks what a login leaves behind in the session, the
 * key-value store and the server. Each test starts from consentedApp, which points the app at the
 * server, records consent and clears the "app" store, so no session exists. agree ticks the
 * agreement by calling the clickable span that covers the second character of the protocol text.
 * After a login the tests read the next started Intent, the server's token map and the
 * "account_id" store.
 */
package com.privera.kingergarten.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.session.AppSession
import app.storage.MmkvStore
import com.privera.kingergarten.launch.activity.MainActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Logging in (/login/LoginActivity): the form's checks, the session it leaves, and the way on. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * A new server for each test, so tokens and users never carry over.
     */
    private val server = StubServer.start()

    @Before
    fun start() = consentedApp(server)

    @After
    fun stop() = server.stop()

    /**
     * login_from_where defaults to "欢迎页"; passing "settings" opens the screen as the settings page
     * does.
     */
    private fun openLogin(from: String = "欢迎页") = AppHost.open("/login/LoginActivity") { it.withString("login_from_where", from) }

    /** Ticks the agreement box: a tap on the text before the links. */
    private fun agree(login: android.app.Activity) {
        val protocol = login.findViewById<TextView>(R.id.tv_protocol)
        (protocol.text as Spanned).getSpans(1, 2, ClickableSpan::class.java).single().onClick(protocol)
    }

    @Test
    fun loginKeepsTheSessionAndOpensTheMainScreen() {
        // Clearing the account store first means the userName checked later can only have come
        // from this login.
        MmkvStore.clearAll("account_id")
        val login = openLogin()
        login.type("请输入手机号", "13800000001")
        login.type("请输入6～20位密码", "123456")
        agree(login)
        login.shown("登录").performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(AppSession.isLoggedIn)
        // The server maps the session's token to the seed user's id, so the kept token is one the
        // server issued.
        assertEquals(server.state().user("13800000001").id, server.state().tokens()[AppSession.token])
        assertEquals("13800000001", AppSession.getUser()!!.mobile)
        // The seed user has two children, loaded into the session with the profile.
        assertEquals(2, AppSession.getChildren()!!.size)
        assertEquals("13800000001", MmkvStore.getString("account_id", "userName", ""))
        // Only the phone number is remembered; the password entry stays empty.
        assertEquals("", MmkvStore.getString("account_id", "password", ""))
        waitFor { login.isFinishing }
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongPasswordOrNoAgreementIsRefused() {
        val login = openLogin()
        login.type("请输入手机号", "13800000001")
        login.type("请输入6～20位密码", "654321")
        login.shown("登录").performClick()
        // Without the agreement, the refusal toast is read right after the click, with no wait for
        // the network.
        assertEquals("请先阅读并同意协议", lastToast())
        agree(login)
        login.shown("登录").performClick()
        // With the agreement ticked, the wrong password is refused by the server, so the toast is
        // awaited.
        waitFor { lastToast() == "密码错误" }
        assertEquals("密码错误", lastToast())
        assertFalse(AppSession.isLoggedIn)
        // A refused login leaves no token on the server and no session.
        assertTrue(server.state().tokens().isEmpty())
    }

    @Test
    fun openingLoginWhileLoggedInLogsOutAndPrefillsTheAccount() {
        // Signed in, with a stored account name; opening login from "settings" must log out and
        // prefill the phone field from the account store.
        AppHost.signIn()
        MmkvStore.putString("account_id", "userName", "13800000001")
        val login = openLogin("settings")
        waitFor { !AppSession.isLoggedIn }
        assertTrue(server.state().tokens().isEmpty())
        assertFalse(AppSession.isLoggedIn)
        assertEquals("13800000001", login.shown("请输入手机号").text.toString())
    }

    @Test
    fun privacyLinkOpensTheLocalPage() {
        val protocol = openLogin().findViewById<TextView>(R.id.tv_protocol)
        val text = protocol.text as Spanned
        // Finds the span at the position of the text "隐私政策" and clicks it.
        val at = text.indexOf("隐私政策")
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(protocol)
        val page = nextStarted()
        // The privacy page loads from a local asset, with judge_network set to "1".
        assertEquals("file:///android_asset/web/jzPrivacy.html", page.getStringExtra("h5_url"))
        assertEquals("1", page.getStringExtra("judge_network"))
    }
}
