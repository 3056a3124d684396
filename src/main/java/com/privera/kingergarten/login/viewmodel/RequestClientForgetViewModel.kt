/*
 * Drives the forgot-password flow. showPicCodeDialog shows a picture-code dialog, and a non-blank
 * code entered there starts getSmsCode, whose result is posted to picCodeResult. submitForget
 * sends the username, SMS code and both passwords as JSON, and its result is posted to
 * forgetResult. Both requests pass true as the third argument of the shared request helper.
 */
package com.privera.kingergarten.login.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.login.dialog.PicCodeDialog
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.login.LoginApiHolder
import com.privera.kingergarten.login.bean.ForgetBean
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import state.ResultState

class RequestClientForgetViewModel : BaseViewModel() {

    /**
     * Receives the outcome of the SMS-code request that the picture-code dialog starts.
     */
    var picCodeResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    var forgetResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    /**
     * Holds the dialog most recently shown. Each call to showPicCodeDialog replaces it.
     */
    var dialog: PicCodeDialog? = null

    fun submitForget(username: String, smsCode: String, pwd: String, rePwd: String) {
        // Only the username and SMS code are logged as entered. The other fields are written as
        // ***, so the passwords stay out of the log.
        Logger.log(
            "RequestForgetViewModel",
            "username: $username, msgCode: $smsCode, password: ***, isHasChild: ***"
        )
        val bean = ForgetBean(
            username,
            smsCode,
            pwd,
            rePwd
        )
        // The bean is sent as a JSON body with a UTF-8 charset.
        val body = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            JsonUtils.getInstance().objToJson(bean)
        )
        request({ LoginApiHolder.getService().forgetPassword(body) }, forgetResult,true)
    }

    fun showPicCodeDialog(context: Context, username: String, uuid: String) {
        // The callback uses the uid the dialog hands back, not the uuid argument directly. An
        // empty or blank code sends no request.
        dialog = PicCodeDialog(context, uuid, { code, uid ->
            if (code.isNotEmpty() && code.isNotBlank()) {
                getSmsCode(uid, code, username)
            }
        })
        dialog!!.show()
    }

    /**
     * The picture code proves the user passed the dialog. The order is uuid, picture code, then
     * phone, which is the username from the form.
     */
    fun getSmsCode(uuid: String, picCode: String, phone: String) {
        request({
            LoginApiHolder.getService().getSmsCode(
                uuid,
                picCode,
                phone
            )
        }, picCodeResult,true)
    }
}
