/*
 * Declares the Retrofit endpoints for the campus features: homework and homework types, urgent
 * messages, school news, weekly recipe types and recipes, the school introduction, star-baby
 * entries and the class list. Every method is a suspend function returning an ApiResponse, and
 * paged lists are further wrapped in ApiPagerResponse and driven by pageCurrent and pageSize.
 * Paths under teacher/ cover both reading and editing. Paths under relation/ are only GET queries,
 * and most of them add a schoolId; the relation homework page also adds a class id. Instances come
 * from CampusApiHolder.getApi.
 */
package com.privera.kingergarten.campus

import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.privera.kingergarten.campus.bean.CampusFoodBean
import com.privera.kingergarten.campus.bean.CampusHomeworkBean
import com.privera.kingergarten.campus.bean.CampusHomeworkTypeBean
import com.privera.kingergarten.campus.bean.CampusRecipeBean
import com.privera.kingergarten.campus.bean.CampusUrgentBean
import com.privera.kingergarten.campus.bean.IntroductionBean
import com.privera.kingergarten.common.bean.ClassInfo
import com.privera.kingergarten.common.network.statecallback.ApiPagerResponse
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every add and update sends a caller-built RequestBody and returns ApiResponse<String>, while
 * every delete is a POST that carries only the id as a query parameter. Retrofit leaves out a
 * query parameter whose value is null, so a null schoolHomeworkTypeId, schoolId, classAndGradeId
 * or recipe name drops that filter from the request. The homework page type, by contrast, defaults
 * to 0 and is always sent. The relation recipe queries take schoolId as a String, while the other
 * relation calls that take a school id use a nullable Int.
 */
interface CampusApi {

    // 查询作业
    @GET("teacher/schoolHomework/page")
    suspend fun getHomeworkPage(
        @Query("pageCurrent") pageCurrent: Int,//第几页
        @Query("pageSize") pageSize: Int,//页大小
        @Query("schoolHomeworkTypeId") schoolHomeworkTypeId: Int? = null,//作業類型
        @Query("type") type: Int = 0,
    ): ApiResponse<ApiPagerResponse<List<CampusHomeworkBean>>>

    // 查询作业
    @GET("relation/schoolHomework/page")
    suspend fun getRelationHomeworkPage(
        @Query("pageCurrent") pageCurrent: Int,//第几页
        @Query("pageSize") pageSize: Int,//页大小
        @Query("schoolId") schoolId: Int?,//學校ID
        @Query("type") type: Int = 0,
        @Query("classAndGradeId") classAndGradeId: Int?,//班級id
        @Query("schoolHomeworkTypeId") schoolHomeworkTypeId: Int? = null,//作業類型
    ): ApiResponse<ApiPagerResponse<List<CampusHomeworkBean>>>

    // 新增作业
    @POST("teacher/schoolHomework/add")
    suspend fun addHomework(
        @Body body: RequestBody
    ): ApiResponse<String>

    // 修改作业
    @POST("teacher/schoolHomework/update")
    suspend fun updateHomework(
        @Body body: RequestBody
    ): ApiResponse<String>

    // 删除作业
    @POST("teacher/schoolHomework/del")
    suspend fun deleteHomework(
        @Query("id") id: Int
    ): ApiResponse<String>


    // 根据id查询作业数据
    @GET("teacher/schoolHomework/findById")
    suspend fun getHomeworkById(
        @Query("id") id: Int
    ): ApiResponse<CampusHomeworkBean>

    // 根据id查询作业数据
    @GET("relation/schoolHomework/findById")
    suspend fun getRelationHomeworkById(
        @Query("id") id: Int
    ): ApiResponse<CampusHomeworkBean>


    // 获取作業類型
    @GET("teacher/schoolHomeworkType/page")
    suspend fun getHomeworkTypePage(): ApiResponse<List<CampusHomeworkTypeBean>>

    // 获取作業類型
    @GET("relation/schoolHomeworkType/page")
    suspend fun getRelationHomeworkTypePage(
        @Query("schoolId") schoolId: Int?,
    ): ApiResponse<List<CampusHomeworkTypeBean>>


    // 新增作业类型
    @POST("teacher/schoolHomeworkType/add")
    suspend fun addHomeworkType(
        @Body body: RequestBody
    ): ApiResponse<String>

    // 编辑作业类型
    @POST("teacher/schoolHomeworkType/update")
    suspend fun updateHomeworkType(
        @Body body: RequestBody
    ): ApiResponse<String>

    // 删除作业类型
    @POST("teacher/schoolHomeworkType/del")
    suspend fun deleteHomeworkType(
        @Query("id") id: Int?
    ): ApiResponse<String>

    // 查询全部班级

    @GET("teacher/classAndGrade/findAll")
    suspend fun getClassList(
    ): ApiResponse<List<ClassInfo>>


    // 新增紧急信息
    @POST("teacher/urgentMessage/add")
    suspend fun addUrgentMessage(
        @Body body: RequestBody
    ): ApiResponse<String>

    // 新增新闻
    @POST("teacher/schoolNews/add")
    suspend fun addNews(
        @Body body: RequestBody
    ): ApiResponse<String>


