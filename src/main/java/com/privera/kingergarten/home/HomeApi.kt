/*
 * A Retrofit service declaring the home module's backend calls for babies, user–baby relations,
 * labels, growth records, dynamics and comments, vaccines and albums. Every endpoint uses POST,
 * even reads and deletes. Identifiers go into the URL path, and richer input is sent as an OkHttp
 * RequestBody that the caller has already built. Each method is a suspend function, so it must be
 * called from a coroutine, and Retrofit returns the decoded ApiResponse wrapper or throws on
 * transport failure or a non-2xx status. The relative paths have no leading slash, so they resolve
 * under the base URL supplied when the service is created.
 */
package com.privera.kingergarten.home

import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.api.RelationBean
import com.privera.kingergarten.home.api.VaccineListBean
import com.privera.kingergarten.home.bean.BigLabelBean
import com.privera.kingergarten.home.bean.BodyAverageInfoBean
import com.privera.kingergarten.home.bean.BodyInfo
import com.privera.kingergarten.home.bean.BodyInfoBean
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CircleUpdateInfoBean
import com.privera.kingergarten.home.bean.CloudAlbumBean
import com.privera.kingergarten.home.bean.CommentBean
import com.privera.kingergarten.home.bean.VaccinesAddBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Path values replace their placeholders as text, so an Int id becomes its decimal form; for
 * example, babyId 12 in getLabelsByBaby requests home/label/getByBabyId/12. Paged growth records
 * come back wrapped a second time, in ApiPagerResponse inside ApiResponse.
 */
interface HomeApi {
    //    获取关联标签
    @POST("home/label/getByBabyId/{babyId}")
    suspend fun getLabelsByBaby(@Path("babyId") babyId: Int): ApiResponse<MutableList<BigLabelBean>>

    /**
     * Takes no input and decodes the reply into a BodyAverageInfoBean; no baby or user id is sent,
     * so every caller sends the identical request.
     */
    @POST("home/growthRecord/getTemp")
    suspend fun getGrowthTemp(): ApiResponse<BodyAverageInfoBean>

    //    添加标签
    @POST("home/label/addLabel")
    suspend fun addLabel(@Body data: RequestBody): ApiResponse<BigLabelBean>

    //    获取宝宝信息
    @POST("home/baby/get/{id}")
    suspend fun getBabyInfo(@Path("id") id: Int): ApiResponse<BabyInfoBean>

    //    成长生长曲线
    @POST("home/growthRecord/getGrowthRecordCurve/{babyId}")
    suspend fun getGrowthCurve(@Path("babyId") babyId: Int): ApiResponse<BodyInfo>

    //    添加用户和宝宝的关系
    @POST("home/userBaby/add")
    suspend fun addAttentionBaby(@Body data: RequestBody): ApiResponse<AttentionBabyInfoBean>

    //    编辑宝宝
    @POST("home/baby/edit/{userId}")
    suspend fun editBaby(
        @Path("userId") userId: Int,
        @Body data: RequestBody
    ): ApiResponse<BabyInfoBean>

    //    编辑关系
    @POST("home/userBaby/edit")
    suspend fun editAttentionBaby(@Body body: RequestBody): ApiResponse<AttentionBabyInfoBean>

    //    删除关系
    @POST("home/userBaby/delUserBaby/{userId}/{babyId}")
    suspend fun deleteUserBaby(
        @Path("userId") userId: Int,
        @Path("babyId") babyId: Int
    ): ApiResponse<String>

    /**
     * Sends no body. Path order differs between endpoints: here and in deleteUserBaby the user id
     * comes first (user 3 and baby 7 give home/userBaby/addVisitNum/3/7), while deleteBaby,
     * getAllDynamics and getAllBigEvents put the baby first. Because both ids are Int, swapped
     * arguments still compile and build a different URL.
     */
    @POST("home/userBaby/addVisitNum/{userId}/{babyId}")
    suspend fun addVisitCount(
        @Path("userId") userId: Int,
        @Path("babyId") babyId: Int
    ): ApiResponse<String>

    //    发布成长记录
    @POST("home/growthRecord/add")
    suspend fun addGrowthRecord(@Body data: RequestBody): ApiResponse<BodyInfoBean>

    //    编辑成长记录
    @POST("home/growthRecord/edit")
    suspend fun editGrowthRecord(@Body data: RequestBody): ApiResponse<BodyInfoBean>

    //    分页获取所有成长记录
    @POST("home/growthRecord/getByBabyId/{babyId}")
    suspend fun getGrowthRecordsByBaby(
        @Path("babyId") babyId: Int,
        @Body data: RequestBody
    ): ApiResponse<ApiPagerResponse<MutableList<BodyInfoBean>>>

    //    删除动态
    @POST("home/dynamic/del/{dynamicId}")
    suspend fun deleteDynamic(@Path("dynamicId") dynamicId: String): ApiResponse<String>

    //    发布动态
    @POST("home/dynamic/add")
    suspend fun addDynamic(@Body data: RequestBody): ApiResponse<String>

    //    编辑动态
    @POST("home/dynamic/edit")
    suspend fun editDynamic(@Body data: RequestBody): ApiResponse<CircleUpdateInfoBean?>

    //    给动态添加评论
    @POST("home/comment/add")
    suspend fun addComment(@Body data: RequestBody): ApiResponse<CommentBean>

    //    给评论添加点赞或取消
    @POST("home/comment/edit/{babyId}/{dyId}/{userId}/{expressionType}")
    suspend fun editComment(
        @Path("babyId") babyId: Int,
        @Path("dyId") dyId: String,
        @Path("userId") userId: Int,
        @Path("expressionType") expressionType: Int
    ): ApiResponse<CommentBean>

