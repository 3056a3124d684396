/*
 * Declares the login module's Retrofit endpoints as suspend functions, each returning an
 * ApiResponse wrapper. Form endpoints send their arguments as url-encoded fields. Body endpoints
 * post a RequestBody that the caller builds, so its content type and fields are set outside this
 * interface. Parameterless calls send no arguments of their own.
 */
package com.privera.kingergarten.login

import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.network.statecallback.ApiResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.RequestBody

//retrofit接口
interface LoginApi {


    @FormUrlEncoded
    @POST("public/getSmsCode")
    suspend fun getSmsCode(
        @Field("uuid")
        uuid: String,
        //验证码
        @Field("imageCode")
        imageCode: String,
        //手机号
        @Field("mobile")
        mobile: String
    ): ApiResponse<String>

    /**
     * The password goes out as a form field exactly as passed; this interface applies no hashing.
     */
    @FormUrlEncoded
    @POST("relation/user/login")
    suspend fun login(
        @Field("mobile") mobile: String,
        @Field("pwd") pwd: String
    ): ApiResponse<String>


    /**
     * The body is sent as given; Retrofit adds no encoding of its own to a RequestBody.
     */
    @POST("relation/user/registerRelation")
    suspend fun registerRelation(@Body data: RequestBody): ApiResponse<String>

    @POST("relation/user/updatePwd")
    suspend fun updatePassword(@Body data: RequestBody): ApiResponse<String>

    @POST("relation/user/forgetPwd")
    suspend fun forgetPassword(@Body data: RequestBody): ApiResponse<String>


    @POST("relation/user/loginOut")
    suspend fun logout(): ApiResponse<String>


    @POST("relation/user/logoutUser")
    suspend fun logoutUser(): ApiResponse<String>

    @POST("relation/user/updateUser")
    suspend fun updateUser(@Body body: RequestBody): ApiResponse<String>

    @GET("relation/user/getLoginUserInfo")
    suspend fun getLoginUserInfo(
    ): ApiResponse<UserInfo>

    @GET("relation/relationAndStudent/findListByRelationId")
    suspend fun findChildren(
    ): ApiResponse<List<ChildInfo>>

    /**
     * The app's version goes out as the appVersion query parameter on a GET.
     */
    @GET("relation/versions/findVersions")
    suspend fun getVersionUpdate(
        @Query("appVersion")
        appVersion: String,
    ): ApiResponse<UpdateBean>
}