    // 获取紧急信息列表
    @GET("teacher/urgentMessage/page")
    suspend fun getUrgentMessagePage(
        @Query("type") type: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageCurrent") pageCurrent: Int,
    ): ApiResponse<ApiPagerResponse<List<CampusUrgentBean>>>

    // 获取紧急信息列表
    @GET("relation/urgentMessage/page")
    suspend fun getRelationUrgentMessagePage(
        @Query("schoolId") schoolId: Int?,
        @Query("type") type: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageCurrent") pageCurrent: Int,
    ): ApiResponse<ApiPagerResponse<List<CampusUrgentBean>>>


    // 周食谱类型查询
    @GET("teacher/schoolWeekRecipeType/page")
    suspend fun getWeekRecipeTypePage(
    ): ApiResponse<List<CampusRecipeBean>>


    // 周食谱类型查询
    @GET("relation/schoolWeekRecipeType/page")
    suspend fun getRecipeTypePage(
        @Query("schoolId") schoolId: String
    ): ApiResponse<List<CampusRecipeBean>>


    // 食谱类型新增
    @POST("teacher/schoolWeekRecipeType/add")
    suspend fun addWeekRecipeType(
        @Body request: RequestBody,
    ): ApiResponse<String>


    // 食谱类型修改
    @POST("teacher/schoolWeekRecipeType/update")
    suspend fun updateWeekRecipeType(
        @Body request: RequestBody,
    ): ApiResponse<String>

    // 食谱类型删除
    @POST("teacher/schoolWeekRecipeType/del")
    suspend fun deleteWeekRecipeType(
        @Query("id") id: Int?
    ): ApiResponse<String>


    // 食谱查询
    @GET("teacher/schoolWeekRecipe/page")
    suspend fun getWeekRecipePage(
        @Query("pageSize") pageSize: Int,
        @Query("pageCurrent") pageCurrent: Int,
        @Query("parentId") parentId: Int,
        @Query("name") name: String?,
    ): ApiResponse<ApiPagerResponse<List<CampusFoodBean>>>

    // 食谱查询
    @GET("relation/schoolWeekRecipe/page")
    suspend fun getRelationWeekRecipePage(
        @Query("pageSize") pageSize: Int,
        @Query("pageCurrent") pageCurrent: Int,
        @Query("parentId") parentId: Int,
        @Query("name") name: String?,
        @Query("schoolId") schoolId: String,
    ): ApiResponse<ApiPagerResponse<List<CampusFoodBean>>>


    // 食谱新增
    @POST("teacher/schoolWeekRecipe/add")
    suspend fun addWeekRecipe(
        @Body request: RequestBody,
    ): ApiResponse<String>


    // 食谱修改
    @POST("teacher/schoolWeekRecipe/update")
    suspend fun updateWeekRecipe(@Body request: RequestBody): ApiResponse<String>

    // 食谱删除
    @POST("teacher/schoolWeekRecipe/del")
    suspend fun deleteWeekRecipe(
        @Query("id") id: String

    ): ApiResponse<String>


    // 获取园所简介
    @GET("teacher/schoolIntroduction/page")
    suspend fun getIntroductionPage(
    ): ApiResponse<IntroductionBean>

    // 获取园所简介
    @GET("relation/schoolIntroduction/page")
    suspend fun getRelationIntroduction(
        @Query("schoolId") schoolId: Int?,
    ): ApiResponse<IntroductionBean>


    // 新增园所简介
    @POST("teacher/schoolIntroduction/add")
    suspend fun addIntroduction(
        @Body request: RequestBody,
    ): ApiResponse<String>

    // 更新园所简介
    @POST("teacher/schoolIntroduction/update")
    suspend fun updateIntroduction(@Body request: RequestBody): ApiResponse<String>


    // 获取宝贝之星列表
    @GET("teacher/schoolStarBaby/page")
    suspend fun getStarBabyPage(
        @Query("pageSize") pageSize: Int,
        @Query("pageCurrent") pageCurrent: Int,
    ): ApiResponse<ApiPagerResponse<List<CampusBabyBean>>>


    // 查看宝贝之星
    @GET("teacher/schoolStarBaby/findById")
    suspend fun getStarBabyById(
        @Query("id") id: Int
    ): ApiResponse<CampusBabyBean>

    // 获取宝贝之星列表
    @GET("relation/schoolStarBaby/page")
    suspend fun getRelationStarBabyPage(
        @Query("schoolId") schoolId: Int?,
        @Query("pageSize") pageSize: Int,
        @Query("pageCurrent") pageCurrent: Int,
    ): ApiResponse<ApiPagerResponse<List<CampusBabyBean>>>

    // 查看宝贝之星
    @GET("relation/schoolStarBaby/findById")
    suspend fun getRelationStarBabyById(
        @Query("id") id: Int
    ): ApiResponse<CampusBabyBean>


    // 新增宝贝之星
    @POST("teacher/schoolStarBaby/add")
    suspend fun addStarBaby(
        @Body request: RequestBody,
    ): ApiResponse<String>

    // 修改宝贝之星
    @POST("teacher/schoolStarBaby/update")
    suspend fun updateStarBaby(@Body request: RequestBody): ApiResponse<String>

    // 删除宝贝之星
    @POST("teacher/schoolStarBaby/del")
    suspend fun deleteStarBaby(@Query("id") id: Int): ApiResponse<String>
}
