/*
 * Checks for an app update by sending the current version to the launch API and exposing the
 * resulting ResultState through updateInfo.
 */
package com.privera.kingergarten.launch.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.launch.LaunchApiHolder
import state.ResultState

class MainViewModel : BaseViewModel() {

    val updateInfo = MutableLiveData<ResultState<UpdateBean>>()

    /**
     * Each call writes into the same LiveData, so a later check replaces the earlier result.
     */
    fun checkUpdate(appVersion: String) {
        request({
            // both role values are build-time constants, so only the parent branch runs
            if ("relation" == "relation") {
                LaunchApiHolder.getApi().findParentVersions(appVersion)
            } else LaunchApiHolder.getApi().findTeacherVersions(appVersion)
        }, updateInfo)

    }

}
