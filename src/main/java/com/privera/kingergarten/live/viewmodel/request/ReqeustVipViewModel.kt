/*
 * Fetches VIP offers and payment orders through the live service, posting each outcome as a
 * ResultState: loadVipList fills vipInfoList, and payVip, under a cancelable loading dialog, turns
 * the server reply into a PayBean in payResult.
 */
package com.privera.kingergarten.live.viewmodel.request

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.privera.kingergarten.common.third.pay.entity.PayBean
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.launchRequest
import com.privera.kingergarten.framework.ext.launchWithLoading
import com.privera.kingergarten.framework.utils.JsonUtils
import com.privera.kingergarten.live.LiveServiceHolder.getLiveService
import com.privera.kingergarten.live.bean.VipInfoBean

import state.ResultState

class ReqeustVipViewModel : BaseViewModel() {

    /**
     * Holds the latest offer-list outcome; each load replaces the previous value.
     */
    var vipInfoList = MutableLiveData<ResultState<List<VipInfoBean>>>()

    var payResult = MutableLiveData<ResultState<PayBean?>>()

    fun payVip(payInfoType: String, orderCount: String, studentId: Int) {
        launchWithLoading(
            {
                getLiveService()
                    .openVideoMember(payInfoType, "android", orderCount, studentId)
            }, {
                // An empty reply publishes nothing, so observers see neither success nor error.
                if (!TextUtils.isEmpty(it)) {
                    var payBean: PayBean? = null
                    // For aliPay the body is a bare string, the order; for wxPay it is JSON,
                    // and its channel is set afterwards.
                    if (payInfoType == "aliPay") {
                        //后台直接返回字符串
                        payBean = PayBean(
                            channel = "aliPay",
                            order = it
                        )
                    } else if (payInfoType == "wxPay") {
                        payBean = JsonUtils.getInstance().fromJson<PayBean>(it, PayBean::class.java)
                        payBean.channel = payInfoType
                    }
                    // Any other payInfoType leaves payBean null, which is still published as
                    // success.
                    payResult.value = ResultState.success(payBean)
                }

            }, {
                // Failures reach observers through the same payResult field as successes.
                payResult.value = ResultState.error(it)
            }, cancelable = true, loadingMessage = "正在支付..."
        )
    }

    fun loadVipList(studentId: Int) {
        // The platform argument is fixed to "android", as in payVip.
        launchRequest({ getLiveService().getMemberInfo("android", studentId) },
            {
                // Only the datas field of the response wrapper is published.
                vipInfoList.value = ResultState.success(it.datas)
            }, {
                vipInfoList.value = ResultState.error(it)
            })

    }
}
