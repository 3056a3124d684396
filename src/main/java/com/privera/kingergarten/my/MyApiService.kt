/*
 * Declares the Retrofit suspend endpoints for sign-in records and elite schools. Each one is a
 * POST with the user id in the path and returns an ApiResponse wrapper.
 */
package com.privera.kingergarten.my

import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.my.bean.SchoolBean
import com.privera.kingergarten.my.bean.SignInBean
import retrofit2.http.POST
import retrofit2.http.Path

interface MyApiService {

    @POST("home/integral/get/{userId}")
    suspend fun getSignInRecords(@Path("userId") userId: Int): ApiResponse<List<SignInBean>>

    /**
     * Posts one new sign-in for the user and returns the single resulting record.
     */
    @POST("home/integral/add/{userId}")
    suspend fun addSignIn(@Path("userId") userId: Int): ApiResponse<SignInBean>

    @POST("home/school/getEliteSchool/{userId}")
    suspend fun getEliteSchools(@Path("userId") userId: Int): ApiResponse<List<SchoolBean>>

}
