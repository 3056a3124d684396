/*
 * Sends receive-address requests to the mall service and publishes each outcome into its own
 * LiveData holder for the UI to observe. Loading the list sends no body, delete passes only the
 * id, and add and update build a JSON body from the form values. The calls share no state and need
 * no particular order.
 */
package com.privera.kingergarten.mall.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchRequest
import com.privera.kingergarten.framework.ext.launchWithLoading
import com.privera.kingergarten.mall.MallServiceProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState
import model.AddressBean

/**
 * 收货地址模块的viewmodel
 */
class RequestAddressViewModel : BaseViewModel() {

    /**
     * Filled by loadAddressList with the ResultState wrapping the fetched addresses.
     */
    val addressList = MutableLiveData<ResultState<List<AddressBean>>>()

    /**
     * Each of these three holders receives the ResultState of the matching add, delete or update
     * call.
     */
    val addResult = MutableLiveData<ResultState<String>>()

    val deleteResult = MutableLiveData<ResultState<String>>()

    val updateResult = MutableLiveData<ResultState<String>>()


    /**
     * 获取用户收货地址列表
     */
    fun loadAddressList(){
        launchRequest({ MallServiceProvider.getService().getReceiveAddresses() }, addressList)
    }

    /**
     * 添加用户收货地址信息
     */
    fun addAddress(
        contacts: String,
        cellphone: String,
        asyncArea: List<Int>,
        mapDetail: String
    ){
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        // Text fields pass through JSONObject.quote so quotes and backslashes are escaped;
        // asyncArea relies on List.toString, so listOf(1, 2) renders as [1, 2], a valid JSON
        // array.
        val body = RequestBody.create(
            mediaType,
            """
{
  "contacts": ${JSONObject.quote(contacts)},
  "cellphone": ${JSONObject.quote(cellphone)},
  "asyncArea": $asyncArea,
  "mapDetail": ${JSONObject.quote(mapDetail)}
}""".trimIndent()
        )
        launchWithLoading({ MallServiceProvider.getService().addReceiveAddress(body) }, addResult, true, "正在添加...")
    }

    fun deleteAddress(id: Int?){
        // The id may be null and is handed to the service unchanged.
        launchWithLoading({ MallServiceProvider.getService().deleteReceiveAddress(id) }, deleteResult, true, "正在删除...")
    }

    fun updateAddress(
        id: Int?,
        contacts: String,
        cellphone: String,
        asyncArea: List<Int>,
        mapDetail: String
    ){
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        // A null id is written as the JSON literal null.
        val body = RequestBody.create(
            mediaType,
            """
{
  "id": $id,
  "contacts": ${JSONObject.quote(contacts)},
  "cellphone": ${JSONObject.quote(cellphone)},
  "asyncArea": $asyncArea,
  "mapDetail": ${JSONObject.quote(mapDetail)}
}""".trimIndent()
        )
        launchWithLoading({ MallServiceProvider.getService().updateReceiveAddress(body) }, updateResult, true, "正在修改...")
    }



}
