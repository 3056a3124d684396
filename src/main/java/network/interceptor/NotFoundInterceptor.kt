/*
 * Passes each request through and watches for HTTP 404 responses, logging the URL and code and
 * then showing a toast on the main thread.
 */
package network.interceptor

import android.annotation.SuppressLint
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NotFoundInterceptor : Interceptor {
    @SuppressLint("CheckResult")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 404) {
            Logger.error(
                "NetworkManager",
                request.url.toString() + " : " + response.code
            )
            // The interceptor can run off the main thread, so the toast is switched onto
            // AndroidSchedulers.mainThread() before logNotFound runs.
            Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { code -> logNotFound(request, code) }
        }
        // The response is returned unchanged whatever its status code.
        return response
    }

    private fun logNotFound(request: Request, code: Int) {
        ToastUtils.show("Http Code 404 url : --> " + request.url + " <-- 请检查路径")
    }
}
