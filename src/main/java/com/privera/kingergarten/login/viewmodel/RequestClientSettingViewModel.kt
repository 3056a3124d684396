/*
 * Each method passes one settings call to request together with the LiveData that receives its
 * result.
 */
package com.privera.kingergarten.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.login.LoginApiHolder
import state.ResultState

/**
 * Settings requests: log out, close the account, and the version check.
 */
class RequestClientSettingViewModel : BaseViewModel() {

    var logoutLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    var statusLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()

    var updateLiveData: MutableLiveData<ResultState<UpdateBean>> = MutableLiveData()

    fun logout() {
        request({ LoginApiHolder.getService().logout() }, logoutLiveData, true)
    }

    /** Closes (deactivates) the account. */
    fun fetchStatus() {
        request({ LoginApiHolder.getService().logoutUser() }, statusLiveData, true)
    }

    /**
     * The given version string goes to the server unchanged, and updateLiveData receives an
     * UpdateBean.
     */
    fun checkUpdate(appVersion: String) {
        request({ LoginApiHolder.getService().getVersionUpdate(appVersion) }, updateLiveData, true)
    }
}
