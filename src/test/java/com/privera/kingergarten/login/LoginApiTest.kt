package com.privera.kingergarten.login

import app.session.AppSession
import app.storage.MmkvStore
import com.privera.kingergarten.common.network.config.ApiConfig
import httpclient.RetrofitClient
import httpclient.ServiceLocator
import kotlinx.coroutines.runBlocking
import network.interceptor.HeaderInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.InterceptorBuilder
import stubserver.StubServer
import tools.AppTools

/**
 * The app's LoginApi on its own client (RetrofitClient + HeaderInterceptor + AppSession) against
 * the backend stand-in: password check, token kept in the session and carried, logout clearing it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginApiTest {
    private val server = StubServer.start()
    private lateinit var api: LoginApi

    @Before
    fun start() {
        // What CommonApplication does at start, with the environment pointed at the stand-in.
        val app = RuntimeEnvironment.getApplication()
        AppTools.init(app)
        ApiConfig.baseUrl = server.baseUrl()
        val builder = InterceptorBuilder.getInstance()
        if (builder.interceptors.none { it is HeaderInterceptor }) builder.addInterceptor(HeaderInterceptor())
        RetrofitClient.getInstance().init(app, ApiConfig.baseUrl)
        api = ServiceLocator.getService(LoginApi::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun loginKeepsTokenThatCallsCarryUntilLogoutClearsIt() = runBlocking {
        assertNotEquals("200", api.login("13800000001", "nope").statusCode)
        val right = api.login("13800000001", "123456")
        assertEquals("200", right.statusCode)
        // As the login view model: the token is kept, then the profile fetched with it.
        AppSession.saveToken(right.data)
        MmkvStore.putString("account_id", "userName", "13800000001")
        // Before the login flag only the profile call carries the token.
        assertEquals("301", api.findChildren().statusCode)
        val me = api.getLoginUserInfo()
        assertEquals("13800000001", me.data.mobile)
        AppSession.saveUser(me.data)
        assertEquals("200", api.findChildren().statusCode)
        // Logout clears the "app" store only; the account store keeps the name.
        MmkvStore.clearAll("app")
        assertEquals("", AppSession.token)
        assertFalse(AppSession.isLoggedIn)
        assertEquals("13800000001", MmkvStore.getString("account_id", "userName", ""))
        assertEquals("301", api.getLoginUserInfo().statusCode)
    }

    @Test
    fun callWithoutTokenAsksForLogin() = runBlocking {
        val answer = api.getLoginUserInfo()
        assertEquals("301", answer.statusCode)
        assertEquals(true, answer.isLogin)
    }
}
