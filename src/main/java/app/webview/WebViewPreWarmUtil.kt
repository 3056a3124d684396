/*
 * Keeps a stack of up to MAX_POOL_SIZE pre-built CommonWebView instances. preloadWebView adds one
 * when the calling thread's message queue goes idle. getWebView pops a view or builds a new one,
 * then points its MutableContextWrapper at the caller's context. The webViewObtained flag is set
 * by getWebView and cleared by setWebViewObtained; while it is set, idle preloading adds nothing.
 */
package app.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import com.privera.kingergarten.common.view.webView.CommonWebView
import com.privera.kingergarten.framework.logger.Logger
import java.util.Stack

/**
 * webView预加载工具
 */
class WebViewPreWarmUtil {

    companion object{
        const val TAG = "WebViewPreWarmUtil"
        private val SHARED_INSTANCE : WebViewPreWarmUtil = WebViewPreWarmHolder.getWebViewPreWarmUtil()
        /**
         * Held in the companion object, so every WebViewPreWarmUtil instance shares this pool, not
         * only SHARED_INSTANCE.
         */
        private val webViewPool : Stack<CommonWebView> = Stack()
        const val MAX_POOL_SIZE = 2

        fun getInstance() : WebViewPreWarmUtil{
            return SHARED_INSTANCE
        }

        fun getPool() : Stack<CommonWebView>{
            return webViewPool
        }
    }

    private var webViewObtained : Boolean = false

    private fun createWebView(context: Context): CommonWebView {
        Logger.info(TAG, "createWebView: pre create webView")
        val startCreateWebViewTime = System.currentTimeMillis()
        // Built on the application context inside a MutableContextWrapper, so the base context can
        // be swapped for the real caller's context later.
        val view = CommonWebView(MutableContextWrapper(context.applicationContext))
        val useTime = (System.currentTimeMillis() - startCreateWebViewTime).toString()
        Logger.info(
            TAG,
            "createWebView: use time is $useTime;  ${System.currentTimeMillis()}" +
                    "; X5加载结果：" + (view.x5WebViewExtension != null)
        )
        return view
    }

    fun getWebView(context : Context): CommonWebView {
        Logger.info(TAG, "WebView getWebView")
        webViewObtained = true
        return if (webViewPool.isEmpty()){
            createWebView(context).apply {
                (this.context as MutableContextWrapper).baseContext = context
            }
        }else{
            webViewPool.pop().apply {
                (this.context as MutableContextWrapper).baseContext = context
            }
        }
    }

    fun isWebViewObtained(): Boolean = webViewObtained

    fun preloadWebView(context: Context){
        Logger.info(TAG, "webView preload")
        // Looper.myQueue needs a Looper on the calling thread. Each call adds at most one view, so
        // filling the pool to two takes two calls.
        Looper.myQueue().addIdleHandler {
            Logger.info(TAG, "queueIdle: ")
            //闲时预加载webView到webView池
            if(webViewPool.size < MAX_POOL_SIZE && !isWebViewObtained()){
                webViewPool.push(createWebView(context))
            }
            false // 返回false，只执行一次
        }
    }

    fun setWebViewObtained(value: Boolean){
        this.webViewObtained = value
    }

}
