/*
 * Runs the login-screen requests and posts each result to its own LiveData. login chains two API
 * calls inside one request. The first call saves the session token, and the second call then loads
 * the user profile. Failure of the first call throws ErrorInfo, so no profile is fetched. The
 * other fetch methods each wrap a single API call.
 */
package com.privera.kingergarten.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.session.AppSession
import com.privera.kingergarten.common.CommonApiHolder
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.login.LoginApiHolder
import exception.ErrorInfo
import state.ResultState

class RequestClientLoginViewModel : BaseViewModel() {

    var userInfoResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()

    var captchaResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    var childListResult: MutableLiveData<ResultState<List<ChildInfo>>> = MutableLiveData()

    var provinceListResult: MutableLiveData<ResultState<List<ProvinceBean>>> = MutableLiveData()

    fun login(username: String, password: String) {
        // A loading dialog with the given message is shown while both chained calls run. The
        // profile ends up in userInfoResult.
        request({ loginRequest(username, password) }, userInfoResult, isShowDialog = true, "正在登录中...")
    }

    // Stores the token from the login response, then loads the user's profile.
    suspend fun loginRequest(username: String, password: String): ApiResponse<UserInfo> {
        val loginResponse = LoginApiHolder.getService().login(username, password)
        // On failure, the server's status code and message are rethrown as ErrorInfo, so the
        // request helper gets an error for userInfoResult instead of a profile.
        if (loginResponse.isSuccess) {
            // The token is stored before getLoginUserInfo runs. It stays stored even if that later
            // call fails.
            AppSession.saveToken(loginResponse.data)
        } else {
            throw ErrorInfo(loginResponse.statusCode, loginResponse.message)
        }

        return LoginApiHolder.getService().getLoginUserInfo()
    }

    fun fetchCaptcha() {
        request({ LoginApiHolder.getService().logout() }, captchaResult, false)
    }

    fun fetchChildList() {
        // This call and fetchProvinceList leave the dialog flag at the helper's default, unlike
        // login.
        request({ LoginApiHolder.getService().findChildren() }, childListResult)
    }

    fun fetchProvinceList() {
        request({ CommonApiHolder.getApi().getAreaList() }, provinceListResult)
    }

}
