package com.privera.kingergarten.common.third

import com.privera.kingergarten.login.consentedApp
import com.privera.kingergarten.login.lastToast
import com.privera.kingergarten.login.tap
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Sharing to WeChat through the served SDK, as the invite screen does; this machine has no WeChat app. */
@RunWith(RobolectricTestRunner::class)
class WeChatShareTest {
    private val server = StubServer.start()

    @Before
    fun start() = consentedApp(server)

    @After
    fun stop() = server.stop()

    @Test
    fun withoutWeChatTheShareSaysSo() {
        AppHost.open("/home/InviteActivity").tap("微信邀请")
        assertEquals("请先安装微信", lastToast())
    }
}
