/*
 * Declares the suspend Retrofit endpoints the shared library calls for the province/area list and
 * for image uploads, each wrapping its result in ApiResponse.
 */
package com.privera.kingergarten.common

import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CommonApi {

    @GET("public/area/list")
    suspend fun getAreaList(): ApiResponse<List<ProvinceBean>>

    @Multipart
    @POST("public/uploadImg")
    suspend fun uploadImage(@Part images: MultipartBody.Part): ApiResponse<List<String>>

    /**
     * Same endpoint as uploadImage, but every part in the list is sent in one multipart request.
     */
    @Multipart
    @POST("public/uploadImg")
    suspend fun uploadImages(@Part images: List<MultipartBody.Part>): ApiResponse<List<String>>


}
