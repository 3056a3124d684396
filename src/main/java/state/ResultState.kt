package state

import exception.ErrorInfo

/**
 * 请求结果的状态分为：
 * - 错误提示 ErrorInfo
 * - 数据加载 Loading
 * - 加载成功 Success
 * - 去登陆 Login
 */

sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    /**
     * Error, Loading and Login carry Nothing, so with covariant T each fits any ResultState<T>.
     */
    data class Error(val error: ErrorInfo) : ResultState<Nothing>()
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Login(val from: String) : ResultState<Nothing>()

    companion object Factory {
        /**
         * The factories fix T for the caller, so a ResultState<T> can be assigned without casts.
         */
        fun <T> ofError(error: ErrorInfo): ResultState<T> {
            return Error(error)
        }

        fun <T> ofLoading(loadingMessage: String): ResultState<T> {
            return Loading(loadingMessage)
        }

        fun <T> ofSuccess(data: T): ResultState<T> {
            return Success(data)
        }

        fun <T> ofLogin(from: String): ResultState<T> {
            return Login(from)
        }

        // The same factories under the names the view models call.
        /** Callers may pass data the server left out (null); observers of such results check it. */
        @Suppress("UNCHECKED_CAST")
        fun <T> success(data: T?): ResultState<T> = Success(data) as ResultState<T>
        fun <T> onSuccess(data: T): ResultState<T> = ofSuccess(data)
        fun <T> error(error: ErrorInfo): ResultState<T> = ofError(error)
        fun <T> failure(error: ErrorInfo): ResultState<T> = ofError(error)
        fun <T> onError(error: ErrorInfo): ResultState<T> = ofError(error)
        fun <T> factory(error: ErrorInfo): ResultState<T> = ofError(error)
        val factory: Factory get() = this
    }

}
