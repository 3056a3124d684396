/*
 * Sends profile edits for the current user to the server, one field at a time. Each update method
 * builds a complete JSON body. It copies the other fields from the given UserInfo and puts the new
 * value in place of one. It then hands the updateUser call to execute, paired with that field's
 * LiveData. The avatar edit first uploads the image and then sends the first returned URL as
 * headImgUrl. Observers learn the outcome of each edit only through the matching LiveData field.
 */
package com.privera.kingergarten.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.base.ext.UploadHelperProvider
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.execute
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.login.LoginApiHolder
import exception.ErrorInfo
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

class RequestClientInfoViewModel : BaseViewModel() {

    /**
     * Each LiveData receives the results of exactly one update method, so a screen can tell which
     * edit finished by which field it observes.
     */
    var avatarResult = MutableLiveData<ResultState<String>>()
    var nickNameResult = MutableLiveData<ResultState<String>>()
    var sexResult = MutableLiveData<ResultState<String>>()
    var areaResult = MutableLiveData<ResultState<String>>()
    var haveChildResult = MutableLiveData<ResultState<String>>()

    fun updateArea(area:List<Int>,userInfo: UserInfo?){
        // The body is assembled as text rather than serialised. Only nickName goes through
        // JSONObject.quote; sex and headImgUrl are placed between literal quotes unescaped. When
        // userInfo is null, each copied field becomes the text null: nickName and sex as the
        // quoted string "null", and haveChild as bare null.
        val requestBody = RequestBody.create(
            "text/plain;charset=utf-8".toMediaTypeOrNull(),
            "{\n" +
                    "  \"nickName\": ${JSONObject.quote(userInfo?.nickName.toString())},\n" +
                    "  \"sex\": \"${userInfo?.sex}\",\n" +
                    "  \"headImgUrl\": \"${userInfo?.headImgUrl}\",\n" +
                    "  \"asyncArea\":$area,\n" +
                    "  \"haveChild\":${userInfo?.haveChild}\n" +
                    "}"
        )
        // The same two positional arguments follow resultState in every update method in this
        // class.
        execute(
            block = {
                LoginApiHolder.service.updateUser(requestBody)
            },
            resultState = areaResult,
            true,
            "正在修改..."
        )
    }

    fun updateHaveChild(haveChild:Boolean,userInfo: UserInfo?){
        // The Boolean is written unquoted, so the server receives the JSON literal true or false.
        val requestBody = RequestBody.create(
            "text/plain;charset=utf-8".toMediaTypeOrNull(),
            "{\n" +
                    "  \"nickName\": ${JSONObject.quote(userInfo?.nickName.toString())},\n" +
                    "  \"sex\": \"${userInfo?.sex}\",\n" +
                    "  \"headImgUrl\": \"${userInfo?.headImgUrl}\",\n" +
                    "  \"asyncArea\":${userInfo?.asyncArea},\n" +
                    "  \"haveChild\":$haveChild\n" +
                    "}"
        )
        execute(
            block = {
                LoginApiHolder.service.updateUser(requestBody)
            },
            resultState = haveChildResult,
            true,
            "正在修改..."
        )
    }

    /**
     * Runs the upload and the profile update in sequence and throws ErrorInfo at the first
     * failure. On success it returns the updateUser status code with an empty message and the
     * uploaded URL as data. This means avatarResult carries the new image URL rather than the
     * server's reply data.
     */
    suspend fun uploadAndUpdateAvatar(resultUriPath: String, userInfo: UserInfo?): ApiResponse<String> {
        var urlList = UploadHelperProvider.uploadHelper.uploadImage(resultUriPath)
        if (!urlList.isSuccess) {
            throw ErrorInfo(urlList.statusCode, urlList.message)
        } else {
            // Only the first URL is used. An upload that succeeds but returns no URLs is still
            // turned into an error, with code "300".
            if (urlList.data.isNotEmpty()) {
                val requestBody = RequestBody.create(
                    "text/plain;charset=utf-8".toMediaTypeOrNull(),
                    "{\n" +
                            "  \"nickName\": ${JSONObject.quote(userInfo?.nickName.toString())},\n" +
                            "  \"sex\": \"${userInfo?.sex}\",\n" +
                            "  \"headImgUrl\": \"${urlList.data[0]}\",\n" +
                            "  \"asyncArea\":${userInfo?.asyncArea},\n" +
                            "  \"haveChild\":${userInfo?.haveChild}\n" +
                            "}"
                )
                val infoResult = LoginApiHolder.service.updateUser(requestBody)
                if (!infoResult.isSuccess) {
                    throw ErrorInfo(infoResult.statusCode, infoResult.message)
                } else {
                    Logger.info("RequestInfoViewModel", "“updateInfo success, ${infoResult.data}, ${urlList.data[0]}")
                    return ApiResponse<String>(infoResult.statusCode, "", urlList.data[0])
                }
            } else {
                // This branch handles a successful upload that yielded an empty list, which would
                // otherwise leave no URL for headImgUrl.
                throw ErrorInfo("300", "上传图片失败")
            }
        }
    }

    fun updateAvatar(resultUriPath: String,userInfo: UserInfo?){
        // Because both network steps run inside this one block, an exception thrown by either step
        // ends the block before the later steps run.
        execute(
            block = {
                uploadAndUpdateAvatar(resultUriPath,userInfo)
            },
            resultState = avatarResult,
            true,
            "正在修改..."
        )
    }

    fun updateNickName(name:String,userInfo: UserInfo?){
        // The typed name passes through JSONObject.quote, so quotes or backslashes in it are
        // escaped rather than breaking the body.
        val requestBody = RequestBody.create(
            "text/plain;charset=utf-8".toMediaTypeOrNull(),
            "{\n" +
                    "  \"nickName\": ${JSONObject.quote(name)},\n" +
                    "  \"sex\": \"${userInfo?.sex}\",\n" +
                    "  \"headImgUrl\": \"${userInfo?.headImgUrl}\",\n" +
                    "  \"asyncArea\":${userInfo?.asyncArea},\n" +
                    "  \"haveChild\":${userInfo?.haveChild}\n" +
                    "}"
        )
        execute(
            block = {
                LoginApiHolder.service.updateUser(requestBody)
            },
            resultState = nickNameResult,
            true,
            "正在修改..."
        )
    }

    fun updateSex(sex:String,userInfo: UserInfo?){
        // The new sex value is inserted between quotes as given, with no escaping.
        val requestBody = RequestBody.create(
            "text/plain;charset=utf-8".toMediaTypeOrNull(),
            "{\n" +
                    "  \"nickName\": ${JSONObject.quote(userInfo?.nickName.toString())},\n" +
                    "  \"sex\": \"${sex}\",\n" +
                    "  \"headImgUrl\": \"${userInfo?.headImgUrl}\",\n" +
                    "  \"asyncArea\":${userInfo?.asyncArea},\n" +
                    "  \"haveChild\":${userInfo?.haveChild}\n" +
                    "}"
        )
        execute(
            block = {
                LoginApiHolder.service.updateUser(requestBody)
            },
            resultState = sexResult,
            true,
            "正在修改..."
        )
    }

}
