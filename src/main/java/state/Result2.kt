package state

import error.ErrorInfo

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
    }

}
