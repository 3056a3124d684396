/*
 * Links a user to a baby and edits how the user is related to it. Each method starts one home API
 * call and posts its outcome to its own LiveData. babyDetailResult is shared by loadBabyDetail,
 * refreshBabyDetail and updateRelation, so observers see whichever call finished last.
 * updateRelation takes the AttentionBabyInfoBean type those calls deliver, edits it and sends the
 * whole bean back.
 */
package com.privera.kingergarten.home.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestQuietly
import com.privera.kingergarten.framework.ext.requestWithLoading
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.api.RelationBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import state.ResultState

class RequestRelationViewModel :BaseViewModel() {

    val relationListResult =
        MutableLiveData<ResultState<List<RelationBean>>>()
    /**
     * Its value type is nullable, so a success may carry no bean.
     */
    val babyDetailResult =
        MutableLiveData<ResultState<AttentionBabyInfoBean?>>()
    val relationNameResult =
        MutableLiveData<ResultState<String>>()
    val userInfoResult =
        MutableLiveData<ResultState<UserInfo>>()
    val bindResult =
        MutableLiveData<ResultState<AttentionBabyInfoBean?>>()


    fun bindBaby(userId:Int,babyId:String){
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        // babyId goes into the JSON unquoted, so it must be numeric text for the body to hold a
        // number. nickName and relationship are sent empty.
        val body = RequestBody.create(
            mediaType, """{
  "babyId": $babyId,
  "nickName": "",
  "relationship": "",
  "userId": $userId
}"""
        )
        // Uses the loading variant with an empty message; loadUserInfo and updateRelation show
        // 请等待... instead.
        requestWithLoading(
            { HomeApiProvider.getApi().addAttentionBaby(body) },
            bindResult,
            true,
            loadingMsg = ""
        )
    }

    fun queryRelationName(userId:Int,babyId:Int){
        requestQuietly(
            { HomeApiProvider.getApi()
                .deleteUserBaby(userId, babyId) },
            relationNameResult
        )
    }

    fun loadRelationList(){
        requestWithLoading(
            { HomeApiProvider.getApi().getAllRelationships() },
            relationListResult,
            true,
            loadingMsg = ""
        )
    }

    fun loadUserInfo(userId: Int){
        requestWithLoading(
            { HomeApiProvider.getApi().getUserInfo(userId) },
            userInfoResult,
            true,
            loadingMsg = "请等待..."
        )
    }

    fun loadBabyDetail(userId: Int,babyId:String){
        requestQuietly(
            { HomeApiProvider.getApi()
                .getRelationByAdd(userId, babyId) },
            babyDetailResult
        )
    }

    fun refreshBabyDetail(userId: Int,babyId:String){
        requestQuietly(
            { HomeApiProvider.getApi()
                .getAttentionBabyByIds(userId, babyId) },
            babyDetailResult
        )
    }

    fun updateRelation(relationShip: String,nickName:String,data: AttentionBabyInfoBean?){
        // A null bean does nothing: no request is sent and babyDetailResult keeps its previous
        // value.
        data?.let{
            // The caller's bean is changed in place, so anything holding the same object sees the
            // new values even if the request fails.
            it.setNickName(nickName)
            it.setRelationship(relationShip)

            val gson = JsonUtils.getInstance()
            // The whole bean is serialized, so all its other fields are sent back along with the
            // edit.
            val jsonBody = gson.toJson(it)
            Logger.debug("RequestRelationViewModel", "objToJson： $jsonBody")
            val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
            val body =
                RequestBody.create(mediaType, jsonBody)
            // The response replaces whatever the load calls last posted to babyDetailResult.
            requestWithLoading(
                { HomeApiProvider.getApi()
                    .editAttentionBaby(body) },
                babyDetailResult,
                true,
                loadingMsg = "请等待..."
            )
        }
    }
}
