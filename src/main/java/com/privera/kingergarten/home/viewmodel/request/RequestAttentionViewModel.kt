/*
 * Sends a parent's request to follow a baby, or to edit an existing follow link, as a JSON POST
 * body through the shared request helper. The helper publishes each outcome to one of two LiveData
 * fields for observers. Adding builds the JSON by hand from ids and text. Editing writes the new
 * values into the given bean and serializes it with JsonUtils.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

/**
 * desc   : 家长关注宝贝相关ViewModel
 */
class RequestAttentionViewModel : BaseViewModel() {
    /**
     * Receives the result state of addAttention calls.
     */
    val attentionResult = MutableLiveData<ResultState<AttentionBabyInfoBean>>()
    /**
     * Receives the result state of updateAttention calls.
     */
    val updateResult = MutableLiveData<ResultState<AttentionBabyInfoBean>>()
    fun addAttention(userId: Int, babyId: Int, relation: String, nickName: String) {
        // quote() escapes the user text so it cannot break the JSON body
        val json =
            "{\n" +
                    "  \"babyId\": $babyId,\n" +
                    "  \"nickName\": ${JSONObject.quote(nickName)},\n" +
                    "  \"relationship\": ${JSONObject.quote(relation)},\n" +
                    "  \"userId\": $userId\n" +
                    "}"
        // The ids go into the body unquoted, as JSON numbers.
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
        request({ HomeApiProvider.getApi().addAttentionBaby(body) }, attentionResult, true, "请等待...")
    }

    /**
     * A null bean sends no request and leaves updateResult unchanged.
     */
    fun updateAttention(relationShip: String, nickName: String, data: AttentionBabyInfoBean?) {
        if (data != null) {
            // This changes the caller's bean in place, so the caller keeps the new values even if
            // the request fails.
            data.nickName = nickName
            data.relationship = relationShip
            val json = JsonUtils.getInstance().toJson(data)
            Logger.d("RequestRelationViewModel", "objToJson： $json")
            val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
            request({ HomeApiProvider.getApi().editAttentionBaby(body) }, updateResult, true, "请等待...")
        }
    }
}
