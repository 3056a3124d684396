/*
 * Holds a baby's growth records for the screens that observe its LiveData fields: a paged list,
 * adding, editing, deleting, and averages merged with the baby's own curve. Each action builds a
 * JSON request body by hand and passes the API call to a launch helper that publishes the outcome
 * to one field. pageCurrent is shared paging state. A refresh resets it, and only a successful
 * page advances it, so load-more must follow a refresh. Add and edit both report to bodyInfo, and
 * delete reports to messageResult.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.network.statecallback.ApiResponse
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchPage
import com.privera.kingergarten.framework.ext.launchWithLoading
import com.privera.kingergarten.framework.ext.launchWithState
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.bean.BodyAverageInfoBean
import com.privera.kingergarten.home.bean.BodyInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

class RequestBodyInfoViewModel : BaseViewModel() {

    /**
     * Receives both outcomes: a success carries the page items, and a failure carries errorMsg
     * with an empty list.
     */
    var listState = MutableLiveData<ListDataUiState<BodyInfoBean>>()
    val averageInfo = MutableLiveData<ResultState<BodyAverageInfoBean>>()
    val bodyInfo = MutableLiveData<ResultState<BodyInfoBean>>()
    val messageResult = MutableLiveData<ResultState<String>>()

    /**
     * One-based number of the next page to request; only loadBodyInfoPage reads or changes it.
     */
    private var pageCurrent = 1
    fun deleteBodyInfo(id :Int){
        launchWithLoading({
            HomeApiProvider.getApi().deleteGrowthRecord(id)
        }, messageResult, true, "请等待...")
    }

    /**
     * 分页查询生长记录
     *
     * @param babyId 宝宝 id
     * @param isRefresh 是否是刷新操作
     */
    fun loadBodyInfoPage(babyId: Int, isRefresh: Boolean) {
        // The reset must come before the body is built, because the body captures the page number
        // as text.
        if (isRefresh)
            pageCurrent = 1
        // For example, page 3 gives {"pageCurrent": 3, "pageSize": 10}.
        val requestBody = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(),
            "{\n  \"pageCurrent\": $pageCurrent,\n  \"pageSize\": 10\n}")
        launchPage({
            HomeApiProvider.getApi().getGrowthRecordsByBaby(babyId,requestBody)
        }, { listData ->
            pageCurrent++
            val isEmpty = isRefresh && listData.isEmpty()
            val hasMore = listData.hasMore()
            // isEmpty is true only for a refresh that returns nothing; an empty load-more page is
            // not flagged empty.
            val listDataUiState = ListDataUiState(true, isRefresh = isRefresh, hasMore = hasMore, isEmpty = isEmpty, listData = listData.datas)
            listState.value = listDataUiState
        }, {
            // 请求失败
            val listDataUiState = ListDataUiState<BodyInfoBean>(false,it.errorMsg, isRefresh, listData = arrayListOf())
            // pageCurrent is left unchanged here, so a retry requests the same page.
            listState.value = listDataUiState
        })
    }

    fun updateBodyInfo(id:Int,babyId:Int,userId:Int,createTime:String,height:Double,weight:Double,headSize:Double,date:String){
        // The date strings go through JSONObject.quote, which adds quotes and escapes them. The
        // numbers are inserted as Kotlin text, so a height of 75.5 becomes 75.5.
        val requestBody = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(),
            "{\n  \"id\": $id,\n  \"babyId\": $babyId,\n  \"recordTime\": ${JSONObject.quote(date)},\n  \"createTime\": ${JSONObject.quote(createTime)},\n  \"headCircumference\": $headSize,\n  \"height\": $height,\n  \"userId\": $userId,\n  \"weight\": $weight\n}")
        launchWithLoading({
            HomeApiProvider.getApi().editGrowthRecord(requestBody)
        }, bodyInfo, true, "请等待...")
    }
    fun saveBodyInfo(babyId:Int,userId:Int,height:Double,weight:Double,headSize:Double,date:String){
        val requestBody = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(),
            "{\n  \"babyId\": $babyId,\n  \"recordTime\": ${JSONObject.quote(date)},\n  \"headCircumference\": $headSize,\n  \"height\": $height,\n  \"userId\": $userId,\n  \"weight\": $weight\n}")
        launchWithLoading({
            HomeApiProvider.getApi().addGrowthRecord(requestBody)
        }, bodyInfo, true, "请等待...")
    }

    // 并行请求平均数据与宝宝生长曲线，曲线数据放入平均数据的 axis
    suspend fun requestBodyAverage(babyId: Int): ApiResponse<BodyAverageInfoBean> =
        withContext(Dispatchers.IO) {
            // Both requests start before either is awaited, so they run concurrently.
            val async = async { HomeApiProvider.getApi().getGrowthTemp() }
            val async1 = async { HomeApiProvider.getApi().getGrowthCurve(babyId) }
            val data = async.await().data
            // When the averages data is null, the curve data is discarded.
            data?.axis = async1.await().data
            // Returns the averages response, now carrying the curve in axis; the curve response's
            // own status is not checked.
            async.await()
        }

    fun loadBodyAverage(babyId:Int) {
        launchWithState({
            requestBodyAverage(babyId)
        }, averageInfo)
    }

}
