/*
 * Registers an expected baby for a user: requestPregnancy builds a fixed JSON body around the due
 * date and sends it through addBaby with userId and relation. The outcome is published to
 * babyInfoResult.
 */
package com.privera.kingergarten.home.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestWithLoading
import com.privera.kingergarten.home.HomeApiProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import state.ResultState

/**
 * 孕期（已怀孕）
 */
class RequestPregnancyViewModel : BaseViewModel() {
    /**
     * Holds the added baby's info, or the failure state, once a requestPregnancy call finishes.
     */
    val babyInfoResult =
        MutableLiveData<ResultState<BabyInfoBean>>()

    fun requestPregnancy(userId: Int, relation: String, babyDueDate: String) {

        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        // Only babyDueDate varies, and it is inserted as-is between quotes; name and petName are
        // always 宝宝 and state is always 1.
        val body = RequestBody.create(
            mediaType, """{
  "babyDueDate": "$babyDueDate",
  "name": "宝宝",
  "petName": "宝宝",
  "state": 1
}"""
        )
        requestWithLoading(
            { HomeApiProvider.getApi().addBaby(userId, relation, body) },
            babyInfoResult,
            true,
            loadingMsg = ""
        )
    }
}
