/*
 * Adds a JSON Content-Type header to each outgoing request and, when the session holds a non-blank
 * token, a parentToken header, then forwards the rebuilt request down the chain.
 */
package network.interceptor

import app.session.AppSession
import com.privera.kingergarten.common.network.config.ApiConfig
import com.privera.kingergarten.framework.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // The builder starts from a copy of the original headers, and add appends, so any
        // Content-Type already present stays next to the new one.
        val tmpBuilder = request.headers.newBuilder()
        tmpBuilder.add("Content-Type", "application/json;charset=UTF-8")
        val appSession = AppSession
        val token = appSession.token
        
        Logger.debug("HeaderInterceptor", "token: $token, isLogin: ${appSession.isLoggedIn}")
        
        val loginUserInfo = if ("client" == "client") {
            ApiConfig.baseUrl + "relation/user/getLoginUserInfo"
        } else {
            ApiConfig.baseUrl + "teacher/user/getLoginUserInfo"
        }
        if (token != null && token.isNotEmpty() && token.isNotBlank()) {
            // The token is also sent when isLoggedIn is false, provided the full URL exactly
            // matches the login-user-info address.
            if (appSession.isLoggedIn || request.url.toString() == loginUserInfo) {
                tmpBuilder.add("parentToken", token)
            }
        }
        builder.headers(tmpBuilder.build())
        return chain.proceed(builder.build())
    }
}
