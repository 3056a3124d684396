/*
 * Keeps per-URL progress listeners and completion callbacks, and supplies an OkHttp client that
 * reports download progress to them. The client's network interceptor wraps each response body in
 * a ProgressResponseBody keyed by the request URL string. As bytes arrive, that body calls back
 * into the shared progress listener, which turns the counts into a percentage and notifies
 * whichever listener is registered under that URL. Entries are found only if they were registered
 * under the same string as request.url.toString().
 */
package app.progress

import android.text.TextUtils
import app.progress.ProgressResponseBody.ProgressListener
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 操作进度获取的网络拦截器对象
 * 网络请求结果进度 与 UI 控件进度关联的实现
 */
object ProgressRegistry {
    /**
     * 传递进度的监听集合 Map
     */
    private val progressListeners =
        ConcurrentHashMap<String, (isLoadOver: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit>()
    private val completionCallbacks = ConcurrentHashMap<String, () -> Unit>()

    private fun interceptProgress(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is replaced after proceed returns, so headers are untouched and progress is
        // measured only as the caller reads the body.
        val originalResponse = chain.proceed(request)
        //自定义ResponseBody，监听返回进度
        return originalResponse.newBuilder()
            .body(originalResponse.body?.run {
                ProgressResponseBody(request.url.toString(), progressListener, this)
            })
            .build()
    }

    private val progressListener = object : ProgressListener {
        override fun onProgress(url: String, bytesRead: Long, totalBytes: Long) {
            //回调 api 通知UI  更新进度值
            getProgressListener(url)?.let {
                // 定义进度，百分比
                var percent = (1.0f * bytesRead / totalBytes * 100).toInt()
                val isLoadOver = percent >= 100
                //监听回调
                it(isLoadOver, percent, bytesRead, totalBytes)
                // On completion both entries for the URL are dropped, so a later load has to
                // register again.
                if (isLoadOver) {
                    removeProgressListener(url)
                    removeCompletionCallback(url)
                }
            }
        }
    }

    /**
     * OkHttp 中加载进度 CallFactory
     */
    var client: Call.Factory = OkHttpClient.Builder()
        .addNetworkInterceptor { interceptProgress(it) }
        .build()

    /**
     * 装载 释放进度listener
     * {@param url} 加载的进度url
     * {@param completionCallback} 进度listener
     */
    fun putCompletionCallback(url: String, completionCallback: (() -> Unit)?) {
        if (!TextUtils.isEmpty(url) && completionCallback != null) {
            completionCallbacks[url] = completionCallback
            // The callback runs once immediately on registration, in addition to any call made
            // when a target starts loading.
            completionCallback()
        }
    }

    /**
     * 转载进度 ProgressListener
     * {@param url} 加载的进度url
     * {@param progressUpdateListener} 进度listener
     */
    fun putProgressListener(
        url: String,
        progressUpdateListener: ((isLoadOver: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)?
    ) {
        if (!TextUtils.isEmpty(url) && progressUpdateListener != null) {
            progressListeners[url] = progressUpdateListener
            // Registration immediately reports 1 percent with isLoadOver false, before any bytes
            // have been read.
            progressUpdateListener(false, 1, 0, 0)
        }
    }

    /**
     * 获取进度 ProgressListener
     * {@param url} 加载的进度url
     * @return 进度listener
     */
    fun getProgressListener(url: String?): ((isLoadOver: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? {
        return if (TextUtils.isEmpty(url) || progressListeners.size == 0) {
            null
        } else progressListeners[url]
    }
    fun getCompletionCallback(url: String?): (() -> Unit)? {
        return if (TextUtils.isEmpty(url) || progressListeners.size == 0) {
            null
        } else completionCallbacks[url]
    }

    /**
     * 移除进度相关
     * {@param url} 加载的进度url
     */
    fun removeProgressListener(url: String) {
        if (!TextUtils.isEmpty(url)) {
            progressListeners.remove(url)
        }
    }
    fun removeCompletionCallback(url: String) {
        if (!TextUtils.isEmpty(url)) {
            completionCallbacks.remove(url)
        }
    }
}
