/*
 * Extensions that write a ResultState to MutableLiveData synchronously through value, so callers
 * must be on the main thread.
 */
package state

import androidx.lifecycle.MutableLiveData
import exception.ErrorInfo
import error.ErrorMapper

fun <T> MutableLiveData<ResultState<T>>.setError(e: Throwable) {
    value = ResultState.ofError<T>(ErrorMapper.fromThrowable(e))
}

fun <T> MutableLiveData<ResultState<T>>.setSuccess(result: T) {
    value = ResultState.ofSuccess<T>(result)
}

fun <T> MutableLiveData<ResultState<T>>.postResponse(result: ApiResponse2<out T>) {
    // Success wins even if isLogin is also true, and a response that is neither becomes an error
    // with its code and message.
    value = when {
        result.isSuccess -> ResultState.ofSuccess(result.responseData)
        result.isLogin -> ResultState.ofLogin(result.responseMsg)
        else -> ResultState.ofError(ErrorInfo(result.responseCode, result.responseMsg))
    }
}
