package com.privera.kingergarten.launch

import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Parent calls live under relation/, teacher calls under teacher/. Each side has its own version
 * check and user-info call.
 */
interface LaunchApi {

    // family parent

    @GET("relation/versions/findVersions")
    suspend fun findParentVersions(@Query("appVersion") appVersion : String): ApiResponse<UpdateBean>

    @GET("relation/user/getLoginUserInfo")
    suspend fun getParentUserInfo(): ApiResponse<UserInfo>

    @GET("relation/relationAndStudent/findListByRelationId")
    suspend fun findChildList(): ApiResponse<List<ChildInfo>>

    // teacher
    @GET("teacher/versions/findVersions")
    suspend fun findTeacherVersions(@Query("appVersion") appVersion : String): ApiResponse<UpdateBean>

    @GET("teacher/user/getLoginUserInfo")
    suspend fun getTeacherUserInfo(): ApiResponse<UserInfo>

}
