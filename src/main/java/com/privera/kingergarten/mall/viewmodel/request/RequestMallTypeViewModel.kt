/*
 * Fetches goods categories from the mall service and hands each result to requestAndPost, which
 * posts it into LiveData for observers. loadAllTypes fills allTypes with the top-level categories,
 * and loadChildTypes fills childTypes with the subcategories of one parent id. The two requests
 * are independent and need no call order.
 */
package com.privera.kingergarten.mall.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.requestAndPost
import com.privera.kingergarten.mall.MallServiceProvider
import com.privera.kingergarten.mall.bean.GoodsTypeBean
import state.ResultState

class RequestMallTypeViewModel : BaseViewModel() {

    val allTypes = MutableLiveData<ResultState<List<GoodsTypeBean>>>()          // 所有分类
    val childTypes = MutableLiveData<ResultState<List<GoodsTypeBean>>>()        // 子分类

    /**
     * 加载全部分类
     */
    fun loadAllTypes() {
        requestAndPost({
            MallServiceProvider.getService().getTopGoodsTypes()
        }, allTypes)
    }

    /**
     * 加载子分类
     */
    fun loadChildTypes(parentId: Int) {
        requestAndPost({
            MallServiceProvider.getService().getSubGoodsTypes(parentId)
        }, childTypes)
    }

}
