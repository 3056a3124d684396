/*
 * Launches a network call from a view model in viewModelScope and turns the ApiResponse2 it
 * returns into either a ResultState on a LiveData or a success or error callback. Both request
 * forms rethrow CancellationException, so cancelling the scope ends the job without reporting
 * anything, and they map every other throwable to an error. The callback form also drives the view
 * model's showDialog and dismissDialog LiveData around the call, while the LiveData form only sets
 * Loading. Every other function here forwards to one of the two request forms under another name,
 * so changes in behaviour belong in those two.
 */
package com.privera.kingergarten.framework.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import error.ErrorMapper
import exception.ErrorInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.ApiResponse2
import state.ResultState
import state.postResponse
import state.setError

/**
 * Default loading text, used for the dialog or the Loading state when a caller passes none.
 */
private const val LOADING = "请求网络中..."

/** Answer "301": the session is gone, open the login page. */
internal fun toLogin() {
    // The route string must match the path the login activity registers with ARouter; a "301"
    // answer in the callback form comes here.
    ARouter.getInstance().build("/login/LoginActivity").navigation()
}

/**
 * Runs [block] in viewModelScope. [resultState] gets Loading first when [isShowDialog], then
 * Success ("200"), Login ("301") or Error (any other code, or the mapped exception).
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse2<out T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = viewModelScope.launch {
    // value is set directly because viewModelScope runs on the main thread, so observers see
    // Loading before block starts suspending.
    if (isShowDialog) resultState.value = ResultState.ofLoading(loadingMessage)
    try {
        // block suspends here, so a network or parsing exception thrown inside it lands in the
        // catch below rather than escaping the coroutine.
        resultState.postResponse(block())
    } catch (e: Throwable) {
        // Rethrowing lets cancellation of viewModelScope end the job quietly instead of posting an
        // Error for a view model that is being cleared.
        if (e is CancellationException) throw e
        // Every other failure, such as an IOException, becomes an Error state through setError.
        resultState.setError(e)
    }
}

/**
 * Runs [block] in viewModelScope and calls [success] with the data of a "200" answer, else [error]
 * ("301" also opens the login page). [isShowDialog] shows the screen's loading dialog meanwhile.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse2<out T>,
    success: (T) -> Unit,
    error: (ErrorInfo) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = viewModelScope.launch {
    // The screen observing showDialog receives the message text as the value, not a flag.
    if (isShowDialog) showDialog.value = loadingMessage
    // The try wraps only block(), so a failure in the success callback is handled separately
    // further down and is not mistaken for a failed request.
    val answer = try {
        block()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // The dialog is closed before error runs, so a failed call does not leave it on screen.
        if (isShowDialog) dismissDialog.value = true
        error(ErrorMapper.fromThrowable(e))
        // Ending the coroutine here means the when below only ever runs with an answer in hand.
        return@launch
    }
    // Closed before any callback runs, on success, login and error paths alike.
    if (isShowDialog) dismissDialog.value = true
    when {
        // A throw inside success is caught and given to error, e.g. a NullPointerException while
        // binding the data reaches error as ErrorMapper.fromThrowable of it; a throw inside error
        // itself is not caught.
        answer.isSuccess -> try {
            success(answer.responseData)
        } catch (e: Throwable) {
            error(ErrorMapper.fromThrowable(e))
        }
        // A login answer both opens the login page and calls error with the server's code and
        // message, so callers that reset their state in error still do so.
        answer.isLogin -> {
            toLogin()
            error(ErrorInfo(answer.responseCode, answer.responseMsg))
        }
        else -> error(ErrorInfo(answer.responseCode, answer.responseMsg))
    }
}

// The same two requests under the names and parameter names the view models call.

fun <T> BaseViewModel.launchRequest(
    block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMessage: String = LOADING
) = request(block, state, showLoading, loadingMessage)

/**
 * Without this name the function would compile to the same static JVM signature as the extension
 * launchRequest above, whose receiver becomes the first parameter.
 */
@JvmName("launchRequestOf")
fun <T> launchRequest(
    viewModel: BaseViewModel, block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMessage: String = LOADING
) = viewModel.request(block, state, showLoading, loadingMessage)

/**
 * No loading dialog here, and a failure is ignored unless the caller passes error.
 */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}
) = request(block, success, error)

fun <T> BaseViewModel.requestWithLoading(
    requestBlock: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMsg: String = LOADING
) = request(requestBlock, state, showLoading, loadingMsg)

/**
 * Needed for the same JVM signature clash with the extension requestWithLoading above.
 */
