/*
 * Adds a label to a baby and lists a baby's labels through the home API, putting each result as a
 * ResultState in bigLabel or labelList. addLabel builds its JSON request body by hand, and
 * loadLabelList sends only the baby id.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.bean.BigLabelBean
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

class RequestMemorabilliaViewModel : BaseViewModel() {
    val labelList = MutableLiveData<ResultState<MutableList<BigLabelBean>>>()
    val bigLabel = MutableLiveData<ResultState<BigLabelBean>>()


    fun addLabel(babyId: Int,label: String){
        // The JSON content type with a UTF-8 charset tells the server how to read the hand-built
        // body.
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        // the label is quoted and escaped so that it stays a single JSON string
        val body = RequestBody.create(
            mediaType,
            "{\n" +
                    "  \"babyId\": $babyId,\n" +
                    "  \"title\": ${JSONObject.quote(label)} \n" +
                    "}"
        )

        // Unlike loadLabelList, this call also passes true and a "please wait" text to the request
        // helper along with bigLabel.
        request( {
            HomeApiProvider.getApi().addLabel(body)
        },bigLabel, true, "请等待...")
    }



    fun loadLabelList(babyId: Int){

        request( {
            HomeApiProvider.getApi().getLabelsByBaby(babyId)
        },labelList)
    }
}
