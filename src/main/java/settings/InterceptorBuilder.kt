package settings

import app.network.interceptor.InterceptorRegistry
import okhttp3.Interceptor

/**
 * The OkHttp settings and interceptors the app registers at start; RetrofitClient builds its
 * client from them.
 */
class InterceptorBuilder private constructor() : InterceptorRegistry {
    var connectTimeout = 10
        private set
    var writeTimeout = 10
        private set
    var readTimeout = 10
        private set
    /** How often a call that failed without an answer is tried again. */
    var retryCount = 0
        private set
    override val interceptors = mutableListOf<Interceptor?>()
    override val networkInterceptors = mutableListOf<Interceptor?>()

    /** Seconds. */
    fun setConnectTimeout(seconds: Int) = apply { connectTimeout = seconds }
    fun setWriteTimeout(seconds: Int) = apply { writeTimeout = seconds }
    fun setReadTimeout(seconds: Int) = apply { readTimeout = seconds }
    fun setRetryCount(count: Int) = apply { retryCount = count }

    override fun addInterceptor(interceptor: Interceptor?) = apply { interceptors.add(interceptor) }
    override fun addNetworkInterceptor(interceptor: Interceptor?) = apply { networkInterceptors.add(interceptor) }

    companion object {
        private val instance = InterceptorBuilder()

        @JvmStatic
        fun getInstance() = instance
    }
}
