package com.privera.kingergarten.birth

import com.privera.kingergarten.birth.bean.BirthCanEatBean
import com.privera.kingergarten.birth.bean.BirthCanEatListBean
import com.privera.kingergarten.birth.bean.BirthCollectBean
import com.privera.kingergarten.birth.bean.BirthCommentBean
import com.privera.kingergarten.birth.bean.BirthEatDetailBean
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.birth.bean.BirthRecipeListBean
import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import bean.EncyclopediaBean
import bean.IngredientTypeBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.RequestBody

/**
 * 孕育API
 */
interface BirthApi {

    /**
     * 获取所有重要信息
     */
    @POST("encyclopedias/type/getAllImportant") suspend fun getAllImportantTypes(): ApiResponse<List<EncyclopediaBean>>

    /**
     * 根据 id获取指定 type 的所有资料
     */
    @FormUrlEncoded @POST("encyclopedias/type/getTypeInfo") suspend fun getEncyclopediaTypeInfo(
        @Field("id") id: Int, @Field("type") type: String, @Field("userId") userId: Int
    ): ApiResponse<EncyclopediaBean>

    /**
     * 根据 parentId 获取所有类型
     */
    @POST("encyclopedias/type/getAllType/{parentId}")
    suspend fun getAllTypes(
        @Path("parentId") parentId: Int,
    ): ApiResponse<MutableList<EncyclopediaBean>>

    /**
     * 获取我能吃全部分类
     */
    @GET("relation/recipeType/page") suspend fun getCanEatTypes(
    ): ApiResponse<List<BirthCanEatBean>>

    /**
     * 我能吃列表查看
     */
    @GET("relation/recipe/page") suspend fun getRecipePage(
        @Query("parentId") parentId: Int, @Query("pageCurrent") pageCurrent: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<List<BirthCanEatListBean>>>

    /**
     * 查询食材列表详情
     */
    @POST("relation/ingredients/oneByParentId") suspend fun getIngredientsByParent(
        @Query("parentId") id: Int
    ): ApiResponse<BirthRecipeListBean>

    /**
     * 我的收藏列表查看
     */
    @GET("relation/recipe/myCollect") suspend fun getMyCollects(
        @Query("userId") userId: Int, @Query("type") type: Int, @Query("pageCurrent") pageCurrent: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<List<BirthCollectBean>>>

    /**
     * get recipe detail
     */
    @FormUrlEncoded @POST("relation/recipe/one") suspend fun getRecipeDetail(
        @Field("id") id: Int, @Field("type") type: Int
    ): ApiResponse<BirthEatDetailBean>

    /**
     * 我能吃  点赞
     */
    @POST("relation/recipe/like") suspend fun likeRecipe(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * 我能吃 取消点赞
     */
    @POST("relation/recipe/unlike") suspend fun unlikeRecipe(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * 我能吃 增加收藏
     */
    @POST("relation/recipe/collect") suspend fun collectRecipe(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * 我能吃 不收藏
     */
    @POST("relation/recipe/unCollect") suspend fun uncollectRecipe(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * 获取我能吃 recipe comment list
     */
    @GET("relation/recipe/commentList") suspend fun getCommentList(
        @Query("parentId") eatId: Int, @Query("type") type: Int, @Query("pageCurrent") pageCurrent: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<List<BirthCommentBean>>>

    /**
     * comment recipe
     */
    @POST("relation/recipe/comment") suspend fun commentRecipe(
        @Body body: RequestBody
    ): ApiResponse<BirthCommentBean>

    /**
     * uncomment recipe
     */
    @POST("relation/recipe/uncomment") suspend fun uncommentRecipe(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * 获取孕期饮食日志列表
     */
    @GET("relation/foodrecords/page") suspend fun getFoodRecordPage(
        @Query("userId") userId: Int, @Query("startTime") startTime: String
    ): ApiResponse<ApiPagerResponse<List<BirthFoodRecordBean>>>

    /**
     * add a record
     */
    @POST("relation/foodrecords/add") suspend fun addFoodRecord(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * update one
     */
    @POST("relation/foodrecords/update") suspend fun updateFoodRecord(
        @Body body: RequestBody
    ): ApiResponse<String>

    /**
     * delete a record
     */
    @FormUrlEncoded @POST("relation/foodrecords/del") suspend fun deleteFoodRecord(
        @Field("id") id: Int
    ): ApiResponse<String>

    /**
     * 获取食材的所有类型
     */
    @POST("admin/ingredientsType/getAllType/{parentId}") suspend fun getAllIngredientTypes(
        @Path("parentId") parentId: Int
    ): ApiResponse<List<IngredientTypeBean>>

    /**
     * 获取食材对应的食谱信息
     */
    @POST("relation/ingredientsRecipe/one") suspend fun getIngredientRecipeDetail(
        @Query("id") id: Int, @Query("type") type: String, @Query("userId") userId: Int
    ): ApiResponse<BirthRecipeListBean>

    /**
     * 获取食材对应的所有食谱
     */
    @GET("relation/ingredientsRecipe/page") suspend fun getIngredientRecipePage(
        @Query("parentId") id: Int, @Query("pageCurrent") pageCurrent: Int, @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiPagerResponse<List<BirthRecipeListBean>>>

    /**
     * 获取当前用户对应的所有宝宝
     */
    @POST("home/userBaby/getArr/{userId}/{state}") suspend fun getBabyList(
        @Path("userId") userId: Int, @Path("state") state: Int
    ): ApiResponse<List<AttentionBabyInfoBean>>
}
