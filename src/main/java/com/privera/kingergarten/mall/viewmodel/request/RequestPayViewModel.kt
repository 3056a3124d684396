/*
 * Builds JSON order bodies by string templating and posts them through
 * MallServiceProvider.service, either for a direct purchase or from cart items. Both order paths
 * publish to the same orderLiveData, so an observer cannot tell which call produced a result.
 * requestPay turns the payment response into a PayBean for the chosen channel and reports success
 * or error through payLiveData.
 */
package com.privera.kingergarten.mall.viewmodel.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchRequest
import com.privera.kingergarten.framework.ext.launchRequestWithErrorHandler
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.OrderBean
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import state.ResultState

class RequestPayViewModel : BaseViewModel() {

    //订单数据
    val orderLiveData = MutableLiveData<ResultState<OrderBean>>()
    //支付结果数据
    var payLiveData = MutableLiveData<ResultState<PayBean?>>()

    /**
     * 直接购买提交订单
     */
    fun submitGoodsOrder(goodsSpecificationId:Int,buyNumber:Int, addressId: Int, remark: String = "", ifIntegral: Boolean, buyIntegral: Int) {
        // JSONObject.quote escapes and wraps the remark, so a remark like a"b becomes "a\"b" and
        // the body stays valid JSON; numbers and booleans are inserted raw.
        val orderRequest = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), """{
  "goodsSpecificationId": $goodsSpecificationId,
 "buyNumber": $buyNumber,
 "addressId": $addressId,
  "remark": ${JSONObject.quote(remark)},
  "ifIntegral": $ifIntegral,
  "buyIntegral": $buyIntegral
}""")
        launchRequest(this, {
            MallServiceProvider.service.createOrderByDirect(orderRequest)
        }, orderLiveData, true, "")
    }
    /**
     * 购物车提交订单
     */
    fun submitCartOrder(cartIds:List<Int>,  addressId: Int, remark: String = "", ifIntegral: Boolean, buyIntegral: Int) {
        val orderRequest = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), """{
  "cartIds": $cartIds,
  "addressId": $addressId,
  "remark": ${JSONObject.quote(remark)},
  "ifIntegral": $ifIntegral,
  "buyIntegral": $buyIntegral
}""")
        launchRequest(this, {
            MallServiceProvider.service.createOrderByCart(orderRequest)
        }, orderLiveData, true, "")
    }
    /**
     * 发起支付
     */
    fun requestPay(payType:String,goodsOrderId:Int) {
            launchRequestWithErrorHandler(this, {
                MallServiceProvider.service.payGoodsOrder(payType,goodsOrderId)
            }, {
                // An empty or null response publishes nothing, so payLiveData keeps its previous
                // value.
                if (!TextUtils.isEmpty(it)) {
                    val payBean:PayBean?
                    if (payType=="aliPay"){
                        payBean = PayBean(channel = "aliPay", order = it)
                    }else if(payType=="wxPay"){
                      payBean = JsonUtils.getInstance().fromJson(it, PayBean::class.java)
                      payBean.channel = "wxPay"
                    }else{
                        // Any other payType still reports success, but with a null bean.
                        payBean = null
                    }
                   payLiveData.value = ResultState.factory.success(payBean)
                }
            }, {
                payLiveData.value = ResultState.factory.error(it)
            })
        }

}
