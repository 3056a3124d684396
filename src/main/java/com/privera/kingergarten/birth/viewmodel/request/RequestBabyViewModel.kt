/*
 * Loads the babies linked to a user through BirthApiHolder's API and publishes the outcome,
 * success or failure, in babyInfoLiveData.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import state.ResultState

class RequestBabyViewModel :BaseViewModel(){

   /**
    * Every call to loadBabyInfo writes to this same LiveData, so observers get the latest result.
    */
   val babyInfoLiveData = MutableLiveData<ResultState<List<AttentionBabyInfoBean>>>()

    fun loadBabyInfo(
       userId:Int
    ){
        request({
            // The second argument is always 0. The outcome arrives in babyInfoLiveData, wrapped in
            // ResultState.
            BirthApiHolder.api.getBabyList(userId,0)
        },babyInfoLiveData)
    }

}
