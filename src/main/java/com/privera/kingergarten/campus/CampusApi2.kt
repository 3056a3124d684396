/*
 * Retrofit service interface for the campus story features: paging stories and banners, liking,
 * commenting, collecting, listing linked children and adding a relation by invite code. Every call
 * is a suspend function wrapped in ApiResponse, and paged results also nest ApiPagerResponse. Most
 * POST calls take a RequestBody built by the caller, so the caller chooses the payload format;
 * only the invite-code call is form-encoded.
 */
package com.privera.kingergarten.campus

import com.privera.kingergarten.campus.bean.CampusBannerBean
import com.privera.kingergarten.campus.bean.CampusStoryBean
import com.privera.kingergarten.campus.bean.CommentItem
import com.privera.kingergarten.common.bean.ChildInfo
import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * CampusApiProvider lazily obtains the implementation from ServiceLocator.
 */
interface CampusApi2 {

    /** 获取校园故事列表，schoolId 可选 */
    @GET("relation/schoolNews/page")
    suspend fun fetchStoryPage(
        @Query("pageCurrent") pageCurrent: Int,
        @Query("pageSize")    pageSize: Int,
        @Query("schoolId")    schoolId: Int?
    ): ApiResponse<ApiPagerResponse<List<CampusStoryBean>>>

    /** 获取轮播图列表 */
    @GET("relation/slideshow/findListBySchoolId")
    suspend fun fetchBanners(
        @Query("schoolId") schoolId: Int?
    ): ApiResponse<List<CampusBannerBean>>

    /** 点赞 */
    @POST("relation/schoolNews/like")
    suspend fun likeStory(@Body data: RequestBody): ApiResponse<String>

    /** 取消点赞 */
    @POST("relation/schoolNews/unlike")
    suspend fun unlikeStory(@Body data: RequestBody): ApiResponse<String>

    /** 发表评论 */
    @POST("relation/schoolNews/comment")
    suspend fun addComment(@Body data: RequestBody): ApiResponse<CommentItem>

    /** 删除评论 */
    @POST("relation/schoolNews/uncomment")
    suspend fun removeComment(@Body data: RequestBody): ApiResponse<String>

    /**
     * The undo call sits at unCollect with a capital C, and that path must match the server
     * exactly.
     */
    @POST("relation/schoolNews/collect")
    suspend fun collectStory(@Body data: RequestBody): ApiResponse<String>

    @POST("relation/schoolNews/unCollect")
    suspend fun uncollectStory(@Body data: RequestBody): ApiResponse<String>

    /**
     * Pages like fetchStoryPage but sends no schoolId.
     */
    @GET("relation/schoolNews/myCollect")
    suspend fun fetchCollectedStories(
        @Query("pageCurrent") pageCurrent: Int,
        @Query("pageSize")    pageSize: Int
    ): ApiResponse<ApiPagerResponse<List<CampusStoryBean>>>

    @GET("relation/relationAndStudent/findListByRelationId")
    suspend fun fetchRelatedChildren(): ApiResponse<List<ChildInfo>>

    @FormUrlEncoded
    @POST("relation/relationAndStudent/addByInviteCode")
    suspend fun addRelationByInviteCode(
        @Field("inviteCode") code: String   // ← 字段名是 inviteCode，不是 code
    ): ApiResponse<String>
}
