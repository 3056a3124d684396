package network.interceptor

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.framework.utils.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheInterceptor(var cacheDays: Int = 7) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // When offline, the request is forced to FORCE_CACHE, so OkHttp answers from cache or
        // returns 504 when nothing is cached.
        val request =
            if (!NetworkUtils.isNetworkConnected(AppProviders.application)) {
                chain.request().newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            } else {
                chain.request()
            }
        val response = chain.proceed(request)
        // Connectivity is checked again after proceed, so it can differ from the first check.
        // Offline answers may be served stale for cacheDays; online ones are fresh for an hour.
        return if (!NetworkUtils.isNetworkConnected(AppProviders.application)) {
            // With the default cacheDays of 7, max-stale is 7 * 24 * 3600 = 604800 seconds.
            val accessControlNoCache = "only-if-cached, max-stale=" + cacheDays * 24 * 3600
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, $accessControlNoCache")
                .build()
        } else {
            val maxAge = 60 * 60
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        }
    }

}
