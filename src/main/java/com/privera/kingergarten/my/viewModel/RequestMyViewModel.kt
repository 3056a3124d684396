/*
 * Feeds screens three LiveData holders of ResultState, one per request kind. Each method hands one
 * apiService call and its target holder to the framework launch helper. The holders are separate,
 * so a result for one request never reaches observers of another.
 */
package com.privera.kingergarten.my.viewModel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launch
import com.privera.kingergarten.my.apiService
import com.privera.kingergarten.my.bean.SchoolBean
import com.privera.kingergarten.my.bean.SignInBean
import state.ResultState

class RequestMyViewModel : BaseViewModel() {

    val signIns = MutableLiveData<ResultState<List<SignInBean>>>()
    val signIn = MutableLiveData<ResultState<SignInBean>>()
    val schools = MutableLiveData<ResultState<List<SchoolBean>>>()

    fun loadSchools(userId: Int) {
        launch({ apiService.getEliteSchools(userId) }, schools)
    }

    fun loadSignIns(userId: Int) {
        launch({ apiService.getSignInRecords(userId) }, signIns)
    }

    fun loadSignIn(userId: Int) {
        // This goes to apiService.addSignIn, not a fetch; its result lands in signIn, while the
        // signIns list is left untouched.
        launch({ apiService.addSignIn(userId) }, signIn)
    }

}
