package http

import httpclient.RetrofitClient
import okhttp3.OkHttpClient

/** Hands out the app's OkHttp client to code outside Retrofit. */
class HttpManager private constructor() {
    fun getOkHttpClient(): OkHttpClient = RetrofitClient.getInstance().okHttpClient

    companion object {
        private val instance = HttpManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
