/*
 * Sends vaccine-related calls to the home API and exposes their outcomes to observers as LiveData
 * of ResultState. Each write method serializes its input with JsonUtils and wraps the result in a
 * UTF-8 JSON RequestBody. It then hands the API call and a target LiveData to request. The two
 * loaders each fill their own LiveData. All four write methods share submitResult, so one observer
 * receives every write's result and cannot tell from the value alone which call produced it.
 */
package com.privera.kingergarten.home.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.home.HomeApiProvider
import com.privera.kingergarten.home.api.VaccineChildBean
import com.privera.kingergarten.home.api.VaccineListBean
import com.privera.kingergarten.home.api.VaccineAddBean
import com.privera.kingergarten.home.bean.VaccinesAddBean
import com.privera.kingergarten.home.bean.VaccinesBean
import okhttp3.MediaType
import okhttp3.RequestBody
import state.ResultState

class RequestVaccinesViewModel : BaseViewModel() {
    /**
     * Receives the record that loadVaccineRecord fetches for a single baby id.
     */
    val vaccineRecordResult = MutableLiveData<ResultState<VaccineListBean>>()
    /**
     * Shared target of uploadVaccineList, saveVaccineBean, updateVaccineState and
     * patchVaccineState.
     */
    val submitResult = MutableLiveData<ResultState<VaccineListBean>>()
    val vaccinesList = MutableLiveData<ResultState<List<VaccinesAddBean>>>()


    /**
     * 请求添加疫苗
     */
    fun uploadVaccineList(babyId: Int, data: List<VaccineAddBean>) {
        // An empty list sends no request and posts nothing to submitResult, so observers get no
        // signal for that case.
        if (data.isNotEmpty()) {
            val json = JsonUtils.getInstance().toJson(data).also {
                Logger.log("RequestVaccinesViewModels", it)
            }
            val body: RequestBody =
                RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), json)
            request({ HomeApiProvider.getApi().addVaccinesForBaby(babyId, body) },
                submitResult, true, ""
            )
        }
    }

    /**
     * 保存疫苗数据
     */
    fun saveVaccineBean(vabean: VaccineListBean?) {
        // A null bean is ignored, with no request and no state change.
        vabean?.let {
            // jsonText is serialized on its own first, so VaccinesBean holds it as a string
            // already in JSON form, and that string is encoded again inside objToJson.
            val json = JsonUtils.getInstance().toJson(vabean.jsonText)
            val bean = VaccinesBean(vabean.babyId, vabean.id, json)
            val objToJson = JsonUtils.getInstance().toJson(bean)
            Logger.log("ViewModel", "objToJson: $objToJson")
            val body: RequestBody =
                RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), objToJson)
            request({ HomeApiProvider.getApi().addVaccines(body) }, submitResult)
        }
    }


    /**
     * 更新疫苗状态
     * @param babyId Int
     */
    fun updateVaccineState(babyId: Int, vaccinesState: VaccineChildBean) {
        // Uses the same endpoint, body and target as patchVaccineState, so the two calls behave
        // identically.
        val objToJson = JsonUtils.getInstance().toJson(vaccinesState)
        val body: RequestBody = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), objToJson)
        request({ HomeApiProvider.getApi().editBabyVaccines(babyId, body) }, submitResult)

    }


    /**
     * 获取疫苗记录
     * @param babyId Int
     */
     fun loadVaccineRecord(babyId: Int) {
        request({ HomeApiProvider.getApi().getVaccinesByBaby(babyId) },
            vaccineRecordResult
        )
    }

    /**
     * 获取疫苗列表
     */
    fun loadVaccinesList() {
        request({ HomeApiProvider.getApi().getAddVaccinesTemp() }, vaccinesList)
    }


    /**
     * 编辑疫苗状态
     * @param vaccinesState 对象疫苗状态
     * @param babyId 对象id
     */
    fun patchVaccineState(babyId: Int, vaccinesState: VaccineChildBean) {
        val objToJson = JsonUtils.getInstance().toJson(vaccinesState)
        val body: RequestBody =
            RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), objToJson)
        request({ HomeApiProvider.getApi().editBabyVaccines(babyId, body) }, submitResult)
    }
}
