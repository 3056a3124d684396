package state

import androidx.lifecycle.MutableLiveData
import exception.ErrorInfo
import error.ErrorMapper

/**
 * These setters assign value directly, so LiveData requires them to run on the main thread.
 */
fun <T> MutableLiveData<Result2<T>>.setError(e: Throwable) {
    value = Result2.ofError<T>(ErrorMapper.fromThrowable(e))
}

fun <T> MutableLiveData<Result2<T>>.setSuccess(result: T) {
    value = Result2.ofSuccess<T>(result)
}

fun <T> MutableLiveData<Result2<T>>.postResponse(result: ApiResponse2<out T>) {
    // Order matters: success first, then login, then everything else becomes an error.
    value = when {
        result.isSuccess -> Result2.ofSuccess(result.responseData)
        result.isLogin -> Result2.ofLogin(result.responseMsg)
        else -> Result2.ofError(ErrorInfo(result.responseCode, result.responseMsg))
    }
}
