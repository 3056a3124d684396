/*
 * Backs the VIP purchase flow: loadVipPackages posts the Android price list into vipPackages, and
 * pay opens a VIP order shown under a "paying" loading message. The server's string reply becomes
 * a PayBean for the chosen channel. For aliPay it is wrapped as the order, and for wxPay it is
 * parsed as JSON. Successes and failures both go to payResult.
 */
package com.privera.kingergarten.mall.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestAndPost
import com.privera.kingergarten.framework.ext.requestWithLoading
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.mall.MallServiceProvider
import state.ResultState
import model.MallVipBean

class RequestMallVipViewModel : BaseViewModel() {

    var vipPackages = MutableLiveData<ResultState<List<MallVipBean>>>()     // vip列表
    var payResult = MutableLiveData<ResultState<PayBean?>>()


    /**
     * 开通VIP套餐
     */
    fun pay(payType: String, orderCount: String) {
        requestWithLoading({
            MallServiceProvider.getService().openMallVip(payType, "android", orderCount)
        }, {
            // An empty reply posts nothing, so payResult gets neither success nor error for that
            // call.
            if (!TextUtils.isEmpty(it)) {
                var payBean: PayBean? = null
                if (payType == "aliPay") {
                    payBean = PayBean(order = it, channel = "aliPay")
                } else if (payType == "wxPay") {
                    payBean = JsonUtils.instance().fromJson(it, PayBean::class.java)
                    payBean.channel = payType
                }
                payResult.value = ResultState.success(payBean)
            }
        }, {
            payResult.value = ResultState.factory(it)
        }, isShowLoading = true, loadingMsg = "正在支付...")


    }

    /**
     * 开通VIP页数据加载
     */
    fun loadVipPackages() {
        requestAndPost({
            MallServiceProvider.getService().getMallVipPrices("android")
        }, vipPackages)
    }

}
