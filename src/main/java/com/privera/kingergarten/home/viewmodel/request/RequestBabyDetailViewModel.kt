/*
 * The view model turns baby-profile actions into network calls through the shared request helper
 * and publishes each result as a ResultState in one of four LiveData fields. Loading, picture
 * updates and profile edits all report into babyInfoLiveData. A picture update uploads the image,
 * copies the returned path into the given BabyInfoBean, then sends the whole profile to editBaby
 * as a hand-built JSON body. escapeJson is applied to each quoted value in those bodies.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.base.ext.UploadHelperProvider
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.home.HomeApiProvider
import exception.ErrorInfo
import okhttp3.MediaType
import okhttp3.RequestBody
import state.ResultState

class RequestBabyDetailViewModel : BaseViewModel() {

    /**
     * Shared by fetchBabyInfo, both picture updates and updateBabyInfo, so an observer sees
     * whichever of these calls finished last.
     */
    val babyInfoLiveData = MutableLiveData<ResultState<BabyInfoBean>>()

    val bgPicLiveData=MutableLiveData<ResultState<String>>()

    val babyStatusLiveData=MutableLiveData<ResultState<String>>()
    val babyExtraLiveData=MutableLiveData<ResultState<String>>()

    /**
     * The addVisitCount response is delivered as a String state in babyStatusLiveData.
     */
    fun fetchBabyStatus(userId:Int,babyId:Int){
        request(
            {
                HomeApiProvider.getApi().addVisitCount(userId,babyId)
            }, babyStatusLiveData
        )
    }
    /**
     * The deleteUserBaby response is delivered as a String state in babyExtraLiveData.
     */
    fun fetchBabyExtra(userId:Int,babyId:Int){
        request({HomeApiProvider.getApi().deleteUserBaby(userId,babyId) }, babyExtraLiveData)
    }

    fun fetchBabyInfo(id:Int){
        request(
            { HomeApiProvider.getApi().getBabyInfo(id) }, babyInfoLiveData, true, "请等待..."

        )
    }

    /**
     * 更新头图
     */
    fun updateBabyBgPic(userId: Int, babyInfo: BabyInfoBean?, bgPic: String){
        request(
            { uploadBabyPicAndSave(userId,babyInfo,bgPic,true) }, babyInfoLiveData, true, "请等待..."

        )
    }
    fun updateBabyHeadPic(userId: Int, babyInfo: BabyInfoBean?, headerPic: String){
        request(
            { uploadBabyPicAndSave(userId,babyInfo,headerPic,false) }, babyInfoLiveData, true, "请等待..."

        )
    }


    fun updateBabyInfo(userId: Int, babyInfo: BabyInfoBean?){
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        // Text fields go through escapeJson, which turns null into an empty string and replaces
        // backslashes before quotes, so a name a"b is sent as a\"b without doubling the new
        // backslash. delFlag, id and state are written unquoted, so a null babyInfo sends the
        // literal null for them.
        val body = RequestBody.create(mediaType, """{
  "babyDueDate": "${escapeJson(babyInfo?.babyDueDate?:"")}",
  "babySex": "${escapeJson(babyInfo?.babySex?:"")}",
  "backgroundImg": "${escapeJson(babyInfo?.backgroundImg?:"")}",
  "birthDate": "${escapeJson(babyInfo?.birthDate?:"")}",
  "birthTime": "${escapeJson(babyInfo?.birthTime?:"")}",
  "bloodType": "${escapeJson(babyInfo?.bloodType ?:"")}",
  "createBy": "${escapeJson(babyInfo?.createBy)}",
  "delFlag": ${babyInfo?.delFlag},
  "headImg": "${escapeJson(babyInfo?.headImg?:"")}",
  "id": ${babyInfo?.id},
  "name": "${escapeJson(babyInfo?.name)}",
  "petName": "${escapeJson(babyInfo?.petName)}",
  "state": ${babyInfo?.state}
}""")
        request(
            { HomeApiProvider.getApi().editBaby(userId, body)}, babyInfoLiveData, true, "请等待..."

        )
    }



    /**
     * This is a suspend function so it can run inside the request lambda. It changes the passed
     * babyInfo in place, so the caller's object keeps the new picture path even if editBaby then
     * fails.
     */
    suspend fun uploadBabyPicAndSave(userId: Int, babyInfo: BabyInfoBean?, pic: String,bgUpdate:Boolean): ApiResponse<BabyInfoBean> {
        val apiResponseImage = UploadHelperProvider.uploadHelper.uploadImage(pic)
        if (apiResponseImage.isSuccess) {
            // A successful upload that returns no paths is still treated as a failure, with code
            // 300.
            if (apiResponseImage.data.isEmpty()){
                throw ErrorInfo("300", "上传图片失败")
            }else{
                // 上传成功
                if (bgUpdate){
                   // Only the first returned path is used; a null babyInfo skips the assignment
                   // and the body below is still sent.
                   babyInfo?.backgroundImg =  apiResponseImage.data[0]
                }else{
                    babyInfo?.headImg =  apiResponseImage.data[0]
                }

                // The ?: "" defaults used in updateBabyInfo are left out here, but escapeJson
                // already maps null to an empty string, so the output is the same.
                val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), """{
  "babyDueDate": "${escapeJson(babyInfo?.babyDueDate)}",
  "babySex": "${escapeJson(babyInfo?.babySex)}",
  "backgroundImg": "${escapeJson(babyInfo?.backgroundImg)}",
  "birthDate": "${escapeJson(babyInfo?.birthDate)}",
  "birthTime": "${escapeJson(babyInfo?.birthTime)}",
  "bloodType": "${escapeJson(babyInfo?.bloodType)}",
  "createBy": "${escapeJson(babyInfo?.createBy)}",
  "delFlag": ${babyInfo?.delFlag},
  "headImg": "${escapeJson(babyInfo?.headImg)}",
  "id": ${babyInfo?.id},
  "name": "${escapeJson(babyInfo?.name)}",
  "petName": "${escapeJson(babyInfo?.petName)}",
  "state": ${babyInfo?.state}
}""")
                return HomeApiProvider.getApi().editBaby(userId, body)
            }
        } else {
            // Upload failures are passed on with the uploader's own status code and message, and
            // no edit request is sent.
            throw ErrorInfo(apiResponseImage.statusCode, apiResponseImage.message)

        }
    }

    /**
     * Escapes a value so it can be placed inside a JSON string literal.
     */
    private fun escapeJson(value: Any?): String =
        (value ?: "").toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
}
