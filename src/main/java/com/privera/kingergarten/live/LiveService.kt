/*
 * Declares the Retrofit endpoints for the live camera feature: membership plans and purchase,
 * viewable cameras, online viewers, overdue days and starting playback. Each suspend call returns
 * its payload inside ApiResponse, and paged lists are further wrapped in ApiPagerResponse.
 */
package com.privera.kingergarten.live

import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.live.bean.MonitorBean
import com.privera.kingergarten.live.bean.OnlineUserBean
import com.privera.kingergarten.live.bean.VipInfoBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveService {
    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null studentId
     * here and in the later calls sends no studentId at all.
     */
    @GET("relation/vipConfig/getMemberInfo")
    suspend fun getMemberInfo(
        @Query("priceTypeEnum") priceTypeEnum: String,
        @Query("studentId") studentId: Int?
    ): ApiResponse<ApiPagerResponse<List<VipInfoBean>>>

    @GET("teacher/camera/getViewCamera")
    suspend fun getViewCamera(): ApiResponse<List<MonitorBean>>

    @GET("teacher/camera/getPageOnlineUser")
    suspend fun getPageOnlineUser(
        @Query("pageCurrent") pageCurrent: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<List<OnlineUserBean>>>
    @GET("teacher/camera/getOnlineUserCount")
    suspend fun getOnlineUserCount(): ApiResponse<Int>



    @GET("relation/camera/getCameraViewByRelation")
    suspend fun getCameraViewByRelation(
        @Query("studentId") studentId: Int?
    ): ApiResponse<List<MonitorBean>>

    /**
     * Although this is a POST, every argument travels as a URL query parameter and the request has
     * no body.
     */
    @POST("relation/pay/openVideoMember")
    suspend fun openVideoMember(
        @Query("payInfoType") payInfoType: String,
        @Query("priceType") priceType: String,
        @Query("orderCount") orderCount: String,
        @Query("studentId") studentId: Int?
    ): ApiResponse<String>

    @GET("relation/relationAndStudent/getOverdueDay")
    suspend fun getOverdueDay(@Query("studentId") studentId: Int?): ApiResponse<String>

    /**
     * Unlike openVideoMember, studentId goes in a form-encoded body, which is why FormUrlEncoded
     * must accompany Field.
     */
    @FormUrlEncoded
    @POST("relation/camera/playVideo")
    suspend fun playVideo(@Field("studentId") studentId: Int?): ApiResponse<String>



}
