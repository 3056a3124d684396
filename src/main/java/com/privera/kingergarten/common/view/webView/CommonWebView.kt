package com.privera.kingergarten.common.view.webView

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * The app's X5 web view with a JS bridge: objects added with addJavascriptObject answer the page's
 * `_dsbridge.call("[namespace.]method", "{\"data\":...}")` through their @JavascriptInterface
 * methods, and the answer comes back as `{"code":0,"data":...}` (code -1 when nothing answers).
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class CommonWebView(context: Context) : WebView(context) {
    private val jsObjects = HashMap<String, Any>()

    init {
        settings.setJavaScriptEnabled(true)
        addJavascriptInterface(Bridge(), "_dsbridge")
    }

    /** Registers obj under namespace ("" or null: no prefix). */
    fun addJavascriptObject(obj: Any, namespace: String?) {
        jsObjects[namespace ?: ""] = obj
    }

    private inner class Bridge {
        @JavascriptInterface
        fun call(name: String, args: String?): String {
            val dot = name.lastIndexOf('.')
            val target = jsObjects[if (dot < 0) "" else name.substring(0, dot)]
            val methodName = name.substring(dot + 1)
            val arg = args?.let { runCatching { JSONObject(it).opt("data") }.getOrNull() }
            val method = target?.javaClass?.methods?.firstOrNull {
                it.name == methodName && it.isAnnotationPresent(JavascriptInterface::class.java) && it.parameterTypes.size <= 1
            } ?: return JSONObject().put("code", -1).put("data", "").toString()
            val result = if (method.parameterTypes.isEmpty()) method.invoke(target) else method.invoke(target, arg)
            return JSONObject().put("code", 0).put("data", result ?: "").toString()
        }
    }
}
