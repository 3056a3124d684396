/*
 * Adds a child profile in two network calls: an image upload, then an addBaby request whose JSON
 * body carries the first uploaded path as the head image. The upload has to finish first, because
 * its returned path is part of the body. addChild hands this sequence, together with babyInfo, to
 * launchRequest.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.base.ext.UploadHelperProvider
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchRequest
import com.privera.kingergarten.home.HomeApiProvider
import exception.ErrorInfo
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

class RequestChildrenViewModel : BaseViewModel() {
    val babyInfo = MutableLiveData<ResultState<BabyInfoBean>>()

    // Uploads the photo first, then registers the baby with the uploaded image as head image.
    suspend fun uploadAndAddBaby(
        userId: Int,
        name: String,
        birth: String,
        pic: String,
        babySex:String,
        relation: String
    ): ApiResponse<BabyInfoBean> {
        val uploadHelper = UploadHelperProvider.uploadHelper
        val response = uploadHelper.uploadImage(pic)
        if (response.isSuccess) {
            // A successful upload that returns no paths still fails, with code "300", because
            // headImg needs data[0].
            if (response.data.isEmpty()) {
                throw ErrorInfo("300", "上传图片失败")
            }
            // JSONObject.quote wraps and escapes each user string, so a quote inside a name keeps
            // the JSON valid. The name is sent as both name and petName.
            val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
            val body = RequestBody.create(
                mediaType,
                "{\n" +
                        "  \"birthDate\": ${JSONObject.quote(birth)},\n" +
                        "  \"headImg\": \"${response.data.get(0)}\",\n" +
                        "  \"name\": ${JSONObject.quote(name)},\n" +
                        "  \"petName\": ${JSONObject.quote(name)},\n" +
                        "  \"babySex\":${JSONObject.quote(babySex)},\n"+
                        "  \"state\": 0\n" +
                        "}"
            )
            return HomeApiProvider.getApi().addBaby(
                userId,
                relation,
                body
            )
        } else {
            // An upload failure is thrown as ErrorInfo with the helper's own status code and
            // message, so addBaby is never called.
            throw ErrorInfo(response.statusCode, response.message)
        }
    }

    fun addChild(
        userId: Int,
        name: String,
        birth: String,
        pic: String,
        babySex:String,
        relation: String
    ) {
        // addChild returns at once. The outcome of uploadAndAddBaby goes to launchRequest along
        // with babyInfo.
        launchRequest(
            {
                uploadAndAddBaby(
                    userId,
                    name,
                    birth,
                    pic,
                    babySex,
                    relation
                )
            },
            babyInfo,
            true,
            ""
        )
    }
}
