package com.privera.kingergarten.login

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** The app's LoginApi against the backend stand-in: password check, token issue, token required. */
class LoginApiTest {
    private val server = StubServer.start()
    private var token: String? = null
    private val api = Retrofit.Builder().baseUrl(server.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("parentToken", it) }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(LoginApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun wrongPasswordIsRefusedAndRightOneGivesTokenThatLaterCallsCarry() = runBlocking {
        val wrong = api.login("13800000001", "nope")
        assertNotEquals("200", wrong.statusCode)
        val right = api.login("13800000001", "123456")
        assertEquals("200", right.statusCode)
        token = right.data
        val me = api.getLoginUserInfo()
        assertEquals("200", me.statusCode)
        assertEquals("13800000001", me.data.mobile)
    }

    @Test
    fun callWithoutTokenAsksForLogin() = runBlocking {
        val answer = api.getLoginUserInfo()
        assertEquals("301", answer.statusCode)
        assertEquals(true, answer.isLogin)
    }
}
