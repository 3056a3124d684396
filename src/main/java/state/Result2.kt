package state

import exception.ErrorInfo

/**
 * 请求结果的状态分为：
 * - 错误提示 ErrorInfo
 * - 数据加载 Loading
 * - 加载成功 Success
 * - 去登陆 Login
 */

sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()
    /**
     * Error, Loading and Login carry Nothing, so with covariant T each fits any Result2<T>.
     */
    data class Error(val error: ErrorInfo) : Result2<Nothing>()
    data class Loading(val loadingMessage: String) : Result2<Nothing>()
    data class Login(val from: String) : Result2<Nothing>()

    companion object Factory {
        /**
         * The factories fix T for the caller, so a Result2<T> can be assigned without casts.
         */
        fun <T> ofError(error: ErrorInfo): Result2<T> {
            return Error(error)
        }

        fun <T> ofLoading(loadingMessage: String): Result2<T> {
            return Loading(loadingMessage)
        }

        fun <T> ofSuccess(data: T): Result2<T> {
            return Success(data)
        }

        fun <T> ofLogin(from: String): Result2<T> {
            return Login(from)
        }

        // The same factories under the names the view models call.
        /** Callers may pass data the server left out (null); observers of such results check it. */
        @Suppress("UNCHECKED_CAST")
        fun <T> success(data: T?): Result2<T> = Success(data) as Result2<T>
        fun <T> onSuccess(data: T): Result2<T> = ofSuccess(data)
        fun <T> error(error: ErrorInfo): Result2<T> = ofError(error)
        fun <T> failure(error: ErrorInfo): Result2<T> = ofError(error)
        fun <T> onError(error: ErrorInfo): Result2<T> = ofError(error)
        fun <T> factory(error: ErrorInfo): Result2<T> = ofError(error)
        val factory: Factory get() = this
    }

}
