/*
 * View model whose functions each make one home API call through the framework request helper and
 * put the result in one LiveData field. The calls do not depend on one another, so they need no
 * call order and share no state beyond those fields.
 */
package com.privera.kingergarten.home.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import state.ResultState

/**
 * Each call hands its outcome to the matching LiveData as a ResultState, so observers read success or
 * failure there and the functions return nothing.
 */
class RequestHomeEntranceViewModel : BaseViewModel() {
    val attentionBabies = MutableLiveData<ResultState<MutableList<AttentionBabyInfoBean>>>()
    val babyInfo = MutableLiveData<ResultState<BabyInfoBean>>()
    val message = MutableLiveData<ResultState<String>>()
    val entranceResult = MutableLiveData<ResultState<Boolean>>()
    val codeResult = MutableLiveData<ResultState<String>>()

    /**
     * The answer to checkRelation for this user and baby pair goes to entranceResult as a Boolean
     * outcome.
     */
    fun checkEntrance(userId: Int, babyId: Int) {
        request({
            HomeApiProvider.getApi().checkRelation(userId, babyId)
        },entranceResult)
    }

    fun loadEntranceCode(userId: Int, babyId: Int) {
        request({
            HomeApiProvider.getApi().deleteUserBaby(userId, babyId)
        },codeResult)
    }

    fun loadBabyInfo(id: Int) {
        request({
            HomeApiProvider.getApi().getBabyInfo(id)
        },babyInfo)
    }

    /**
     * The second argument to getAttentionBabies is always the literal 2, so callers choose only
     * the user.
     */
    fun loadAttentionBabies(userId: Int){
        request({
            HomeApiProvider.getApi().getAttentionBabies(userId,2)
        },attentionBabies)
    }
}
