/*
 * Updates a baby's profile in three steps: upload the head image, send an edit request that uses
 * the first returned image path, and, if a weight is given, add a growth record at the same time.
 * updateBabyInfo passes requestSwitchBaby as a suspend block to the shared request helper,
 * together with babyInfoLiveData. The block's value is the awaited editBaby response. Upload
 * failures are thrown as ErrorInfo instead of returned.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.base.ext.UploadHelperProvider
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.HomeApiProvider
import exception.ErrorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import state.ResultState

/**
 * @describe 切换宝宝信息viewmodel
 */
class RequestSwitchViewModel:BaseViewModel() {

    //宝宝信息
    val babyInfoLiveData = MutableLiveData<ResultState<BabyInfoBean>>()
    //修改宝宝信息
    fun updateBabyInfo(
        userId: Int,
        babyId: Int,
        picPath: String,
        backgroundImg: String,
        name: String,
        sex: String,
        birthday: String,
        produceType: String,
        birthtime: String,
        weight: Double,
        bloodType:String?,
        createBy:String?,
        delFlag:Int
    ){
        // The arguments are forwarded unchanged, so any validation must happen before this call.
        request({ requestSwitchBaby(
            userId,
            babyId,
            picPath,
            backgroundImg,
            name,
            sex,
            birthday,
            produceType,
            birthtime,
            weight,
            bloodType,
            createBy,
            delFlag
        ) }, babyInfoLiveData)
    }

    /**
     * Everything runs on Dispatchers.IO. Because withContext waits for all of its child
     * coroutines, the growth-record call also finishes before this returns, and a failure there
     * fails the whole call.
     */
    suspend fun requestSwitchBaby(    userId: Int,
                                       babyId: Int,
                                       picPath: String,
                                       backgroundImg: String,
                                       name: String,
                                       sex: String,
                                       birthday: String,
                                       produceType: String,
                                       birthtime: String,
                                       weight: Double,
                                               bloodType:String?,
                                               createBy:String?,
                                               delFlag:Int)=
        withContext(Dispatchers.IO){
                // 上传图片
                val response = UploadHelperProvider.uploadHelper.uploadImage(picPath)
                // A failed upload stops the whole update, so neither editBaby nor addGrowthRecord
                // is called.
                if (response.isSuccess){
                    // A successful upload with no paths is treated as a failure. Otherwise only
                    // data[0] is used as headImg.
                    if(response.data.isNotEmpty()){
                        // The JSON is built by string interpolation. Null bloodType and createBy
                        // become empty strings, petName reuses name, and state is always 0.
                        val body =  RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), "{\n" +
                                "  \"babySex\": \"$sex\",\n" +
                                "  \"backgroundImg\": \"$backgroundImg\",\n" +
                                "  \"birthDate\": \"$birthday\",\n" +
                                "  \"birthTime\": \"$birthtime\",\n" +
                                "  \"headImg\": \"${response.data[0]}\",\n" +
                                "  \"bloodType\": \"${bloodType ?: ""}\",\n" +
                                "  \"createBy\": \"${createBy ?: ""}\",\n" +
                                "  \"delFlag\": $delFlag,\n" +
                                "  \"id\": $babyId,\n" +
                                "  \"name\": \"$name\",\n" +
                                "  \"petName\": \"$name\",\n" +
                                "  \"productionType\": \"$produceType\",\n" +
                                "  \"state\": 0\n" +
                                "}");
                        // Started with async so the weight request below can be sent while the
                        // edit is in progress.
                        val deferredBaby = async {
                            HomeApiProvider.getApi().editBaby(userId,body)
                        }
                        // A weight of 0.0 or less skips the growth record. For example, 3.5 sends
                        // "weight": 3.5 with today's date formatted as yyyy-MM-dd, and head
                        // circumference and height both set to 0.0.
                        if (weight > 0){
                            //更新体重
                            val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), "{\n" +
                                    "  \"babyId\": $babyId,\n" +
                                    "  \"recordTime\": \"" +  DateUtils.formatNow("yyyy-MM-dd") + "\",\n" +
                                    "  \"headCircumference\": 0.0,\n" +
                                    "  \"height\": 0.0,\n" +
                                    "  \"userId\": $userId,\n" +
                                    "  \"weight\": $weight\n" +
                                    "}")
                            // This deferred is never awaited directly. Its result is discarded,
                            // and withContext still waits for it to complete.
                            async {
                                HomeApiProvider.getApi().addGrowthRecord(body)
                            }
                        }
                        //返回更新后的结果
                        deferredBaby.await()
                    }else{
                        // Code "300" reports an upload that succeeded but returned no image path.
                        throw ErrorInfo("300","上传图片失败")
                    }
                }else{
                    // Passes the upload response's own status code and message through to the
                    // caller.
                    throw ErrorInfo(response.statusCode, response.message)
                }
        }

}
