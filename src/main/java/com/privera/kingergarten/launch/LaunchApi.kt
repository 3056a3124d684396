package com.privera.kingergarten.launch

import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import i7.t

/**
 * Parent calls live under relation/, teacher calls under teacher/. Each side has its own version
 * check and user-info call. Results are nullable, so callers must handle null as well as an error
 * response.
 */
interface LaunchApi {

    // family parent

    @i7.f_2("relation/versions/findVersions")
    suspend fun findParentVersions(@t("appVersion") appVersion : String): ApiResponse<UpdateBean>?

    @i7.f_2("relation/user/getLoginUserInfo")
    suspend fun getParentUserInfo(): ApiResponse<UserInfo>?

    @i7.f_2("relation/relationAndStudent/findListByRelationId")
    suspend fun findChildList(): ApiResponse<List<ChildInfo>>?

    // teacher
    @i7.f_2("teacher/versions/findVersions")
    suspend fun findTeacherVersions(@t("appVersion") appVersion : String): ApiResponse<UpdateBean>?

    @i7.f_2("teacher/user/getLoginUserInfo")
    suspend fun getTeacherUserInfo(): ApiResponse<UserInfo>?

}
