/*
 * Loads one user's feeding records for a chosen day, and adds, updates or deletes single records,
 * publishing each outcome to one of three LiveData holders that the UI reads through the getters.
 * The list load turns a yyyy-MM-dd date into yyyy-MM-dd HH:mm:ss before sending it as the start
 * time. Add and update both publish to the same operation holder, so an observer cannot tell which
 * one finished. Delete publishes to its own holder.
 */
package com.privera.kingergarten.birth.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.birth.BirthApiHolder
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.common.network.statecallback.ListDataUiState
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.executeApiRequest
import com.privera.kingergarten.framework.ext.executeResultApi
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.TimeUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

/**
 * The holders are private, but the getters return them as MutableLiveData, so callers can also
 * post values into them.
 */
class RequestFoodRecordVIewModel : BaseViewModel() {

    // 喂养记录列表数据
    private val foodRecordList = MutableLiveData<ListDataUiState<BirthFoodRecordBean>>()

    // 删除喂养记录结果
    private val recordDetailResult = MutableLiveData<ResultState<String>>()

    // 添加/修改喂养记录结果
    private val operationResult = MutableLiveData<ResultState<String>>()

    fun getFoodRecordList(): MutableLiveData<ListDataUiState<BirthFoodRecordBean>> {
        return foodRecordList
    }
    fun getRecordDetailResult(): MutableLiveData<ResultState<String>> {
        return recordDetailResult
    }

    /**
     * 获取喂养记录操作结果
     */
    fun getOperationResult(): MutableLiveData<ResultState<String>> {
        return operationResult
    }

    // 加载喂养记录列表
    fun loadFoodRecordList(userId: Int, selectedDate: String) {
        // The date is converted here only for the log line, and the request block converts it
        // again on its own.
        Logger.log("RequestFoodRecordViewModels", "selectedDate: ${TimeUtil.stringToString(selectedDate,"yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")}")
        // On success, isEmpty comes from the response and isFirstEmpty is always false. On error,
        // an empty list is sent with the error message. Both set isRefresh false, so each result
        // replaces the list.
        executeApiRequest(
            block = {
                val date = TimeUtil.stringToString(selectedDate,"yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss")

                BirthApiHolder.api.getFoodRecordPage(
                    userId = userId,
                    startTime = date
                )
            },
            onSuccess = { apiResponse ->
                val hasMore = apiResponse.hasMore()
                val isFirstEmpty = apiResponse.isEmpty()

                foodRecordList.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = isFirstEmpty,
                    hasMore = hasMore,
                    isFirstEmpty = false,
                    listData = apiResponse.datas.toMutableList()
                )
            },
            onError = { error ->
                // 错误处理
                foodRecordList.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = error.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }

    // 添加喂养记录
    fun addFoodRecord(
        babyId: Int,
        type: String,
        remark: String,
        foodName: String,
        nurseType: String,
        isDung: String,
        startTime: String,
        endTime: String,
    ) {
        // The body is hand-built JSON. JSONObject.quote wraps each string in quotes and escapes
        // quote and backslash characters, so free text such as the remark cannot break the
        // structure. babyId is an Int, so it goes in unquoted under the userId key. The body is
        // labelled text/plain rather than application/json.
        executeResultApi(
            { BirthApiHolder.api.addFoodRecord(
                RequestBody.create(
                    "text/plain;charset=utf-8".toMediaType(),
                """{
  "userId": $babyId,
  "type":${JSONObject.quote(type)},
  "remarks": ${JSONObject.quote(remark)},
  "foodName": ${JSONObject.quote(foodName)},
  "nurseType": ${JSONObject.quote(nurseType)},
  "isDung": ${JSONObject.quote(isDung)},
  "startTime": ${JSONObject.quote(startTime)},
  "endTime": ${JSONObject.quote(endTime)}
}""")) }, operationResult, true, "")
    }

    // 修改喂养记录
    fun updateFoodRecord(
        recordId: Int,
        babyId: Int,
        type: String,
        remark: String,
        foodName: String,
        nurseType: String,
        isDung: String,
        startTime: String,
        endTime: String,
    ) {
        // The body matches addFoodRecord's with an extra id field naming the record to change. The
        // result goes to operationResult, the same holder that adds use.
        executeResultApi(
            { BirthApiHolder.api.updateFoodRecord(
                RequestBody.create(
                    "text/plain;charset=utf-8".toMediaType(),
                    """{
  "id": $recordId,
  "userId": $babyId,
  "type":${JSONObject.quote(type)},
  "remarks": ${JSONObject.quote(remark)},
  "foodName": ${JSONObject.quote(foodName)},
  "nurseType": ${JSONObject.quote(nurseType)},
  "isDung": ${JSONObject.quote(isDung)},
  "startTime": ${JSONObject.quote(startTime)},
  "endTime": ${JSONObject.quote(endTime)}
}""")) }, operationResult, true, "")
    }

    // 删除喂养记录
    fun loadFoodRecordDetail(recordId: Int) {
        // This calls deleteFoodRecord with the record id and sends the result to
        // recordDetailResult, not operationResult.
        executeResultApi(
            { BirthApiHolder.api.deleteFoodRecord(recordId) }, recordDetailResult, true, "")
    }

}
