/*
 * Abstract response envelope read by postResponse, which checks isSuccess before isLogin.
 */
package state

/**
 * 请求结果
 */
abstract class ApiResponse2<T> {
    abstract val responseCode: String
    abstract val responseMsg: String
    abstract val responseData: T
    abstract val isSuccess: Boolean
    abstract val isLogin: Boolean
}
