/*
 * Builds the shared OkHttpClient and Retrofit when init runs, and reading either property before
 * that throws UninitializedPropertyAccessException. Timeouts are read in seconds from
 * InterceptorBuilder. The retry interceptor goes first, then the configured application and
 * network interceptors in list order.
 */
package httpclient

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.InterceptorBuilder
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's one OkHttp client and Retrofit, built by init from InterceptorBuilder's settings.
 */
class RetrofitClient private constructor() {
    lateinit var okHttpClient: OkHttpClient
        private set
    lateinit var retrofit: Retrofit
        private set

    fun init(context: Context, baseUrl: String) {
        val settings = InterceptorBuilder.getInstance()
        val builder = OkHttpClient.Builder()
            .connectTimeout(settings.connectTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(settings.writeTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(settings.readTimeout.toLong(), TimeUnit.SECONDS)
        // Because it is added first, each retry runs all the later interceptors again.
        if (settings.retryCount > 0) builder.addInterceptor(RetryInterceptor(settings.retryCount))
        // Null entries in either list are skipped.
        settings.interceptors.filterNotNull().forEach { builder.addInterceptor(it) }
        settings.networkInterceptors.filterNotNull().forEach { builder.addNetworkInterceptor(it) }
        // Calling init again replaces both objects, but services created earlier stay bound to the
        // old Retrofit.
        okHttpClient = builder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /** Tries a call that got no answer (an IOException) up to [retries] more times. */
    private class RetryInterceptor(private val retries: Int) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var failure: IOException? = null
            // There are retries + 1 attempts, so a retryCount of 2 makes up to three calls. Any
            // HTTP answer, including an error code, returns at once.
            repeat(retries + 1) {
                try {
                    return chain.proceed(chain.request())
                } catch (e: IOException) {
                    // A cancelled call is not retried.
                    if (chain.call().isCanceled()) throw e
                    failure = e
                }
            }
            // Each failed pass sets failure, so it holds the last IOException here.
            throw failure!!
        }
    }

    companion object {
        private val instance = RetrofitClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
