/*
 * Fetches courier tracking entries for an order id and posts them as a ResultState on
 * logisticsState. Before posting, each entry's time string is split into a day label and a clock
 * label, and a failure posts a failure state instead.
 */
package com.privera.kingergarten.mall.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.request
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.LogisticsBean
import state.ResultState

/**
 * 获取订单物流
 */
class RequestLogisticsViewModel : BaseViewModel() {
    val logisticsState: MutableLiveData<ResultState<List<LogisticsBean>>> = MutableLiveData()

    fun loadLogistics(id: Int) {
        request(
            {
                MallServiceProvider.getService().getCourierLogistics(id)
            },
            success = {
                it?.apply {
                    if (!isEmpty()) {
                        it.forEach {
                            // This line must run before the next one, which overwrites time. Both
                            // labels are cut from the full yyyy-MM-dd HH:mm:ss value: one keeps
                            // month and day, the other keeps hour and minute.
                            it.date = DateUtils.reformatDate(it.time, "yyyy-MM-dd HH:mm:ss", "MM月dd日")
                            it.time = DateUtils.reformatDate(it.time, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                        }
                    }
                }
                logisticsState.value = ResultState.success(it)
            },
            error = {
                logisticsState.value = ResultState.failure(it)
            }
        )
    }
}
