/*
 * Holds the register screen's two requests and the LiveData their results go to.
 * showImageCodeDialog asks for a picture code and only then requests the SMS code, and register
 * sends the filled form.
 */
package com.privera.kingergarten.login.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.login.dialog.PicCodeDialog
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.login.LoginApiHolder
import com.privera.kingergarten.login.bean.RegisterBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import state.ResultState

/**
 * Register requests: the picture-code dialog, the SMS code, then the account as a RegisterBean JSON.
 */
class RequestClientRegisterViewModel : BaseViewModel() {

    var imageCodeLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    var registerLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    var imageCodeDialog: PicCodeDialog? = null

    fun showImageCodeDialog(context: Context, phone: String, uuid: String) {
        // The dialog hands back both the code and a uid; the SMS request uses that uid, not the
        // uuid argument, and a blank code sends nothing.
        imageCodeDialog = PicCodeDialog(context, uuid) { code, uid ->
            if (code.isNotBlank()) {
                request({ LoginApiHolder.getService().getSmsCode(uid, code, phone) }, imageCodeLiveData, true)
            }
        }
        // Each call replaces the stored dialog with a new one.
        imageCodeDialog!!.show()
    }

    /** [haveChildIndex] is the form's choice: 1 has a child, 0 has none. */
    fun register(phone: String, code: String, pwd: String, rePwd: String, haveChildIndex: Int) {
        // Only 1 maps to true; 0, or any other index such as 2, sends false.
        val bean = RegisterBean(phone, pwd, rePwd, code, haveChildIndex == 1)
        val body = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            JsonUtils.getInstance().objToJson(bean)
        )
        request({ LoginApiHolder.getService().registerRelation(body) }, registerLiveData, true)
    }
}
