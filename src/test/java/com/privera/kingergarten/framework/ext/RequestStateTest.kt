/*
 * Runs BaseViewModel.request against a StubServer through the app's Retrofit client and checks how
 * answers become ResultState values. It also checks how parseState on a resumed LifecycleOwner
 * dispatches those values to its branches. start sets ApiConfig.baseUrl, passes it to
 * RetrofitClient.init, and only then fetches LoginApi from ServiceLocator. Results arrive
 * asynchronously, so settle and the loop in the second test sleep and drain the main looper until
 * a result shows up or ten seconds pass.
 */
package com.privera.kingergarten.framework.ext

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.network.config.ApiConfig
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.login.LoginApi
import exception.ErrorInfo
import httpclient.RetrofitClient
import httpclient.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ResultState
import tools.AppTools

/**
 * The request family against the backend stand-in: "200", "301" and a refused answer reach
 * parseState's success, login and error branches; "301" and a failed call reach the callback's error.
 */
@RunWith(RobolectricTestRunner::class)
class RequestStateTest {
    private val server = stubserver.StubServer.start()
    private lateinit var api: LoginApi
    /**
     * An anonymous subclass, so the view model's request functions can be called directly from the
     * test.
     */
    private val vm = object : BaseViewModel() {}
    private val screen = object : LifecycleOwner {
        // The registry is put into RESUMED at construction, so the owner reports an active
        // lifecycle from the start.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppTools.init(app)
        ARouter.init(app)
        ApiConfig.baseUrl = server.baseUrl()
        RetrofitClient.getInstance().init(app, ApiConfig.baseUrl)
        api = ServiceLocator.getService(LoginApi::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun <T> settle(state: MutableLiveData<ResultState<T>>): ResultState<T> {
        val end = System.currentTimeMillis() + 10_000
        // Loops while the value is null or Loading, sleeping 10 ms and then running main-looper
        // tasks on each pass. After 10 000 ms it stops, and the !! below throws if nothing
        // arrived.
        while ((state.value == null || state.value is ResultState.Loading) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return state.value!!
    }

    /** Which branch parseState took, with what it was given. */
    private fun <T> branch(state: ResultState<T>): String {
        var seen = ""
        // Each branch overwrites seen, so the returned string names the branch called, with its
        // argument; it stays "" if no branch ran.
        screen.parseState(state, { seen = "success:$it" }, { seen = "error:${it.errCode}" }, { seen = "loading" })
        return seen
    }

    @Test
    fun answersReachParseStateBranches() {
        val login = MutableLiveData<ResultState<String>>()
        vm.request({ api.login("13800000001", "123456") }, login, isShowDialog = true)
        // With isShowDialog true, the LiveData already holds Loading as soon as request returns,
        // before any answer.
        assertEquals("loading", branch(login.value!!))
        assertTrue(branch(settle(login)).startsWith("success:"))

        val refused = MutableLiveData<ResultState<String>>()
        // A wrong password, so the answer settles as ResultState.Error and parseState must hand
        // its errCode to onError.
        vm.request({ api.login("13800000001", "nope") }, refused)
        val error = settle(refused)
        assertTrue(error is ResultState.Error)
        assertEquals("error:${(error as ResultState.Error).error.errCode}", branch(error))

        // No token yet: the server answers "301", a login state that reports "301" to onError.
        val profile = MutableLiveData<ResultState<Any>>()
        vm.request({ api.getLoginUserInfo() }, profile)
        val login301 = settle(profile)
        // The unauthenticated call settles as ResultState.Login, and parseState routes it to
        // onError with code "301".
        assertTrue(login301 is ResultState.Login)
        assertEquals("error:301", branch(login301))
    }

    @Test
    fun failedCallAndLoginAnswerReachTheErrorCallback() {
        val errors = mutableListOf<ErrorInfo>()
        // Callback form: an empty success lambda and an error lambda that collects the ErrorInfo.
        vm.request({ api.getLoginUserInfo() }, { }, { errors += it })
        vm.request<String>({ throw java.net.ConnectException("down") }, { }, { errors += it })
        val end = System.currentTimeMillis() + 10_000
        while (errors.size < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The two calls can finish in either order, so the codes are sorted before comparing.
        // "301" comes from the unauthenticated call, which leaves "1002" for the thrown
        // ConnectException.
        assertEquals(listOf("1002", "301"), errors.map { it.errCode }.sorted())
    }
}
