/*
 * Contract for registering OkHttp application and network interceptors; each add method returns an
 * InterceptorBuilder, and two nullable lists expose them.
 */
package app.network.interceptor

import okhttp3.Interceptor
import settings.InterceptorBuilder

interface InterceptorRegistry {
    fun addInterceptor(interceptor: Interceptor?):
            InterceptorBuilder
    val interceptors: List<Interceptor?>?
    fun addNetworkInterceptor(interceptor: Interceptor?):
            InterceptorBuilder

    val networkInterceptors: List<Interceptor?>?
}
