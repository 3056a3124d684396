/*
 * Gets the big-event circles for a baby and user from the home API with getAllBigEvents and puts
 * the ResultState in circleList, which observers read because loadCircles returns nothing.
 */
package com.privera.kingergarten.home.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.bean.CircleInfoBean
import state.ResultState

class RequestMajorEvilViewModel: BaseViewModel() {
    val circleList = MutableLiveData<ResultState<MutableList<CircleInfoBean>>>()

    fun loadCircles(babyId: Int,userId:Int){
        request({
            HomeApiProvider.getApi().getAllBigEvents(babyId,userId)
        },circleList)
    }
}