    //    获取宝宝与用户是否有关系
    @POST("home/checkRelation/{userId}/{babyId}")
    suspend fun checkRelation(
        @Path("userId") userId: Int,
        @Path("babyId") babyId: Int
    ): ApiResponse<Boolean>

    //    删除成长记录
    @POST("home/growthRecord/del/{id}")
    suspend fun deleteGrowthRecord(@Path("id") id: Int): ApiResponse<String>

    //    删除评论
    @POST("home/comment/del/{comId}")
    suspend fun deleteComment(@Path("comId") comId: String): ApiResponse<String>

    //    获取全部动态
    @POST("home/dynamic/getAll/{babyId}/{userId}")
    suspend fun getAllDynamics(
        @Path("babyId") babyId: Int,
        @Path("userId") userId: Int
    ): ApiResponse<MutableList<CircleInfoBean>>

    //    获取全部大事件
    @POST("home/dynamic/getAllBigEvent/{babyId}/{userId}")
    suspend fun getAllBigEvents(
        @Path("babyId") babyId: Int,
        @Path("userId") userId: Int
    ): ApiResponse<MutableList<CircleInfoBean>>

    //  获取关系
    @POST("home/getAllRelationship")
    suspend fun getAllRelationships(): ApiResponse<MutableList<RelationBean>>

    /**
     * Fetches a list of VaccinesAddBean with no input; like getGrowthTemp, it carries no baby or
     * user id.
     */
    @POST("home/vaccines/getAddVaccinesTemp")
    suspend fun getAddVaccinesTemp(): ApiResponse<MutableList<VaccinesAddBean>>

    //    获取全部关注宝宝
    @POST("home/userBaby/getArr/{userId}/{state}")
    suspend fun getAttentionBabies(
        @Path("userId") userId: Int,
        @Path("state") state: Int
    ): ApiResponse<MutableList<AttentionBabyInfoBean>>

    /**
     * relationship is a String path segment that Retrofit URL-encodes before substituting it, so
     * text with spaces or non-ASCII characters arrives percent-encoded, with a space becoming %20.
     * The baby's details travel in the body.
     */
    @POST("home/baby/add/{userId}/{relationship}")
    suspend fun addBaby(
        @Path("userId") userId: Int,
        @Path("relationship") relationship: String,
        @Body data: RequestBody
    ): ApiResponse<BabyInfoBean>


    //    获取该宝宝的疫苗
    @POST("home/vaccines/getByBabyId/{babyId}")
    suspend fun getVaccinesByBaby(@Path("babyId") babyId: Int): ApiResponse<VaccineListBean>

    //    永久删除宝宝，不需要删除宝宝，只删除与宝宝的关系
    @Deprecated("不需要删除宝宝，只删除与宝宝的关系")
    @POST("home/baby/del/{babyId}/{userId}")
    suspend fun deleteBaby(
        @Path("babyId") babyId: Int,
        @Path("userId") userId: Int
    ): ApiResponse<String>

    //    获取宝宝全部相册信息
    @POST("home/dynamic/getAlbumByBabyId/{babyId}/{type}")
    suspend fun getCloudAlbums(
        @Path("babyId") babyId: Int,
        @Path("type") type: Int
    ): ApiResponse<MutableList<CloudAlbumBean>>

    //    获取全部有关系的用户列表
    @POST("home/userBaby/getUserArr/{babyId}")
    suspend fun getUserAttentionBabies(@Path("babyId") babyId: Int): ApiResponse<MutableList<AttentionBabyInfoBean>>

    //    获取用户信息
    @POST("home/user/getUserInfo/{userId}")
    suspend fun getUserInfo(@Path("userId") userId: Int): ApiResponse<UserInfo>

    //    自己添加疫苗
    @POST("home/vaccines/add/{babyId}")
    suspend fun addVaccinesForBaby(
        @Path("babyId") babyId: Int,
        @Body data: RequestBody
    ): ApiResponse<VaccineListBean>

    //    编辑疫苗
    @POST("home/vaccines/editBabyVaccines/{babyId}")
    suspend fun editBabyVaccines(
        @Path("babyId") babyId: Int,
        @Body data: RequestBody
    ): ApiResponse<VaccineListBean>

    //    删除疫苗
    @POST("home/vaccines/delBabyVaccines/{babyId}")
    suspend fun deleteBabyVaccines(
        @Path("babyId") babyId: Int,
        @Body data: RequestBody
    ): ApiResponse<VaccineListBean>

    /**
     * Unlike addVaccinesForBaby, this call has no babyId in the path, so any identifier for the
     * baby can only travel inside the body.
     */
    @POST("home/vaccines/add")
    suspend fun addVaccines(@Body body: RequestBody): ApiResponse<VaccineListBean>

    //    获取宝宝和用户的关系
    @POST("home/userBaby/getByUserIdAndBabyId/{userId}/{babyId}")
    suspend fun getAttentionBabyByIds(
        @Path("userId") userId: Int,
        @Path("babyId") babyId: String
    ): ApiResponse<AttentionBabyInfoBean>

    //    获取添加宝宝页面默认关系
    @POST("home/userBaby/getRelationByAdd/{userId}/{babyId}")
    suspend fun getRelationByAdd(
        @Path("userId") userId: Int,
        @Path("babyId") babyId: String
    ): ApiResponse<AttentionBabyInfoBean>
}
