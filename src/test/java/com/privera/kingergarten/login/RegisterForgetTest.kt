/*
 * Reaches the register and forgot-password screens through links on the login screen, and drives
 * the two-step code flow before each form is sent. askSmsCode taps the send button and waits until
 * the server has issued a picture code. It answers with that code, or with whatever pictureCode
 * returns, confirms, then returns the SMS code the server keeps for the number, or null if there
 * is none. The tests then fill the passwords and check the server's user record, or that nothing
 * was created.
 */
package com.privera.kingergarten.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Register and forgot password, reached from the login screen: picture code, SMS code, passwords. */
@RunWith(RobolectricTestRunner::class)
class RegisterForgetTest {
    /**
     * A new server for each test, so registered users and codes do not carry over.
     */
    private val server = StubServer.start()

    @Before
    fun start() = consentedApp(server)

    @After
    fun stop() = server.stop()

    private fun fromLogin(link: String): Activity {
        // Opens login without extras, clicks the link by its text and returns the screen that link
        // starts.
        AppHost.open("/login/LoginActivity").shown(link).performClick()
        return nextScreen()
    }

    /** Taps [send], answers the picture code the dialog shows; the SMS code the server then keeps for [mobile]. */
    private fun askSmsCode(send: View, mobile: String, pictureCode: (String) -> String = { it }): String? {
        send.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Waits for the server to hold a picture code; the next line's single() needs exactly one.
        AppHost.settle { server.state().picCodes().isNotEmpty() }
        dialog.findViewById<EditText>(R.id.dialog_piv_et).setText(pictureCode(server.state().picCodes().values.single()))
        dialog.findViewById<View>(R.id.dialog_confrim).performClick()
        // Either outcome ends the wait: a right code closes the dialog, and a wrong one shows the
        // toast with the dialog still open.
        waitFor { !dialog.isShowing || lastToast() == "图形验证码错误" }
        return server.state().smsCode(mobile)
    }

    @Test
    fun registerWithPictureAndSmsCodes() {
        val register = fromLogin("还没有账号？立即注册")
        register.type("请输入手机号", "13900000009")
        val send = register.shown("发送验证码")
        val sms = askSmsCode(send, "13900000009")!!
        // Once a code is sent, the button shows a two-digit seconds countdown and is disabled.
        assertTrue(send.text.matches(Regex("\\d\\ds后重新获取")))
        assertFalse(send.isEnabled)
        register.type("请输入短信验证码", sms)
        register.type("请输入6～20位密码", "abc12345")
        register.type("请再次输入密码", "abc12345")
        // "有" marks the new user as having a child, which the server record shows as haveChild
        // true.
        register.shown("有").performClick()
        register.shown("注册").performClick()
        waitFor { register.isFinishing }
        assertTrue(register.isFinishing)
        val user = server.state().user("13900000009")
        assertEquals("abc12345", user.pwd)
        assertTrue(user.haveChild)
        // The countdown ends and the code can be asked for again.
        pass(61_000)
        // After 61 s of app clock, the countdown is over: the button reads "重新获取" and is enabled
        // again.
        assertEquals("重新获取", send.text.toString())
        assertTrue(send.isEnabled)
    }

    @Test
    fun registerRefusesAWrongPictureCodeAndMismatchedPasswords() {
        val register = fromLogin("还没有账号？立即注册")
        register.type("请输入手机号", "13900000009")
        // The answer "0000" is refused, so the server keeps no SMS code for the number and
        // askSmsCode returns null.
        assertNull(askSmsCode(register.shown("发送验证码"), "13900000009") { "0000" })
        assertEquals("图形验证码错误", lastToast())
        register.type("请输入短信验证码", "123456")
        register.type("请输入6～20位密码", "abc12345")
        // The passwords differ only in their last character; the screen refuses at once with a
        // toast.
        register.type("请再次输入密码", "abc12346")
        register.shown("有").performClick()
        register.shown("注册").performClick()
        assertEquals("两次输入密码不一致，请重新确认", lastToast())
        // After 500 ms the server still has no such user, so nothing was sent.
        AppHost.settle(500)
        assertNull(server.state().user("13900000009"))
    }

    @Test
    fun forgotPasswordSetsTheNewOne() {
        val forget = fromLogin("忘记密码")
        forget.type("请输入手机号", "13800000001")
        val sms = askSmsCode(forget.shown("获取验证码"), "13800000001")!!
        forget.type("请输入6～20位新密码", "newpass1")
        forget.type("请再次输入新密码", "newpass1")
        // A wrong SMS code is refused by the server and the password stays.
        forget.type("请输入短信验证码", "x$sms")
        forget.shown("确定").performClick()
        waitFor { lastToast() == "短信验证码错误" }
        // The seed user's password is still "123456".
        assertEquals("123456", server.state().user("13800000001").pwd)
        forget.type("请输入短信验证码", sms)
        // Moves the clock 1 s so the second confirm tap is not swallowed right after the first.
        pass(1000)
        forget.shown("确定").performClick()
        waitFor { forget.isFinishing }
        assertEquals("newpass1", server.state().user("13800000001").pwd)
    }
}
