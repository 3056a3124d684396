/*
 * Exposes three LiveData fields for the launch flow: user profile, child list and province list.
 * Each load method hands one API call and its target field to the shared request helper, which
 * delivers a ResultState to that field. The loads do not depend on each other, so they can be
 * called in any order, and observers read each result from the matching field.
 */
package com.privera.kingergarten.launch.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.CommonApiHolder
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.launch.LaunchApiHolder
import state.ResultState

class LaunchViewModel : BaseViewModel() {

    /**
     * These fields are var, so assigning a new instance leaves observers attached to the old one.
     */
    var userInfo = MutableLiveData<ResultState<UserInfo>>()
    var childList = MutableLiveData<ResultState<List<ChildInfo>>>()
    var provinceList = MutableLiveData<ResultState<List<ProvinceBean>>>()

    fun loadChildList() {
        request({
            LaunchApiHolder.getApi().findChildList()
        }, childList)

    }

    /**
     * Province data comes from the common API rather than the launch API.
     */
    fun loadProvinceList() {
        request({
            CommonApiHolder.getApi().getAreaList()
        }, provinceList)

    }

    fun loadUserInfo() {
        Logger.log("LaunchViewModel", "requestUserInfo")
        // Unlike the other two loads, this one passes false as the third argument to request.
        request({
            // both role values are build-time constants, so only the parent branch runs
            if ("relation" == "relation") LaunchApiHolder.getApi().getParentUserInfo()
            else LaunchApiHolder.getApi().getTeacherUserInfo()
        }, userInfo, false)

    }


}