@JvmName("requestWithLoadingOf")
fun <T> requestWithLoading(
    viewModel: BaseViewModel, requestBlock: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMessage: String = LOADING
) = viewModel.request(requestBlock, state, showLoading, loadingMessage)

/**
 * isLoading and loadingMessage default to isShowLoading and loadingMsg, so a caller may use either
 * name for each; if both are given, the later pair is what request receives.
 */
fun <T> BaseViewModel.requestWithLoading(
    requestBlock: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {},
    isShowLoading: Boolean = false, loadingMsg: String = LOADING,
    isLoading: Boolean = isShowLoading, loadingMessage: String = loadingMsg
) = request(requestBlock, success, error, isLoading, loadingMessage)

fun <T> BaseViewModel.launchWithLoading(
    block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMessage: String = LOADING
) = request(block, state, showLoading, loadingMessage)

fun <T> BaseViewModel.launchWithLoading(
    block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {},
    cancelable: Boolean = false, loadingMessage: String = LOADING
) = request(block, success, error, cancelable, loadingMessage)

fun <T> BaseViewModel.requestToLiveData(
    requestBlock: suspend () -> ApiResponse2<out T>, liveData: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false, loadingMessage: String = LOADING
) = request(requestBlock, liveData, isShowDialog, loadingMessage)

fun <T> BaseViewModel.launchWithState(
    block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMessage: String = LOADING
) = request(block, state, showLoading, loadingMessage)

fun <T> BaseViewModel.executeResultApi(
    block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false, loadingMessage: String = LOADING
) = request(block, state, showLoading, loadingMessage)

fun <T> BaseViewModel.execute(
    block: suspend () -> ApiResponse2<out T>, resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false, loadingMessage: String = LOADING
) = request(block, resultState, isShowDialog, loadingMessage)

/**
 * This form and the ones below that take only block and state leave isShowDialog false, so the
 * LiveData never receives Loading, only the final result.
 */
fun <T> BaseViewModel.requestAndPost(block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>) =
    request(block, state)

fun <T> BaseViewModel.requestWithState(block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>) =
    request(block, state)

fun <T> BaseViewModel.requestQuietly(block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>) =
    request(block, state)

fun <T> BaseViewModel.launchRequestWithLiveData(block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>) =
    request(block, state)

fun <T> BaseViewModel.launchRequestList(block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>) =
    request(block, state)

fun <T> BaseViewModel.launch(block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>) =
    request(block, state)

/**
 * Like the short forms that follow, this one never shows the loading dialog.
 */
fun <T> BaseViewModel.launch(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> BaseViewModel.requestWithCallback(
    onRequest: suspend () -> ApiResponse2<out T>, onSuccess: (T) -> Unit, onError: (ErrorInfo) -> Unit = {}
) = request(onRequest, onSuccess, onError)

fun <T> BaseViewModel.requestWithCallbacks(
    block: suspend () -> ApiResponse2<out T>, onSuccess: (T) -> Unit, onError: (ErrorInfo) -> Unit = {},
    isShowDialog: Boolean = false, loadingMessage: String = LOADING
) = request(block, onSuccess, onError, isShowDialog, loadingMessage)

fun <T> BaseViewModel.executeApiRequest(
    block: suspend () -> ApiResponse2<out T>, onSuccess: (T) -> Unit, onError: (ErrorInfo) -> Unit = {}
) = request(block, onSuccess, onError)

fun <T> BaseViewModel.requestList(
    requestBlock: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}
) = request(requestBlock, success, error)

fun <T> BaseViewModel.launchListRequest(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> BaseViewModel.requestPager(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> BaseViewModel.launchRequestWithError(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> BaseViewModel.launchPagerRequest(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> BaseViewModel.launchPaged(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> BaseViewModel.launchPage(block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}) =
    request(block, success, error)

fun <T> launchRequestWithErrorHandler(
    viewModel: BaseViewModel, block: suspend () -> ApiResponse2<out T>, success: (T) -> Unit, error: (ErrorInfo) -> Unit = {}
) = viewModel.request(block, success, error)

/**
 * Lets callers without an extension receiver, such as Java code, pass the view model as the first
 * argument.
 */
object ResultStateExt {
    fun <T> request(
        viewModel: BaseViewModel, block: suspend () -> ApiResponse2<out T>, state: MutableLiveData<ResultState<T>>,
        isShowDialog: Boolean = false, loadingMessage: String = LOADING
    ) = viewModel.request(block, state, isShowDialog, loadingMessage)
}
