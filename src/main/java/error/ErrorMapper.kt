/*
 * Maps a request failure to an ErrorInfo by its type, taking the first when branch that matches.
 */
package error

import com.google.gson.JsonParseException
import exception.ErrorInfo
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns any failure of a request into an ErrorInfo the screens can show.
 */
object ErrorMapper {
    /**
     * SocketTimeoutException is an IOException, so it must come before that branch to get "1003".
     * An ErrorInfo passes through unchanged.
     */
    fun fromThrowable(e: Throwable): ErrorInfo = when (e) {
        is ErrorInfo -> e
        is HttpException -> ErrorInfo(e.code().toString(), "网络请求失败(${e.code()})", e)
        is SocketTimeoutException -> ErrorInfo("1003", "网络连接超时", e)
        is IOException -> ErrorInfo("1002", "网络连接失败，请检查网络", e)
        is JsonParseException, is JSONException -> ErrorInfo("1001", "数据解析错误", e)
        else -> ErrorInfo("1000", e.message ?: "未知错误", e)
    }
}
