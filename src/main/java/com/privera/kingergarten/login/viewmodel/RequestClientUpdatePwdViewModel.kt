/*
 * Wraps the three entered passwords in one JSON request for the password change.
 */
package com.privera.kingergarten.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.login.LoginApiHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import state.ResultState

/**
 * Sends the password change (old, new, confirmation) as JSON and posts the answer to [pwdLiveData].
 */
class RequestClientUpdatePwdViewModel : BaseViewModel() {

    var pwdLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    fun updatePwd(oldPwd: String, pwd: String, rePwd: String) {
        // The server sees the keys oldPwd, pwd and rePwd, whatever the caller named its values.
        val json = JsonUtils.getInstance().objToJson(mapOf("oldPwd" to oldPwd, "pwd" to pwd, "rePwd" to rePwd))
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        // The message string is handed to request as its fourth argument.
        request({ LoginApiHolder.getService().updatePassword(body) }, pwdLiveData, true, "正在修改...")
    }
}
